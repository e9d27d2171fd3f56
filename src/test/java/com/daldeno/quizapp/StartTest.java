/*
 * Checks the start-up path against the stub backend: the splash either opens Home or shows an
 * update dialog, depending on the served config, and Home's category list and tabs follow.
 * splashWithUpdate rewrites the default data's config into a temporary file and restarts the
 * backend on it for each update case.
 */
package com.daldeno.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.fragments.CategoryFragment;
import com.daldeno.quizapp.fragments.SettingsFragment;
import com.daldeno.quizapp.fragments.TestFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

import quizbackend.QuizBackend;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTestBase {
    /**
     * Holds the rewritten data files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashOpensHomeWithTheServersCategories() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = waitForStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The splash finishes itself once it has started Home.
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        RecyclerView categories = home.findViewById(R.id.category_rv);
        // Row 0 of the three served categories is Geography.
        TextView title = row(categories, 3, 0).findViewById(R.id.category_title_tv);
        assertEquals("Geography", title.getText().toString());
    }

    @Test
    public void updateDialogOpensTheStoreOrSkipsHomeWhenCancelIsAllowed() throws Exception {
        // Version 21.0.0 with cancel allowed brings up the dialog with both buttons working.
        splashWithUpdate("21.0.0", "true");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.update_btn).performClick();
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.daldeno.quizapp", store.getDataString());

        // With cancel allowed, No thanks dismisses the dialog and still goes Home.
        dialog.findViewById(R.id.no_thanks_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noThanksClosesTheSplashWhenTheUpdateIsMandatory() throws Exception {
        SplashActivity splash = splashWithUpdate("21.0.0", "false");
        ShadowDialog.getLatestDialog().findViewById(R.id.no_thanks_btn).performClick();
        assertTrue(splash.isFinishing());
        // A mandatory update leaves no way on: the splash finishes and nothing is started.
        assertNull(nextStartedActivity());
    }

    @Test
    public void theCurrentVersionGoesHomeWithoutTheDialog() throws Exception {
        // Announcing 20.3.2 leads straight to Home without any dialog, unlike 21.0.0 above,
        // although update is "yes".
        splashWithUpdate("20.3.2", "false");
        assertEquals(HomeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailingServerStillLeadsHomeAndClosesTheCategoriesDialogWithAMessage() throws Exception {
        // As in the quiz test, the 500 case runs before the down case, since the latter stops the
        // server that breakBackend(false) changes.
        for (boolean down : new boolean[]{false, true}) {
            breakBackend(down);
            Robolectric.buildActivity(SplashActivity.class).setup();
            // A failing config does not block the way to Home.
            assertEquals(HomeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
            // A fresh Home, not the one from the splash's intent, loads the categories and must
            // report the failure.
            Robolectric.buildActivity(HomeActivity.class).setup();
            assertLoadingFailed();
        }
    }

    @Test
    public void bottomNavigationSwitchesTheTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // items and tabs are parallel: selecting items[1], settings, must show SettingsFragment,
        // and home goes back to CategoryFragment.
        int[] items = {R.id.test, R.id.settings, R.id.home};
        Class<?>[] tabs = {TestFragment.class, SettingsFragment.class, CategoryFragment.class};
        assertEquals(CategoryFragment.class, home.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // The fragment replace is committed asynchronously, so the looper must idle before the
            // container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], home.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass());
        }
    }

    /** Serves a config that announces the given version and starts the splash on it. */
    private SplashActivity splashWithUpdate(String version, String updateCancel) throws Exception {
        // Loads the shipped data as a JSON tree so that only the three config keys change.
        JsonObject data = new Gson().fromJson(new FileReader(QuizBackend.DEFAULT_DATA), JsonObject.class);
        JsonObject config = data.getAsJsonObject("config");
        config.addProperty("update", "yes");
        config.addProperty("version", version);
        config.addProperty("update_cancel", updateCancel);
        File file = folder.newFile();
        Files.writeString(file.toPath(), data.toString());
        // The @Before server is stopped before the new one starts, and the field is reassigned so
        // @After stops the new one.
        server.stop(0);
        server = QuizBackend.start(file.getPath());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either outcome may come, a dialog for a newer version or Home for a current one, so the
        // wait accepts both.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return splash;
    }
}
