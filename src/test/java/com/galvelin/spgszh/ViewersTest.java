/*
 * Checks that the picture viewer and the text viewer, each opened by previewing a row of a list
 * screen, show the file's content and close when their back icon is clicked. Both tests use the
 * PlayersTest helpers: openList gets the list screen for a file given by path and bytes, and
 * preview gives the viewer activity it starts. The picture test then compares a displayed pixel,
 * and the text test compares the displayed string.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.activity.TxtWenBenActivity;
import com.galvelin.spgszh.activity.ViewBigPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/** The picture and text viewers, opened by 预览 on a row of their list screens. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * NATIVE graphics makes Robolectric compress, decode and read real pixels, so the colour check
     * below sees actual image data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureViewerShowsTheImageAndBackCloses() throws Exception {
        // Resets Glide's singleton so this test starts with a new instance rather than one left by
        // an earlier test.
        Glide.tearDown();
        // A solid red image is red at every pixel, so the centre check holds however Glide scales
        // it.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Activity list = PlayersTest.openList(R.id.my_file_ll_3, "Pictures/red.png", png.toByteArray());
        Activity viewer = PlayersTest.preview(list, ViewBigPictureActivity.class).get();

        ImageView picture = viewer.findViewById(R.id.my_tupian_iv);
        // Glide loads off the main thread, so this waits up to 500 rounds of Host.idle plus 20 ms,
        // about 10 s, for the drawable.
        for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
            Host.idle();
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        viewer.findViewById(R.id.my_left_iv).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void textViewerShowsTheGbkLinesAndBackCloses() throws Exception {
        byte[] gbk = "第一行\r\n第二行".getBytes(Charset.forName("GBK"));
        Activity list = PlayersTest.openList(R.id.my_file_ll_4, "Documents/notes.txt", gbk);
        Activity viewer = PlayersTest.preview(list, TxtWenBenActivity.class).get();

        // The bytes must be decoded as GBK; each line, the last included, comes back ending in \n,
        // and the \r is dropped.
        assertEquals("第一行\n第二行\n", ((TextView) viewer.findViewById(R.id.my_wenben_tv)).getText().toString());

        viewer.findViewById(R.id.my_return_iv).performClick();
        assertTrue(viewer.isFinishing());
    }
}
