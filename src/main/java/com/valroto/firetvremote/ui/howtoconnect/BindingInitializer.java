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
    /**
     * The activity whose inflater builds the layout.
     */
    public final BaseActivity $this_viewBinding;

    public BindingInitializer(BaseActivity baseActivity) {
        // Zero is the arity of this function, since invoke takes no arguments.
        super(0);
        this.$this_viewBinding = baseActivity;
    }

    @Override
    public HowToConnectActivityBinding invoke() {
        LayoutInflater layoutInflater = this.$this_viewBinding.getLayoutInflater();
        // Inflated with no parent, so the root does not get layout params from a container until
        // it is set as the content view.
        View inflate = layoutInflater.inflate(R.layout.how_to_connect_activity, null, false);
        // missingId always names the view being looked up next, so a failed lookup reports that
        // view in the exception.
        int missingId = R.id.adsBannerContainer;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.adsBannerContainer);
        if (frameLayout != null) {
            missingId = R.id.btnClose;
            TextView textView = (TextView) inflate.findViewById(R.id.btnClose);
            if (textView != null) {
                missingId = R.id.btnVideoTutorial;
                TextView videoTutorialView = (TextView) inflate.findViewById(R.id.btnVideoTutorial);
                if (videoTutorialView != null) {
                    missingId = R.id.containerHowToConnect;
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.containerHowToConnect);
                    if (linearLayout != null) {
                        missingId = R.id.topContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.topContainer);
                        if (constraintLayout != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            return new HowToConnectActivityBinding((ConstraintLayout) inflate, frameLayout, textView, videoTutorialView, linearLayout, constraintLayout);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Uses the resource's full name, not the bare number, so the message identifies exactly
        // which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
