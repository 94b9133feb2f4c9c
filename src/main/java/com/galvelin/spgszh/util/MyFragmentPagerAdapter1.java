/*
 * Adapter that builds a new record fragment for a position. FragmentPagerAdapter calls getItem
 * only when the FragmentManager holds no fragment for that position yet, and pages it has created
 * stay attached.
 */
package com.galvelin.spgszh.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvelin.spgszh.activity.fragment.ApkRecordFr;
import com.galvelin.spgszh.activity.fragment.ImageRecordFr;
import com.galvelin.spgszh.activity.fragment.MusicRecordFr;
import com.galvelin.spgszh.activity.fragment.VideoRecordFr;
import com.galvelin.spgszh.activity.fragment.WordRecordFr;
import com.galvelin.spgszh.activity.fragment.ZipRecordFr;

/**
 * The six history pages in tab order: image, video, audio, document, archive, package.
 */
public class MyFragmentPagerAdapter1 extends FragmentPagerAdapter {

    public MyFragmentPagerAdapter1(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // Position 5 and any position outside 0 to 4 fall through to default and give
            // ApkRecordFr.
            case 0:
                return new ImageRecordFr();
            case 1:
                return new VideoRecordFr();
            case 2:
                return new MusicRecordFr();
            case 3:
                return new WordRecordFr();
            case 4:
                return new ZipRecordFr();
            default:
                return new ApkRecordFr();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; with 6 the pager shows positions 0 to 5.
        return 6;
    }
}
