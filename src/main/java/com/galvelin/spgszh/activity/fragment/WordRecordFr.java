/*
 * Lists the document files recorded in LitePal as LishiBean rows of type "4" and, when a row is
 * tapped, offers preview, convert, rename or delete for that file in a bottom menu. initView runs
 * the query, switches between the empty-state layout and the list, builds the format list and
 * loading dialog, and wires the row click handler. Each action that changes rows queries type "4"
 * again and passes the new list to the adapter through addMore. initData registers a local
 * receiver that reloads on a type 4 broadcast, and onDestroy unregisters it. Converting calls
 * ZhuanhaunUtils.copyFile to a new path whose extension is the chosen format.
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
import com.galvelin.spgszh.activity.TxtWenBenActivity;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * @Explain 文档文件转换
 */
public class WordRecordFr extends BaseFragment {

    /**
     * Empty-state layout, visible only when the type "4" query returns no rows; filled in by
     * WordRecordFr_ViewBinding before initView reads it.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    /**
     * Holds the list; its visibility is always set opposite to myNoshujuLl.
     */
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
     * Assigned only in activebroadcastReceiver and read again in onDestroy to unregister.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /** 类别 */
    private String[] geshi = {"doc", "docx", "txt", "xls", "xlsx", "ppt","pptx"};
    /**  进度条 */
    private LoadingDailog loadingDailog;
    /**
     * Kept so the single loadingDailog it creates can be shown and dismissed again for each
     * conversion.
     */
    private LoadingDailog.Builder loadBuilder;

    @Override
    protected int setLayout() {
        return R.layout.wordrecordfr;
    }

    @Override
    protected void initView(View view) {
        // The empty list is replaced straight away by the query result, so the field always holds
        // the LitePal list.
        mListData =new ArrayList<>();
        // LitePal returns the LishiBean rows whose type column equals the string "4"; other
        // fragments use other type values in the same table.
        mListData = LitePal.where("type=?", "4").find(LishiBean.class);
        if (mListData.size() == 0) {
            myNoshujuLl.setVisibility(View.VISIBLE);
            myShiujiLl.setVisibility(View.GONE);
        } else {
            myNoshujuLl.setVisibility(View.GONE);
            myShiujiLl.setVisibility(View.VISIBLE);
        }

        // geshi is copied into a List because CurrencyListDialog takes a List of the format names
        // it shows.
        mListDataliebiuao = new ArrayList<>();
        for (int i = 0; i < geshi.length; i++) {
            mListDataliebiuao.add(geshi[i]);
        }

        // Not cancelable, either by back or by an outside touch, so it stays up until the
        // conversion code dismisses it.
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();

        // The adapter keeps the list object passed here. Later code assigns new lists to
        // mListData, which the adapter does not see, so it is updated through addMore instead.
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myFileRv.setLayoutManager(manager);
        myFileRv.setAdapter(mLishiAdapter);
        //点击
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the tapped row. Every menu action reads mListData at this index. The
                // switch below maps position1 to the items in the order they are added: 0 preview,
                // 1 convert, 2 rename, 3 delete.
                new BottomMenuFragment(getActivity())
                        .setTu(1,mListData.get(position).getPathStr())
                        .setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position1) {
                                MyLogUtils.e(""+position1);
                                switch(position1){
                                    // Only the exact extensions "txt" and "TXT" open in
                                    // TxtWenBenActivity. For example, "notes.TXT" gives "TXT" and
                                    // opens there, while "notes.Txt" matches neither and goes to
                                    // the external viewer branch.
                                    case 0:
                                        //预览
                                        if (getFormatName(mListData.get(position).getPathStr())
                                                .equals("txt")
                                                ||
                                                getFormatName(mListData.get(position).getPathStr())
                                                        .equals("TXT")) {
                                            Intent intent = new Intent(getActivity(), TxtWenBenActivity.class);
                                            intent.putExtra("urlPath",mListData.get(position).getPathStr());
                                            startActivity(intent);
                                        } else {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Uri uri = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    uri = FileProvider.getUriForFile(getActivity(),
                                                            getActivity().getPackageName() + ".fileprovider",
                                                            new File(mListData.get(position)
                                                                    .getPathStr()));
                                                } else {
                                                    uri = Uri.fromFile(new File(mListData.get(position)
                                                            .getPathStr()));
                                                }
                                                // The MIME type comes from the path, so the system
                                                // chooser only offers apps that declare that type.
                                                intent.setDataAndType(uri, FileUtils.getMimeType(mListData.get(position).getPathStr()));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                MyLogUtils.e(""+e.getMessage());
                                            }
                                        }

