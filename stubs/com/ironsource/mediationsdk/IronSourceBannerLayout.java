// Stand-in for the IronSource banner (not served here): a plain grey view of the banner's height.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public final class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
    }
}
