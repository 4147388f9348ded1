/*
 * Builds a HowToConnectActivityBinding by inflating the layout and looking up five child views in
 * a fixed order. Each view must exist and have the cast type, or the binding is not built. It is
 * passed to LazyKt.lazy by HowToConnectActivity, so the layout is inflated once, on the first read
 * of the binding.
 */
package com.valroto.firetvremote.ui.howtoconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseActivity;
import app.binding.HowToConnectActivityBinding;
import com.smarttv.firesticktv.remote.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Inflates the how-to-connect layout and binds its views, failing on a missing one.
public final class BindingInitializer extends Lambda<HowToConnectActivityBinding> implements Function0<HowToConnectActivityBinding> {
    public final BaseActivity activity;

    public BindingInitializer(BaseActivity activity) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public HowToConnectActivityBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // The layout is inflated without a parent and is not attached, so the activity attaches it
        // later with setContentView.
        View view = layoutInflater.inflate(R.layout.how_to_connect_activity, null, false);
        // missingId is updated just before each lookup, so on failure it names the first absent
        // view. For example, if btnClose is missing, the loop stops there with missingId equal to
        // R.id.btnClose, even when later views exist.
        int missingId = R.id.adsBannerContainer;
        FrameLayout adsBannerContainer = (FrameLayout) view.findViewById(R.id.adsBannerContainer);
        if (adsBannerContainer != null) {
            missingId = R.id.btnClose;
            TextView btnClose = (TextView) view.findViewById(R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.btnVideoTutorial;
                TextView btnVideoTutorial = (TextView) view.findViewById(R.id.btnVideoTutorial);
                if (btnVideoTutorial != null) {
                    missingId = R.id.containerHowToConnect;
                    LinearLayout containerHowToConnect = (LinearLayout) view.findViewById(R.id.containerHowToConnect);
                    if (containerHowToConnect != null) {
                        missingId = R.id.topContainer;
                        ConstraintLayout topContainer = (ConstraintLayout) view.findViewById(R.id.topContainer);
                        if (topContainer != null) {
                            // The layout's root view must itself be a ConstraintLayout, or this
                            // cast throws ClassCastException.
                            return new HowToConnectActivityBinding((ConstraintLayout) view, adsBannerContainer, btnClose, btnVideoTutorial, containerHowToConnect, topContainer);
                        }
                    }
                }
            }
        }
        // The resource name, in "package:id/name" form, makes the error message show which layout
        // id was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
