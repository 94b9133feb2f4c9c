package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.activity.MusicBoFangActivity;
import com.galvelin.spgszh.activity.VideoBoFangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The video and music players, opened by 预览 on a row of their list screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void videoPlayerPlaysPausesSeeksCompletesAndReleasesOnBack() throws Exception {
        Activity list = openMedia(R.id.my_file_ll_2, "Movies/clip.mp4");
        play(list, VideoBoFangActivity.class, null);
    }

    @Test
    public void musicPlayerPlaysWithTheDiscTurning() throws Exception {
        Activity list = openMedia(R.id.my_file_ll_1, "Music/song.mp3");
        // Frames only as the clock is moved: Robolectric ends a repeating animation after two runs.
        ShadowChoreographer.setPaused(true);
        play(list, MusicBoFangActivity.class, R.id.my_zhuan_iv);
    }

    /** A file placed on the device, its category tile on home, and the list screen the tile opens. */
    static Activity openList(int tile, String name, byte[] content) throws Exception {
        Activity main = Host.launchAgreed();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        File file = new File(Host.STORAGE, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        main.findViewById(tile).performClick();
        return Host.follow(main);
    }

    /** A 10 s recording in its list screen. */
    private static Activity openMedia(int tile, String name) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(new File(Host.STORAGE, name).getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        return openList(tile, name, new byte[64]);
    }

    /** Taps the list's first row and 预览 in its menu; returns the player the list starts. */
    static ActivityController<? extends Activity> preview(Activity list, Class<? extends Activity> player) {
        ((RecyclerView) list.findViewById(R.id.my_review_1)).getChildAt(0).performClick();
        Host.idle();
        Host.tapInDialog("预览");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(player.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(player, next).setup();
        idleFor(100); // a few frames: the window is laid out and the surface view attached
        return controller;
    }

    private static void play(Activity list, Class<? extends Activity> playerClass, Integer disc) {
        ActivityController<? extends Activity> controller = preview(list, playerClass);
        Activity player = controller.get();
        TextView time = player.findViewById(R.id.tv_time);
        SeekBar bar = player.findViewById(R.id.seek_bar);
        View pause = player.findViewById(R.id.my_anting_iv);
        View resume = player.findViewById(R.id.my_bofang_iv);

        assertTrue(time.getText().toString(), time.getText().toString().endsWith("/00:10"));
        assertTurning(player, disc, true);

        pause.performClick();
        assertEquals(View.GONE, pause.getVisibility());
        assertEquals(View.VISIBLE, resume.getVisibility());
        String paused = time.getText().toString();
        idleFor(2000);
        assertEquals(paused, time.getText().toString());
        assertTurning(player, disc, false);

        // The person drags the bar to half way and lets go.
        bar.setProgress(50);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        resume.performClick();
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(View.GONE, resume.getVisibility());
        Host.idle();
        assertEquals("00:05/00:10", time.getText().toString());
        assertTurning(player, disc, true);
        idleFor(2000);
        assertEquals("00:07/00:10", time.getText().toString());
        assertEquals(70, bar.getProgress());

        player.findViewById(R.id.my_left_iv).performClick();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        idleFor(10000);
        assertEquals("released player still reports", "00:07/00:10", time.getText().toString());

        // A second preview: the person holds the bar at 80% for a second while it plays, lets go,
        // and it plays on from there to the end.
        player = preview(list, playerClass).get();
        time = player.findViewById(R.id.tv_time);
        bar = player.findViewById(R.id.seek_bar);
        idleFor(1000);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(80);
        idleFor(1000);
        assertEquals(80, bar.getProgress());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idleFor(500);
        assertEquals("00:08/00:10", time.getText().toString());
        idleFor(3000);
        assertEquals("00:00/00:00", time.getText().toString());
        assertEquals(0, bar.getProgress());
        assertEquals(View.GONE, player.findViewById(R.id.my_anting_iv).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.my_bofang_iv).getVisibility());

        // Play after the end starts it again from the beginning.
        player.findViewById(R.id.my_bofang_iv).performClick();
        assertTurning(player, disc, true);
        idleFor(2000);
        assertEquals("00:02/00:10", time.getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.my_anting_iv).getVisibility());
    }

    /** A quarter second passes; the music player's disc turns or stands, the video has none. */
    private static void assertTurning(Activity player, Integer disc, boolean turning) {
        if (disc == null) {
            idleFor(250);
            return;
        }
        View view = player.findViewById(disc);
        float before = view.getRotation();
        idleFor(250);
        if (turning) {
            assertNotEquals("disc stands still", before, view.getRotation(), 0.01f);
        } else {
            assertEquals("disc turns", before, view.getRotation(), 0.01f);
        }
    }

    /** Lets time pass frame by frame. */
    static void idleFor(long millis) {
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
