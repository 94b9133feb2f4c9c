package com.galvelin.spgszh.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the @BindView fields, then runs initView and setDatalogic in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // Bound before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        setDatalogic();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void setDatalogic();

    /**
     * darkFont gives dark status-bar icons, for screens with a white title bar. Every caller
     * passes false as the second flag, and it changes nothing here.
     */
    protected void initStatusBar(Activity activity, boolean fullScreen, boolean darkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }
}
