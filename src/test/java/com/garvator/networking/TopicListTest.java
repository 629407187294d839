/*
 * Tests List's topic rows, the search filter and the Weebpag chapter a tapped row opens. Rows are
 * read by asking the adapter for freshly built views, so every check sees the current filtered
 * state. Each tap goes through the intent List starts, which then builds Weebpag. That way the
 * position extra must map a filtered row back to its original topic index.
 */
package com.garvator.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** The topic list, its search, and the chapter that a tapped topic opens. */
@RunWith(RobolectricTestRunner.class)
public class TopicListTest {
    private List list;
    private ListView rows;

    @Before
    public void openList() {
        list = Robolectric.buildActivity(List.class).setup().get();
        rows = list.findViewById(R.id.list);
    }

    private View row(int position) {
        // A null convertView makes the adapter inflate a new row, so no recycled view hides what
        // the current filter shows.
        return rows.getAdapter().getView(position, null, rows);
    }

    /**
     * The type is written in full because List in this package names the activity.
     */
    private java.util.List<String> titles() {
        java.util.List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.item)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsEveryTopicWithItsIcon() {
        assertEquals(Arrays.asList(list.topics), titles());
        // 68 is hard-coded here and in the search test, so it must match the length of topics.
        for (int i = 0; i < 68; i++) {
            ImageView icon = row(i).findViewById(R.id.lord);
            assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void searchFiltersTitlesInAnyCaseAndClearingRestoresAll() {
        EditText search = list.findViewById(R.id.search);
        // The assertion runs right after setText, so filtering is expected to finish
        // synchronously. "osi" matches both titles regardless of case, and they keep topic order.
        search.setText("osi");
        assertEquals(Arrays.asList("OSI Model", "Comparison of OSI and TCP/IP Reference Model"), titles());
        search.setText("no such topic");
        assertEquals(0, rows.getAdapter().getCount());
        search.setText("");
        assertEquals(68, rows.getAdapter().getCount());
    }

    private Weebpag tapRow(int position) {
        row(position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Weebpag.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Weebpag.class, intent).setup().get();
    }

    private void assertShowsChapter(Weebpag page, int index) {
        assertEquals(list.topics[index], ((TextView) page.findViewById(R.id.imageView1_top)).getText().toString());
        WebView web = page.findViewById(R.id.webView1);
        // The loaded URL must equal pages[index], so the position extra indexes pages and topics
        // alike.
        assertEquals(page.pages[index], shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tappedTopicOpensItsChapterAlsoAfterSearchAndBackCloses() {
        Weebpag page = tapRow(22);
        assertShowsChapter(page, 22);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // "Network Addressing" is both topic 35 and topic 57: the second row opens the second.
        ((EditText) list.findViewById(R.id.search)).setText("Network Addressing");
        assertEquals(2, rows.getAdapter().getCount());
        // Filtered row 1 must open topic 57, not 1, so the position sent is the topic's original
        // index.
        assertShowsChapter(tapRow(1), 57);
    }

    @Test
    public void everyChapterPageIsBundledUnderItsTopicsTitle() throws Exception {
        // The activity is built without setup, so only field initialisation runs, and pages is
        // expected to be filled before onCreate.
        String[] pages = Robolectric.buildActivity(Weebpag.class).get().pages;
        assertEquals(list.topics.length, pages.length);
        for (int i = 0; i < pages.length; i++) {
            // The asset path is what follows the android_asset URL prefix, so every page must
            // start with that prefix.
            String asset = pages[i].substring("file:///android_asset/".length());
            try (InputStream in = list.getAssets().open(asset)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Passing the asset name as the message makes a failure show which page lacks its
                // heading.
                assertTrue(asset, html.contains("<h1>" + list.topics[i] + "</h1>"));
            }
        }
    }
}
