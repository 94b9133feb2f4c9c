/*
 * Hosts three fragments behind a bottom tab bar and swaps between them when one of three tab
 * buttons is clicked. initView builds the fragment list and a FragmentTabAdapter that shows them
 * in the fl_layout container. switchTab then updates the tab icons, text colours and status bar
 * and tells the adapter which fragment to show. The second tab is gated on write-storage
 * permission: without it a prompt dialog leads to requestPermissionAction, whose success callback
 * refreshes the first fragment. Back press shows an exit dialog that may load a native ad, and
 * onRestart refreshes the first fragment when UniteApplication.resetflag is set and the SD card
 * check passes.
 */
package com.galvelin.spgszh.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.UniteApplication;
import com.galvelin.spgszh.activity.fragment.Category_One_Fr;
import com.galvelin.spgszh.activity.fragment.Category_Three_Fr;
import com.galvelin.spgszh.activity.fragment.Category_Two_Fr;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.dialog.PermissionDialog;
import com.galvelin.spgszh.util.HKPackageTools;
import com.galvelin.spgszh.util.menubar.FragmentTabAdapter;
import com.galvelin.spgszh.util.permission.PermissionManager;
import com.sdk.tool.CustomSharePerferences;
import com.sdk.tool.dialog.ExitAdDialog;
import com.sdk.tool.permission.PermissionUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding; each ivN/tvN pair is the icon and label of tab N, and
     * switchTab recolours them together.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * Order matters: positions 0, 1 and 2 in this list are the indices switchTab passes to
     * setCurrentFragment.
     */
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    /**
     * Kept apart from the list so the permission callback and onRestart can call updata on the
     * first tab's fragment.
     */
    private Category_One_Fr category_one_fr;
    /**
     * Preference key read in initView.
     */
    final String USER_HAD_AGREE_PERMISSION_TIP = "user_had_agree_permission_tip";

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);

        fragments = new ArrayList<Fragment>();
        category_one_fr = new Category_One_Fr();
        fragments.add(category_one_fr);
        fragments.add(new Category_Two_Fr());
        fragments.add(new Category_Three_Fr());
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout);

        CustomSharePerferences.get(USER_HAD_AGREE_PERMISSION_TIP, false);
    }

    /**
     * Field initialisers run before initView, so _this is the activity itself; it is used inside
     * anonymous classes, where this would refer to the inner object.
     */
    private Context _this = this;

    private void requestPermissionAction() {
        // Asks for write-storage permission; the callback and a PermissionDialog carrying the tip
        // text are both handed to PermissionUtil along with the permission name.
        PermissionUtil.requestPermission(_this,
                new PermissionUtil.ReqeustPermissionCallback() {

                    @Override
                    public void onGetSuccess() {
                        // On grant, the first fragment is told to refresh through updata.
                        category_one_fr.updata();
                    }

                    @Override
                    public void onGetFailed() {
                        // On refusal the user is sent to PerListActivity instead.
                        startActivity(new Intent(_this, PerListActivity.class));
                    }
                }, new PermissionDialog(_this) {
                    @Override
                    public void show() {
                        super.show();
                        // Set after super.show(), so UniteApplication.showad is cleared each time
                        // this dialog is shown.
                        UniteApplication.showad = false;
                    }
                }.setTipContent("读写手机存储是该功能必要权限，必要权限不会用于与该功能无关的内容。操作步骤:\n1、请点击“前往设置”\n2、在“权限”中开启“读写手机存储”权限。"), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void setDatalogic() {

    }

    /**
     * These ids are the clickable tab containers, separate from the iv/tv views that switchTab
     * recolours.
     */
    @OnClick({R.id.my_iv1, R.id.my_iv2, R.id.my_iv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_iv1:
                switchTab(0);
                break;
            case R.id.my_iv2:
                // Tab 1 opens only with the storage permission granted; otherwise a consent dialog
                // is shown and its setting listener starts requestPermissionAction. Tabs 0 and 2
                // switch without any check.
                if (!PermissionUtil.isGreate(_this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(this)
                            .setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL)
                            .setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> requestPermissionAction()).show();
                } else {
                    switchTab(1);
                }
                break;
            case R.id.my_iv3:
                switchTab(2);
                break;
        }
    }

    /**
     * Each branch sets all three icons and label colours so exactly one tab looks selected; color1
     * marks the selected label and color2 the others. Indices other than 0 to 2 change nothing.
     */
    private void switchTab(int tabIndex) {
        if (tabIndex == 0) {
            initStatusBar(this, false, true);

            // Tab 0 broadcasts before switching fragments, while tab 1 broadcasts after; both send
            // type 1 through LocalBroadcastManager, so only receivers in this app process get
            // them.
            Intent intent = new Intent("my_nianji_xuanze");
            intent.putExtra("type", 1);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            iv1.setImageResource(R.drawable.category_one_selection);
            iv2.setImageResource(R.drawable.category_two_unchecked);
            iv3.setImageResource(R.drawable.category_three_unchecked);
            tv1.setTextColor(getResources().getColor(R.color.color1));
            tv2.setTextColor(getResources().getColor(R.color.color2));
            tv3.setTextColor(getResources().getColor(R.color.color2));
            tabAdapter.setCurrentFragment(0);
        } else if (tabIndex == 1) {
            initStatusBar(this, false, true);
            iv1.setImageResource(R.drawable.category_one_unchecked);
            iv2.setImageResource(R.drawable.category_two_selection);
            iv3.setImageResource(R.drawable.category_three_unchecked);
            tv1.setTextColor(getResources().getColor(R.color.color2));
            tv2.setTextColor(getResources().getColor(R.color.color1));
            tv3.setTextColor(getResources().getColor(R.color.color2));
            tabAdapter.setCurrentFragment(1);

            Intent intent = new Intent("my_xainshi_in");
            intent.putExtra("type", 1);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (tabIndex == 2) {
            // Tab 2 is the only one that passes false as the third status-bar argument.
            initStatusBar(this, false, false);
            iv1.setImageResource(R.drawable.category_one_unchecked);
            iv2.setImageResource(R.drawable.category_two_unchecked);
            iv3.setImageResource(R.drawable.category_three_selection);
            tv1.setTextColor(getResources().getColor(R.color.color2));
            tv2.setTextColor(getResources().getColor(R.color.color2));
            tv3.setTextColor(getResources().getColor(R.color.color1));
            tabAdapter.setCurrentFragment(2);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here; finish runs only from the dialog's exit listener.
        new ExitAdDialog(this) {

            @Override
            public void showAd(ViewGroup layout, int dpWidth) {
                // The ad loads for every channel except the single channel name compared here;
                // dpWidth is passed through as the accepted express view width.
                if (!HKPackageTools.getChannelName(getContext()).equals("spgszh-huawei")) {
                    DUOTSDK.createNativeExpressAdLoader().loadAndShowNativeExpressAd(MainActivity.this, AdIds.NATIVE_AD_ID, layout, new ExParams()
                            .setExpressViewAcceptedPxWidth(dpWidth));
                }
            }
        }.setExitListener(() -> {
            finish();
        }).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs only on API 23 and up and only while UniteApplication.resetflag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && UniteApplication.resetflag) {
            if (PermissionManager.getInstance().isSdcardEnabled(this)) {
                // The flag is cleared before the refresh, so later restarts skip this block unless
                // something sets the flag again.
                UniteApplication.resetflag = false;
                category_one_fr.updata();
            }
        }
    }
}
