// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app
// calls. Every load reports "no fill", so no ad is ever shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
