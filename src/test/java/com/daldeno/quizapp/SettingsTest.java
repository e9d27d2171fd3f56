/*
 * Checks each row of the settings tab by the intent or sheet its tap produces; no backend runs
 * here, and every check reads the started intent or the latest dialog.
 */
package com.daldeno.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.daldeno.quizapp";
    HomeActivity home;

    /**
     * Clicks the bottom navigation's settings item, then idles the main looper so the fragment
     * replacement, committed asynchronously, has run before any row is looked up.
     */
    @Before
    public void openTheSettingsTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareOffersAChooserForTheTextShare() {
        home.findViewById(R.id.share_ll).performClick();
        // The share goes through a chooser, so the send intent sits in its EXTRA_INTENT.
        Intent chooser = BackendTestBase.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void contactSendsTheDeviceDetailsToWhatsAppOrSaysItIsMissing() {
        home.findViewById(R.id.contactUs_ll).performClick();
        Intent send = BackendTestBase.nextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The device lines match DeviceInfo.getDeviceName and getAndroidVersion, each ended by a
        // newline.
        assertTrue(text.contains("Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"));
        assertTrue(text.contains("Android version: " + Build.VERSION.RELEASE + "\n"));
        // Expects version code 1 together with the characters that follow it in the message.
        assertTrue(text.contains("App current version: 1```"));

        // From here an intent with no handler throws ActivityNotFoundException, so the same tap
        // shows the missing-app message instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.contactUs_ll).performClick();
        assertEquals("Whatsapp is not installed in this device!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsASheetThatItsButtonCloses() {
        home.findViewById(R.id.aboutUs_ll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // The sheet's own close button dismisses it; no back press is involved.
        sheet.findViewById(R.id.btn_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rateOpensTheStorePage() {
        home.findViewById(R.id.rateApp_ll).performClick();
        Intent view = BackendTestBase.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The rate row opens the same store page that the share text carries.
        assertEquals(STORE_PAGE, view.getDataString());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        home.findViewById(R.id.privacypolicy_ll).performClick();
        Intent view = BackendTestBase.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The privacy row opens a fixed policy page through ACTION_VIEW.
        assertEquals("https://gkquiz.example/privacypolicyforassamgk.html", view.getDataString());
    }
}
