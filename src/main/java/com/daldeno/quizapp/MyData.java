/*
 * Process-wide static settings: server addresses, ad unit ids, contact and store fields, and an ad
 * counter pair. All but DATA_URL can be reassigned at runtime.
 */
package com.daldeno.quizapp;

public class MyData {
    public static String BASE_URL = "https://quizapp.example/videostatus/";
    public static int AD_COUNT = 0;
    public static int AD_COUNT_SHOW = 3;
    public static final String DATA_URL = "https://quizapp.example/videostatus/json/quizapp.json";
    public static String C_AD_IMAGE;
    public static String C_AD_LINK="";
    public static String ADMIN_EMAIL="admin@quizapp.example";
    public static String ADMOB_BANNER_AD_ID="";
    public static String ADMOB_INTERSTITIAL_AD_ID="";
    public static String GOOGLE_PLAY_URL="";
}
