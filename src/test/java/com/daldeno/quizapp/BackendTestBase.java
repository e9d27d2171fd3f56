package com.daldeno.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import quizbackend.QuizBackend;

/**
 * Starts the stub backend with the shipped data before each test and waits for its answers.
 */
public abstract class BackendTestBase {
    HttpsServer server;

    @Before
    public void startBackend() throws Exception {
        Constants.isAdmin = false;
        server = QuizBackend.start(QuizBackend.DEFAULT_DATA);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /** Makes the backend fail: down, it refuses connections; else it answers every request with 500. */
    void breakBackend(boolean down) {
        if (down) {
            server.stop(0);
        } else {
            server.removeContext("/videostatus/");
            server.createContext("/videostatus/", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
        }
    }

    /** Waits for the latest loading dialog to close and checks that the failure was told. */
    static void assertLoadingFailed() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("loading failed", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Runs the main looper until the condition holds, as server answers arrive. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent waitForStartedActivity() throws InterruptedException {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStartedActivity();
    }

    /** Waits for the list to hold count rows and returns the view of row position. */
    static View row(RecyclerView list, int count, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
