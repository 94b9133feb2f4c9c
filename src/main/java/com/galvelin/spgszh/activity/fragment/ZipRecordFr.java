/*
 * Lists the archive files recorded in LitePal as LishiBean rows of type "5" and offers convert,
 * rename or delete from a bottom menu when a row is tapped. initView runs the query, shows either
 * the empty-state layout or the list, prepares the three archive formats and the loading dialog,
 * and wires the click handler. Each change queries type "5" again and feeds the result to the
 * adapter with addMore. A local receiver registered in initData reloads on a type 5 broadcast and
 * is unregistered in onDestroy. Converting calls ZhuanhaunUtils.copyFile to a new path ending in
 * the chosen extension.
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

/**
 * @Explain 压缩包格式转换
 */
public class ZipRecordFr extends BaseFragment {

    /**
     * Empty-state layout, visible only when no type "5" rows exist; bound by the ButterKnife
     * binding before initView.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_shiuji_ll)
    RelativeLayout myShiujiLl;
    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;

    /**  列表适配器 */
    private LishiAdapter mLishiAdapter;
    /**  数据集合 */
    private List<LishiBean> mListData;
    /** 显示类别列表 **/
    private List<String> mListDataliebiuao;
    /**
     * Assigned only when initData registers the receiver, and used again in onDestroy.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /** 类别 */
    private String[] geshi = {"zip", "rar","jar"};
    /**  进度条 */
    private LoadingDailog loadingDailog;
    /**
     * Builds the one loadingDailog instance reused for every conversion.
     */
    private LoadingDailog.Builder loadBuilder;

    @Override
    protected int setLayout() {
        return R.layout.ziprecordfr;
    }

    @Override
    protected void initView(View view) {
        // The empty list is replaced at once by the query result.
        mListData =new ArrayList<>();
        // Type "5" selects this fragment's rows from the shared LishiBean table; WordRecordFr
        // reads type "4".
        mListData = LitePal.where("type=?", "5").find(LishiBean.class);
        if (mListData.size() == 0) {
            myNoshujuLl.setVisibility(View.VISIBLE);
            myShiujiLl.setVisibility(View.GONE);
        } else {
            myNoshujuLl.setVisibility(View.GONE);
            myShiujiLl.setVisibility(View.VISIBLE);
        }

        // The picker needs a List, so geshi's three names are copied into one.
        mListDataliebiuao = new ArrayList<>();
        for (int i = 0; i < geshi.length; i++) {
            mListDataliebiuao.add(geshi[i]);
        }

        // Cannot be cancelled by back or an outside touch; only the conversion code dismisses it.
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();

        // The adapter keeps this first list object. Later reassignments of mListData reach it only
        // through addMore.
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myFileRv.setLayoutManager(manager);
        myFileRv.setAdapter(mLishiAdapter);
        //点击
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // There is no preview item here, so the switch indices are 0 convert, 1 rename, 2
                // delete, in the order the items are added. position is the tapped row used by
                // every branch.
                new BottomMenuFragment(getActivity())
                        .setTu(1,mListData.get(position).getPathStr())
                        .setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr()))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position1) {
                                MyLogUtils.e(""+position1);
                                switch(position1){
                                    case 0:
                                        //转换
                                        new CurrencyListDialog(getActivity(), mListDataliebiuao, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String text) {
                                                // The copy runs inside this callback, so the dialog
                                                // covers only that synchronous call before being
                                                // dismissed.
                                                loadingDailog.show();

                                                //获取文件路径
                                                String filesPath = Gongju.getPathName("压缩包格式转换",
                                                        "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity())).format(new Date()) + "." + text);
                                                // Only a successful copy stores "yasuo" under
                                                // "transformation" and adds a type 5 history row for
                                                // the new file. The picker closes either way.
                                                if (ZhuanhaunUtils.copyFile(mListData.get(position).getPathStr(), filesPath)) {
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "yasuo");
                                                    LishiBean mLishiBean = new LishiBean();
                                                    mLishiBean.setType("5");
                                                    mLishiBean.setPathStr(filesPath);
                                                    mLishiBean.setMysearchdates();
                                                    // Inserts a separate row for the copy; the source
                                                    // row is left unchanged.
                                                    mLishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/压缩包格式转换");
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 1:
                                        //重命名
                                        new RenameDialog(getActivity(), 1,mListData.get(position).getPathStr(),
                                                new RenameDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(final Dialog dialog, String text) {
                                                        final String pathStr = mListData.get(position).getPathStr();
                                                        // Only the base name changes. For example,
                                                        // "/x/y/data.rar" renamed to "backup" gives
                                                        // "/x/y/backup.rar". A path without "/" makes
                                                        // substring throw, because lastIndexOf returns -1.
                                                        final String newMingcheng = pathStr.substring(0, pathStr.lastIndexOf("/"))
                                                                + "/" + text + "."+ FileUtils.getFormatName(mListData.get(position).getPathStr());
                                                        if (FileUtils.renameFile(getActivity(),pathStr, newMingcheng)) {
                                                            RxToast.normal("修改成功");
                                                            dialog.dismiss();

                                                            // 延迟刷新列表
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // update(id) overwrites the old row, found by its
                                                                            // id, with the new path, type "5" and a new date,
                                                                            // instead of adding a row.
                                                                            LishiBean mLishiBean = new LishiBean();
                                                                            mLishiBean.setType("5");
                                                                            mLishiBean.setPathStr(newMingcheng);
                                                                            mLishiBean.setMysearchdates();
                                                                            mLishiBean.update(mListData.get(position).getBaseObjId());
                                                                            mListData = LitePal.where("type=?", "5").find(LishiBean.class);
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
                                    case 2:
                                        //删除
                                        if(FileUtils.deleteSingleFile(getActivity(),mListData.get(position).getPathStr())){
                                            RxToast.normal("删除成功");
                                            // Deletes using the old list's row object, which still
                                            // has the database id, before the list is queried
                                            // again.
                                            mListData.get(position).delete();
                                            mListData = LitePal.where("type=?", "5").find(LishiBean.class);
                                            if (mListData.size() == 0) {
                                                myNoshujuLl.setVisibility(View.VISIBLE);
                                                myShiujiLl.setVisibility(View.GONE);
                                            } else {
                                                myNoshujuLl.setVisibility(View.GONE);
                                                myShiujiLl.setVisibility(View.VISIBLE);
                                            }
                                            mLishiAdapter.addMore(mListData);

                                            // Notifies other local listeners with "my_wenjain_in"
                                            // and type 100. This fragment listens only for
                                            // "my_qiehuan_in", so it is not triggered by this.
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type",100);
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                        }else{
                                            RxToast.normal("删除失败");
                                        }

                                        break;
                                }
                            }
                        }).show();
            }
        });

    }

    @Override
    protected void initData() {
        // onDestroy unregisters using the manager set here, so this must run first.
        activebroadcastReceiver();
    }

    //接收广播
    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if(type==5){
                mListData = LitePal.where("type=?", "5").find(LishiBean.class);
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

    /**
     * Registered from initData. onDestroy unregisters and relies on mLocalBroadcastManager having been
     * assigned here.
     */
    private void activebroadcastReceiver() {
        //实例化本地广播
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Only the action is filtered here; which fragment reloads is decided by the type check in
        // onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my_qiehuan_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, intentFilter);
    }

    /**
     * 注销广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the receiver from reaching this fragment's views once it is destroyed.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }

    /**
     * Empty. The list is loaded in initView and refreshed by the receiver.
     */
    @Override
    protected void lazyLoadData() {

    }


}
