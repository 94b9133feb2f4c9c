/*
 * Seeds LishiBean records, each with a real file under Host.STORAGE, then opens the records screen
 * through the my_iv2 button and drives each tab's rows and dialogs. PAGES, TYPES, EXTENSIONS and
 * BUTTONS share one index: tab n's page class, stored type string, file extension and selector
 * button all sit at position n. start must run first, because it sets main and records, which
 * openTab and pager read. It also fills the caller's list with the created paths, tab by tab. Each
 * test then checks the screen, the LitePal table and the file system together.
 */
package com.galvelin.spgszh;

import static com.galvelin.spgszh.VideoToolsTest.fragment;
import static com.galvelin.spgszh.VideoToolsTest.frame;
import static com.galvelin.spgszh.VideoToolsTest.only;
import static com.galvelin.spgszh.VideoToolsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.ViewBigPictureActivity;
import com.galvelin.spgszh.activity.fragment.ApkRecordFr;
import com.galvelin.spgszh.activity.fragment.Category_Two_Fr;
import com.galvelin.spgszh.activity.fragment.ImageRecordFr;
import com.galvelin.spgszh.activity.fragment.MusicRecordFr;
import com.galvelin.spgszh.activity.fragment.VideoRecordFr;
import com.galvelin.spgszh.activity.fragment.WordRecordFr;
import com.galvelin.spgszh.activity.fragment.ZipRecordFr;
import com.galvelin.spgszh.bean.LishiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The conversion records tab: six tabs over the LishiBean records, and what a record offers. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** Per tab, in tab order: its page, its record type and an extension of its files. */
    private static final List<Class<? extends Fragment>> PAGES = Arrays.asList(ImageRecordFr.class, VideoRecordFr.class,
            MusicRecordFr.class, WordRecordFr.class, ZipRecordFr.class, ApkRecordFr.class);
    /**
     * Tab order differs from the stored numbers: the first tab (images) stores "3" and the second
     * (videos) stores "2".
     */
    private static final String[] TYPES = {"3", "2", "1", "4", "5", "6"};
    /**
     * Used to name the seeded files; the rename test expects the renamed file to keep this
     * extension.
     */
    private static final String[] EXTENSIONS = {"jpg", "mp4", "mp3", "docx", "rar", "apk"};
    private static final int[] BUTTONS = {R.id.my_btn_1, R.id.my_btn_2, R.id.my_btn_3, R.id.my_btn_4, R.id.my_btn_5, R.id.my_btn_6};

    /**
     * Set by start; null until start has run.
     */
    private MainActivity main;
    private Category_Two_Fr records;

    @Test
    public void eachTabListsItsRecordsAndAnEmptyTabSaysSo() throws Exception {
        List<String> paths = new ArrayList<>();
        // Five tabs with one record each leaves tab 5 (the APK page) with no records, so for tabs
        // 0 to 4, paths.get(tab) is that tab's only file.
        start(5, 1, paths);
        assertEquals(0, pager().getCurrentItem());
        for (int tab = 0; tab < 6; tab++) {
            View page = openTab(tab);
            assertEquals(tab, pager().getCurrentItem());
            RecyclerView list = page.findViewById(R.id.my_file_rv);
            // Only the seeded tabs have a row; the last tab must instead show its no-data layout,
            // checked below.
            if (tab < 5) {
                assertEquals(1, list.getChildCount());
                assertTrue(Host.findText(list, paths.get(tab)) != null);
            }
            assertEquals(tab < 5 ? View.GONE : View.VISIBLE, page.findViewById(R.id.my_noshuju_ll).getVisibility());
        }
    }

    @Test
    public void renameUpdatesTheTappedRecord() throws Exception {
        List<String> paths = new ArrayList<>();
        // With two records per tab, tab t's files sit at indices 2t and 2t+1; for tab 3 that is 6
        // and 7. The loop renames the second one.
        start(6, 2, paths);
        for (int tab = 0; tab < 6; tab++) {
            tapRow(openTab(tab), paths.get(2 * tab + 1));
            Host.tapInDialog("重命名");
            Dialog rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.my_name_ed)).setText("new" + tab);
            rename.findViewById(R.id.my_Startconversion_tv).performClick();
            frame();
        }
        for (int tab = 0; tab < 6; tab++) {
            List<LishiBean> rows = LitePal.where("type=?", TYPES[tab]).find(LishiBean.class);
            assertEquals(2, rows.size());
            // The first record must be untouched, and the second must point to r/new<tab>.<ext> in
            // the same folder, with the file present there.
            assertEquals(paths.get(2 * tab), rows.get(0).getPathStr());
            assertEquals(new File(Host.STORAGE, "r/new" + tab + "." + EXTENSIONS[tab]).getPath(), rows.get(1).getPathStr());
            assertTrue(new File(rows.get(1).getPathStr()).exists());
        }
    }

    @Test
    public void conversionFromARecordNamesTheCopyAndFilesItUnderItsTab() throws Exception {
        List<String> paths = new ArrayList<>();
        start(5, 1, paths);
        // Overwrites tab 1's empty seeded file r/1_0.mp4 with a real clip, so the video conversion
        // has a decodable input.
        VideoToolsTest.clip("r/1_0.mp4", true);
        // Output folder and expected output extension for tabs 0 to 4; the APK tab is not
        // converted.
        String[] folders = {"图片格式转换", "视频格式转换", "音频格式转换", "文档格式转换", "压缩包格式转换"};
        String[] formats = {"png", "mp4", "mp3", "doc", "zip"};
        for (int tab = 0; tab < 5; tab++) {
            tapRow(openTab(tab), paths.get(tab));
            Host.tapInDialog("转换");
            assertTrue(convert().startsWith("转换成功"));
            File out = only(folders[tab]);
            assertTrue(out.getName(), out.getName().matches("VID_\\d{8}_\\d{6}\\." + formats[tab]));
            // The new record is the converted file's.
            List<LishiBean> rows = LitePal.where("type=?", TYPES[tab]).find(LishiBean.class);
            // The seeded record plus one for the converted copy.
            assertEquals(2, rows.size());
            assertEquals(out.getPath(), rows.get(1).getPathStr());
        }
        // The last job was an archive's: coming back to the records opens its tab.
        openTab(5);
        main.findViewById(R.id.my_iv1).performClick();
        Host.idle();
        main.findViewById(R.id.my_iv2).performClick();
        frame();
        // The pager lands on index 4 (the archive tab) even though tab 5 was the last one opened.
        assertEquals(4, pager().getCurrentItem());
    }

    @Test
    public void aFailedConversionOrRenameSaysSoAndKeepsTheRecords() throws Exception {
        List<String> paths = new ArrayList<>();
        start(6, 1, paths);
        // Each file is gone (deleted elsewhere) by the time the user confirms.
        for (int tab : new int[]{0, 2, 3, 4}) {
            tapRow(openTab(tab), paths.get(tab));
            Host.tapInDialog("转换");
            // The delete happens after the picker is open but before confirming, and it must
            // succeed for the failure case to hold.
            assertTrue(new File(paths.get(tab)).delete());
            assertEquals("转换失败", convert());
            assertEquals(1, LitePal.where("type=?", TYPES[tab]).find(LishiBean.class).size());
        }
        for (int tab = 0; tab < 6; tab++) {
            tapRow(openTab(tab), paths.get(tab));
            Host.tapInDialog("重命名");
            // Tabs 0, 2, 3 and 4 already lost their file in the first loop, so this delete's
            // result is not checked.
            new File(paths.get(tab)).delete();
            Dialog rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.my_name_ed)).setText("new" + tab);
            rename.findViewById(R.id.my_Startconversion_tv).performClick();
            frame();
            assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
            // The failed rename leaves the stored path unchanged.
            assertEquals(paths.get(tab), LitePal.where("type=?", TYPES[tab]).find(LishiBean.class).get(0).getPathStr());
        }
    }

    @Test
    public void aRecordPreviewsDeletesAndInstallsAsInTheLists() throws Exception {
        List<String> paths = new ArrayList<>();
        start(6, 1, paths);
        tapRow(openTab(0), paths.get(0));
        Host.tapInDialog("预览");
        // An image preview starts ViewBigPictureActivity and passes the file path in the "urlpath"
        // extra.
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewBigPictureActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(paths.get(0), preview.getStringExtra("urlpath"));
        tapRow(openTab(3), paths.get(3));
        Host.tapInDialog("预览");
        // A .docx preview is handed to an external viewer by MIME type.
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                shadowOf(main).getNextStartedActivity().getType());

        View music = openTab(2);
        tapRow(music, paths.get(2));
        Host.tapInDialog("删除");
        assertFalse(new File(paths.get(2)).exists());
        // Type "1" belongs to the music tab, so deleting its only record leaves no rows of that
        // type and an empty adapter.
        assertTrue(LitePal.where("type=?", "1").find(LishiBean.class).isEmpty());
        assertEquals(0, ((RecyclerView) music.findViewById(R.id.my_file_rv)).getAdapter().getItemCount());

        // Lets the install request go straight to the package installer, so no permission screen
        // is started first.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        tapRow(openTab(5), paths.get(5));
        Host.tapInDialog("安装");
        frame();
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file provider's "external" root maps the path relative to Host.STORAGE, so r/5_0.apk
        // appears in the URI.
        assertEquals("content://com.galvelin.spgszh.fileprovider/external/r/5_0.apk", installer.getData().toString());
        // The test expects a second type "6" record after the install.
        assertEquals(2, LitePal.where("type=?", "6").find(LishiBean.class).size());
    }

    /**
     * Saves perTab records (each with its file) for the first tabs tabs, in tab order, then
     * starts the app and opens the records.
     */
    private void start(int tabs, int perTab, List<String> paths) throws Exception {
        main = Host.launchAgreed();
        for (int tab = 0; tab < tabs; tab++) {
            for (int i = 0; i < perTab; i++) {
                // Names run r/<tab>_<i>.<ext>, for example tab 2, i 0 gives r/2_0.mp3.
                File file = new File(Host.STORAGE, "r/" + tab + "_" + i + "." + EXTENSIONS[tab]);
                file.getParentFile().mkdirs();
                // createNewFile returns false if the file already exists, so a repeated name fails
                // the setup.
                assertTrue(file.createNewFile());
                new LishiBean(TYPES[tab], file.getPath(), LishiBean.getCurrentTime_Today()).save();
                paths.add(file.getPath());
            }
        }
        // The my_iv2 button switches the main screen to the records fragment.
        main.findViewById(R.id.my_iv2).performClick();
        frame();
        records = fragment(main, Category_Two_Fr.class);
    }

    /** Confirms the format picker on top, waits for the job's toast and returns it; no dialog is left open. */
    private static String convert() throws InterruptedException {
        // The count is taken before confirming, so the wait ends only on a toast shown after this
        // click, not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_Startconversion_tv).performClick();
        VideoToolsTest.await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private View openTab(int tab) {
        // Clicking the tab's button turns the pager; frame lets the switch settle before the page
        // fragment is looked up among records' child fragments.
        records.getView().findViewById(BUTTONS[tab]).performClick();
        frame();
        return fragment(records, PAGES.get(tab)).getView();
    }

    private ViewPager pager() {
        return records.getView().findViewById(R.id.my_LearningCenter_vp);
    }
}
