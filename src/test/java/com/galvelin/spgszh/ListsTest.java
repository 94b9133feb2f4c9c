/*
 * Exercises the six category list screens opened from the home overview's tiles, reusing
 * HomeTest's launch and view helpers. Each test seeds files under Host.STORAGE/d and opens a list
 * through open, which taps a tile, builds the started screen with Host.follow and waits until its
 * title shows a count. Rows are found by their shown name in my_review_1, the default view, or in
 * my_review_2 after my_list_iv switches views. Tapping a row opens a menu dialog, and the item is
 * chosen by its label. Effects are checked on disk, in toasts, in started intents, in LitePal's
 * LishiBean records and in the "transformation" preference.
 */
package com.galvelin.spgszh;

import static com.galvelin.spgszh.HomeTest.launch;
import static com.galvelin.spgszh.HomeTest.overview;
import static com.galvelin.spgszh.HomeTest.tap;
import static com.galvelin.spgszh.HomeTest.text;
import static com.galvelin.spgszh.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.MusicBoFangActivity;
import com.galvelin.spgszh.activity.TxtWenBenActivity;
import com.galvelin.spgszh.activity.VideoBoFangActivity;
import com.galvelin.spgszh.activity.ViewBigPictureActivity;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.SharedPreferencesUtil;
import com.galvelin.spgszh.util.dialog.LoadingDailog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The six category lists, opened from the overview's tiles: listing, preview, rename, delete,
 * convert by copy and install.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * The absolute folder with a trailing slash, "/storage/emulated/0/d/", so D + "a.mp3" is a
     * full path to compare with intent extras and stored records.
     */
    private static final String D = Host.STORAGE + "/d/";

    /** Taps the overview's tile and waits until the list screen it opened shows its count. */
    private static Activity open(MainActivity main, int tile) throws Exception {
        // The tile's click starts the list screen; follow removes that intent from the queue and
        // builds the screen.
        tap(overview(main).getView().findViewById(tile));
        Activity list = Host.follow(main);
        // A title like "音乐  (2)" contains "(" only once the count is filled in.
        waitFor(() -> title(list).contains("("));
        return list;
    }

    private static String title(Activity list) {
        return text(list.getWindow().getDecorView(), R.id.my_title_tv);
    }

    private static RecyclerView rows(Activity list, int id) {
        RecyclerView rows = list.findViewById(id);
        // Lays out again on every call, so rows bound after a data change are current.
        Host.layOut(rows);
        return rows;
    }

    private static View row(Activity list, int id, int position) {
        // Throws NullPointerException if the position is not bound.
        return rows(list, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row showing name, then the menu item labelled item. */
    private static void menu(Activity list, int id, String name, String item) {
        RecyclerView rows = rows(list, id);
        // Compares my_name_tv of each bound row exactly and taps the first match. The shown name
        // differs by kind: the document list shows "notes" for notes.txt, and the install list
        // shows the full path. If no row matches, an AssertionError names the missing row.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.my_name_tv).equals(name)) {
                tap(row);
                Host.tapInDialog(item);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void allowLocation() {
        // Granted ahead, so the image tile opens its list without the location dialog that
        // HomeTest walks through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void eachListShowsItsFilesAndSwitchesView() throws Exception {
        // Twelve one-byte files, two per kind.
        MainActivity main = launch(true, "d/a.mp3", 1, "d/b.wav", 1, "d/a.mp4", 1, "d/b.avi", 1,
                "d/a.png", 1, "d/b.jpg", 1, "d/a.txt", 1, "d/b.pdf", 1, "d/a.zip", 1, "d/b.zip", 1, "d/a.apk", 1, "d/b.apk", 1);
        allowLocation();
        int[] tiles = {R.id.my_file_ll_1, R.id.my_file_ll_2, R.id.my_file_ll_3, R.id.my_file_ll_4, R.id.my_file_ll_5, R.id.my_file_ll_6};
        String[] names = {"音乐", "视频", "图片", "文档", "压缩包", "安装包"};
        for (int i = 0; i < 6; i++) {
            Activity list = open(main, tiles[i]);
            // The title is the kind's name, two spaces and the count in parentheses.
            assertEquals(names[i] + "  (2)", title(list));
            assertEquals(2, rows(list, R.id.my_review_1).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, list.findViewById(R.id.my_review_1).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.my_noshuju_ll).getVisibility());

            // my_list_iv shows the second view, my_review_2_rl, and my_ping_iv goes back to
            // my_review_1.
            tap(list.findViewById(R.id.my_list_iv));
            assertEquals(View.GONE, list.findViewById(R.id.my_review_1).getVisibility());
            assertEquals(View.VISIBLE, list.findViewById(R.id.my_review_2_rl).getVisibility());
            assertEquals(2, rows(list, R.id.my_review_2).getAdapter().getItemCount());
            tap(list.findViewById(R.id.my_ping_iv));
            assertEquals(View.VISIBLE, list.findViewById(R.id.my_review_1).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.my_review_2_rl).getVisibility());
        }
    }

    @Test
    public void listWithoutItsKindShowsNoData() throws Exception {
        // Only mp3 files exist, so the zip list has zero rows and shows its empty view.
        MainActivity main = launch(true, "d/a.mp3", 1, "d/b.mp3", 1);
        Activity list = open(main, R.id.my_file_ll_5);
        assertEquals("压缩包  (0)", title(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.my_noshuju_ll).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.my_review_1).getVisibility());
    }

    @Test
    public void previewOpensTheViewerOfEachKind() throws Exception {
        MainActivity main = launch(true, "d/a.mp3", 1, "d/a.mp4", 1, "d/a.png", 1, "d/notes.txt", 1, "d/report.pdf", 1);
        allowLocation();
        // Each row holds the tile, the row's shown name, the expected viewer and the extra that
        // carries the path; the image viewer's key is spelled "urlpath".
        Object[][] kinds = {{R.id.my_file_ll_1, "a.mp3", MusicBoFangActivity.class, "urlPath"},
                {R.id.my_file_ll_2, "a.mp4", VideoBoFangActivity.class, "urlPath"},
                {R.id.my_file_ll_3, "a.png", ViewBigPictureActivity.class, "urlpath"},
                {R.id.my_file_ll_4, "notes", TxtWenBenActivity.class, "urlPath"}};
        Activity list = null;
        for (Object[] kind : kinds) {
            list = open(main, (Integer) kind[0]);
            menu(list, R.id.my_review_1, (String) kind[1], "预览");
            Intent viewer = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) kind[2]).getName(), viewer.getComponent().getClassName());
            // startsWith lets the document row "notes" match its full path, D + "notes.txt".
            assertTrue(viewer.getStringExtra((String) kind[3]).startsWith(D + kind[1]));
        }

        // list is still the document list from the last round of the loop. A pdf goes to an
        // outside viewer through ACTION_VIEW with a file provider URI and a read grant.
        menu(list, R.id.my_review_1, "report", "预览");
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The storage root maps to "external" in the URI, so d/report.pdf keeps its folder.
        assertEquals("content://com.galvelin.spgszh.fileprovider/external/d/report.pdf", viewer.getData().toString());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void renameKeepsFolderAndExtensionAndNeedsAName() throws Exception {
        MainActivity main = launch(true, "d/a.mp3", 1, "d/b.mp3", 1);
        Activity list = open(main, R.id.my_file_ll_1);
        menu(list, R.id.my_review_1, "a.mp3", "重命名");
        // An empty name gives a toast and leaves the file untouched.
        Host.tapInDialog("确定");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(D + "a.mp3").exists());

        // The name of another file in the folder: neither file is lost
        ((EditText) dialog().findViewById(R.id.my_name_ed)).setText("b");
        Host.tapInDialog("确定");
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(D + "a.mp3").exists() && new File(D + "b.mp3").exists());

        ((EditText) dialog().findViewById(R.id.my_name_ed)).setText("song");
        Host.tapInDialog("确定");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Advances the looper by 200 ms so the posted list refresh runs before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(new File(D + "a.mp3").exists());
        assertTrue(new File(D + "song.mp3").exists());
        // After the rename the rows read b.mp3 and then song.mp3.
        assertEquals("b.mp3", text(row(list, R.id.my_review_1, 0), R.id.my_name_tv));
        assertEquals("song.mp3", text(row(list, R.id.my_review_1, 1), R.id.my_name_tv));
    }

    @Test
    public void deleteDropsFileRowAndCountsAndKeepsAMissingFile() throws Exception {
        MainActivity main = launch(true, "d/a.mp3", 1, "d/b.mp3", 1, "d/c.mp3", 1);
        View format = overview(main).getView();
        // The overview must show 3 first, so a later 2 shows that the delete reached it.
        waitFor(() -> text(format, R.id.my_shuliang_1).equals("(3)"));
        Activity list = open(main, R.id.my_file_ll_1);
        menu(list, R.id.my_review_1, "a.mp3", "删除文件");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(D + "a.mp3").exists());
        assertEquals("音乐  (2)", title(list));
        assertEquals(2, rows(list, R.id.my_review_1).getAdapter().getItemCount());
        // The home overview's count drops as well.
        waitFor(() -> text(format, R.id.my_shuliang_1).equals("(2)"));

        // The file is removed outside the app. A delete through the menu then fails, and the title
        // keeps its count of 2.
        new File(D + "b.mp3").delete();
        menu(list, R.id.my_review_1, "b.mp3", "删除文件");
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals("音乐  (2)", title(list));
    }

    @Test
    public void afterADeleteEachRowActsOnItsOwnFile() throws Exception {
        MainActivity main = launch(true, "d/a.mp3", 1, "d/b.mp3", 1, "d/c.mp3", 1, "d/a.apk", 1, "d/b.apk", 1, "d/c.apk", 1);
        Activity music = open(main, R.id.my_file_ll_1);
        // The second view is used here, so the delete is checked on my_review_2.
        tap(music.findViewById(R.id.my_list_iv));
        menu(music, R.id.my_review_2, "a.mp3", "删除文件");
        // After a.mp3 is removed, each remaining row's preview must carry the path of the name
        // that row shows, not that of the row that used to be at its position.
        for (int i = 0; i < 2; i++) {
            tap(row(music, R.id.my_review_2, i));
            Host.tapInDialog("预览");
            String shown = text(row(music, R.id.my_review_2, i), R.id.my_name_tv);
            assertEquals(D + shown, shadowOf(music).getNextStartedActivity().getStringExtra("urlPath"));
        }

        Activity apks = open(main, R.id.my_file_ll_6);
        // Install rows show the full path, so D + "a.apk" is the row's name.
        menu(apks, R.id.my_review_1, D + "a.apk", "删除文件");
        for (int i = 0; i < 2; i++) {
            String shown = text(row(apks, R.id.my_review_1, i), R.id.my_name_tv);
            tap(row(apks, R.id.my_review_1, i));
            // The menu opened from a row shows that row's own name.
            assertNotNull(shown, Host.findText(dialog(), shown));
        }
    }

    @Test
    public void convertCopiesUnderTheChosenExtensionAndRecordsIt() throws Exception {
        MainActivity main = launch(true, "d/a.mp3", 3, "d/a.png", 3, "d/notes.txt", 3, "d/a.zip", 3, "d/b.zip", 3);
        allowLocation();
        // Each row holds the tile, the view, the row name, the menu label ("转换" for images), the
        // position of the target format in the choices, the expected extension, the output folder
        // under myspzh, the LishiBean type and the preference value.
        Object[][] kinds = {{R.id.my_file_ll_1, R.id.my_review_1, "a.mp3", "格式转换", 4, "wma", "音频格式转换", "1", "yinpin"},
                {R.id.my_file_ll_3, R.id.my_review_1, "a.png", "转换", 1, "jpg", "图片格式转换", "3", "tupian"},
                {R.id.my_file_ll_4, R.id.my_review_2, "notes", "格式转换", 1, "docx", "文档格式转换", "4", "wendang"},
                {R.id.my_file_ll_5, R.id.my_review_1, "a", "格式转换", 1, "rar", "压缩包格式转换", "5", "yasuo"}};
        for (Object[] kind : kinds) {
            Activity list = open(main, (Integer) kind[0]);
            if ((Integer) kind[1] == R.id.my_review_2) {
                tap(list.findViewById(R.id.my_list_iv));
            }
            menu(list, (Integer) kind[1], (String) kind[2], (String) kind[3]);
            // my_choice_rl opens the list of formats; the item at the given position is tapped.
            tap(dialog().findViewById(R.id.my_choice_rl));
            RecyclerView choices = dialog().findViewById(R.id.my_zhuanhuan_rv);
            Host.layOut(choices);
            tap(choices.findViewHolderForAdapterPosition((Integer) kind[4]).itemView);
            Host.tapInDialog("开始转换");

            // Each kind writes to its own folder, so exactly one file is expected there.
            File[] out = new File(Host.STORAGE, "myspzh/" + kind[6]).listFiles();
            assertEquals(1, out.length);
            // The name is VID_, eight digits, an underscore, six digits, then the chosen
            // extension, for example a name ending in .wma for music.
            assertTrue(out[0].getName(), out[0].getName().matches("VID_\\d{8}_\\d{6}\\." + kind[5]));
            // Three bytes, the same as the source, so the output is a byte copy.
            assertEquals(3, out[0].length());
            assertEquals("转换成功，保存目录为：内部存储/myspzh/" + kind[6], ShadowToast.getTextOfLatestToast());
            List<LishiBean> records = LitePal.where("type = ?", (String) kind[7]).find(LishiBean.class);
            assertEquals(1, records.size());
            assertEquals(out[0].getPath(), records.get(0).getPathStr());
            // The preference holds the last kind's value, for example "yinpin" after music.
            assertEquals(kind[8], SharedPreferencesUtil.getSharedPreferences(list, "transformation", ""));
        }
        // Four conversions give four DUOTSDK log lines that begin with this prefix.
        assertEquals(4, ShadowLog.getLogsForTag("DUOTSDK").stream().filter(log -> log.msg.startsWith("YOUR_REWARD_AD_ID")).count());

        Activity zips = open(main, R.id.my_file_ll_5);
        menu(zips, R.id.my_review_1, "b", "格式转换");
        // The source is removed after the menu opens but before the start, so neither a new file
        // nor a new record may appear.
        new File(D + "b.zip").delete();
        Host.tapInDialog("开始转换");
        assertEquals(1, new File(Host.STORAGE, "myspzh/压缩包格式转换").listFiles().length);
        assertEquals(1, LitePal.where("type = ?", "5").find(LishiBean.class).size());
    }

    @Test
    public void failedConvertClosesTheLoadingDialogAndSaysSo() throws Exception {
        // A plain file stands where the output folder belongs, so no copy can be written.
        MainActivity main = launch(true, "myspzh", 1, "d/a.mp3", 3, "d/a.png", 3, "d/notes.txt", 3, "d/a.zip", 3);
        allowLocation();
        Object[][] kinds = {{R.id.my_file_ll_1, "a.mp3", "格式转换"}, {R.id.my_file_ll_3, "a.png", "转换"},
                {R.id.my_file_ll_4, "notes", "格式转换"}, {R.id.my_file_ll_5, "a", "格式转换"}};
        for (Object[] kind : kinds) {
            // Each kind is tried from both views, making eight failed conversions in all.
            for (int rows : new int[]{R.id.my_review_1, R.id.my_review_2}) {
                Activity list = open(main, (Integer) kind[0]);
                if (rows == R.id.my_review_2) {
                    tap(list.findViewById(R.id.my_list_iv));
                }
                menu(list, rows, (String) kind[1], (String) kind[2]);
                Host.tapInDialog("开始转换");
                assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
                // No LoadingDailog may stay showing after a failure.
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    assertFalse(shown instanceof LoadingDailog && shown.isShowing());
                }
            }
        }
    }

    @Test
    public void installAsksForInstallAccessThenStartsTheInstaller() throws Exception {
        MainActivity main = launch(true, "d/a.apk", 1, "d/b.apk", 1);
        Activity list = open(main, R.id.my_file_ll_6);
        // Without install access, the settings screen opens and no type 6 record is written.
        shadowOf(list.getPackageManager()).setCanRequestPackageInstalls(false);
        menu(list, R.id.my_review_1, D + "b.apk", "安装");
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(list).getNextStartedActivity().getAction());
        assertEquals(0, LitePal.where("type = ?", "6").find(LishiBean.class).size());

        // With access, the installer gets a file provider URI; a record of type 6 stores the full
        // path, and the preference becomes "anzhuang".
        shadowOf(list.getPackageManager()).setCanRequestPackageInstalls(true);
        menu(list, R.id.my_review_1, D + "b.apk", "安装");
        Intent installer = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.galvelin.spgszh.fileprovider/external/d/b.apk", installer.getData().toString());
        List<LishiBean> records = LitePal.where("type = ?", "6").find(LishiBean.class);
        assertEquals(D + "b.apk", records.get(0).getPathStr());
        assertEquals("anzhuang", SharedPreferencesUtil.getSharedPreferences(list, "transformation", ""));
    }
}
