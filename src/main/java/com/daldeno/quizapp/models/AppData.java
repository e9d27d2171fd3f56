/*
 * Holds the remote app config as Gson reads it from JSON: each annotated field takes the
 * snake_case key named in its annotation, while update and version take the keys equal to their
 * field names. There are only getters, so every value comes from deserialisation alone.
 */
package com.daldeno.quizapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * The remote app config fetched by SplashActivity.
 */
public class AppData {
    @SerializedName("admob_banner_ad_id")
    private String admobBannerAdId;
    @SerializedName("admob_interstitial_ad_id")
    private String admobInterstitialAdId;
    @SerializedName("admin_email")
    private String adminEmail;
    @SerializedName("google_play_url")
    private String googlePlayUrl;
    /**
     * As primitives, adCount and adCountShow stay 0 when their keys are missing, while absent
     * String fields stay null.
     */
    @SerializedName("ad_count")
    private int adCount;
    @SerializedName("ad_count_show")
    private int adCountShow;
    @SerializedName("c_ad")
    private String cAd;
    @SerializedName("c_ad_image")
    private String cAdImage;
    @SerializedName("c_ad_link")
    private String cAdLink;
    private String update;
    private String version;
    @SerializedName("app_url")
    private String appUrl;
    /**
     * Kept as text: the start tests serve "true" or "false" here and "yes" for update, so any
     * check on these must compare strings rather than booleans.
     */
    @SerializedName("update_cancel")
    private String updateCancel;

    public String getAdmobBannerAdId() {
        return admobBannerAdId;
    }

    public String getAdmobInterstitialAdId() {
        return admobInterstitialAdId;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAdCountShow() {
        return adCountShow;
    }

    public String getcAd() {
        return cAd;
    }

    public String getcAdImage() {
        return cAdImage;
    }

    public String getcAdLink() {
        return cAdLink;
    }

    public String getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUpdateCancel() {
        return updateCancel;
    }
}
