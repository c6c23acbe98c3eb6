/*
 * Checks that analytics are stored only after initUmeng, by reading the counts and the session
 * time straight from the preferences file "umeng".
 */
package com.ixmerex.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final SharedPreferences umeng = activity.getSharedPreferences("umeng", Context.MODE_PRIVATE);

    @Test
    public void eventsAndSessionAreRecordedOnlyAfterInitUmeng() {
        // Reported before initUmeng, so no count may appear for it.
        activity.eventReport("level_start");
        assertFalse(umeng.contains("level_start"));

        activity.initUmeng();
        activity.eventReport("level_start");
        activity.eventReport("level_start");
        // Pausing ends the timed session, and onQuit is expected to store it under session_ms. The
        // two reports after init give 2, which also shows the report before init was never
        // counted.
        controller.pause();
        activity.onQuit();

        assertEquals(2, umeng.getInt("level_start", 0));
        assertTrue(umeng.contains("session_ms"));
    }
}
