package com.daldeno.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTestBase {

    @Test
    public void splashOpensHomeWithTheServersCategories() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        RecyclerView categories = home.findViewById(R.id.category_rv);
        TextView title = row(categories, 3, 0).findViewById(R.id.category_title_tv);
        assertEquals("Geography", title.getText().toString());
    }
}
