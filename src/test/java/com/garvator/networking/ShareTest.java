/*
 * Checks Weebpag's share button and its two public helpers against a chapter opened at position
 * 22. Sharing runs on a background task that ends by starting a chooser, so the share helper polls
 * the main looper until that intent appears. One test makes the media store write fail, to check
 * that the share still goes out with text only.
 */
package com.garvator.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** Sharing a chapter, and Weebpag's two public helpers. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Weebpag page;

    @Before
    public void openChapter() {
        // The expected share text in share() ends with this message extra.
        Intent intent = new Intent().putExtra("position", 22).putExtra("message", "OSI Model");
        page = Robolectric.buildActivity(Weebpag.class, intent).setup().get();
    }

    /** Taps share and returns the SEND intent inside the chooser that the background task starts. */
    private Intent share() throws Exception {
        page.findViewById(R.id.imageButton_share).performClick();
        Intent chooser = null;
        // The loop polls up to 50 times at 100 ms, about 5 seconds, idling the main looper so the
        // task's posted result can run. If nothing starts in that time, chooser stays null and the
        // next line throws a NullPointerException rather than an assertion failure.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(" Networking Wonderful E-Book!   Chapter:  OSI Model", send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void shareStartsChooserWithTitleAndStoredIcon() throws Exception {
        Uri stream = share().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void shareSendsTheTitleAloneWhenTheIconCannotBeStored() throws Exception {
        // The supplier throws for image row 1, the URI the test expects the icon write to use. The
        // share must then carry no EXTRA_STREAM.
        shadowOf(page.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    throw new IllegalStateException("media store refused the write");
                });
        assertNull(share().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void stripHtmlKeepsTextWithoutTags() {
        // trim() drops the trailing newlines the conversion leaves, while the heading still yields
        // a blank line before the paragraph.
        assertEquals("Title\n\nSome bold text", page.stripHtml("<h1>Title</h1><p>Some <b>bold</b> text</p>").trim());
    }

    @Test
    public void localBitmapUriPointsAtANewPng() throws Exception {
        // Even a null bitmap argument is expected to give a real file path, not null.
        Uri uri = page.getLocalBitmapUri(null);
        assertNotNull(uri);
        File file = new File(uri.getPath());
        assertTrue(file.exists());
        try (InputStream in = new FileInputStream(file)) {
            byte[] magic = new byte[4];
            in.read(magic);
            // A PNG file starts with the byte 0x89 followed by the ASCII letters PNG, so bytes 1
            // to 3 are checked. The return value of read is ignored, which assumes all 4 bytes
            // arrive in one call.
            assertEquals("PNG", new String(magic, 1, 3, "US-ASCII"));
        }
    }
}
