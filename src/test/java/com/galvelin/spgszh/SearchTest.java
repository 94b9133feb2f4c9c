/*
 * Each test starts with openSearch, which writes five small files under Host.STORAGE, each holding
 * its own relative path as bytes, then opens SearchActivity from home's search box. search types a
 * query and polls until the loading dialog closes. rows and menuOf reduce the results to strings
 * that the tests compare. Sizes follow from the contents: "Music/MUSE.mp3" is 14 bytes, so
 * MUSE.mp3 shows 14B, and "Docs/museum.PPTX" is 16 bytes, so museum.PPTX shows 16B.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.SearchActivity;
import com.galvelin.spgszh.bean.LishiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search from home's search box: names under external storage, the empty state, each result's menu. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void findsEveryNameContainingTheQueryWhateverItsCase() throws Exception {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.my_sousuo_ed);
        // Searching with an empty box only raises the prompt toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());

        View none = search.findViewById(R.id.my_noshuju_ll);
        RecyclerView results = search.findViewById(R.id.my_data_rv);
        // No name contains "zzz", so the empty-state layout replaces the list.
        search(search, "zzz");
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        search(search, "mUs");
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        // "mUs" matches MUSE.mp3, the Music folder and museum.PPTX regardless of case, and none of
        // other.txt, pic.png or clip.mp4.
        assertEquals(Arrays.asList("MUSE.mp3 14B", "Music 14B", "museum.PPTX 16B"), rows(results));

        // The cancel text closes the search screen.
        search.findViewById(R.id.my_quxiaio_tv).performClick();
        Host.idle();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aTappedResultOpensTheMenuOfItsKind() throws Exception {
        SearchActivity search = openSearch();
        search(search, "mus");
        RecyclerView results = search.findViewById(R.id.my_data_rv);
        assertEquals("格式转换 预览 重命名 删除文件 → audio/* content://com.galvelin.spgszh.fileprovider/external/Music/MUSE.mp3 +read",
                menuOf(search, results, "MUSE.mp3"));
        assertEquals("格式转换 预览 重命名 删除文件 → application/vnd.openxmlformats-officedocument.presentationml.presentation "
                + "content://com.galvelin.spgszh.fileprovider/external/Docs/museum.PPTX +read", menuOf(search, results, "museum.PPTX"));
        // Tapping a folder opens no menu and only shows the unsupported-format toast.
        assertEquals("该格式暂不支持", menuOf(search, results, "Music"));
        search(search, "clip");
        // Video results get the video tools on top of the common entries.
        assertEquals("格式转换 视频压缩 上下镜像 左右镜像 快速视频 慢速视频 消除原声 预览 重命名 删除文件 → video/* "
                + "content://com.galvelin.spgszh.fileprovider/external/Movies/clip.mp4 +read", menuOf(search, results, "clip.mp4"));
    }

    @Test
    public void afterASecondSearchAndADeleteEachResultOpensItsOwnFile() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.my_data_rv);
        // A first search for "o" runs before "mus", so the check below is made on results that
        // replaced an earlier list.
        search(search, "o");
        search(search, "mus");
        // The file shown first goes, so the other one moves up a cell.
        Host.layOut(results);
        String first = null;
        // Takes the first shown name that contains a dot, which skips the Music folder; the loop
        // relies on such a row being present.
        for (int i = 0; first == null; i++) {
            String name = ((TextView) results.getChildAt(i).findViewById(R.id.my_name_tv)).getText().toString();
            first = name.contains(".") ? name : null;
        }
        Host.tapRow(results, first);
        Host.tapInDialog("删除文件");
        // Gives the delete and the list update time to reach the main thread.
        PlayersTest.idleFor(200);
        assertNull(Host.findText(results, first));
        // The folder row still gives the toast after the list shrinks.
        assertEquals("该格式暂不支持", menuOf(search, results, "Music"));
        String other = first.equals("MUSE.mp3") ? "museum.PPTX" : "MUSE.mp3";
        String opened = menuOf(search, results, other);
        // The remaining file's preview must carry its own path, not the deleted one's.
        assertTrue(opened, opened.contains("/" + other + " "));
    }

    @Test
    public void convertRecordsTheNewFileAndAFailedCopyEndsTheWait() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.my_data_rv);
        search(search, "mus");
        Host.tapRow(results, "MUSE.mp3");
        Host.tapInDialog("格式转换");
        // Confirms the format picker with its default choice.
        Host.tapInDialog("开始转换");
        File[] out = new File(Host.STORAGE, "myspzh/音频格式转换").listFiles();
        assertEquals(1, out.length);
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
        List<LishiBean> records = LitePal.where("type = ?", "1").find(LishiBean.class);
        // The type "1" record points at the converted copy.
        assertEquals(out[0].getPath(), records.get(0).getPathStr());

        // The file goes while its menu is open: the copy fails.
        Host.tapRow(results, "museum.PPTX");
        Host.tapInDialog("格式转换");
        // The source file is removed while the picker is open, so the copy has nothing to read.
        new File(Host.STORAGE, "Docs/museum.PPTX").delete();
        Host.tapInDialog("开始转换");
        assertFalse("loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
        // No type "4" record is saved for the failed document conversion.
        assertEquals(0, LitePal.where("type = ?", "4").find(LishiBean.class).size());
    }

    /** The person has a few files and folders and taps home's search box. */
    private static SearchActivity openSearch() throws Exception {
        MainActivity main = Host.launchAgreed();
        for (String path : new String[]{"Music/MUSE.mp3", "Docs/museum.PPTX", "Docs/other.txt", "pic.png", "Movies/clip.mp4"}) {
            File file = new File(Host.STORAGE, path);
            file.getParentFile().mkdirs();
            // Each file's content is its own relative path, which sets the sizes the tests expect.
            Files.write(file.toPath(), path.getBytes());
        }
        main.findViewById(R.id.my_souuso_rl).performClick();
        Host.idle();
        // Returns the activity that the search box tap started.
        return Host.follow(main);
    }

    /** Enters the query, presses the keyboard's search key and waits for the search to end. */
    private static void search(SearchActivity search, String query) throws InterruptedException {
        EditText box = search.findViewById(R.id.my_sousuo_ed);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The dialog shown by the search key is taken as the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Polls for at most 500 × 20 ms, about 10 s, running main-thread work between sleeps so
        // the results can be posted.
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(20);
            Host.idle();
        }
    }

    /** Each result's name and size, sorted, laid out on a tall screen. */
    private static List<String> rows(RecyclerView view) {
        // Lays the list out so that every result is a child view that can be read.
        Host.layOut(view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.my_name_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.my_daxiao_tv)).getText());
        }
        // Sorted so the comparison does not depend on the order results arrive in.
        Collections.sort(rows);
        return rows;
    }

    /**
     * Taps the result and tells its menu's entries and what 预览 opens (type, data, and +read when
     * the viewer may read it); or the toast when no menu opens.
     */
    private static String menuOf(SearchActivity search, RecyclerView results, String name) {
        Dialog before = ShadowDialog.getLatestDialog();
        Host.tapRow(results, name);
        Dialog menu = ShadowDialog.getLatestDialog();
        // If no new dialog appeared, the tap produced only a toast, which is returned instead.
        if (menu == before) {
            return ShadowToast.getTextOfLatestToast();
        }
        String entries = Host.menuEntries(menu);
        Host.tapInDialog("预览");
        Intent opened = shadowOf(search).getNextStartedActivity();
        return entries + " → " + opened.getType() + " " + opened.getData()
                + ((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 ? " +read" : "");
    }

}
