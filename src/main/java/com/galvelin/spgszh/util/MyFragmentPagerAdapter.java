package com.galvelin.spgszh.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvelin.spgszh.activity.fragment.File_Fr;
import com.galvelin.spgszh.activity.fragment.Format_Fr;

/**
 * Two pages: 0 = Format_Fr (formats), 1 = File_Fr (files).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private Format_Fr format_fr;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Format_Fr();
        }
        return new File_Fr();
    }

    /**
     * Keeps page 0's fragment, whether it was just created or restored by the FragmentManager.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            format_fr = (Format_Fr) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Null until page 0 has been created.
     */
    public Format_Fr getFormat_fr() {
        return format_fr;
    }
}
