/*
 * A screen that shows connection instructions. It gets its views through a lazily built binding,
 * wires the close and video buttons, sets a first-connect preference, and shows a banner ad.
 * BaseActivity calls setupViews and onShown; the order shown here needs the binding to exist, and
 * getBinding creates it on first use.
 */
package com.valroto.firetvremote.ui.howtoconnect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseActivity;
import app.binding.HowToConnectActivityBinding;
import app.ads.AdManager;
import com.valroto.firetvremote.utils.PrefsModel;
import com.smarttv.firesticktv.remote.R;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class HowToConnectActivity extends BaseActivity {
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the binding should only be read from one
     * thread, normally the main thread.
     */
    public final Lazy<HowToConnectActivityBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));

    public final HowToConnectActivityBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first read of getBinding inflates the layout; later reads return the same binding.
        setContentView(getBinding().root);
        // The screen enters with slide_up, and 0 means the previous screen gets no exit animation.
        overridePendingTransition(R.anim.slide_up, 0);
    }

    @Override
    public void setupViews() {
        setupListeners();

        // properties[2] is the property descriptor for the flag. It is written only when it is
        // currently false, so once set it stays true.
        if (!(Boolean) PrefsModel.firstConnectPref.getValue(PrefsModel.instance, PrefsModel.properties[2])) {
            PrefsModel.firstConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[2], Boolean.TRUE);
        }
    }

    public static final void onCloseClick(HowToConnectActivity activity, View view) {
        activity.finish();
    }

    public static final void onVideoTutorialClick(HowToConnectActivity activity, View view) {
        // ACTION_VIEW with a web URI hands the link to whichever installed app handles it, so the
        // video opens outside this activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/watch?v=kT3HUN4DByE"));
        activity.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupListeners() {
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(HowToConnectActivity.this, view);
            }
        });
        getBinding().btnVideoTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onVideoTutorialClick(HowToConnectActivity.this, view);
            }
        });
    }

    @Override
    public void onShown() {
        // The banner is placed in the layout's adsBannerContainer frame.
        AdManager.getInstance().showBanner(this, getBinding().adsBannerContainer);
    }
}
