/*
 * Opens MainActivity's third tab before each test and works through the rows on it: clearing the
 * cache, the update check, the about screen, two agreement pages, the feedback form, and the
 * permission list with its settings link. Rows are clicked on the tab fragment's view. openRow
 * then returns the activity the row started, through Host.follow, so each test works on the screen
 * the row opens. openMeTab sets main and tab, and the cache test replaces both after a relaunch.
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
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.AboutMeActivity;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.PerListActivity;
import com.galvelin.spgszh.activity.UserFeedbackActivity;
import com.galvelin.spgszh.activity.XyActivity;
import com.galvelin.spgszh.util.DataCleanManager;
import com.galvelin.spgszh.util.LollipopFixedWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** The "me" tab (MainActivity's third tab) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Set in openMeTab; tab is the root view of the third fragment, where all row ids are looked
     * up.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void openMeTab() throws Exception {
        main = Host.launchAgreed();
        tap(main.findViewById(R.id.my_iv3));
        // Index 2 relies on the fragment manager listing the tab fragments in tab order; isVisible
        // confirms that the third one is the shown tab.
        Fragment me = main.getSupportFragmentManager().getFragments().get(2);
        assertTrue(me.isVisible());
        tab = me.getView();
    }

    private static void tap(View view) {
        view.performClick();
        Host.idle();
    }

    /**
     * The generic return type lets callers assign the result straight to the expected activity
     * class, so a row that opens the wrong screen fails with a ClassCastException at that
     * assignment.
     */
    private <T extends Activity> T openRow(int row) throws Exception {
        tap(tab.findViewById(row));
        return Host.follow(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both the internal and external cache folders get a 4096-byte file in an img subfolder,
        // so clearing must cover both folders and reach into subfolders.
        File[] caches = {app.getCacheDir(), app.getExternalCacheDir()};
        for (File cache : caches) {
            new File(cache, "img").mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(cache, "img/a.jpg"))) {
                out.write(new byte[4096]);
            }
        }
        // The app started again shows the caches' size on the tab.
        main = Host.launch();
        tap(main.findViewById(R.id.my_iv3));
        // The fragment view is fetched again because the earlier tab belongs to the activity from
        // before the relaunch.
        tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        TextView label = tab.findViewById(R.id.my_text_tv);
        // The label must match DataCleanManager's own formatting; two 4096-byte files come to
        // about 8 KB, hence the KB suffix.
        assertEquals(DataCleanManager.getTotalCacheSize(app), label.getText().toString());
        assertTrue(label.getText().toString(), label.getText().toString().endsWith("KB"));
        tap(tab.findViewById(R.id.my_rl_2));
        for (File cache : caches) {
            // Clearing empties each folder but keeps it as a directory; the label then reads "0k",
            // a different format from the KB one.
            assertTrue(cache.isDirectory());
            assertEquals(0, cache.list().length);
        }
        assertEquals("0k", label.getText().toString());
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckAndAbout() throws Exception {
        tap(tab.findViewById(R.id.my_rl_3));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The update check only shows a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        AboutMeActivity about = openRow(R.id.my_rl_4);
        assertEquals("关于我们", text(about, R.id.tit_con));
        assertEquals(about.getString(R.string.app_name), text(about, R.id._txt_app_name));
        // The expected version string is written out here, so a version change must update this
        // line.
        assertEquals("版本:1.0.3", text(about, R.id._tv_version));
        tap(about.findViewById(R.id.goback));
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementsLoadTheirPages() throws Exception {
        // Each pair is a row's title and its asset file; row ids[i] is expected to open rows[i].
        String[][] rows = {{"隐私政策", "yszc.html"}, {"用户协议", "yhxy.html"}};
        int[] ids = {R.id.my_rl_5, R.id.my_rl_6};
        for (int i = 0; i < ids.length; i++) {
            XyActivity xy = openRow(ids[i]);
            assertEquals(rows[i][0], text(xy, R.id.tit_con));
            LollipopFixedWebView web = xy.findViewById(R.id.wbview);
            // Besides the loaded URL, the next lines open the asset itself, since a URL alone does
            // not prove the page is packaged.
            assertEquals("file:///android_asset/www/" + rows[i][1], shadowOf(web).getLastLoadedUrl());
            try (InputStream page = xy.getAssets().open("www/" + rows[i][1])) {
                // read() returns -1 on an empty stream, so >= 0 means the page has at least one
                // byte.
                assertTrue(page.read() >= 0);
            }
            tap(xy.findViewById(R.id.goback));
            assertTrue(xy.isFinishing());
        }
    }

    @Test
    public void feedbackNeedsContentAndContact() throws Exception {
        UserFeedbackActivity form = openRow(R.id.my_rl_7);
        View submit = form.findViewById(R.id.my_tijiao_tv);
        // Content is validated before contact, and the form stays open until both are filled.
        tap(submit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.my_ed_1)).setText("转换太慢");
        tap(submit);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.my_ed_2)).setText("13800000000");
        tap(submit);
        assertEquals("谢谢您的反馈，敬请期待我们的改进", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // The cancel text and the back icon both close the form without submitting; each one gets
        // a freshly opened form.
        for (int close : new int[] {R.id.my_quxiao_tv, R.id.my_return_iv}) {
            form = openRow(R.id.my_rl_7);
            tap(form.findViewById(close));
            assertTrue(form.isFinishing());
        }
    }

    @Test
    public void permissionRowOpensTheAppsSettingsAndRefreshesOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is denied first so that the list shows it as not granted, leaving one row with
        // btn_txt hidden.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(tab.findViewById(R.id.my_rl_8));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent is built into a controller here so the list's lifecycle can later be driven
        // through a return from settings.
        ActivityController<PerListActivity> controller = Robolectric.buildActivity(PerListActivity.class, open).setup();
        Host.idle();
        PerListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.p_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("对手机内存进行读写权限", ((TextView) row.findViewById(R.id.name_txt)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btn_txt).getVisibility());

        tap(row.findViewById(R.id.click_wrapper));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Host.tapInDialog("取消");
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; no settings page is started.
        assertNull(shadowOf(list).getNextStartedActivity());

        tap(row.findViewById(R.id.click_wrapper));
        Host.tapInDialog("去设置");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's package details page.
        assertEquals(Uri.fromParts("package", "com.galvelin.spgszh", null), settings.getData());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stands in for coming back from settings after a grant. The row is read again because the
        // list may have rebound it, and it must now show btn_txt and hide btn_wrapper.
        controller.pause().stop().restart().start().resume();
        Host.idle();
        row = rows.getChildAt(0);
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_txt).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_wrapper).getVisibility());
    }
}
