/*
 * Walks a first launch from a launcher intent through the consent dialog, the all-files access
 * screen and on to the home tab of MainActivity. Each step is followed with Host helpers and saved
 * as an image named 1-consent to 4-home. Native graphics mode lets those captures render the real
 * views.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.galvelin.spgszh.activity.FirstReqeustFileManagerActivity;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.fragment.Category_One_Fr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app as Android's launcher does, answers the screens a person would
 * (agree, allow), follows each activity the app starts and saves each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherStartReachesTheHomeTab() throws Exception {
        // Sets up the device before the first activity is built.
        Host.device();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName("com.galvelin.spgszh", StartupPageActivity.class.getName());
        StartupPageActivity splash = Robolectric.buildActivity(StartupPageActivity.class, launch).setup().get();
        Host.idle();
        // The consent dialog must be showing, and its capture file must exist.
        assertTrue(Host.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1-consent").exists());

        Host.tapInDialog("同意");
        FirstReqeustFileManagerActivity access = Host.follow(splash);
        assertNotNull("no all-files access screen", access);
        Host.screen(access.getWindow().getDecorView(), "2-all-files-access");

        access.findViewById(R.id.allowPermissionBtn).performClick();
        Host.idle();
        // Grants all-files access, then returns from the settings screen so the access screen can
        // see the grant and show toNextBtn.
        Host.allowAllFiles();
        Host.backFrom(access, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        View next = access.findViewById(R.id.toNextBtn);
        assertEquals(View.VISIBLE, next.getVisibility());
        Host.screen(access.getWindow().getDecorView(), "3-access-allowed");

        next.performClick();
        MainActivity main = Host.follow(access);
        assertNotNull("no main screen", main);
        // The first fragment in MainActivity's manager is taken as the home tab and must be
        // visible.
        Category_One_Fr home = (Category_One_Fr) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
        assertTrue(Host.screen(main.getWindow().getDecorView(), "4-home").exists());
    }
}
