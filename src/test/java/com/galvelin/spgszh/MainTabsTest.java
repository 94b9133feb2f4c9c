/*
 * Drives MainActivity under Robolectric through its three bottom tabs. It checks which fragment is
 * visible and how each tab's label colour and icon change. It also covers the storage-permission
 * path taken when the second tab is tapped without write access, and the exit dialog opened by
 * back. The tests share four helpers: tab clicks a view and idles, shown finds the visible
 * fragment, answerPermission plays the system's reply to the activity's latest permission request,
 * and await polls a label until its text matches.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.PerListActivity;
import com.galvelin.spgszh.activity.fragment.Category_One_Fr;
import com.galvelin.spgszh.activity.fragment.Category_Three_Fr;
import com.galvelin.spgszh.activity.fragment.Category_Two_Fr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** MainActivity's tabs, the storage request from the records tab, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Returns the single visible fragment, or null when none is visible. It fails the test as soon
     * as a second visible fragment turns up, so a tab switch that leaves the previous fragment
     * showing is caught.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two tabs shown", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    /**
     * Checks the state after selecting tab index selected (0, 1 or 2). Only that label gets color1
     * and the others get color2, and only the selected icon's source is checked. For example,
     * selected 2 expects tv_3 in color1, tv_1 and tv_2 in color2, and iv3 built from selectedIcon.
     */
    private static void assertTab(MainActivity main, int selected, int selectedIcon) {
        int[] icons = {R.id.iv1, R.id.iv2, R.id.iv3};
        int[] labels = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
        for (int i = 0; i < 3; i++) {
            int colour = main.getResources().getColor(i == selected ? R.color.color1 : R.color.color2);
            assertEquals(colour, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
        }
        ImageView icon = main.findViewById(icons[selected]);
        // Compares the resource id the drawable's shadow recorded at creation, not its pixels.
        assertEquals(selectedIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Host.idle();
    }

    /** The system's permission dialog answers the last request of the activity. */
    private static void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        if (grant) {
            // The grant is made on the application before the callback runs, so any permission
            // check the activity does inside onRequestPermissionsResult already sees it; a denial
            // needs only the result array.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all carrying the same answer, so the arrays passed
        // to the callback have equal length.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Host.idle();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps (about 10 seconds), idling between tries because the
     * count may be worked out off the main thread. If the text never matches, the final assert
     * reports the last text seen.
     */
    private static void await(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            Host.idle();
            Thread.sleep(20);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void eachTabShowsItsFragmentIconAndLabelColour() throws Exception {
        MainActivity main = Host.launchAgreed();
        assertTrue(shown(main) instanceof Category_One_Fr);

        // Tabs are visited in the order 3, 2, 1, so every check follows a real switch, including
        // the return to the first tab.
        tab(main, R.id.my_iv3);
        assertTrue(shown(main) instanceof Category_Three_Fr);
        assertTab(main, 2, R.drawable.category_three_selection);

        tab(main, R.id.my_iv2);
        assertTrue(shown(main) instanceof Category_Two_Fr);
        assertTab(main, 1, R.drawable.category_two_selection);

        tab(main, R.id.my_iv1);
        assertTrue(shown(main) instanceof Category_One_Fr);
        assertTab(main, 0, R.drawable.category_one_selection);
    }

    @Test
    public void recordsTabWithoutStorageAsksAndTheGrantRefreshesTheHomeCounts() throws Exception {
        MainActivity main = Host.launchAgreed();
        TextView music = main.findViewById(R.id.my_shuliang_1);
        await(music, "(0)");
        // The file is written only after the count has settled at (0), and storage is denied right
        // after, so a count of (1) can only come from the refresh that follows the grant.
        Files.write(new File(Host.STORAGE, "song.mp3").toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tab(main, R.id.my_iv2);
        // Without storage the second tab does not switch: the first tab stays visible and a dialog
        // explains that storage is needed.
        assertTrue("records tab opened without storage", shown(main) instanceof Category_One_Fr);
        assertNotNull(Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫描文件需要文件存储权限"));
        Host.tapInDialog("同意");
        // After the dialog's agree button, the system request is answered with a grant, and the
        // home count must then reread storage and show (1).
        answerPermission(main, true);
        await(music, "(1)");
    }

    @Test
    public void refusedStorageOpensThePermissionListAndItsSettingsTripSkipsTheSplash() throws Exception {
        // The controller from LaunchTest.launchMain lets the test move the activity to the
        // background and back, as a trip to the settings app would.
        ActivityController<MainActivity> controller = LaunchTest.launchMain();
        MainActivity main = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab(main, R.id.my_iv2);
        Host.tapInDialog("同意");
        // A refusal leads to a tip dialog with a button to the settings page.
        answerPermission(main, false);

        // The settings tip: going to the settings page and back shows no splash ad
        Host.tapInDialog("前往设置");
        LaunchTest.backgroundToFront(controller);
        // peekNextStartedActivity leaves the intent queued; the next started activity must still
        // be the settings page, with no splash screen started on the way back to the front.
        assertEquals("splash shown on return", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).peekNextStartedActivity().getAction());
        Host.backFrom(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // After returning from settings, the activity opens the permission list screen.
        assertEquals(PerListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialogWithANativeAdSlotAndExitFinishes() throws Exception {
        MainActivity main = Host.launchAgreed();
        // Back does not finish the activity; it opens the exit dialog, and the dialog's native ad
        // request is detected by a DUOTSDK log line starting with the native ad id.
        main.onBackPressed();
        Host.idle();
        assertFalse(main.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DUOTSDK");
        assertTrue("no native ad asked for", logs.stream().anyMatch(l -> l.msg.startsWith(AdIds.NATIVE_AD_ID)));

        // Only the dialog's exit button finishes the activity.
        Host.tapInDialog("退出");
        assertTrue(main.isFinishing());
    }
}
