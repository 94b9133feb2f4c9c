/*
 * Lists the install-package records stored with LitePal under type "6", shows an empty-state
 * layout when there are none, and offers install, rename and delete from a bottom menu for each
 * row. Every path that changes records re-queries type "6" and passes the fresh list to the
 * adapter through addMore, so mListData holds the latest query result rather than an edited copy.
 * A local receiver registered in initData reloads the list when a "my_qiehuan_in" broadcast
 * carries type 6. Deletes are announced on "my_wenjain_in" with type 100. Installing saves a new
 * record and opens the system installer through a URI that depends on the Android version.
 */
package com.galvelin.spgszh.activity.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.adapter.LishiAdapter;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.FileSizeUtil;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.RxToast;
import com.galvelin.spgszh.util.SharedPreferencesUtil;
import com.galvelin.spgszh.util.bottompopfragmentmenu.BottomMenuFragment;
import com.galvelin.spgszh.util.bottompopfragmentmenu.MenuItem;
import com.galvelin.spgszh.util.dialog.RenameDialog;
import com.galvelin.spgszh.util.permission.permission.Permission;
import com.galvelin.spgszh.util.permission.permission.UsesPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ApkRecordFr extends BaseFragment {
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_shiuji_ll)
    RelativeLayout myShiujiLl;
    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;
    /**
     * Reassigned after every change; the click handlers read the path and id by adapter position
     * from it, so it has to match what the adapter shows.
     */
    private List<LishiBean> mListData;
    private LishiAdapter mLishiAdapter;

    @Override
    protected int setLayout() {
        return R.layout.apkrecordfr;
    }

    @Override
    protected void initData() {
        // The receiver registered here is removed in onDestroy, which relies on mLocalBroadcastManager having
        // been set by this call.
        activebroadcastReceiver();
    }
    @Override
    protected void initView(View view) {
        mListData = new ArrayList<>();
        // The query result replaces the empty list from the line above; only rows whose type
        // column is "6" are loaded.
        mListData = LitePal.where("type=?", "6").find(LishiBean.class);
        // An empty result shows myNoshujuLl and hides the list container, otherwise the reverse;
        // the delete branch and the receiver repeat this toggle after they reload.
        if (mListData.size()==0){
            myNoshujuLl.setVisibility(View.VISIBLE);
            myShiujiLl.setVisibility(View.GONE);
        }else {
            myNoshujuLl.setVisibility(View.GONE);
            myShiujiLl.setVisibility(View.VISIBLE);
        }
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        myFileRv.setLayoutManager(manager);
        myFileRv.setAdapter(mLishiAdapter);
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the menu for the tapped row: setTu gets 1 and the path, the title is the
                // path with its size from FileSizeUtil, and the three items are added in an order
                // that fixes the indices handled below (0 install, 1 rename, 2 delete).
                BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(getActivity()).setTu(1, mListData.get(position).getPathStr()).setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr())).addMenuItems(new MenuItem("安装", MenuItem.MenuItemStyle.COMMON)).addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)).addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON));
                bottomMenuFragment.setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView textView, int position1) {
                        // position1 is the index of the menu item; position is the row index
                        // captured from the outer click.
                        switch (position1){
                            case 0:
                                toanzhuang(mListData.get(position).getPathStr());
                                break;
                            case 1:
                                new RenameDialog(getActivity(), 1, mListData.get(position).getPathStr(), new RenameDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String content) {
                                        String pathStr = mListData.get(position).getPathStr();
                                        // pathStr must contain a '/', since lastIndexOf would
                                        // return -1 and substring(0, -1) throws; for
                                        // "/sdcard/Download/a.apk" and content "b" the result is
                                        // "/sdcard/Download/b." followed by whatever
                                        // FileUtils.getFormatName returns for the old path.
                                        String newDizhi = pathStr.substring(0, pathStr.lastIndexOf("/")) + "/" + content + "." + FileUtils.getFormatName(mListData.get(position).getPathStr());
                                        // The database row is updated only when the file rename
                                        // succeeds; on failure the record keeps the old path and
                                        // the dialog stays open.
                                        if (FileUtils.renameFile(getActivity(), pathStr, newDizhi)) {
                                            RxToast.normal("修改成功");
                                            dialog.dismiss();

                                            // The Handler is bound to the looper of the thread
                                            // running this listener, so the update and reload run
                                            // about 100 ms later on that thread.
                                            final Handler handler = new Handler();
                                            Runnable runnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LishiBean mLishiBean = new LishiBean();
                                                            mLishiBean.setType("6");
                                                            mLishiBean.setPathStr(newDizhi);
                                                            mLishiBean.setMysearchdates();
                                                            // update with the row's base id overwrites the
                                                            // existing record instead of inserting, so the list
                                                            // keeps one entry for the renamed file.
                                                            mLishiBean.update(mListData.get(position).getBaseObjId());

                                                            mListData = LitePal.where("type=?", "6").find(LishiBean.class);
                                                            // No visibility toggle is needed here because an
                                                            // update leaves the number of type "6" rows
                                                            // unchanged.
                                                            mLishiAdapter.addMore(mListData);
                                                        }
                                                    });
                                                }
                                            };
                                            handler.postDelayed(runnable, 100);
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                }).show();
                                break;
                            case 2:
                                // The record is removed only after the file itself is deleted; if
                                // deleteSingleFile returns false, both the file and its row
                                // remain.
                                if (FileUtils.deleteSingleFile(getActivity(), mListData.get(position).getPathStr())) {
                                    RxToast.normal("删除成功");
                                    mListData.get(position).delete();

                                    // Re-queried because the row count just dropped, which may
                                    // leave the list empty and switch to the empty-state layout.
                                    mListData = LitePal.where("type=?", "6").find(LishiBean.class);
                                    if (mListData.size() == 0) {
                                        myNoshujuLl.setVisibility(View.VISIBLE);
                                        myShiujiLl.setVisibility(View.GONE);
                                    } else {
                                        myNoshujuLl.setVisibility(View.GONE);
                                        myShiujiLl.setVisibility(View.VISIBLE);
                                    }
                                    mLishiAdapter.addMore(mListData);

                                    //发送广播请求
                                    Intent intent = new Intent("my_wenjain_in");
                                    // Type 100 on "my_wenjain_in" lets other listeners react to
                                    // the deletion; this fragment does not wait for any reply.
                                    intent.putExtra("type", 100);
                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                } else {
                                    RxToast.normal("删除失败");
                                }
                                break;
                        }
                    }
                }).show();
            }
        });
    }
    /**
     * Set in activebroadcastReceiver and read in onDestroy; it stays null if initData has not run.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    private void activebroadcastReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("my_qiehuan_in");
        // Registered with the local manager, so only broadcasts sent in-process through
        // LocalBroadcastManager reach this receiver.
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, filter);
    }

    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is returned when the extra is missing, so such intents are ignored just like any
            // type other than 6.
            int type = intent.getIntExtra("type", -1);
            if (type == 6) {
                mListData = LitePal.where("type=?", "6").find(LishiBean.class);
                if (mListData.size()==0){
                    myNoshujuLl.setVisibility(View.VISIBLE);
                    myShiujiLl.setVisibility(View.GONE);
                }else {
                    myNoshujuLl.setVisibility(View.GONE);
                    myShiujiLl.setVisibility(View.VISIBLE);
                }
                mLishiAdapter.addMore(mListData);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }
    @Override
    protected void lazyLoadData() {

    }

    /**
     * Requests write and read storage plus install-package permissions; when onTrue fires, the
     * path is recorded as a new type "6" row and the installer is opened for it. Denial does
     * nothing because onFalse and onComplete are empty.
     */
    public void toanzhuang(String path){
       new UsesPermission(getActivity(), Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE,Permission.REQUEST_INSTALL_PACKAGES) {
            @Override
            protected void onTrue(ArrayList<String> granted) {
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Stores "anzhuang" under the "transformation" key before the installer
                        // activity starts.
                        SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation","anzhuang");
                        LishiBean mLishiBean = new LishiBean();
                        mLishiBean.setType("6");
                        mLishiBean.setMysearchdates();
                        mLishiBean.setPathStr(path);
                        // save inserts a new row, so installing the same path twice leaves two
                        // records with that path.
                        mLishiBean.save();

                        startActivity(getInstallIntent(new File(path)));
                    }
                };
                // Even with a zero delay the work runs as a later message on this thread's looper,
                // after onTrue has returned.
                handler.postDelayed(runnable, 0);// 打开定时器，延时0秒后执行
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
     * Builds an ACTION_VIEW intent typed as an Android package archive. Below Android 7.0 (N) it
     * uses a plain file URI. From N on, it serves the file through FileProvider with the authority
     * "com.galvelin.spgszh.fileprovider", and getUriForFile throws IllegalArgumentException unless
     * a provider with that authority covers the file's directory.
     */
    private Intent getInstallIntent(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uri = Uri.fromFile(file);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Read permission on the content URI lets the receiving installer open the file.
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fUri = FileProvider.getUriForFile(getContext(), "com.galvelin.spgszh.fileprovider", file);
            install.setDataAndType(fUri, "application/vnd.android.package-archive");
        }
        return install;
    }
}
