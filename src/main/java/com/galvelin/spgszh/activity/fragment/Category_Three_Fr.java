/*
 * A settings-style fragment that shows the total cache size and reacts to taps on seven rows. One
 * row clears the cache, one shows a fixed toast, and the rest open other activities. The size
 * label is filled in initView and refreshed on every onResume. All clicks go through
 * onViewClicked, which the binding class attaches to each row.
 */
package com.galvelin.spgszh.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.activity.AboutMeActivity;
import com.galvelin.spgszh.activity.PerListActivity;
import com.galvelin.spgszh.activity.UserFeedbackActivity;
import com.galvelin.spgszh.activity.XyActivity;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.util.DataCleanManager;
import com.galvelin.spgszh.util.RxToast;

public class Category_Three_Fr extends BaseFragment {
    @BindView(R.id.my_rl_3)
    RelativeLayout myRl3;
    @BindView(R.id.my_rl_4)
    RelativeLayout myRl4;
    @BindView(R.id.my_rl_2)
    RelativeLayout myRl2;
    @BindView(R.id.my_rl_5)
    RelativeLayout myRl5;
    @BindView(R.id.my_rl_6)
    RelativeLayout myRl6;
    @BindView(R.id.my_text_tv)
    TextView myTextTv;
    Unbinder unbinder;

    @Override
    protected int setLayout() {
        // This layout must contain every id bound here, including the rows my_rl_7 and my_rl_8,
        // which have no fields.
        return R.layout.category_three_fr;
    }

    @Override
    protected void initView(View view) {
        // Any exception from computing the size is only logged, so the label keeps its layout
        // text.
        try {
            String size = DataCleanManager.getTotalCacheSize(getContext());
            myTextTv.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is recomputed here because the cache can change while another screen is in
        // front.
        try {
            myTextTv.setText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * my_rl_7 and my_rl_8 have no fields; they are listed only so their clicks reach this method.
     */
    @OnClick({R.id.my_rl_2, R.id.my_rl_3, R.id.my_rl_4, R.id.my_rl_5, R.id.my_rl_6, R.id.my_rl_7, R.id.my_rl_8})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_rl_2:
                try {
                    // Whether clearing succeeds or throws, the label becomes "0k" and the same
                    // toast appears, so the user sees one outcome in both cases.
                    DataCleanManager.clearAllCache(getContext());
                    myTextTv.setText("0k");
                    RxToast.normal("缓存已清理");
                } catch (Exception e) {
                    myTextTv.setText("0k");
                    RxToast.normal("缓存已清理");
                }
                break;
            case R.id.my_rl_3:
                // Shows a fixed toast without looking up any version.
                RxToast.normal("已是最新版本");
                break;
            case R.id.my_rl_4:
                startActivity(new Intent(getContext(), AboutMeActivity.class));
                break;
            case R.id.my_rl_5:
                try {
                    // Both rows open XyActivity and differ only in the int extra "id", which is 1
                    // here and 2 for my_rl_6. Any exception from starting the activity is ignored.
                    intent = new Intent(getContext(), XyActivity.class);
                    intent.putExtra("id", 1);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.my_rl_6:
                try {
                    intent = new Intent(getContext(), XyActivity.class);
                    intent.putExtra("id", 2);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.my_rl_7:
                startActivity(new Intent(getContext(), UserFeedbackActivity.class));
                break;
            case R.id.my_rl_8:
                startActivity(new Intent(getContext(), PerListActivity.class));
                break;
        }
    }
}
