// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app
// calls. Every load reports "no fill", so no ad is ever shown.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
