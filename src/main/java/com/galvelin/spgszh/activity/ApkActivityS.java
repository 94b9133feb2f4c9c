/*
 * Lists installable package files found by FileManager.getFilesByType(1) in two views of the same
 * data: a four-column grid and a vertical list. Each file can be installed, renamed or deleted
 * from a bottom menu. initView wires both adapters, then after a 100 ms delay queries the files on
 * a worker thread and fills both lists on the UI thread, with a loading dialog that cannot be
 * cancelled shown meanwhile. The header icons switch which list is visible, and shuliang carries
 * the count shown in the title across loads and deletes in either list. Installing goes through
 * toanzhuang, which asks for permissions, records a history entry and starts the system installer
 * with the intent from getInstallIntent.
 */
package com.galvelin.spgszh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.adapter.ApkGridAdapter;
import com.galvelin.spgszh.adapter.ApkGridAdapter1;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.bean.FileBean;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.ConvertUtils;
import com.galvelin.spgszh.util.FileManager;
import com.galvelin.spgszh.util.FileSizeUtil;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.RxToast;
import com.galvelin.spgszh.util.SharedPreferencesUtil;
import com.galvelin.spgszh.util.bottompopfragmentmenu.BottomMenuFragment;
import com.galvelin.spgszh.util.bottompopfragmentmenu.MenuItem;
import com.galvelin.spgszh.util.dialog.LoadingDailog;
import com.galvelin.spgszh.util.dialog.RenameDialog;
import com.galvelin.spgszh.util.permission.permission.Permission;
import com.galvelin.spgszh.util.permission.permission.UsesPermission;
import com.galvelin.spgszh.util.recyclerViewAdapter.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApkActivityS extends BaseActivity {

    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;

    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;
    /**
     * Backing list handed to the grid adapter. The empty-state check and the title count read its
     * size right after adapter.addMore, so they see the loaded items only if the adapter adds into
     * this same list.
     */
    private List<FileBean> fileBean;
    /**
     * Backing list of the vertical list adapter, read by index in its click handler and by size
     * for its empty state.
     */
    private List<FileBean> fileBean1;

    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;
    private ApkGridAdapter adapter;
    private ApkGridAdapter1 adapter1;
    /**
     * Count shown in the title as "安装包  (n)". It is set from the grid list's size after the first
     * load and lowered by one on each successful delete from either list. It is not recomputed
     * when onViewClicked appends more files.
     */
    private int shuliang;

    @Override
    protected int setLayout() {
        return R.layout.activity_apk_s;
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void initView() {
        initStatusBar(this,false, true);
        fileBean = new ArrayList<>();
        fileBean1 = new ArrayList<>();
        // The dialog cannot be cancelled by back or by outside taps, so it stays up until the load
        // callback dismisses it.
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();
        // Item spacing in pixels: 16 dp above and below and 22 dp left and right, converted by
        // ConvertUtils.dip2px for the current screen density.
        HashMap<String, Integer> values = new HashMap<>();
        values.put("top_decoration", ConvertUtils.dip2px(this, 16));//上下左右
        values.put("bottom_decoration", ConvertUtils.dip2px(this, 16));
        values.put("left_decoration", ConvertUtils.dip2px(this, 22));
        values.put("right_decoration", ConvertUtils.dip2px(this, 22));
        //给RecyclerView添加Item的间隔
        myReview1.addItemDecoration(new SpacesItemDecoration(values));
        adapter = new ApkGridAdapter(this, fileBean, R.layout.adapter_apk_list_item);
        // Four items per row, with the grid scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayout.VERTICAL);
        myReview1.setLayoutManager(manager);
        myReview1.setAdapter(adapter);
        // Grid tap handler. position is captured at tap time and reused by the later menu and
        // dialog callbacks, so it indexes fileBean as it stood when the row was tapped.
        adapter.setOnItemClick(new ApkGridAdapter.OnItemClick() {


            @Override
            public void onClick(View v, final int position) {


                // Menu items are added in the order install, rename, delete, and the switch below
                // maps which 0, 1 and 2 to them. Reordering the items needs the cases reordered
                // too.
                new BottomMenuFragment(ApkActivityS.this)
                        .setTu(1,fileBean.get(position).path)
                        .setTitle(fileBean.get(position).path, FileSizeUtil.getAutoFileOrFilesSize(fileBean.get(position).path))
                        .addMenuItems(new MenuItem("安装", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))

                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuView, int which) {
                                switch (which){
                                    case 0:
                                        toanzhuang(fileBean.get(position).path);
                                        break;
                                    case 1:
                                        new RenameDialog(ApkActivityS.this,1,fileBean.get(position).path, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newname) {
                                                String oldPath = fileBean.get(position).path;
                                                // Keeps the directory and the extension and swaps
                                                // only the base name. For example,
                                                // /sdcard/Download/a.apk renamed to b gives
                                                // /sdcard/Download/b.apk when getFormatName returns
                                                // apk. A path with no slash makes lastIndexOf return
                                                // -1, and substring then throws.
                                                String parentDir = oldPath.substring(0, oldPath.lastIndexOf("/"));
                                                String newPath = parentDir+"/"+newname+"."+ FileUtils.getFormatName(fileBean.get(position).path);

                                                // The adapter row is updated only when the rename
                                                // succeeds.
                                                if (FileUtils.renameFile(ApkActivityS.this,oldPath,newPath)) {
                                                    adapter.setUpdata(position,newPath);
                                                    RxToast.normal("修改成功");
                                                    // The dialog stays open on failure so another name
                                                    // can be tried.
                                                    dialog.dismiss();
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        // The title count, the toast and the broadcast change only
                                        // when the file is really deleted; on failure the row
                                        // stays.
                                        if (FileUtils.deleteSingleFile(ApkActivityS.this,fileBean.get(position).path)){
                                            RxToast.normal("删除成功");
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("安装包  ("+shuliang+")");

                                            // Local broadcast with action my_wenjain_in and extra
                                            // type 100, delivered only to receivers registered
                                            // with LocalBroadcastManager in this app.
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type",100);
                                            LocalBroadcastManager.getInstance(ApkActivityS.this).sendBroadcast(intent);

                                            // The row is removed last, after
                                            // fileBean.get(position) has been read for the delete.
                                            adapter.setDelete(position);
                                        }else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        }).show();

            }
        });

        // Second view of the same file type: a single-column vertical list with its own backing
        // list and row layout.
        adapter1 = new ApkGridAdapter1(this, fileBean1, R.layout.adapter_apk_list_item1);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayout.VERTICAL);
        myReview2.setLayoutManager(manager1);
        myReview2.setAdapter(adapter1);
        // Same menu and actions as the grid handler, applied to fileBean1 and adapter1. Deletes
        // here lower the same shuliang count.
        adapter1.setOnItemClick(new ApkGridAdapter1.OnItemClick() {

            @Override
            public void onClick(View v, final int position) {


                new BottomMenuFragment(ApkActivityS.this)
                        .setTu(1,fileBean1.get(position).path)
                        .setTitle(fileBean1.get(position).path, FileSizeUtil.getAutoFileOrFilesSize(fileBean1.get(position).path))
                        .addMenuItems(new MenuItem("安装", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))

                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuView, int which) {
                                switch (which){
                                    case 0:
                                        toanzhuang(fileBean1.get(position).path);
                                        break;
                                    case 1:
                                        new RenameDialog(ApkActivityS.this,1,fileBean1.get(position).path, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newname) {
                                                String oldPath = fileBean1.get(position).path;
                                                String parentDir = oldPath.substring(0, oldPath.lastIndexOf("/"));
                                                String newPath = parentDir+"/"+newname+"."+ FileUtils.getFormatName(fileBean1.get(position).path);

                                                if (FileUtils.renameFile(ApkActivityS.this,oldPath,newPath)) {
                                                    adapter1.setUpdata(position,newPath);
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        if (FileUtils.deleteSingleFile(ApkActivityS.this,fileBean1.get(position).path)){
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("安装包  ("+shuliang+")");

                                            RxToast.normal("删除成功");
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type",100);
                                            LocalBroadcastManager.getInstance(ApkActivityS.this).sendBroadcast(intent);
                                            adapter1.setDelete(position);
                                        }else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        }).show();


            }
        });

        // Shown before the delayed load starts and dismissed at the end of its UI callback.
        loadingDailog.show();
        // The 100 ms post lets the rest of initView, including the banner request, finish before
        // the scan begins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The file query runs on a plain worker thread so it does not block the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Queried twice so that each adapter receives its own result list rather
                        // than both sharing one.
                        List<FileBean> apks = FileManager.getInstance(ApkActivityS.this).getFilesByType(1);
                        List<FileBean> apks1 = FileManager.getInstance(ApkActivityS.this).getFilesByType(1);
                        // Adapters and views may only be touched on the UI thread, so the results
                        // are handed back here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.addMore(apks);
                                adapter1.addMore(apks1);
                                // The count is taken from the grid list only; the vertical list is
                                // filled from an identical query.
                                shuliang = fileBean.size();
                                myTitleTv.setText("安装包  ("+fileBean.size()+")");
                                // Each list shows its no-data layout in place of its RecyclerView
                                // when it came back empty.
                                if (fileBean.size() == 0){
                                    myNoshujuLl.setVisibility(View.VISIBLE);
                                    myReview1.setVisibility(View.GONE);
                                }else {
                                    myNoshujuLl.setVisibility(View.GONE);
                                    myReview1.setVisibility(View.VISIBLE);
                                }
                                if (fileBean1.size() == 0){
                                    myNoshujuLl2.setVisibility(View.VISIBLE);
                                    myReview2.setVisibility(View.GONE);
                                }else {
                                    myNoshujuLl2.setVisibility(View.GONE);
                                    myReview2.setVisibility(View.VISIBLE);
                                }
                                loadingDailog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        }, 100);
        // Banner ad placed in the _banner_container view, sized to the full screen width in
        // pixels.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(ApkActivityS.this, AdIds.BANNER_AD_ID, (ViewGroup) findViewById(R.id._banner_container), new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));
    }

    /**
     * The switch changes which view is visible and its icons, and reloads the shown view's files.
     * The no-data layouts are left as they are.
     */
    @OnClick({R.id.my_left_iv, R.id.my_list_iv, R.id.my_ping_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_left_iv:
                // The back icon closes this screen.
                finish();
                break;
            // List mode shows the vertical list and its container and swaps the icons to mark list
            // as selected. It then appends a fresh query to adapter1 without clearing what it
            // already holds, and shuliang is left unchanged.
            case R.id.my_list_iv:
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);

                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);
                adapter1.addMore(FileManager.getInstance(ApkActivityS.this).getFilesByType(1));
                break;
            // Grid mode does the reverse: it hides the list container and appends a fresh query to
            // the grid adapter.
            case R.id.my_ping_iv:
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);

                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);
                adapter.addMore(FileManager.getInstance(ApkActivityS.this).getFilesByType(1));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through ApkActivityS_ViewBinding;
        // those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Asks for storage and install permissions, then opens the system installer for the package at
     * path. If any are denied, onFalse and onComplete do nothing, so no install starts.
     */
    public void toanzhuang(String path){
        // Anonymous UsesPermission subclass in which only onTrue acts, receiving the granted
        // permissions.
        new UsesPermission(ApkActivityS.this,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE, Permission.REQUEST_INSTALL_PACKAGES) {
            @Override
            protected void onTrue(ArrayList<String> granted) {
                // A zero delay still posts the work to the looper of the calling thread, so it
                // runs after the current callback returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Writes transformation=anzhuang to shared preferences before the
                        // installer opens.
                        SharedPreferencesUtil.putSharedPreferences(ApkActivityS.this,"transformation","anzhuang");

                        // History record with type "6", the current date via setMysearchdates, and
                        // the package path. It is saved before launch, so it exists even if the
                        // installer is then cancelled.
                        LishiBean lishiBean = new LishiBean();
                        lishiBean.setType("6");
                        lishiBean.setMysearchdates();
                        lishiBean.setPathStr(path);
                        lishiBean.save();

                        // Opens the system installer through the intent built by getInstallIntent.
                        startActivity(getInstallIntent(new File(path)));
                    }
                }, 0);
            }

            @Override
            protected void onFalse(ArrayList<String> deniedForever, ArrayList<String> denied, ArrayList<String> settings) {

            }

            @Override
            protected void onComplete(ArrayList<String> alreadyGranted, ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> deniedForever, ArrayList<String> settings) {

            }
        };
    }

    /**
     * Builds an ACTION_VIEW intent with the package-archive MIME type for appFile, choosing a file
     * Uri or a content Uri by API level.
     */
    private Intent getInstallIntent(File appFile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            install.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        } else {
            // Grants the installer read access to the content Uri it receives.
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // appFile; otherwise getUriForFile throws IllegalArgumentException.
            install.setDataAndType(FileProvider.getUriForFile(this, "com.galvelin.spgszh.fileprovider", appFile), "application/vnd.android.package-archive");
        }
        return install;
    }
}
