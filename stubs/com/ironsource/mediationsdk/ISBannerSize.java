// Stand-in for the IronSource banner size (not served here).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public final int width;
    public final int height;

    ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
