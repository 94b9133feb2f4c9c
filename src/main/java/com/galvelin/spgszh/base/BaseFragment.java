/*
 * Base class for the app's fragments: subclasses give a layout id and three hooks, and the base
 * keeps the ButterKnife binding for as long as the view exists.
 */
package com.galvelin.spgszh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates setLayout(), binds the views, then runs initView before initData. lazyLoadData runs
 * once, the first time the fragment is resumed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set from getActivity() in onCreateView, so it is null until the view has been created.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Never reset in onDestroyView, so a fragment whose view is torn down and rebuilt does not run
     * lazyLoadData again.
     */
    private boolean mLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Assigned after binding but before the hooks, so initView and initData can already use
        // it.
        mContext = getActivity();
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a second onDestroyView does not unbind the same views again.
            mUnbinder = null;
        }
    }

    protected abstract int setLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void lazyLoadData();
}
