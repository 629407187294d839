/*
 * Drives List's back-press options dialog, the More Apps screen and List's storage permission
 * request under Robolectric. Each test builds activities with buildActivity(...).setup(), which
 * runs create, start and resume. It then reads the intents those activities started from the
 * shadow activity's queue. The last test goes through one helper that sets the permission state
 * before List is created, because the request is expected to happen during setup.
 */
package com.garvator.networking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Back on List: its options dialog, the More Apps screen, and the storage permission request. */
@RunWith(RobolectricTestRunner.class)
public class BackOptionsTest {
    @Test
    public void backShowsOptionsThatRateOpenMoreAppsAndExit() {
        List list = Robolectric.buildActivity(List.class).setup().get();
        // Back is expected to show a dialog instead of closing List, and getLatestDialog returns
        // the most recently shown one.
        list.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rateApp).performClick();
        // getNextStartedActivity removes intents from the queue in start order, so each click is
        // checked before the next click adds another intent.
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garvator.networking&hl=en", rate.getDataString());

        dialog.findViewById(R.id.moreApp).performClick();
        assertEquals(MoreAppsScreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Exit is clicked last because it finishes List, and the other buttons are checked while
        // the activity is still live.
        dialog.findViewById(R.id.exitApp).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void moreAppsListsElevenAppsAndTapOpensStorePage() {
        MoreAppsScreen screen = Robolectric.buildActivity(MoreAppsScreen.class).setup().get();
        ListView apps = screen.findViewById(R.id.moreAppList);
        assertEquals(11, apps.getAdapter().getCount());
        // Every adapter row is compared with the matching moreAppsList entry, so the adapter and
        // the data list must stay in the same order.
        for (int i = 0; i < 11; i++) {
            MoreAppsData app = screen.moreAppsList.get(i);
            View row = apps.getAdapter().getView(i, null, apps);
            assertEquals(app.getApp_title(), ((TextView) row.findViewById(R.id.moreAppTitleTV)).getText().toString());
            assertEquals(app.getApp_descr(), ((TextView) row.findViewById(R.id.moreAppDescTV)).getText().toString());
            ImageView icon = row.findViewById(R.id.moreAppImageView);
            // getCreatedFromResId checks that the row's drawable was built from the exact resource
            // id stored in the data.
            assertEquals(app.getApp_icon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Photo Gram", screen.moreAppsList.get(0).getApp_title());
        assertEquals(R.drawable.quoted, screen.moreAppsList.get(10).getApp_icon());

        // The click goes to a row freshly built by getView, and index 10 is the last of the 11
        // apps.
        apps.getAdapter().getView(10, null, apps).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garvator.quotedcoloredlife&hl=en", store.getDataString());
    }

    /**
     * Only READ_EXTERNAL_STORAGE is granted, yet the expected request names
     * WRITE_EXTERNAL_STORAGE. The rationale flag is set on the controller's activity before setup,
     * because onCreate runs inside setup and is expected to decide about asking.
     */
    private ShadowActivity.PermissionsRequest openListAndRequest(boolean granted, boolean rationale) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ActivityController<List> controller = Robolectric.buildActivity(List.class);
        shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale);
        // getLastRequestedPermission is null when the activity asked for nothing.
        return shadowOf(controller.setup().get()).getLastRequestedPermission();
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenMissingAndNoRationaleIsDue() {
        ShadowActivity.PermissionsRequest request = openListAndRequest(false, false);
        assertNotNull(request);
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(ShadowToast.getLatestToast());

        assertNull(openListAndRequest(false, true));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please allow in App Settings"));

        assertNull(openListAndRequest(true, false));
    }
}
