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
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(List.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        List list = Robolectric.buildActivity(List.class, next).setup().get();
        ListView rows = list.findViewById(R.id.list);
        assertEquals(68, rows.getAdapter().getCount());
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.adviewLayout)).getChildCount());
    }
}
