/*
 * Displays one image in a screen that hides the title text and a header layout and keeps only a
 * back icon. The image address arrives as the "urlpath" string extra of the launching intent. The
 * layout id comes from setLayout, view setup from initView, and a tap on the back icon closes the
 * screen through onViewClicked. The view fields are filled by the ButterKnife binding made in
 * onCreate.
 */
package com.galvelin.spgszh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseActivity;

//查看大图页面
public class ViewBigPictureActivity extends BaseActivity {

    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_view_1)
    LinearLayout myView1;
    @BindView(R.id.my_tupian_iv)
    ImageView myTupianIv;

    //图片路径
    private String url;

    @Override
    protected int setLayout() {
        return R.layout.activity_view_big_picture;
    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        myTitleTv.setVisibility(View.GONE);
        myView1.setVisibility(View.GONE);
        myLeftIv.setImageResource(R.drawable.jiantou_icon_touying);
        // A missing extra gives null and an empty one gives "", and both skip the load, so the
        // image view keeps whatever the layout gives it.
        url = getIntent().getStringExtra("urlpath");
        if (!TextUtils.isEmpty(url)){
            Glide.with(this).load(url).into(myTupianIv);
        }
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_left_iv)
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.my_left_iv:
                finish();
                break;
        }
    }
}
