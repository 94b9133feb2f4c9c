/*
 * Shows the saved history entries of type "3" from LitePal in a vertical list. A bottom menu lets
 * the user preview, convert, rename or delete one entry. mListData holds the current query result;
 * each reload replaces it with a fresh query and hands it to the adapter through addMore. The
 * initial load, a delete and the receiver also switch between the empty placeholder and the list.
 * A local broadcast "my_qiehuan_in" with type 1 triggers a reload, and a successful delete sends
 * "my_wenjain_in" with type 100. The receiver and menu callbacks use the adapter and views set up
 * in initView, so initView must run before them.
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
import com.galvelin.spgszh.activity.ViewBigPictureActivity;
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

public class ImageRecordFr extends BaseFragment {
    /**
     * Placeholder shown only when the type "3" query is empty; otherwise myShiujiLl, which holds
     * the list, is shown. Each toggle gives the two opposite visibilities.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_shiuji_ll)
    RelativeLayout myShiujiLl;
    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;
    private LishiAdapter mLishiAdapter;
    /**
     * Replaced on each reload rather than changed in place. Menu callbacks read it when they run,
     * so position indexes whichever list is current at that moment.
     */
    private List<LishiBean> mListData;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Same five entries as geshi, as a List for the format picker. The chosen entry becomes the
     * new file's extension.
     */
    private List<String> mListDataliebiuao;
    private String geshi[] = {"png", "jpg", "bmp", "pcx", "svg"};
    private LoadingDailog.Builder loadBuilder;
    /**
     * Built once in initView and reused for every conversion. It is shown before the copy and
     * dismissed on both success and failure.
     */
    private LoadingDailog loadingDailog;

    @Override
    protected void initView(View view) {
        mListData = new ArrayList<>();
        // Query for every LishiBean whose type column is "3". An empty result shows the
        // placeholder instead of the list.
        mListData = LitePal.where("type=?", "3").find(LishiBean.class);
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
        // Not cancelable by back or by touching outside, so the dialog stays up until the copy
        // result dismisses it.
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();
        // The adapter starts with the same list instance; later reloads reach it only through
        // addMore.
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        myFileRv.setLayoutManager(manager);
        myFileRv.setAdapter(mLishiAdapter);
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The sheet's title shows the entry's path and the size FileSizeUtil reports for
                // it.
                new BottomMenuFragment(getActivity())
                        .setTu(2, mListData.get(position).getPathStr())
                        .setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuView, int which) {
                                MyLogUtils.e(which + "");
                                // which is the index of the tapped item in the order the items
                                // were added: 0 preview, 1 convert, 2 rename, 3 delete. Any other
                                // value does nothing.
                                switch (which) {
                                    case 0:
                                        Intent intent = new Intent(getActivity(), ViewBigPictureActivity.class);
                                        // The viewer receives the file path under the "urlpath"
                                        // extra.
                                        intent.putExtra("urlpath", mListData.get(position).getPathStr());
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        new CurrencyListDialog(getActivity(), mListDataliebiuao, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String text) {
                                                // The copy below runs synchronously inside this
                                                // callback, between showing and dismissing the
                                                // loading dialog.
                                                loadingDailog.show();
                                                // The new name is "VID_" plus a yyyyMMdd_HHmmss
                                                // stamp, a dot and the chosen format. Picking
                                                // "png" gives "VID_<stamp>.png". Two conversions to
                                                // the same format within one second get the same
                                                // name.
                                                String pathName = Gongju.getPathName("图片格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity())).format(new Date()) + "." + text);
                                                // The conversion is a copy of the file to the new
                                                // name. The saved type "3" record keeps the new
                                                // file's path.
                                                if (ZhuanhaunUtils.copyFile(mListData.get(position).getPathStr(), pathName)) {
                                                    // Records "tupian" under the "transformation" key
                                                    // after a successful copy.
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "tupian");
                                                    LishiBean mLishiBean = new LishiBean();
                                                    mLishiBean.setType("3");
                                                    mLishiBean.setPathStr(pathName);
                                                    mLishiBean.setMysearchdates();
                                                    // The new row is saved, but mListData is not queried
                                                    // again here. The list shows the row only after a
                                                    // later reload by rename, delete or a type 1
                                                    // broadcast.
                                                    mLishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/图片格式转换");
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                // The format picker closes on both outcomes.
                                                dialog.dismiss();
                                            }}).show();
                                        break;
                                    case 2:
                                        new RenameDialog(getActivity(),1, mListData.get(position).getPathStr(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String text) {
                                                String pathStr = mListData.get(position).getPathStr();
                                                // Keeps the directory and extension and swaps only
                                                // the base name. For "/a/b/old.png" and text "new",
                                                // the directory is "/a/b", giving "/a/b/new." plus
                                                // whatever FileUtils.getFormatName returns for the
                                                // old path. A path without "/" makes lastIndexOf
                                                // return -1, and substring then throws.
                                                String newDizhi = pathStr.substring(0, pathStr.lastIndexOf("/")) + "/" + text + "." +FileUtils.getFormatName(mListData.get(position).getPathStr());
                                                // On failure nothing else changes: the dialog stays
                                                // open and the record keeps its old path.
                                                if (FileUtils.renameFile(getActivity(), pathStr, newDizhi)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                    // Handler() binds to the looper of the thread
                                                    // running this callback. The record update runs 100
                                                    // ms after the rename succeeds and is then posted
                                                    // again to the UI thread through runOnUiThread.
                                                    Handler handler = new Handler();
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    LishiBean mLishiBean = new LishiBean();
                                                                    mLishiBean.setType("3");
                                                                    mLishiBean.setPathStr(newDizhi);
                                                                    mLishiBean.setMysearchdates();
                                                                    // update with the entry's base id overwrites that
                                                                    // existing row with the new type, path and dates
                                                                    // instead of adding a row, so the number of type "3"
                                                                    // records stays the same. position is read from
                                                                    // mListData as it is when this runs.
                                                                    mLishiBean.update(mListData.get(position).getBaseObjId());
                                                                    mListData = LitePal.where("type=?", "3").find(LishiBean.class);
                                                                    // The fresh result goes to the adapter, but the
                                                                    // placeholder visibility is not re-checked, since a
                                                                    // rename leaves the record count unchanged.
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
                                    case 3:
                                        // The record is deleted only when deleting the file
                                        // succeeds. On failure the row and the list stay as they
                                        // were.
                                        if (FileUtils.deleteSingleFile(getActivity(), mListData.get(position).getPathStr())) {
                                            RxToast.normal("删除成功");
                                            mListData.get(position).delete();
                                            mListData = LitePal.where("type=?", "3").find(LishiBean.class);
                                            if (mListData.size() == 0) {
                                                myNoshujuLl.setVisibility(View.VISIBLE);
                                                myShiujiLl.setVisibility(View.GONE);
                                            } else {
                                                myNoshujuLl.setVisibility(View.GONE);
                                                myShiujiLl.setVisibility(View.VISIBLE);
                                            }
                                            mLishiAdapter.addMore(mListData);
                                            // After the list is refreshed, other local receivers
                                            // learn of the delete through "my_wenjain_in" with
                                            // type 100.
                                            Intent it = new Intent("my_wenjain_in");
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

    /**
     * Empty: all loading happens in initView and on broadcasts.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        activebroadcastReceiver();
    }

    @Override
    protected int setLayout() {
        return R.layout.imagerecordfr;
    }

    /**
     * Registers with the app-local LocalBroadcastManager for action "my_qiehuan_in" only, so
     * broadcasts from other apps never reach this receiver.
     */
    private void activebroadcastReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("my_qiehuan_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocalBroadcastManager is set only in activebroadcastReceiver, so this unregister
        // depends on initData having run.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }

    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type 1 triggers a reload. An intent without the extra reads -1 and, like any
            // other value, is ignored.
            int type = intent.getIntExtra("type", -1);
            if (type == 1) {
                mListData = LitePal.where("type=?", "3").find(LishiBean.class);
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
}
