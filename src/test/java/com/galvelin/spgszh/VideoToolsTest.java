/*
 * Runs the ffmpeg and ffprobe programs found on the host machine through ProcessBuilder: clip
 * makes the inputs, and probe reads each output's streams and duration. Every tool writes into its
 * own folder under OUT, and only asserts that exactly one file was written there. job starts a
 * tool, waits for its closing toast and checks the progress dialog. frame, await, fragment, find,
 * tapRow, only and clip are static so other test classes can reuse them.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.SearchActivity;
import com.galvelin.spgszh.activity.VideoActivityS;
import com.galvelin.spgszh.activity.fragment.Category_One_Fr;
import com.galvelin.spgszh.activity.fragment.Category_Two_Fr;
import com.galvelin.spgszh.activity.fragment.File_Fr;
import com.galvelin.spgszh.activity.fragment.VideoRecordFr;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The video tools run the real ffmpeg on a 1 s clip made here, one kind of command per entry
 * point, each through the progress dialog; ffprobe reads every output back.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * The app's output root; the success toasts call it 内部存储/myspzh.
     */
    static final File OUT = new File(Host.STORAGE, "myspzh");

    @Test
    public void videoListConvertsToThePickedFormat() throws Exception {
        MainActivity main = Host.launchAgreed();
        File clip = clip("DCIM/clip.mp4", true);
        // Location permissions are granted before the video list is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.my_file_ll_2).performClick();
        VideoActivityS videos = Host.follow(main);
        frame();
        ((ViewGroup) videos.findViewById(R.id.my_review_1)).getChildAt(0).performClick();
        Host.idle();
        Host.tapInDialog("格式转换");
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.my_choice_rl).performClick();
        frame();
        // Picks "mov" from the picker's format list.
        tapRow(picker.getWindow().getDecorView(), "mov");

        assertEquals("转换成功，保存目录为：内部存储/myspzh/视频格式转换",
                job(() -> picker.findViewById(R.id.my_Startconversion_tv).performClick()));
        File out = only("视频格式转换");
        assertTrue(out.getName(), out.getName().matches("VID_\\d{8}_\\d{6}\\.mov"));
        // A "video,96" line means a video stream 96 pixels wide, the clip's width.
        assertTrue(probe(out).contains("video,96"));
        List<LishiBean> records = LitePal.where("type=?", "2").find(LishiBean.class);
        assertEquals(1, records.size());
        assertEquals(out.getPath(), records.get(0).getPathStr());
        // The stored "transformation" preference reads "shipin" after a video conversion.
        assertEquals("shipin", SharedPreferencesUtil.getSharedPreferences(videos, "transformation", ""));
    }

    @Test
    public void fileBrowserMirrorsSideBySideAndSpeedsUp() throws Exception {
        Host.launchAgreed();
        clip("clip.mp4", true);
        // A second launch, made after the clip exists, opens the main screen that hosts the file
        // browser.
        MainActivity main = Host.launch();
        main.findViewById(R.id.my_wj_tv).performClick();
        frame();
        View browser = fragment(fragment(main, Category_One_Fr.class), File_Fr.class).getView();

        tapRow(browser, "clip.mp4");
        assertEquals("转换成功，保存目录为：内部存储/myspzh/左右视频镜像", job(() -> Host.tapInDialog("左右镜像")));
        // Side-by-side mirroring doubles the width: 96 becomes 192.
        assertTrue(probe(only("左右视频镜像")).contains("video,192"));

        tapRow(browser, "clip.mp4");
        assertEquals("转换成功，保存目录为：内部存储/myspzh/快速视频", job(() -> Host.tapInDialog("快速视频")));
        String fast = probe(only("快速视频"));
        // lastIndexOf starting from length-2 skips the trailing newline, so the substring is the
        // final duration line; speeding up the 1 s clip must bring it under 0.8 s and keep the
        // audio stream.
        assertTrue(fast, fast.contains("audio") && Double.parseDouble(fast.substring(fast.lastIndexOf("\n", fast.length() - 2)).trim()) < 0.8);
    }

    @Test
    public void fileBrowserConvertsAVideoInAFolderWithASpace() throws Exception {
        Host.launchAgreed();
        // The folder name contains a space.
        clip("My Videos/clip.mp4", true);
        MainActivity main = Host.launch();
        main.findViewById(R.id.my_wj_tv).performClick();
        frame();
        View browser = fragment(fragment(main, Category_One_Fr.class), File_Fr.class).getView();
        tapRow(browser, "My Videos");
        frame();
        tapRow(browser, "clip.mp4");
        Host.tapInDialog("格式转换");
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.my_choice_rl).performClick();
        frame();
        tapRow(picker.getWindow().getDecorView(), "mov");

        assertEquals("转换成功，保存目录为：内部存储/myspzh/视频格式转换",
                job(() -> picker.findViewById(R.id.my_Startconversion_tv).performClick()));
        File out = only("视频格式转换");
        assertTrue(probe(out).contains("video,96"));
        List<LishiBean> records = LitePal.where("type=?", "2").find(LishiBean.class);
        assertEquals(1, records.size());
        assertEquals(out.getPath(), records.get(0).getPathStr());
    }

    @Test
    public void searchResultLosesItsSound() throws Exception {
        MainActivity main = Host.launchAgreed();
        clip("Movies/holiday.mp4", true);
        main.findViewById(R.id.my_souuso_rl).performClick();
        SearchActivity search = Host.follow(main);
        EditText key = search.findViewById(R.id.my_sousuo_ed);
        key.setText("holi");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the results list is shown before tapping a row.
        await(() -> search.findViewById(R.id.my_data_rv).getVisibility() == View.VISIBLE);
        frame();

        tapRow(search.findViewById(R.id.my_data_rv), "holiday.mp4");
        assertEquals("消除成功", job(() -> Host.tapInDialog("消除原声")));
        String muted = probe(only("消除原声"));
        // The video stream stays and no audio stream is left.
        assertTrue(muted, muted.contains("video,96") && !muted.contains("audio"));
    }

    @Test
    public void videoRecordIsCompressedAndASilentOneCannotBeSlowed() throws Exception {
        MainActivity main = Host.launchAgreed();
        // Two video records: one clip with sound and one without.
        new LishiBean("2", clip("DCIM/clip.mp4", true).getPath(), LishiBean.getCurrentTime_Today()).save();
        File silent = clip("DCIM/silent.mp4", false);
        new LishiBean("2", silent.getPath(), LishiBean.getCurrentTime_Today()).save();
        main.findViewById(R.id.my_iv2).performClick();
        Category_Two_Fr records = fragment(main, Category_Two_Fr.class);
        records.getView().findViewById(R.id.my_btn_2).performClick();
        frame();
        View list = fragment(records, VideoRecordFr.class).getView();

        tapRow(list, new File(Host.STORAGE, "DCIM/clip.mp4").getPath());
        assertEquals("压缩成功，保存目录为：内部存储/myspzh/视频压缩", job(() -> Host.tapInDialog("视频压缩")));
        assertTrue(probe(only("视频压缩")).contains("video,96"));

        tapRow(list, silent.getPath());
        // Slowing the silent clip fails and writes nothing into its folder.
        assertEquals("转换失败", job(() -> Host.tapInDialog("慢速视频")));
        assertEquals(0, new File(OUT, "慢速视频").list().length);
    }

    /** Makes a 1 s 96x64 clip, with or without a sound track, under the device's storage. */
    static File clip(String path, boolean sound) throws Exception {
        File file = new File(Host.STORAGE, path);
        file.getParentFile().mkdirs();
        // lavfi generates a 1 s test pattern at 96x64 and 10 fps; with sound, a sine tone is added
        // as a second input and -shortest cuts the output to the shorter stream. -y overwrites an
        // existing file.
        ProcessBuilder ffmpeg = sound
                ? new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=96x64:rate=10",
                        "-f", "lavfi", "-i", "sine=duration=1", "-shortest", "-y", file.getPath())
                : new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=96x64:rate=10",
                        "-y", file.getPath());
        // The run must exit with code 0.
        assertEquals(0, ffmpeg.inheritIO().start().waitFor());
        return file;
    }

    /** ffprobe's "codec_type,width" line per stream and then the duration; fails unless ffprobe reads the file. */
    static String probe(File file) throws Exception {
        // csv=p=0 prints one line per stream, such as "video,96", then the duration. Merging
        // stderr into stdout puts any error text into the failure message.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width:format=duration",
                "-of", "csv=p=0", file.getPath()).redirectErrorStream(true).start();
        String text = new String(process.getInputStream().readAllBytes());
        assertEquals(text, 0, process.waitFor());
        return text;
    }

    /** The one file in 内部存储/myspzh/folder. */
    static File only(String folder) {
        // listFiles returns null when the folder does not exist, so a tool that never created it
        // fails here.
        File[] files = new File(OUT, folder).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * Starts a job, waits for its closing toast and returns it; nothing is left open, and a job
     * that succeeded showed its progress.
     */
    static String job(Runnable start) throws InterruptedException {
        // Counting toasts first makes the wait ignore any toast shown before this job.
        int toasts = ShadowToast.shownToastCount();
        start.run();
        await(() -> ShadowToast.shownToastCount() > toasts);
        Dialog last = ShadowDialog.getLatestDialog();
        assertFalse(last.isShowing());
        ProgressBar bar = find(last.getWindow().getDecorView(), ProgressBar.class);
        String toast = ShadowToast.getTextOfLatestToast();
        // A success toast, one containing 成功, must come with a ProgressBar whose progress is above
        // 0 in the last dialog, and a failure toast must come without one.
        assertEquals(toast, toast.contains("成功"), bar != null && bar.getProgress() > 0);
        return toast;
    }


    /**
     * An activity is searched through its support fragment manager and a fragment through its
     * child manager. The first instance of the type is returned, and the test fails if none is
     * found.
     */
    static <T extends Fragment> T fragment(Object host, Class<T> type) {
        List<Fragment> fragments = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search that checks root before its children and returns the first view of the
     * type, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows text, as a finger on the row does. */
    static void tapRow(View root, String text) {
        View view = Host.findText(root, text);
        // Climbs from the matching text up to the direct child of the RecyclerView, which is the
        // row the adapter's click handler sits on.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /** Lets the main looper run its frames and short delays. */
    static void frame() {
        // Advances the main looper's clock by 200 ms, running anything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits up to 10 s for background work (ffmpeg, a search) to report on the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s; idling before each sleep runs what background
        // threads have posted to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Host.idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
