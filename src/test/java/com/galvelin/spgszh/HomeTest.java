/*
 * Drives MainActivity's home tab under Robolectric. Each test seeds files under Host.STORAGE,
 * launches through the splash with Host, and then reads the storage labels and the Format_Fr
 * overview's counts, sizes, tiles and list rows. The static helpers launch, waitFor, overview, tap
 * and text are also imported by ListsTest, so any change to them affects both classes. Counts are
 * read through waitFor instead of right after launch. Permission flows are finished by hand: the
 * test grants what was requested on the shadow application and then calls
 * onRequestPermissionsResult itself.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.ImageActivityS;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.MusicActivityS;
import com.galvelin.spgszh.activity.WordActivityS;
import com.galvelin.spgszh.activity.fragment.Category_One_Fr;
import com.galvelin.spgszh.activity.fragment.Format_Fr;
import com.galvelin.spgszh.util.SpacecapacityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Home: the storage bar's labels and the category overview (counts, sizes, tiles and list rows).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Host.launchAgreed with the given files (path, size, path, size ...) placed in the device's
     * storage before the start, and storage access allowed or not.
     */
    static MainActivity launch(boolean storage, Object... files) throws Exception {
        // Host.agreedUser wipes Host.STORAGE through Host.device, so the files must be written
        // after it; writing them before Host.launch means they exist when the app starts.
        Host.agreedUser(storage);
        // files is read in pairs: an even index holds a path relative to Host.STORAGE and the next
        // index holds its size in bytes. An odd-length array throws ArrayIndexOutOfBoundsException
        // on its last path, and a wrong element type throws ClassCastException.
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(Host.STORAGE, (String) files[i]);
            // Creates the folder part of the path, for example Music for "Music/a.mp3"; a bare
            // name's parent is Host.STORAGE, which agreedUser has just created.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Only the size matters, so the file is filled with zero bytes: 300 gives a
                // 300-byte file.
                out.write(new byte[(Integer) files[i + 1]]);
            }
        }
        return Host.launch();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls at most 500 rounds. Each round advances the main looper's clock by 20 ms, running
        // what is due, and also sleeps 20 ms of real time so other threads can progress. Real
        // waiting therefore stays near 10 s at most.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so one that became true on the last
        // round still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static Format_Fr overview(MainActivity main) {
        // Assumes that the activity's first fragment is the home tab's Category_One_Fr; an empty
        // list or another type throws.
        Category_One_Fr home = (Category_One_Fr) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof Format_Fr) {
                return (Format_Fr) page;
            }
        }
        // Null when no child page is a Format_Fr, and callers then fail on getView.
        return null;
    }

    /** Taps as a person would: the click, then what it posted (ButterKnife lets one click through per frame). */
    static void tap(View view) {
        view.performClick();
        // Runs on the main looper what the click posted.
        Host.idle();
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView and NullPointerException when the id
        // is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class name of the activity that from started last, or null. */
    static String started(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the one started before it, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsFreeAndTotalStorage() throws Exception {
        // Two files of 300 and 700 bytes, with storage granted.
        MainActivity main = launch(true, "Music/a.mp3", 300, "Music/b.mp3", 700);
        String free = text(main.getWindow().getDecorView(), R.id.my_intotal_tv);
        // The label my_surplus_tv must equal SpacecapacityUtil.getTotalSpace with "GB" appended;
        // the label my_intotal_tv is treated as the free amount.
        assertEquals(SpacecapacityUtil.getTotalSpace(main) + "GB", text(main.getWindow().getDecorView(), R.id.my_surplus_tv));
        // Free space moves with other writers on this machine: its format and bound are checked.
        assertTrue(free, free.matches("\\d+\\.\\dGB"));
        // For example "12.3GB" parses to 12.3, which must not exceed the total.
        assertTrue(Float.parseFloat(free.replace("GB", "")) <= Float.parseFloat(SpacecapacityUtil.getTotalSpace(main)));
    }

    @Test
    public void homeWithoutStoragePermissionShowsDashes() throws Exception {
        // Storage is not granted, so both labels show dashes in place of numbers.
        MainActivity main = launch(false, "Music/a.mp3", 300, "Music/b.mp3", 700);
        assertEquals("--GB", text(main.getWindow().getDecorView(), R.id.my_intotal_tv));
        assertEquals("--GB", text(main.getWindow().getDecorView(), R.id.my_surplus_tv));
    }

    @Test
    public void overviewCountsEachKindAndOpensItsScreen() throws Exception {
        // Twelve files, two per kind of 300 and 700 bytes each, so every kind should read (2) and
        // 1000B.
        MainActivity main = launch(true, "d/a.mp3", 300, "d/b.wav", 700, "d/a.mp4", 300, "d/b.avi", 700,
                "d/a.png", 300, "d/b.jpg", 700, "d/a.txt", 300, "d/b.pdf", 700, "d/a.zip", 300, "d/b.zip", 700,
                "d/a.apk", 300, "d/b.apk", 700);
        View format = overview(main).getView();
        int[] counts = {R.id.my_shuliang_1, R.id.my_shuliang_2, R.id.my_shuliang_3, R.id.my_shuliang_4, R.id.my_shuliang_5, R.id.my_shuliang_6};
        int[] sizes = {R.id.my_daxiao_1, R.id.my_daxiao_2, R.id.my_daxiao_3, R.id.my_daxiao_4, R.id.my_daxiao_5, R.id.my_daxiao_6};
        // Waits until the sixth count reads "(2)", then asserts all six counts and sizes.
        waitFor(() -> text(format, R.id.my_shuliang_6).equals("(2)"));
        for (int i = 0; i < 6; i++) {
            assertEquals("(2)", text(format, counts[i]));
            assertEquals("1000B", text(format, sizes[i]));
        }

        // The fourth tile starts WordActivityS.
        tap(format.findViewById(R.id.my_file_ll_4));
        assertEquals(WordActivityS.class.getName(), started(main));

        // my_list_1 is looked up on the activity, not on format. It turns the overview into a
        // list: the tile container my_ping_ll hides and my_list_ll shows.
        tap(main.findViewById(R.id.my_list_1));
        assertEquals(View.GONE, format.findViewById(R.id.my_ping_ll).getVisibility());
        assertEquals(View.VISIBLE, format.findViewById(R.id.my_list_ll).getVisibility());
        RecyclerView rows = format.findViewById(R.id.my_file_rv);
        // Without this layout pass the rows are not bound, and findViewHolderForAdapterPosition
        // would return null.
        Host.layOut(rows);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Position 0 is the music kind, named "音乐".
        View music = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("音乐", text(music, R.id.my_list_name_tv));
        assertEquals("(2)", text(music, R.id.my_list_shul_tv));
        assertEquals("1000B", text(music, R.id.my_list_daxiao_tv));
        tap(music);
        assertEquals(MusicActivityS.class.getName(), started(main));

        // my_Tile_1 switches back to the tile view.
        tap(main.findViewById(R.id.my_Tile_1));
        assertEquals(View.VISIBLE, format.findViewById(R.id.my_ping_ll).getVisibility());
        assertEquals(View.GONE, format.findViewById(R.id.my_list_ll).getVisibility());
    }

    @Test
    public void musicRowWithoutStorageAsksForItFirst() throws Exception {
        // Storage is not granted, so the music row must ask for it before opening.
        MainActivity main = launch(false, "d/a.mp3", 300);
        tap(main.findViewById(R.id.my_list_1));
        RecyclerView rows = overview(main).getView().findViewById(R.id.my_file_rv);
        Host.layOut(rows);
        // Drops the earlier started intents, so the next one read is the permission request.
        shadowOf(main).clearNextStartedActivities();
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // A dialog comes before the system request, and "同意" goes on to it.
        Host.tapInDialog("同意");
        // Robolectric records requestPermissions as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The grant is made on the shadow application before the result is delivered, so checks of
        // the permission pass. The result carries one GRANTED entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.idle();
        assertEquals(MusicActivityS.class.getName(), started(main));
    }

    @Test
    public void imageTileAsksForLocationFirst() throws Exception {
        // Storage is granted but location is not.
        MainActivity main = launch(true, "d/a.png", 1, "d/b.png", 1);
        View format = overview(main).getView();
        tap(format.findViewById(R.id.my_file_ll_3));
        // "拒绝" in the dialog starts nothing.
        Host.tapInDialog("拒绝");
        assertNull(started(main));

        tap(format.findViewById(R.id.my_file_ll_3));
        Host.tapInDialog("同意");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One GRANTED entry per requested permission, so the result arrays match in length.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Host.idle();
        // The request holds storage write and both location permissions, in this order.
        assertEquals(java.util.Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), java.util.Arrays.asList(request.requestedPermissions));
        // follow builds ImageActivityS from the queued intent; its title counts the two png files.
        ImageActivityS images = Host.follow(main);
        assertEquals("图片  (2)", text(images.getWindow().getDecorView(), R.id.my_title_tv));
    }
}
