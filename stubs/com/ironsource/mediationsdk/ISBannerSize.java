// Stand-in for the IronSource banner size (not served here).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public final int height;

    ISBannerSize(int height) {
        this.height = height;
    }
}
