/*
 * Shows either a privacy policy or a user agreement page from bundled HTML assets in a web view,
 * and sets the title text to match. The page is chosen by the launching intent's "id" extra.
 */
package com.galvelin.spgszh.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.util.LollipopFixedWebView;

public class XyActivity extends BaseActivity {

    @BindView(R.id.wbview)
    LollipopFixedWebView webView;
    @BindView(R.id.tit_con)
    TextView tit_txt;
    @BindView(R.id.bar_wrapper)
    LinearLayout bar_wrapper;

    @Override
    protected int setLayout() {
        return R.layout.activity_xy;
    }

    /**
     * The back button only closes this screen.
     */
    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }


    @Override
    protected void initView() {
        initStatusBar(XyActivity.this,false,true);
        // If the extra is absent, id defaults to 1 and the privacy policy is shown. Any other
        // value, for example 2, loads the user agreement.
        if (getIntent().getIntExtra("id",1)==1) {
            tit_txt.setText("隐私政策");
            webView.loadUrl("file:///android_asset/www/yszc.html");//隐私政策
        }else {
            tit_txt.setText("用户协议");
            webView.loadUrl("file:///android_asset/www/yhxy.html");//用户协议
        }
    }

    @Override
    protected void setDatalogic() {

    }


}
