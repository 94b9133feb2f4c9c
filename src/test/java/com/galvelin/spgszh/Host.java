package com.galvelin.spgszh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import host.media.MediaStoreProvider;

/**
 * The host's part for the start example and the tests: the device's storage folder and media
 * store, following started activities, tapping by label, and saving screens as PNG.
 */
public final class Host {
    public static final File STORAGE = new File("/storage/emulated/0");

    private Host() {
    }

    /** Points the device's external storage at /storage/emulated/0 on this machine and registers the media store. */
    public static void device() throws Exception {
        // ButterKnife lets one click through until the main looper runs its re-enable message; a
        // test that ended right after a click must not block the next test's clicks.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The application's flags outlive a test in the same sandbox.
        UniteApplication.showad = true;
        UniteApplication.resetflag = false;
        deleteContents(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(STORAGE.getPath()));
        ShadowEnvironment.addExternalDir(STORAGE.getPath());
        allFilesAccess(android.app.AppOpsManager.MODE_ERRORED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    /**
     * A later launch from the launcher by a user who agreed before and allowed storage and
     * all-files access: returns MainActivity showing its home tab.
     */
    public static com.galvelin.spgszh.activity.MainActivity launchAgreed() throws Exception {
        agreedUser(true);
        return launch();
    }

    /**
     * An empty device whose user agreed before and allowed all-files access, and storage when
     * storage is true.
     */
    public static void agreedUser(boolean storage) throws Exception {
        device();
        allowAllFiles();
        if (storage) {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        com.sdk.tool.CustomSharePerferences.put("need_show_splash_tip", false, true);
        com.sdk.tool.CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PRO, true, true);
    }

    /** The splash screen, created and resumed as a start from the launcher does. */
    public static ActivityController<StartupPageActivity> fromLauncher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartupPageActivity.class, launch).setup();
    }

    /** A launch from the launcher: returns the screen that the splash goes on to. */
    public static <T extends Activity> T launch() throws Exception {
        StartupPageActivity splash = fromLauncher().get();
        idle();
        return follow(splash);
    }

    /** The person allows all-files access in the system's settings. */
    public static void allowAllFiles() {
        allFilesAccess(android.app.AppOpsManager.MODE_ALLOWED);
    }

    private static void allFilesAccess(int mode) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                        app.getPackageName(), mode);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /** The person comes back from the system screen that the activity opened for a result with this action. */
    public static void backFrom(Activity activity, String action) {
        Intent request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!action.equals(request.getAction()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
    }

    /** Measures and lays out view on a tall screen, so that a list binds all its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps the row of list that shows text. */
    public static void tapRow(RecyclerView list, String text) {
        layOut(list);
        View row = findText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The entries of a file's menu: what lies between the file's name and size, and 取消. */
    public static String menuEntries(Dialog menu) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        texts(menu.getWindow().getDecorView(), texts);
        return String.join(" ", texts.subList(2, texts.size() - 1));
    }

    private static void texts(View view, java.util.List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view labelled text in the dialog on top. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findText(dialog.getWindow().getDecorView(), text);
        view.performClick();
        idle();
    }

    /** Saves what the window shows under target/screens/name.png. */
    public static File screen(View decor, String name) throws Exception {
        int width = 1080;
        int height = 2160;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
