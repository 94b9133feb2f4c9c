/*
 * Covers the splash screen's consent dialog on a first launch and the policy and agreement screens
 * opened from it. It also checks that later launches skip the dialog, and covers the splash that
 * MainActivity starts when the app comes back to the front. A first launch uses only Host.device,
 * so neither consent nor all-files access is stored; the later-launch tests go through
 * Host.agreedUser. Dialogs are driven by their labels through Host.tapInDialog, and started
 * activities are read from the shadow of the activity that started them.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvelin.spgszh.activity.FirstReqeustFileManagerActivity;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.XyActivity;
import com.sdk.tool.CustomSharePerferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** First launch and consent, the later launches, and the splash ad on coming back to the front. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static StartupPageActivity firstLaunch() throws Exception {
        // Host.device alone leaves no stored consent, so the splash shows its dialog.
        Host.device();
        StartupPageActivity splash = Host.fromLauncher().get();
        Host.idle();
        return splash;
    }

    /**
     * As Host.launchAgreed, but the splash runs through pause, stop and destroy as Android does once
     * it finished, so the application counts only MainActivity as started.
     */
    static ActivityController<MainActivity> launchMain() throws Exception {
        Host.agreedUser(true);
        ActivityController<StartupPageActivity> splash = Host.fromLauncher();
        Host.idle();
        // Read the next intent before the splash is paused. The order is then pause of the splash,
        // setup of MainActivity, and stop and destroy of the splash, as when one activity replaces
        // another.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        Host.idle();
        return main;
    }

    /** The person leaves for another app and comes back. */
    static void backgroundToFront(ActivityController<MainActivity> main) {
        // Leaving the app pauses and stops MainActivity; coming back restarts and resumes it.
        main.pause().stop();
        main.restart().resume();
        Host.idle();
    }

    @Test
    public void refusingTheAgreementFinishesTheApp() throws Exception {
        StartupPageActivity splash = firstLaunch();
        // "不同意" does not end the app at once: a second dialog appears with the warning text.
        Host.tapInDialog("不同意");
        assertNotNull(Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拒绝协议将退出本应用"));

        Host.tapInDialog("拒绝");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // get returns the true default when the key is absent, so this only checks that the flag
        // was not set to false.
        assertTrue(CustomSharePerferences.get("need_show_splash_tip", true));
    }

    @Test
    public void agreeingAfterDisagreeGoesOnAndTheNextLaunchSkipsTheDialog() throws Exception {
        StartupPageActivity splash = firstLaunch();
        Host.tapInDialog("不同意");
        Host.tapInDialog("同意");
        // Agreeing stores the flag as false and the agreement as true.
        assertFalse(CustomSharePerferences.get("need_show_splash_tip", true));
        assertTrue(CustomSharePerferences.get(UniteApplication.USER_HAD_AGREE_PRO, false));
        assertTrue(splash.isFinishing());
        // Host.device left all-files access at MODE_ERRORED, so the next step is the access
        // screen.
        assertEquals(FirstReqeustFileManagerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The dialog count is taken before the second launch; an equal count afterwards shows that
        // no consent dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartupPageActivity again = Host.fromLauncher().get();
        Host.idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Still without all-files access: the access screen again, not MainActivity
        FirstReqeustFileManagerActivity access = Host.follow(again);

        // Coming back from the system setting without allowing keeps the next step hidden
        access.findViewById(R.id.allowPermissionBtn).performClick();
        Host.idle();
        // backFrom skips the started-for-result intents until it finds one with this action, then
        // returns RESULT_CANCELED to the screen.
        Host.backFrom(access, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        assertEquals(View.GONE, access.findViewById(R.id.toNextBtn).getVisibility());
        assertEquals(View.VISIBLE, access.findViewById(R.id.allowPermissionBtn).getVisibility());
    }

    @Test
    public void theLinksOpenThePolicyAndTheAgreement() throws Exception {
        StartupPageActivity splash = firstLaunch();
        Host.tapInDialog("《隐私政策》");
        // peek leaves the intent queued, so Host.follow can still build the screen from it.
        Intent started = shadowOf(splash).peekNextStartedActivity();
        // The id extra is 1 for the policy and 2 for the agreement; the default 0 would mean that
        // it is missing.
        assertEquals(1, started.getIntExtra("id", 0));
        XyActivity policy = Host.follow(splash);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tit_con)).getText().toString());
        assertEquals("file:///android_asset/www/yszc.html", shadowOf((WebView) policy.findViewById(R.id.wbview)).getLastLoadedUrl());

        Host.tapInDialog("《用户协议》");
        started = shadowOf(splash).peekNextStartedActivity();
        assertEquals(2, started.getIntExtra("id", 0));
        XyActivity terms = Host.follow(splash);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tit_con)).getText().toString());
        assertEquals("file:///android_asset/www/yhxy.html", shadowOf((WebView) terms.findViewById(R.id.wbview)).getLastLoadedUrl());
    }

    @Test
    public void comingBackToFrontShowsTheSplashWhichFinishesWithoutAnAd() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        backgroundToFront(main);
        // Coming back to the front starts the splash with IS_BACK_TO_FRONT set.
        Intent back = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StartupPageActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra(StartupPageActivity.IS_BACK_TO_FRONT, false));

        // That splash finishes by itself and starts nothing, while MainActivity stays.
        StartupPageActivity splash = Robolectric.buildActivity(StartupPageActivity.class, back).setup().get();
        Host.idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void withShowadOffOneReturnIsSkipped() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        // With showad false, one return starts nothing and sets showad back to true, so the next
        // return starts the splash again.
        UniteApplication.showad = false;
        backgroundToFront(main);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertTrue(UniteApplication.showad);

        backgroundToFront(main);
        assertEquals(StartupPageActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
