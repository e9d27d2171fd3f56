/*
 * Runs at launch: it tints the system bars, subscribes the device to the "Quiz_Notification"
 * messaging topic, then fetches app settings before opening HomeActivity. getAppData enqueues the
 * request. A successful reply goes to extractAllValue, which copies ad ids, contact details and ad
 * counters into static MyData fields that outlive this screen, while an error status or a failed
 * call goes straight to sendToNext. extractAllValue then either moves on or shows an update dialog
 * that cannot be cancelled, whose buttons open the store link, continue, or close the screen.
 * sendToNext finishes this activity, so Back never returns to the splash.
 */
package com.daldeno.quizapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.AppData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Bar colours only take effect when the window draws the bar backgrounds and the status
        // bar is not translucent, so both flag changes come before the colours are set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green));
        window.setNavigationBarColor(getResources().getColor(R.color.green));

        setContentView(R.layout.activity_splash);

        // Firebase is initialised first so FirebaseMessaging.getInstance has a default app to use
        // for the topic subscription.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("Quiz_Notification");

        getAppData();



    }

    private void getAppData() {
        // The call is asynchronous, so onCreate returns at once and the splash layout stays on
        // screen until a callback below moves on or shows the update dialog.
        ApiClient.getApiInterface().getAppData().enqueue(new Callback<AppData>() {
            @Override
            public void onResponse(Call<AppData> call, Response<AppData> response) {

                // Only a 2xx response reaches extractAllValue. Other status codes and onFailure
                // keep the MyData defaults and go on to the next screen.
                if(response.isSuccessful()) {

                    extractAllValue(response.body());

                }else {
                    sendToNext();
                }
            }

            @Override
            public void onFailure(Call<AppData> call, Throwable t) {

                sendToNext();
            }
        });
    }


    private void extractAllValue(AppData appData) {

        MyData.ADMOB_BANNER_AD_ID = appData.getAdmobBannerAdId();
        MyData.ADMOB_INTERSTITIAL_AD_ID = appData.getAdmobInterstitialAdId();
        MyData.ADMIN_EMAIL = appData.getAdminEmail();
        MyData.GOOGLE_PLAY_URL = appData.getGooglePlayUrl();
        MyData.AD_COUNT = appData.getAdCount();
        MyData.AD_COUNT_SHOW = appData.getAdCountShow();

        // The custom ad is switched on only by the exact string "true". Any other value sets both
        // static fields to null, so an image or link stored by an earlier call does not linger.
        if(appData.getcAd().equals("true")){
            MyData.C_AD_IMAGE = appData.getcAdImage();
            MyData.C_AD_LINK = appData.getcAdLink();
        }else {
            MyData.C_AD_IMAGE = null;
            MyData.C_AD_LINK = null;
        }


        String update = appData.getUpdate();
        String version = appData.getVersion();
        String app_url = appData.getAppUrl();
        String update_cancel = appData.getUpdateCancel();

        if(update.equals("yes")){   // check update available or not, if yes then execute below code

            // Any version other than this literal counts as outdated. For example, "20.3.3" or
            // "20.3.1" from the server both show the dialog, while an exact match goes on to the
            // home screen.
            if(!version.equals("20.3.2")){

                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.update_dialog);
                // Not cancelable, so Back or a tap outside cannot close it; the user has to press
                // one of the two buttons.
                dialog.setCancelable(false);

                Button updateBtn = dialog.findViewById(R.id.update_btn);
                Button noThanksBtn = dialog.findViewById(R.id.no_thanks_btn);

                updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The dialog stays open and this activity keeps running, so coming back
                        // from the store link shows the same dialog again.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
                        startActivity(intent);
                    }
                });

                noThanksBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // update_cancel makes the update optional only when it is exactly "true",
                        // which continues to HomeActivity; any other value closes this screen
                        // without opening the home screen.
                        if(update_cancel.equals("true")){

                            dialog.dismiss();
                            sendToNext();
                        }else {

                            dialog.dismiss();
                            finish();
                        }
                    }
                });

                // Clears the default dialog window background, so only the background of the
                // update_dialog layout is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }else {
                sendToNext();
            }

        }
        else {
            sendToNext();
        }

    }

    private void sendToNext() {
        // Send user to next screen

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so pressing Back from HomeActivity does not
        // land here again.
        finish();
    }

}
