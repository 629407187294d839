/*
 * Follows the launch path from Splash to List and checks that List starts with all 68 topics and
 * one child in its ad layout.
 */
package com.garvator.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does: Splash, then List with every topic. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToListWithAllTopics() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The splash thread starts List and then finishes, so wait for the finish.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(List.class.getName(), next.getComponent().getClassName());

        // List is built from the exact intent Splash started, so any extras Splash adds reach it.
        List list = Robolectric.buildActivity(List.class, next).setup().get();
        ListView rows = list.findViewById(R.id.list);
        assertEquals(68, rows.getAdapter().getCount());
        // The single child is expected to be the ad banner, which stays empty and takes no room.
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.adviewLayout)).getChildCount());
    }
}
