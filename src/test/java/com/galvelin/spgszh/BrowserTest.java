/*
 * Exercises the file browser on home's 文件 page under Robolectric. Each test seeds the storage
 * folder through launchWith, relaunches so the root gets listed, then drives the grid, the list,
 * the path bar and each file's menu by tapping views, and reads back what the recycler views show.
 * shown lays a recycler view out tall enough to bind every row before reading one text per row.
 * click and Host.tapRow idle the main looper after each tap, and menuOf turns a file's menu and
 * what its 预览 starts into one comparable string.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.bean.LishiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file browser on home's 文件 page: folders, the path bar, grid and list, and each file's menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void entersFoldersAndThePathBarGoesUpToTheRoot() throws Exception {
        MainActivity main = launchWith("Music/", "Music/Live/", "Music/song.mp3", "docs/", "b.txt", "A.zip");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        TextView path = main.findViewById(R.id.tv_path);
        // The app's own cache folder lies on the storage too.
        List<String> root = Arrays.asList(main.getExternalCacheDir().getName(), "docs", "Music", "A.zip", "b.txt");
        assertEquals(root, shown(grid, R.id.my_name_tv));
        // Each level adds its name after the two-space > separator; at the root only the prefix
        // and separator show.
        assertEquals("内部存储设备  >  ", path.getText().toString());

        Host.tapRow(grid, "Music");
        assertEquals(Arrays.asList("Live", "song.mp3"), shown(grid, R.id.my_name_tv));
        assertEquals("内部存储设备  >  Music", path.getText().toString());
        Host.tapRow(grid, "Live");
        assertEquals("内部存储设备  >  Music  >  Live", path.getText().toString());

        // A tap on the path bar goes up one level: from Live to Music, then to the root, and a
        // third tap at the root stays there.
        click(path);
        assertEquals(Arrays.asList("Live", "song.mp3"), shown(grid, R.id.my_name_tv));
        assertEquals("内部存储设备  >  Music", path.getText().toString());
        click(path);
        click(path);
        assertEquals(root, shown(grid, R.id.my_name_tv));
        assertEquals("内部存储设备  >  ", path.getText().toString());
    }

    @Test
    public void homeTogglesBetweenGridAndList() throws Exception {
        MainActivity main = launchWith("Music/", "Music/Live/", "Music/Live/a.mp3", "Music/song.mp3", "b.txt");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        RecyclerView list = main.findViewById(R.id.my_list_rv);
        Host.tapRow(grid, "Music");

        // my_list_1 swaps the grid for the list container, and the list opens on the folder the
        // grid had entered, Music.
        click(main.findViewById(R.id.my_list_1));
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_list_rv_rl).getVisibility());
        assertEquals(Arrays.asList("Live", "song.mp3"), shown(list, R.id.tv_name));
        // A folder shows its entry count, 1项 for Live holding a.mp3. A file shows its size, and
        // launchWith writes each file's own path into it, so Music/song.mp3 is 14 bytes and
        // Music/Live/a.mp3 below is 16.
        assertEquals(Arrays.asList("1项", "14B"), shown(list, R.id.tv_detail));
        Host.tapRow(list, "Live");
        assertEquals(Arrays.asList("a.mp3"), shown(list, R.id.tv_name));
        assertEquals(Arrays.asList("16B"), shown(list, R.id.tv_detail));

        click(main.findViewById(R.id.my_Tile_1));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_list_rv_rl).getVisibility());
    }

    @Test
    public void aTappedFileOpensTheMenuOfItsKind() throws Exception {
        // One file per kind the menu knows, plus one with an extension it does not.
        MainActivity main = launchWith("song.mp3", "clip.mp4", "pic.png", "notes.txt", "SLIDES.PPTX", "report.doc", "pack.zip",
                "app.apk", "data.xyz");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        assertEquals("预览 格式转换 重命名 删除文件 → MusicBoFangActivity", menuOf(main, grid, "song.mp3"));
        assertEquals("预览 格式转换 视频压缩 上下镜像 左右镜像 快速视频 慢速视频 消除原声 重命名 删除文件 → VideoBoFangActivity",
                menuOf(main, grid, "clip.mp4"));
        assertEquals("预览 转换 重命名 删除 → ViewBigPictureActivity", menuOf(main, grid, "pic.png"));
        assertEquals("预览 格式转换 重命名 删除文件 → TxtWenBenActivity", menuOf(main, grid, "notes.txt"));
        // An office document opens with its own type (the part after the type's last dot is told).
        assertEquals("预览 格式转换 重命名 删除文件 → presentation", menuOf(main, grid, "SLIDES.PPTX"));
        assertEquals("预览 格式转换 重命名 删除文件 → application/msword", menuOf(main, grid, "report.doc"));
        // Menus without 预览 come back as their entries alone, since menuOf starts nothing for them.
        assertEquals("格式转换 重命名 删除文件", menuOf(main, grid, "pack.zip"));
        assertEquals("安装 重命名 删除文件", menuOf(main, grid, "app.apk"));
        // An unknown extension opens no menu, so menuOf returns the latest toast.
        assertEquals("该格式暂不支持", menuOf(main, grid, "data.xyz"));
    }

    @Test
    public void gridAndListShowTheFolderTheTapsActOn() throws Exception {
        MainActivity main = launchWith("Music/", "Music/song.mp3", "Music/tune.mp3", "b.txt");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        RecyclerView list = main.findViewById(R.id.my_list_rv);
        click(main.findViewById(R.id.my_list_1));
        // At the root the list shows the cache folder, then Music, then b.txt, the same order as
        // the grid.
        assertEquals(Arrays.asList(main.getExternalCacheDir().getName(), "Music", "b.txt"), shown(list, R.id.tv_name));
        click(main.findViewById(R.id.my_Tile_1));
        Host.tapRow(grid, "Music");

        click(main.findViewById(R.id.my_list_1));
        assertEquals(Arrays.asList("song.mp3", "tune.mp3"), shown(list, R.id.tv_name));
        Host.tapRow(list, "song.mp3");
        Host.tapInDialog("删除文件");
        // The relisting after a delete comes later on the main looper, so 100 ms of clock runs
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("tune.mp3"), shown(list, R.id.tv_name));

        click(main.findViewById(R.id.my_Tile_1));
        // The grid, shown again, reflects the same deletion, so both views list one folder.
        assertEquals(Arrays.asList("tune.mp3"), shown(grid, R.id.my_name_tv));
    }

    @Test
    public void renameFromTheMenuRenamesTheFileAndRelists() throws Exception {
        MainActivity main = launchWith("notes.txt", "song.mp3");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        Host.tapRow(grid, "notes.txt");
        Host.tapInDialog("重命名");
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.my_name_ed)).setText("plan");
        click(rename.findViewById(R.id.my_Startconversion_tv));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // As after a delete, the relist needs the clock moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(new File(Host.STORAGE, "plan.txt").exists());
        assertEquals(Arrays.asList(main.getExternalCacheDir().getName(), "plan.txt", "song.mp3"), shown(grid, R.id.my_name_tv));

        // A name in a folder that isn't there can't be given.
        Host.tapRow(grid, "plan.txt");
        Host.tapInDialog("重命名");
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.my_name_ed)).setText("old/plan");
        click(rename.findViewById(R.id.my_Startconversion_tv));
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Host.STORAGE, "plan.txt").exists());
    }

    @Test
    public void convertByCopyRecordsTheNewFileAndTellsAFailure() throws Exception {
        MainActivity main = launchWith("song.mp3");
        RecyclerView grid = main.findViewById(R.id.my_ping_rv);
        Dialog picker = pick(grid, "song.mp3", "aac");
        click(picker.findViewById(R.id.my_Startconversion_tv));
        assertEquals("转换成功，保存目录为：内部存储/myspzh/音频格式转换", ShadowToast.getTextOfLatestToast());
        File[] out = new File(Host.STORAGE, "myspzh/音频格式转换").listFiles();
        assertEquals(1, out.length);
        // A successful conversion stores one LishiBean with type 1 whose path is the new file's
        // path.
        assertEquals(Arrays.asList(out[0].getPath()), paths(LitePal.where("type=?", "1").find(LishiBean.class)));

        // The file is gone by the time the format is picked.
        picker = pick(grid, "song.mp3", "wma");
        // The source goes away after the picker is set up but before the conversion starts.
        new File(Host.STORAGE, "song.mp3").delete();
        click(picker.findViewById(R.id.my_Startconversion_tv));
        assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
        // Every dialog shown so far is closed after the failure, and no second history record is
        // written.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, LitePal.where("type=?", "1").find(LishiBean.class).size());
    }

    /** Taps the file, 格式转换 in its menu and format in the picker; returns the picker. */
    private static Dialog pick(RecyclerView grid, String name, String format) {
        Host.tapRow(grid, name);
        Host.tapInDialog("格式转换");
        Dialog picker = ShadowDialog.getLatestDialog();
        // my_choice_rl opens the format list inside the picker, whose rows carry the format names.
        click(picker.findViewById(R.id.my_choice_rl));
        Host.tapRow(picker.findViewById(R.id.my_zhuanhuan_rv), format);
        return picker;
    }

    private static List<String> paths(List<LishiBean> records) {
        List<String> paths = new ArrayList<>();
        for (LishiBean record : records) {
            paths.add(record.getPathStr());
        }
        return paths;
    }

    /**
     * Taps the file and tells its menu's entries and, where the menu has 预览, what that opens; or
     * the toast when no menu opens.
     */
    private static String menuOf(MainActivity main, RecyclerView grid, String name) {
        // Remembers the top dialog, so finding the same one afterwards means the tap opened no
        // menu.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.tapRow(grid, name);
        Dialog menu = ShadowDialog.getLatestDialog();
        if (menu == before) {
            return ShadowToast.getTextOfLatestToast();
        }
        String entries = Host.menuEntries(menu);
        if (!entries.contains("预览")) {
            return entries;
        }
        Host.tapInDialog("预览");
        Intent opened = shadowOf(main).getNextStartedActivity();
        // An activity start names a class; an office file is opened by MIME type instead, so the
        // type is used when there is no component.
        String target = opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getType();
        // Keeps the text after the last dot: a class name gives its simple name, a presentation
        // type ends in presentation, and application/msword has no dot, so lastIndexOf gives -1
        // and the whole type is kept.
        return entries + " → " + target.substring(target.lastIndexOf('.') + 1);
    }

    /**
     * The person has these files and folders (a trailing slash names a folder) when starting the
     * app again, and opens home's 文件 page. The browser lists the root once, when the app starts.
     */
    private static MainActivity launchWith(String... paths) throws Exception {
        // launchAgreed wipes storage and runs the app once before these files exist; the second
        // launch is the one whose browser lists them.
        Host.launchAgreed();
        for (String path : paths) {
            File file = new File(Host.STORAGE, path);
            if (path.endsWith("/")) {
                file.mkdirs();
            } else {
                // Each file holds its own path as bytes, which fixes the sizes the list shows.
                Files.write(file.toPath(), path.getBytes());
            }
        }
        MainActivity main = Host.launch();
        // my_wj_tv switches home to the 文件 page, and idling lets its listing settle.
        main.findViewById(R.id.my_wj_tv).performClick();
        Host.idle();
        return main;
    }

    /** The text of textId in each row the recycler view shows, laid out on a tall screen. */
    private static List<String> shown(RecyclerView view, int textId) {
        // Without a layout pass the recycler view binds no rows, so layOut gives it a 1080 by 4000
        // area first.
        Host.layOut(view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void click(View view) {
        // Idles after the tap so posted work, such as relisting, runs before the caller reads
        // anything.
        view.performClick();
        Host.idle();
    }

}