                                        break;
                                    case 1:
                                        //转换
                                        new CurrencyListDialog(getActivity(), mListDataliebiuao, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String text) {
                                                // The copy below runs synchronously inside this
                                                // callback, between this show and the dismiss in
                                                // either branch.
                                                loadingDailog.show();

                                                //获取文件路径
                                                String filesPath = Gongju.getPathName("文档格式转换",
                                                        "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity())).format(new Date()) + "." + text);
                                                // Only a successful copy records the preference and
                                                // adds a type 4 history row for the new file. The
                                                // format picker is closed in either case.
                                                if (ZhuanhaunUtils.copyFile(mListData.get(position).getPathStr(), filesPath)) {
                                                    // Stores "wendang" under the "transformation" key.
                                                    // ZipRecordFr stores "yasuo" under the same key.
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "wendang");
                                                    LishiBean mLishiBean = new LishiBean();
                                                    mLishiBean.setType("4");
                                                    mLishiBean.setPathStr(filesPath);
                                                    mLishiBean.setMysearchdates();
                                                    // save inserts a new type "4" row for the copy,
                                                    // independent of the source row.
                                                    mLishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/文档格式转换");
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        //重命名
                                        new RenameDialog(getActivity(), 1,mListData.get(position).getPathStr(),
                                                new RenameDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(final Dialog dialog, String text) {
                                                        final String pathStr = mListData.get(position).getPathStr();
                                                        // The new path keeps the old directory and extension
                                                        // and swaps only the base name. For example,
                                                        // "/a/b/report.docx" renamed to "final" gives
                                                        // "/a/b/final.docx". The path must contain a "/", or
                                                        // substring gets an end index of -1 and throws.
                                                        final String newMingcheng = pathStr.substring(0, pathStr.lastIndexOf("/"))
                                                                + "/" + text + "."+FileUtils.getFormatName(mListData.get(position).getPathStr());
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
                                                                            // update(id) writes this bean's set fields onto the
                                                                            // existing row with the old row's id. The row keeps
                                                                            // its identity but gets the new path, type "4" and a
                                                                            // fresh date.
                                                                            LishiBean mLishiBean = new LishiBean();
                                                                            mLishiBean.setType("4");
                                                                            mLishiBean.setPathStr(newMingcheng);
                                                                            mLishiBean.setMysearchdates();
                                                                            mLishiBean.update(mListData.get(position).getBaseObjId());
                                                                            mListData = LitePal.where("type=?", "4").find(LishiBean.class);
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
                                        //删除
                                        if(FileUtils.deleteSingleFile(getActivity(),mListData.get(position).getPathStr())){
                                            RxToast.normal("删除成功");
                                            // Uses the row object from the old list, which still
                                            // holds the database id, before mListData is replaced.
                                            mListData.get(position).delete();

                                            mListData = LitePal.where("type=?", "4").find(LishiBean.class);
                                            if (mListData.size() == 0) {
                                                myNoshujuLl.setVisibility(View.VISIBLE);
                                                myShiujiLl.setVisibility(View.GONE);
                                            } else {
                                                myNoshujuLl.setVisibility(View.GONE);
                                                myShiujiLl.setVisibility(View.VISIBLE);
                                            }
                                            mLishiAdapter.addMore(mListData);

                                            // Sends "my_wenjain_in" with type 100 to other local
                                            // listeners. This fragment's receiver filters on
                                            // "my_qiehuan_in", so it does not receive this.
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
        // Registration happens here, not in initView, and onDestroy depends on it having run.
        activebroadcastReceiver();
    }

    //接收广播
    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if(type==4){
                mListData = LitePal.where("type=?", "4").find(LishiBean.class);
                if (mListData.size() == 0) {
                    myNoshujuLl.setVisibility(View.VISIBLE);
                    myShiujiLl.setVisibility(View.GONE);
                } else {
                    myNoshujuLl.setVisibility(View.GONE);
                    myShiujiLl.setVisibility(View.VISIBLE);
                }
                // The same empty-state toggle and addMore used after a delete, so a broadcast
                // refresh leaves the view in the same state.
                mLishiAdapter.addMore(mListData);
            }
        }
    };

    /**
     * Registered from initData and unregistered in onDestroy. onDestroy relies on this having run,
     * since mLocalBroadcastManager is only assigned here.
     */
    private void activebroadcastReceiver() {
        //实例化本地广播
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The filter matches the single action "my_qiehuan_in"; the type extra is checked in
        // onReceive, not by the filter.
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
        // Unregisters the receiver so it no longer updates this fragment's views after
        // destruction.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }
    /**
     * 获取文件名的后缀
     */
    public static String getFormatName(String fileName) {
        // The name is trimmed and split on a literal dot, and the last piece is returned.
        // "a.b.DOCX" gives "DOCX". "readme" has one piece and gives "". "file." also gives ""
        // because split drops trailing empty strings.
        String[] strArray = fileName.trim().split("\\.");
        if (strArray.length >= 2) {
            return strArray[strArray.length - 1];
        }
        return "";
    }

    /**
     * Does nothing. Loading is done in initView and by the receiver.
     */
    @Override
    protected void lazyLoadData() {

    }


}
