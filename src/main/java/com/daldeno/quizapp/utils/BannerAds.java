/*
 * Adds one banner view for the configured ad unit to the given container and starts its ad
 * request.
 */
package com.daldeno.quizapp.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.daldeno.quizapp.MyData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Fills a screen's banner slot with an ad banner for MyData.ADMOB_BANNER_AD_ID.
 */
public class BannerAds {

    public static void displayBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MyData.ADMOB_BANNER_AD_ID);
        // Each call adds one more view to the container; the quiz test finds exactly one child in
        // its slot.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
