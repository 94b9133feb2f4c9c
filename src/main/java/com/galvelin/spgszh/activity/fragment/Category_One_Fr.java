/*
 * Hosts a storage screen with a ViewPager switched by two tabs, a storage-usage bar filled in
 * onResume, and two layout buttons that broadcast the chosen view mode on "my_wenjain_in". flag
 * records the selected tab and decides which pair of type codes the layout buttons send. Storage
 * permission gates several paths: initView may show a prompt, the second tab opens only while
 * WRITE_EXTERNAL_STORAGE is granted, and a successful request runs updata so the page-0 fragment
 * reloads through getShuliang.
 */
package com.galvelin.spgszh.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.UniteApplication;
import com.galvelin.spgszh.activity.PerListActivity;
import com.galvelin.spgszh.activity.SearchActivity;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.base.ProhibitViewPager;
import com.galvelin.spgszh.dialog.PermissionDialog;
import com.galvelin.spgszh.util.HKPackageTools;
import com.galvelin.spgszh.util.MyFragmentPagerAdapter;
import com.galvelin.spgszh.util.ProgressViewTest;
import com.galvelin.spgszh.util.SpacecapacityUtil;
import com.galvelin.spgszh.util.dialog.LoadingDailog;
import com.sdk.tool.CustomSharePerferences;
import com.sdk.tool.permission.PermissionUtil;

import java.text.NumberFormat;

public class Category_One_Fr extends BaseFragment {
    @BindView(R.id.my_Tile_1)
    ImageView myTile1;
    @BindView(R.id.my_list_1)
    ImageView myList1;
    @BindView(R.id.my_LearningCenter_vp)
    ProhibitViewPager myLearningCenterVp;
    @BindView(R.id.my_souuso_rl)
    RelativeLayout mySouusoRl;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    @BindView(R.id.progressbar)
    ProgressViewTest progressbar;
    @BindView(R.id.my_intotal_tv)
    TextView myIntotalTv;
    @BindView(R.id.my_surplus_tv)
    TextView mySurplusTv;
    @BindView(R.id.my_gs_tv)
    TextView myGsTv;
    @BindView(R.id.my_wj_tv)
    TextView myWjTv;
    /**
     * 0 while page 0 is selected and 1 after switching to page 1; only the my_gs_tv and my_wj_tv
     * clicks change it.
     */
    private int flag = 0;
    /**
     * Created once in initView; updata shows it only when it already exists.
     */
    private LoadingDailog mLoadingDailog;


    /**
     * Shows the loading dialog for a fixed 2.5 s and meanwhile calls getShuliang on the page-0
     * fragment if the adapter has created it. mContext must be an Activity for the cast below.
     */
    public void updata(){
        if (mLoadingDailog != null) {
            if (!mLoadingDailog.isShowing()) {
                mLoadingDailog.show();
            }
        }
        // The background thread only sleeps, and the dismiss is posted back with runOnUiThread
        // because dialogs must be touched on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2500);
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDailog.dismiss();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // getShuliang runs at once on the calling thread, not after the 2.5 s wait, while the
        // dialog is still showing.
        if (myFragmentPagerAdapter!=null){
            Format_Fr format_fr = myFragmentPagerAdapter.getFormat_fr();
            if (format_fr!=null){
                format_fr.getShuliang();
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.category_one_fr;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        //给ViewPage设置适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        myLearningCenterVp.setAdapter(myFragmentPagerAdapter);
        //设置当前ViewPage界面
        myLearningCenterVp.setCurrentItem(  0);
        //防止viewpage刷新
        myLearningCenterVp.setOffscreenPageLimit(2);

        if (mLoadingDailog == null) {
            mLoadingDailog = new LoadingDailog.Builder(getContext()).setMessage("初始化...").setCancelable(false).setCancelOutside(false).create();
        }

        // The prompt appears only when write storage is not granted and the channel name is not
        // "spgszh-huawei"; both buttons store false under USER_HAD_AGREE_PER, and only the agree
        // button goes on to request the permission.
        if(!PermissionUtil.isGreate(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) && !HKPackageTools.getChannelName(getContext()).equals("spgszh-huawei")) {
            new PermissionDialog(getContext())
                    .setTipContent("应用需要申请手机读写权限来扫描您手机里可以压缩和解压的文件，请允许", Gravity.CENTER_HORIZONTAL)
                    .setTitle("温馨提示").setLeftBtnText("拒绝")
                    .setRightBtnText("同意").setCancelListener(view1 -> CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PER, false))
                    .setSettingListener(view1 -> {
                        CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PER, false);

                        requestPermissionAction();
                    }).show();
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // Both sizes come back as strings and are truncated to whole numbers; with total
            // "64.5" and free "20.8" the bar gets max 64 and current 64 - 20 = 44.
            int zongcapa = (int) Float.parseFloat(SpacecapacityUtil.getTotalSpace(getContext()));
            int shengyucapa = (int) Float.parseFloat(SpacecapacityUtil.getFreeSpace());
            int dang = zongcapa - shengyucapa;
            progressbar.setMaxCount(zongcapa);
            progressbar.setCurrentCount(dang);
            myIntotalTv.setText(SpacecapacityUtil.getFreeSpace() + "GB");
            mySurplusTv.setText(SpacecapacityUtil.getTotalSpace(getContext()) + "GB");
        }else {
            progressbar.setMaxCount(0);
            progressbar.setCurrentCount(100);
            myIntotalTv.setText("--GB");
            mySurplusTv.setText("--GB");
        }
    }

