/*
 * Robolectric tests for the frame grid in MainActivity, its storage permission handling and the
 * album screen. grantedGrid grants storage before building the activity. refuse feeds a denied
 * result straight into onRequestPermissionsResult and returns the dialog it opened. click presses
 * a dialog button, then drains the main looper. Started activities are read back from the activity
 * shadow's queue.
 */
package com.elmenia.indianphotoeditor.photoeditor.photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;

import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    /**
     * Granting this one permission is enough to stop MainActivity from requesting all three on
     * start, as allThreePermissionsAskedOnlyWhileStorageIsNotGranted shows.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Robolectric gives each test a fresh application, so grants and recorded broadcasts do not
     * carry over between tests.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * The permission check runs while setup() drives the activity to resumed, so the grant has to
     * come before buildActivity.
     */
    MainActivity grantedGrid() {
        shadowOf(app).grantPermissions(STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The permission result of a refusal, and the dialog it brings up. */
    AlertDialog refuse(MainActivity grid, boolean mayAskAgain) {
        // True means the user may be asked again, false that the refusal is permanent; the dialog
        // message depends on this flag.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, mayAskAgain);
        // Request code 101 is the one MainActivity uses, and -1 is
        // PackageManager.PERMISSION_DENIED for each of the three permissions.
        grid.onRequestPermissionsResult(101, MainActivity.permissions, new int[]{-1, -1, -1});
        // This is the newest dialog, so a second refusal in the same test yields its own dialog,
        // not the first one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button clicks and the dismissal arrive as Handler messages, so the looper runs before
        // any check.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void gridShowsTwelveFramesAndTapOpensEditorWithThatFrame() {
        MainActivity grid = grantedGrid();
        GridView gridView = grid.findViewById(R.id.indian_elmenia_GridView);
        assertEquals(12, gridView.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(grid.imageIds[i], gridView.getAdapter().getItem(i));
        }
        // Position 4 must send R.drawable.d1; the default 0 in getIntExtra can never match a
        // resource id, so a missing extra fails.
        gridView.performItemClick(gridView.getChildAt(4), 4, 4);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(indian_elmenia_Edit_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.d1, intent.getIntExtra("image", 0));
    }

    @Test
    public void allThreePermissionsAskedOnlyWhileStorageIsNotGranted() {
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(grid).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(MainActivity.permissions, request.requestedPermissions);
        // A second activity, built after the grant, records no request at all.
        assertNull(shadowOf(grantedGrid()).getLastRequestedPermission());
    }

    @Test
    public void refusalThatMayBeAskedAgainOffersRetry() {
        MainActivity grid = grantedGrid();
        AlertDialog dialog = refuse(grid, true);
        assertEquals(grid.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(101, shadowOf(grid).getLastRequestedPermission().requestCode);
        dialog = refuse(grid, true);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permanentRefusalOffersSettings() {
        MainActivity grid = grantedGrid();
        AlertDialog dialog = refuse(grid, false);
        assertEquals(grid.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        dialog = refuse(grid, false);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedOrInterruptedResultShowsNoDialog() {
        MainActivity grid = grantedGrid();
        // 0 is PERMISSION_GRANTED, and an empty result array is what Android delivers when the
        // request was interrupted; neither case may open a dialog.
        grid.onRequestPermissionsResult(101, MainActivity.permissions, new int[]{0, 0, 0});
        grid.onRequestPermissionsResult(101, MainActivity.permissions, new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backBroadcastsCloseAndFinishes() {
        MainActivity grid = grantedGrid();
        grid.onBackPressed();
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void albumIsEmptyWithNothingSaved() {
        indian_elmenia_MyAlbum_Gridview album = Robolectric.buildActivity(indian_elmenia_MyAlbum_Gridview.class).setup().get();
        // Nothing has been saved in this test's environment, so the album adapter must hold no
        // items.
        assertEquals(0, album.gridView.getAdapter().getCount());
    }
}
