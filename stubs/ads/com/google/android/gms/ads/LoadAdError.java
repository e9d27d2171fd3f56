// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app
// calls. Every load reports "no fill", so no ad is ever shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
