/*
 * Builds the settings screen, where each row starts a separate action: the app's store page, the
 * privacy policy page, a prefilled message to support in a chat app, an about bottom sheet, or a
 * share chooser. Device name, Android version and app version code are read once when the view is
 * created and kept in fields that the contact message uses later. requestInAppReview runs the
 * in-app review flow and falls back to the store page when the review request fails.
 */
package com.daldeno.quizapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daldeno.quizapp.DeviceInfo;
import com.daldeno.quizapp.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class SettingsFragment extends Fragment {

    View view;
    Dialog loadingDialog;

    LinearLayout share_ll, contact_ll,about_ll, rating_ll, privacypolicy_ll;

    /**
     * Set in onCreateView from DeviceInfo and later put into the support message.
     */
    int appVersionCode;
    String deviceName, androidVersion;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_settings, container, false);

        // These values are captured once per view creation, so the contact message reports them as
        // they were when the screen opened.
        DeviceInfo deviceInfo = new DeviceInfo(view.getContext());
        deviceName = deviceInfo.getDeviceName();
        androidVersion = deviceInfo.getAndroidVersion();
        appVersionCode = deviceInfo.getAppVersionCode();

        // The dialog is set up the same way as the loading dialogs in the other fragments: wrapped
        // content size, not cancelable, with the animation style.
        loadingDialog = new Dialog(view.getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        share_ll = view.findViewById(R.id.share_ll);
        contact_ll = view.findViewById(R.id.contactUs_ll);
        about_ll = view.findViewById(R.id.aboutUs_ll);
        rating_ll = view.findViewById(R.id.rateApp_ll);
        privacypolicy_ll = view.findViewById(R.id.privacypolicy_ll);

        rating_ll.setOnClickListener(view -> {
            openAppLinkinPlaystore();
        });

        privacypolicy_ll.setOnClickListener(view -> {
            openPrivacy();
        });

        // The lambda's parameter named view hides the field, which is why the catch below uses
        // this.view to get a context.
        contact_ll.setOnClickListener(view -> {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The device details come first and are marked as required, so support receives them
            // along with whatever the user writes after the prompt.
            String message = "```Do not remove this information\nDevice: " + deviceName + "\nAndroid version: " + androidVersion + "\nApp current version: " + appVersionCode + "```\n\n*Write your query here:*\n\n\n\n\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The jid extra names the chat to open in the target app, so the message goes to one
            // fixed contact.
            sendIntent.putExtra("jid", "910000000000@s.whatsapp.net");
            // Limiting the intent to one package means no chooser appears. If that app is missing,
            // startActivity throws, and the catch shows a toast instead of crashing.
            sendIntent.setPackage("com.whatsapp");
            try {
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(this.view.getContext(), "Whatsapp is not installed in this device!", Toast.LENGTH_SHORT).show();
            }

        });

        about_ll.setOnClickListener(view -> {
            showBottomSheetAbout();

        });

        // The share intent carries both a subject and a body, so apps that use a subject, such as
        // email, fill it in.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

// Set a subject for the message
                String subject = "Check out Gyan: Assam GK app!";

// Set the message
                String message = "Hey! Have you heard about the \"Gyan: Assam GK\" app? It's a fantastic app with a lot of MCQ questions and test series that can help you prepare for competitive exams for the Assam government. It's perfect if you're looking to brush up on your knowledge of Assam's history, culture, and literature.\n\n" +
                        "I've been using it for a while now, and I've found it to be incredibly helpful. The app is user-friendly and has a lot of great features like daily quizzes, Free Mock Test Series and detailed explanations for each question.\n\n" +
                        "If you're interested in downloading the app, you can get it from the Google Play Store here: https://play.google.com/store/apps/details?id=com.daldeno.quizapp. Give it a try, and let me know what you think!";

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                // createChooser makes the user pick a target every time, even if a default app for
                // sharing plain text is set.
                startActivity(Intent.createChooser(sendIntent, "Share Gyan: Assam GK via"));
            }
        });
        return view;
    }

    private void showBottomSheetAbout() {
        // The local view hides the fragment's view field. The layout is inflated with no parent,
        // and the sheet's context comes from this.view.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_about, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this.view.getContext(), com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog);
        mBottomSheetDialog.setContentView(view);
        // Being cancelable lets back or a tap outside close the sheet, in addition to the close
        // button below.
        mBottomSheetDialog.setCancelable(true);
        Button btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    private void requestInAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(this.view.getContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // A successful request gives the ReviewInfo needed to launch the flow. The flow's own
        // result is not acted on, so nothing follows whether or not the user leaves a review.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                flow.addOnCompleteListener(task2 -> {

                });
            } else {
                // If the review request fails, the user is sent to the store page so they can
                // still rate the app.
                openAppLinkinPlaystore();
            }
        });
    }

    private void openAppLinkinPlaystore() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.daldeno.quizapp"));
        // NEW_TASK opens the page in its own task, and NO_HISTORY keeps the launched activity off
        // the back stack once the user leaves it.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openPrivacy() {
        // This uses the same launch flags as the store link, so the policy page also opens outside
        // this app's back stack.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gkquiz.example/privacypolicyforassamgk.html"));
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
