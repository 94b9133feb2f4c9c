/*
 * Shows each permission in a fixed array, with a title, a reason and whether it is granted, in a
 * RecyclerView. initView creates the adapter over the shared pdata list. initData runs on every
 * onResume, so it rebuilds that list from fresh permission checks, and a change made in system
 * settings shows on return. showPerDialog1 builds a dialog whose confirm button opens the app's
 * permission page through PermissionPageUtils.
 */
package com.galvelin.spgszh.activity;

import android.Manifest;
import android.app.usage.NetworkStatsManager;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.adapter.PerlistAdapter;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.bean.PerInfo;
import com.galvelin.spgszh.util.BaseDialog;
import com.galvelin.spgszh.util.PermissionPageUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class PerListActivity extends BaseActivity {
    @BindView(R.id.p_list)
    RecyclerView p_list;
    /**
     * Shared with the adapter. Each initData clears and refills it, then passes it to resetData.
     */
    private ArrayList<PerInfo> pdata = new ArrayList<>();
    private PerlistAdapter perlistAdapter;
    /**
     * Used as the status only for the entry that equals "wwwgg".
     */
    private Boolean isx =false;
    private BaseDialog dialog1;
    private PermissionPageUtils permissionPageUtils;
    private NetworkStatsManager networkStatsManager;
    @BindView(R.id.bar_wrapper)
    LinearLayout bar_wrapper;
    private TextView _tv_title;
    /**
     * One entry is listed, and it makes one row per resume.
     */
    private String[] permissions = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData(){
        // Applied on each resume: a white status bar with dark text, with bar_wrapper given as the
        // title bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(bar_wrapper).init();
        // A new instance on each resume. The confirm button in showPerDialog1 uses it.
        permissionPageUtils = new PermissionPageUtils(this);
        // Clearing first keeps repeated resumes from adding the same rows again.
        pdata.clear();
        for (int i = 0; i < permissions.length; i++) {
            PerInfo info = new PerInfo();
            // For this literal, the status comes from isx and not from a permission check.
            if (permissions[i].equals("wwwgg")){

                info.setIsopne(isx);
                info.setTitle("获取手机状态");
                info.setReason("流量监控需要开启获取手机状态权限");
            }else {

                // Checked again on each resume, so a grant made in settings turns the row on.
                if(check(permissions[i])){
                    info.setIsopne(true);
                }else {
                    info.setIsopne(false);
                }
                // Titles are matched by reference against the platform constants. A permission
                // that matches neither keeps the defaults of a new PerInfo.
                if (permissions[i]== Manifest.permission.ACCESS_FINE_LOCATION){

                    info.setTitle("精确定位权限");
                    info.setReason("基于位置推送个性化模板");
                }
                if (permissions[i]== Manifest.permission.WRITE_EXTERNAL_STORAGE){

                    info.setTitle("对手机内存进行读写权限");
                    info.setReason("读取储存文件");
                }
            }
            pdata.add(info);
        }
        // Needs the adapter from initView, so initView must run before the first onResume.
        perlistAdapter.resetData(pdata);
    }
    public void showPerDialog1() {
        // Touching outside does not close the dialog. Its fixed size comes from the dimension
        // resources.
        dialog1 = new BaseDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.dialog_per2)
                .heightDimenRes(R.dimen.dp_360)
                .widthDimenRes(R.dimen.dp_320)
                .style(R.style.DialogStyle)
                .addViewOnclick(R.id.btn_cancel1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                })
                .addViewOnclick(R.id.btn_enter1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        // The dialog is dismissed before the settings page is opened.
                        permissionPageUtils.jumpPermissionPage();
                    }
                })
                .build();
        dialog1.show();

    }
    /**
     * True only when the permission is granted; any other result gives false.
     */
    private Boolean check(String permission){
        if (ActivityCompat.checkSelfPermission(this,permission)!= PackageManager.PERMISSION_GRANTED){
            return false;
        }
        return true;
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_per_list;
    }

    @Override
    protected void initView() {
        initStatusBar(this,false,true);
        // This activity binds inside initView, before the RecyclerView field is used below.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        p_list.setLayoutManager(manager);
        perlistAdapter = new PerlistAdapter(this,pdata);
        p_list.setAdapter(perlistAdapter);
    }

    @Override
    protected void setDatalogic() {

    }

    @OnClick(R.id.goback)
    public void clickAction(View view){
        switch (view.getId()){
            // The only id routed here is the back control, which closes the screen.
            case R.id.goback:
                finish();
                break;
        }
    }
}
