package com.galvelin.spgszh.util.menubar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Keeps the tab fragments in one container and shows one at a time. The first is shown from the
 * start.
 */
public class FragmentTabAdapter {

    private FragmentActivity fragmentActivity;
    private List<Fragment> fragments;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId) {
        this.fragmentActivity = fragmentActivity;
        this.fragments = fragments;
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.add(fragmentContentId, fragments.get(i));
            if (i != 0) {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
    }

    public void setCurrentFragment(int index) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
    }
}
