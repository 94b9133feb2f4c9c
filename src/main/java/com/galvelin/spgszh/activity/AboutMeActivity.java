/*
 * Shows the About screen with a title, the app name and the version label. setLayout supplies the
 * layout resource and initView fills in the bound views. The views come from
 * AboutMeActivity_ViewBinding, and tapping goback closes the screen.
 */
package com.galvelin.spgszh.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.util.HKPackageTools;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.bar_wrapper)
    LinearLayout bar_wrapper;
    @BindView(R.id.tit_con)
    TextView tit_con;
    @BindView(R.id._txt_app_name)
    TextView _txt_app_name;
    @BindView(R.id._tv_version)
    TextView _tv_version;

    @Override
    protected int setLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        initStatusBar(this,false,true);
        tit_con.setText("关于我们");
        _txt_app_name.setText(HKPackageTools.getAppName(this));
        // The prefix "版本:" is joined directly to the version name, with no space in between.
        _tv_version.setText("版本:"+HKPackageTools.getVersionName(this));
    }

    @Override
    protected void setDatalogic() {

    }
    /**
     * The binding class calls this through a debounced listener on the goback view.
     */
    @OnClick({R.id.goback})
    public void clickAction() {
        finish();
    }
}