    /**
     * Uses float division and at most two fraction digits in the default locale: x 1, total 3
     * gives 33.333… and returns "33.33%"; total 0 yields infinity or NaN instead of an exception.
     */
    public String getPercent(int x, int total) throws Exception {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        String result = numberFormat.format((float) x / (float) total * 100);
        return result + "%";
    }

    @OnClick({R.id.my_Tile_1, R.id.my_list_1, R.id.my_souuso_rl,R.id.my_wj_tv,R.id.my_gs_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_Tile_1:
                myTile1.setImageResource(R.drawable.p_x_icon);
                myList1.setImageResource(R.drawable.l_w_icon);
                Intent intent = new Intent("my_wenjain_in");
                // The four codes combine page and mode: 1 and 2 are sent while flag is 0, 3 and 4
                // while flag is 1, with the odd code for the tile button and the even one for the
                // list button.
                if (flag==0){
                    intent.putExtra("type", 1);
                }else {
                    intent.putExtra("type", 3);
                }
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                break;
            case R.id.my_list_1:
                myTile1.setImageResource(R.drawable.p_w_icon);
                myList1.setImageResource(R.drawable.l_x_icon);
                Intent intent1 = new Intent("my_wenjain_in");
                if (flag==0){
                    intent1.putExtra("type", 2);
                }else {
                    intent1.putExtra("type", 4);
                }
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
                break;
            case R.id.my_souuso_rl:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            // Switching to page 0 needs no permission and always resets flag to 0.
            case R.id.my_gs_tv:
                flag = 0;
                myGsTv.setBackground(getActivity().getResources().getDrawable(R.drawable.geshixaunze_bg_y));
                myGsTv.setTextColor(getResources().getColor(R.color.color0));
                myWjTv.setBackground(getActivity().getResources().getDrawable(R.drawable.geshixaunze_bg_n));
                myWjTv.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(0);
                break;
            case R.id.my_wj_tv:
                // Without the permission, flag and the current page stay unchanged, so the layout
                // buttons keep sending page-0 codes.
                if (PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    flag = 1;
                    myGsTv.setBackground(getActivity().getResources().getDrawable(R.drawable.geshixaunze_bg_n));
                    myGsTv.setTextColor(getResources().getColor(R.color.color14));
                    myWjTv.setBackground(getActivity().getResources().getDrawable(R.drawable.geshixaunze_bg_y));
                    myWjTv.setTextColor(getResources().getColor(R.color.color0));
                    myLearningCenterVp.setCurrentItem(1);
                } else {
                    new PermissionDialog(getContext())
                            .setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL)
                            .setTitle("温馨提示").setLeftBtnText("拒绝")
                            .setRightBtnText("同意")
                            .setSettingListener(view1 -> {
                                requestPermissionAction();
                            }).show();
                }
                break;
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through PermissionUtil, passing a PermissionDialog with
     * setup steps. Success runs updata to refresh page 0, and failure opens PerListActivity.
     */
    private void requestPermissionAction() {
        PermissionUtil.requestPermission(getContext(), new PermissionUtil.ReqeustPermissionCallback() {
                    @Override
                    public void onGetSuccess() {
                        updata();
                    }
                    @Override
                    public void onGetFailed() {
                        startActivity(new Intent(getContext(), PerListActivity.class));
}
                }, new PermissionDialog(getContext()) {
                    @Override
                    public void show() {
                        super.show();
                        // Each time this dialog is shown, UniteApplication.showad is set to false.
                        UniteApplication.showad = false;
                    }
                }.setTipContent("读写手机存储是该功能必要权限，必要权限不会用于与该功能无关的内容。操作步骤:\n1、请点击“前往设置”\n2、在“权限”中开启“读写手机存储”权限。"),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

}
