/*
 * Lists the LitePal LishiBean rows whose type is "1" and lets the user preview, copy to another
 * audio extension, rename or delete each one from a bottom menu. initView loads the rows, chooses
 * between the empty placeholder and the list, and wires the item click. initData registers a local
 * receiver that reloads the list when another screen broadcasts type 3. The rename, delete and
 * broadcast paths re-query the table and pass the fresh list to the adapter through addMore.
 * onDestroy unregisters the receiver, so initData must have run first or mLocalBroadcastManager is
 * still null there.
 */
package com.galvelin.spgszh.activity.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.activity.MusicBoFangActivity;
import com.galvelin.spgszh.adapter.LishiAdapter;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.FileSizeUtil;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.Gongju;
import com.galvelin.spgszh.util.MyLogUtils;
import com.galvelin.spgszh.util.RxToast;
import com.galvelin.spgszh.util.SharedPreferencesUtil;
import com.galvelin.spgszh.util.ZhuanhaunUtils;
import com.galvelin.spgszh.util.bottompopfragmentmenu.BottomMenuFragment;
import com.galvelin.spgszh.util.bottompopfragmentmenu.MenuItem;
import com.galvelin.spgszh.util.dialog.CurrencyListDialog;
import com.galvelin.spgszh.util.dialog.LoadingDailog;
import com.galvelin.spgszh.util.dialog.RenameDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class MusicRecordFr extends BaseFragment {

    /**
     * Filled in by MusicRecordFr_ViewBinding; shown when the query returns no rows, with
     * myShiujiLl hidden, and the reverse when there are rows.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_shiuji_ll)
    RelativeLayout myShiujiLl;
    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;

    /**
     * Replaced, not changed in place, by each re-query; the menu callbacks read it when they run,
     * so position indexes whatever list is current at that moment.
     */
    private List<LishiBean> mListData;
    private LishiAdapter mLishiAdapter;
    //加载弹窗
    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;
    /**
     * Holds the same strings as geshi as a List, the type CurrencyListDialog takes; the string the
     * user picks becomes the copied file's extension.
     */
    private List<String> mListDataliebiuao;
    private String[] geshi = {"mp3", "aac", "amr", "vqf", "wma", "midi"};

    @Override
    protected int setLayout() {
        return R.layout.musicrecordfr;
    }

    @Override
    protected void initView(View view) {
        mListData = new ArrayList<>();
        //查询数据库
        mListData = LitePal.where("type=?", "1").find(LishiBean.class);

        // Exactly one of the placeholder and the list container is visible; the same toggle is
        // repeated after a delete and on the type 3 broadcast.
        if (mListData.size() == 0) {
            myNoshujuLl.setVisibility(View.VISIBLE);
            myShiujiLl.setVisibility(View.GONE);
        } else {
            myNoshujuLl.setVisibility(View.GONE);
            myShiujiLl.setVisibility(View.VISIBLE);
        }

        mListDataliebiuao = new ArrayList<>();
        for (int i = 0; i < geshi.length; i++) {
            mListDataliebiuao.add(geshi[i]);
        }

        // Built once and reused for every convert; it cannot be cancelled by the user, so it stays
        // up until the convert callback dismisses it.
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();

        // The adapter starts with the initial query result; later refreshes reach it only through
        // addMore.
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myFileRv.setLayoutManager(layoutManager);
        myFileRv.setAdapter(mLishiAdapter);
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The menu indexes 0 to 3 follow the order of the addMenuItems calls: preview,
                // convert, rename, delete. The title shows the stored path and its size as
                // formatted by FileSizeUtil.
                new BottomMenuFragment(getActivity())
                        .setTu(1, mListData.get(position).getPathStr())
                        .setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int which) {
                                MyLogUtils.e("" + which);

                                switch (which) {
                                    case 0: //预览
                                        // The player screen receives the stored path under the
                                        // extra key "urlPath".
                                        Intent intent = new Intent(getContext(), MusicBoFangActivity.class);
                                        intent.putExtra("urlPath", mListData.get(position).getPathStr());
                                        startActivity(intent);
                                        break;
                                    case 1: //转换
                                        new CurrencyListDialog(getActivity(), mListDataliebiuao, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, String text) {
                                                loadingDailog.show();
                                                //在Gongju去获取路径
                                                String pathName = Gongju.getPathName("音频格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity())).format(new Date()) + "." + text);

                                                // The target name is "VID_" plus the current time as
                                                // yyyyMMdd_HHmmss plus "." and the chosen text, so
                                                // picking "amr" gives a name ending in ".amr" in the
                                                // folder handed to Gongju.getPathName; two converts
                                                // in the same second produce the same name.
                                                if (ZhuanhaunUtils.copyFile(mListData.get(position).getPathStr(), pathName)) {
                                                    // After a successful copy, "yinpin" is stored under
                                                    // the key "transformation" in shared preferences.
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "yinpin");
                                                    //写入数据库
                                                    LishiBean mLishiBean = new LishiBean();
                                                    mLishiBean.setType("1");
                                                    mLishiBean.setPathStr(pathName);
                                                    mLishiBean.setMysearchdates();
                                                    // A new row is inserted, but this branch does not
                                                    // re-query, so the copy appears in the list only on
                                                    // a later reload such as the type 3 broadcast.
                                                    mLishiBean.save();

                                                    // The loading dialog is dismissed on both branches.
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/音频格式转换");
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                // The format dialog closes whatever the copy
                                                // returned.
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 2: //重命名
                                        new RenameDialog(getActivity(), 1, mListData.get(position).getPathStr(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, String text) {
                                                // pathStr must contain "/", or lastIndexOf returns
                                                // -1 and substring throws. For "/x/y/a.mp3" and the
                                                // text "b", qianzhui is "/x/y" and, if getFormatName
                                                // returns "mp3", newDizhi is "/x/y/b.mp3"; the
                                                // extension is kept whatever name is typed.
                                                String pathStr = mListData.get(position).getPathStr();

                                                // (1)截取路径
                                                String qianzhui = pathStr.substring(0, pathStr.lastIndexOf("/"));
                                                //  (2)获取后缀
                                                String houzui = FileUtils.getFormatName(mListData.get(position).getPathStr());
                                                //（3）前缀 + 重命名名字 + 后缀
                                                final String newDizhi = qianzhui + "/" + text + "." + houzui;

                                                //重命名
                                                if (FileUtils.renameFile(getActivity(), pathStr, newDizhi)) {
                                                    RxToast.normal("修改成功");
                                                    // The rename dialog is dismissed only on success, so
                                                    // after a failure it stays open for another attempt.
                                                    dialog.dismiss();
                                                    //隔0.1秒重新加载
                                                    new Handler().postDelayed(new Runnable() {
                                                        // The database update and re-query run 100 ms after
                                                        // a successful rename and are posted to the
                                                        // activity's UI thread before touching the adapter.
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    //写入数据库
                                                                    LishiBean mLishiBean = new LishiBean();
                                                                    // The row is updated, not inserted, using the
                                                                    // clicked item's base id, so the file keeps a single
                                                                    // row that now carries the new path.
                                                                    mLishiBean.setType("1");
                                                                    mLishiBean.setPathStr(newDizhi);
                                                                    mLishiBean.setMysearchdates();
                                                                    //按数据库里的id更新
                                                                    mLishiBean.update(mListData.get(position).getBaseObjId());

                                                                    // Re-querying after the update lets the adapter
                                                                    // receive the row with its new path.
                                                                    mListData = LitePal.where("type=?", "1").find(LishiBean.class);
                                                                    mLishiAdapter.addMore(mListData);

                                                                }
                                                            });
                                                        }
                                                    }, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        }).show();

                                        break;
                                    case 3: //删除

                                        // The row is deleted only when the file deletion reports
                                        // success; on failure both the file's row and the list
                                        // stay as they were.
                                        if (FileUtils.deleteSingleFile(getActivity(), mListData.get(position).getPathStr())) {
                                            RxToast.normal("删除成功");
                                            //清除数据库
                                            mListData.get(position).delete();

                                            // After the row is deleted the table is read again and
                                            // the toggle re-evaluated; deleting the last remaining
                                            // row, for example, shows the placeholder.
                                            mListData = LitePal.where("type=?", "1").find(LishiBean.class);
                                            if (mListData.size() == 0) {
                                                myNoshujuLl.setVisibility(View.VISIBLE);
                                                myShiujiLl.setVisibility(View.GONE);
                                            } else {
                                                myNoshujuLl.setVisibility(View.GONE);
                                                myShiujiLl.setVisibility(View.VISIBLE);
                                            }
                                            mLishiAdapter.addMore(mListData); //添加数据

                                            //通知其他界面文件已删除
                                            Intent it = new Intent("my_wenjain_in");
                                            // "my_wenjain_in" differs from the "my_qiehuan_in"
                                            // action this fragment listens for, so this broadcast
                                            // does not reach its own receiver.
                                            it.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(it);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    protected void initData() {
        // Registration happens here rather than in initView, and onDestroy depends on it having
        // run.
        activebroadcastReceiver();
    }

    /**
     * Left empty: rows are loaded in initView and refreshed by the receiver.
     */
    @Override
    protected void lazyLoadData() {

    }


    /**
     * Set only by activebroadcastReceiver and dereferenced in onDestroy.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    //注册刷新的广播
    private void activebroadcastReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only one action is registered; the receiver then filters on the type extra.
        intentFilter.addAction("my_qiehuan_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra yields -1, which is ignored like any value other than 3.
            int type = intent.getIntExtra("type", -1);
            //type 3是音频
            if (type == 3) {
                mListData = LitePal.where("type=?", "1").find(LishiBean.class);

                if (mListData.size() == 0) {
                    myNoshujuLl.setVisibility(View.VISIBLE);
                    myShiujiLl.setVisibility(View.GONE);
                } else {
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
        // Removes the same receiver instance registered in initData, so no broadcast reaches this
        // fragment after it is destroyed.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }


}
