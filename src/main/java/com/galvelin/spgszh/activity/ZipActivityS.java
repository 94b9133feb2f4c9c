/*
 * Lists the files that MediaStore indexes on external storage with MIME type application/zip, and
 * lets the user convert, rename or delete each one. initView queries them twice: getAllZip feeds a
 * four-column grid and getAllZip1 feeds a vertical list. The two header icons handled in
 * onViewClicked switch which view is shown and re-query its rows. Tapping an item opens a bottom
 * menu whose index picks the action. Each action reads the tapped row from the list its adapter
 * was built with, so that list and the adapter positions must stay aligned. The title count lives
 * in shuliang, and a delete in either view lowers it.
 */
package com.galvelin.spgszh.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galvelin.spgszh.adapter.ZipGridAdapter;
import com.galvelin.spgszh.adapter.ZipGridAdapter1;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.bean.FileItem;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.ConvertUtils;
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
import com.galvelin.spgszh.util.recyclerViewAdapter.SpacesItemDecoration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ZipActivityS extends BaseActivity {


    /**
     * Back arrow; a click on it reaches onViewClicked, which finishes the activity.
     */
    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    /**
     * Header icon that switches to the list view; its drawable swaps with myPingIv's to mark the
     * active mode.
     */
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    /**
     * Header icon that switches back to the grid view.
     */
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    /**
     * Grid showing mFileItemList through adapter.
     */
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    /**
     * List showing mFileItemList1 through adapter1.
     */
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    /**
     * Placeholder for the grid, shown instead of it when mFileItemList comes back empty in
     * initView.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    /**
     * Placeholder for the list, shown instead of it when mFileItemList1 comes back empty in
     * initView.
     */
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;

    /**
     * Assigned in initView before getAllZip and getAllZip1 run, since both query through it.
     */
    private ContentResolver mContentResolver;
    /**
     * Extensions offered as targets in the conversion dialog; the chosen one becomes the extension
     * of the new file's name.
     */
    private String[] geshi = {"zip", "rar", "jar"};

    /**
     * Rows behind the grid adapter; its callbacks index this list with the adapter position, so it
     * must match what the grid shows.
     */
    private List<FileItem> mFileItemList;
    /**
     * Rows behind the list adapter, indexed the same way by adapter1's callbacks.
     */
    private List<FileItem> mFileItemList1;

    /**
     * geshi as a List, the form CurrencyListDialog takes.
     */
    private List<String> mListData;
    /**
     * Container around the list view, shown and hidden together with myReview2.
     */
    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;

    /**
     * Builds the whole screen in order: load both lists, set the empty states and title, attach
     * the adapters with their menus, then create the loading dialog and the banner.
     */
    @Override
    protected void initView() {

        initStatusBar(this,false,true);

        mFileItemList = new ArrayList<FileItem>();
        mFileItemList1 = new ArrayList<FileItem>();
        // Must come before the two queries below, which read mContentResolver.
        mContentResolver = this.getContentResolver();
        // The lists created just above are replaced here by the query results, and these become
        // the lists the adapters hold.
        mFileItemList = getAllZip();
        mFileItemList1 = getAllZip1();

        mListData = new ArrayList<>();
        // Copies each extension in order, so the dialog offers zip, rar and jar in that order.
        for (int i = 0; i < geshi.length; i++) {
            mListData.add(geshi[i]);
        }

        // Visibility is set once here from the initial query result.
        if (mFileItemList.size() == 0) {
            myNoshujuLl.setVisibility(View.VISIBLE);
            myReview1.setVisibility(View.GONE);
        } else {
            myNoshujuLl.setVisibility(View.GONE);
            myReview1.setVisibility(View.VISIBLE);
        }

        if (mFileItemList1.size() == 0) {
            myNoshujuLl2.setVisibility(View.VISIBLE);
            myReview2.setVisibility(View.GONE);
        } else {
            myNoshujuLl2.setVisibility(View.GONE);
            myReview2.setVisibility(View.VISIBLE);
        }


        // Shows the grid list's size; for example, 7 rows gives 压缩包  (7).
        myTitleTv.setText("压缩包  (" + mFileItemList.size() + ")");
        // Starts from the same count and is lowered by one after each successful delete in either
        // view.
        shuliang = mFileItemList.size();

        // Spacing for SpacesItemDecoration, keyed by side: 16dp above and below and 22dp left and
        // right, each converted to pixels for this screen's density.
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", ConvertUtils.dip2px(this, 16));
        decoration.put("bottom_decoration", ConvertUtils.dip2px(this, 16));
        decoration.put("left_decoration", ConvertUtils.dip2px(this, 22));
        decoration.put("right_decoration", ConvertUtils.dip2px(this, 22));
        myReview1.addItemDecoration(new SpacesItemDecoration(decoration));

        adapter = new ZipGridAdapter(this, mFileItemList, R.layout.adapter_zip_list_item);
        // Four columns, filled row by row downward.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myReview1.setLayoutManager(mGridLayoutManager);
        myReview1.setAdapter(adapter);

        // position is final so the nested dialog callbacks can still use it after the menu closes;
        // it is the row index at the moment of the tap.
        adapter.setOnItemClick(new ZipGridAdapter.OnItemClick() {
            @Override
            public void onClick(View view, final int position) {


                // The menu header shows the file's name and the size FileSizeUtil reports. Item
                // indices follow the order of addMenuItems: 0 is convert, 1 is rename and 2 is
                // delete.
                BottomMenuFragment mFragmentMenu = new BottomMenuFragment(ZipActivityS.this);
                mFragmentMenu.setTu(1,mFileItemList.get(position).getmFilePath())
                        .setTitle(mFileItemList.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView view, int position1) {

                                MyLogUtils.e("" + position1);

                                // position1 is the menu index; position is the row index.
                                switch (position1) {

                                    case 0:

                                        // Offers mListData, and the listener receives the chosen
                                        // extension as format.
                                        new CurrencyListDialog(ZipActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String format) {


                                                // loadingDailog is created at the end of initView,
                                                // which has finished before any tap can reach this
                                                // point.
                                                loadingDailog.show();
                                                // The name is VID_ followed by the current time as
                                                // yyyyMMdd_HHmmss and the chosen extension, for
                                                // example ending in .rar when rar is picked. The
                                                // time has one-second resolution, so two conversions
                                                // within the same second get the same name.
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(ZipActivityS.this)).format(new Date()) + "." + format;
                                                // Gongju.getPathName places the file in the folder
                                                // 压缩包格式转换, the folder named in the success toast.
                                                String daocupath = Gongju.getPathName("压缩包格式转换", fileName);

                                                // Only a successful copy records history and shows
                                                // the reward ad; both branches dismiss the loading
                                                // dialog.
                                                if (ZhuanhaunUtils.copyFile(mFileItemList.get(position).getmFilePath(), daocupath)) {


                                                    // The history record stores the path of the copy.
                                                    SharedPreferencesUtil.putSharedPreferences(ZipActivityS.this, "transformation", "yasuo");

                                                    // History entry of type 5 that points at the new
                                                    // file, saved before the toast is shown.
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("5");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(daocupath);
                                                    lishiBean.save();

                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/压缩包格式转换");


                                                    // A reward video is shown after each successful
                                                    // conversion. Its four callbacks are empty, so
                                                    // nothing here depends on whether it is watched or
                                                    // skipped.
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(ZipActivityS.this,AdIds.REWARD_AD_ID,
                                                            new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                                @Override
                                                                public void onADShow() {

                                                                }

                                                                @Override
                                                                public void onSkip() {

                                                                }

                                                                @Override
                                                                public void onReward() {

                                                                }

                                                                @Override
                                                                public void onVideoComplete() {

                                                                }
                                                            });

                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                // Closes the format dialog whatever the copy result.
                                                dialog.dismiss();
                                            }
                                        }).show();

                                        break;

                                    case 1:

                                        // RenameDialog is given the current path, and its listener
                                        // receives the new base name.
                                        new RenameDialog(ZipActivityS.this, 1, mFileItemList.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {

                                                //这个路径里面包含了重命名之前的文件名字！
                                                String oldspath = mFileItemList.get(position).getmFilePath();

                                                //给它拼凑一个可是用的路径！
                                                String newspath = oldspath.substring(0, oldspath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList.get(position).getmFilePath());

                                                // The new path keeps the old directory and suffix.
                                                // For example, /storage/emulated/0/Download/a.zip
                                                // with newName b becomes
                                                // /storage/emulated/0/Download/b. followed by what
                                                // FileUtils.getFormatName returns for the old path.
                                                if (FileUtils.renameFile(ZipActivityS.this, oldspath, newspath)) {
                                                    RxToast.normal("修改成功");

                                                    dialog.dismiss();

                                                    // Handler() binds to the current thread's looper,
                                                    // which is the main one in a click callback. After
                                                    // 100 ms the runnable re-queries, and runOnUiThread
                                                    // runs it at once because it is already on that
                                                    // thread.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    // Refilling the adapter's list (the field's list) makes
                                                                    // later taps index into the freshly queried rows.
                                                                    adapter.addMore(getAllZip());


                                                                }
                                                            });

                                                        }
                                                    }, 100);
                                                } else {
                                                    // On failure the rename dialog stays open, so
                                                    // another name can be tried.
                                                    RxToast.normal("修改失败");
                                                }

                                            }
                                        }).show();

                                        break;

                                    case 2:

                                        // The title, broadcast and adapter change only when
                                        // FileUtils reports that the delete succeeded.
                                        if (FileUtils.deleteSingleFile(ZipActivityS.this, mFileItemList.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");

                                            // For example, a title of 压缩包  (5) becomes 压缩包  (4).
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("压缩包  (" + shuliang + ")");

                                            //通知        文件修改
                                            Intent intent = new Intent("my_wenjain_in");
                                            // Sent through LocalBroadcastManager with action
                                            // my_wenjain_in, so only receivers in this process
                                            // registered for that action get it.
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(ZipActivityS.this).sendBroadcast(intent);

                                            // setDelete receives the row index captured at the
                                            // time of the tap.
                                            adapter.setDelete(position);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }

                                        break;
                                }

                            }
                        }).show();


            }
        });


        // List view over mFileItemList1, one row per file, with its own item layout.
        adapter1 = new ZipGridAdapter1(this, mFileItemList1, R.layout.adapter_zip_list_item1);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        myReview2.setLayoutManager(manager1);
        myReview2.setAdapter(adapter1);

        // Same menu and actions as the grid, reading rows from mFileItemList1 and refreshing
        // adapter1.
        adapter1.setOnItemClick(new ZipGridAdapter1.OnItemClick() {
            @Override
            public void onClick(View view, final int position) {


                BottomMenuFragment mFragmentMenu = new BottomMenuFragment(ZipActivityS.this);
                mFragmentMenu.setTu(1,mFileItemList1.get(position).getmFilePath())
                        .setTitle(mFileItemList1.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList1.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView view, int position1) {

                                MyLogUtils.e("" + position1);

                                switch (position1) {

                                    case 0:

                                        new CurrencyListDialog(ZipActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String format) {


                                                loadingDailog.show();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(ZipActivityS.this)).format(new Date()) + "." + format;
                                                String daocupath = Gongju.getPathName("压缩包格式转换", fileName);

                                                if (ZhuanhaunUtils.copyFile(mFileItemList1.get(position).getmFilePath(), daocupath)) {


                                                    SharedPreferencesUtil.putSharedPreferences(ZipActivityS.this, "transformation", "yasuo");

                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("5");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(daocupath);
                                                    lishiBean.save();

                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/压缩包格式转换");


                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(ZipActivityS.this,AdIds.REWARD_AD_ID,
                                                            new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                                @Override
                                                                public void onADShow() {

                                                                }

                                                                @Override
                                                                public void onSkip() {

                                                                }

                                                                @Override
                                                                public void onReward() {

                                                                }

                                                                @Override
                                                                public void onVideoComplete() {

                                                                }
                                                            });

                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                dialog.dismiss();
                                            }
                                        }).show();

                                        break;

                                    case 1:

                                        new RenameDialog(ZipActivityS.this, 1, mFileItemList1.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {

                                                //这个路径里面包含了重命名之前的文件名字！
                                                String oldspath = mFileItemList1.get(position).getmFilePath();

                                                //给它拼凑一个可是用的路径！
                                                String newspath = oldspath.substring(0, oldspath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList1.get(position).getmFilePath());

                                                if (FileUtils.renameFile(ZipActivityS.this, oldspath, newspath)) {
                                                    RxToast.normal("修改成功");

                                                    dialog.dismiss();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    // Re-queries with getAllZip1 so the list shows the
                                                                    // new name.
                                                                    adapter1.addMore(getAllZip1());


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

                                        if (FileUtils.deleteSingleFile(ZipActivityS.this, mFileItemList1.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");

                                            // Shares shuliang with the grid handler, so a delete
                                            // in either view moves the one title count.
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("压缩包  (" + shuliang + ")");

                                            //通知        文件修改
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(ZipActivityS.this).sendBroadcast(intent);

                                            adapter1.setDelete(position);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }

                                        break;
                                }

                            }
                        }).show();


            }
        });



        // Not cancelable, so neither Back nor a tap outside closes it while a copy runs; only the
        // conversion callbacks dismiss it.
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();

        // The banner goes into R.id._banner_container and is offered the full screen width in
        // pixels.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(this,AdIds.BANNER_AD_ID, (ViewGroup) findViewById(R.id._banner_container), new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Left empty; all loading happens in initView.
     */
    @Override
    protected void setDatalogic() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_zip_s;
    }

    /**
     * Count shown in the title; it starts at the grid list's size and only decreases.
     */
    private int shuliang;

    /**
     * The three header views route here; any other id falls through without action.
     */
    @OnClick({R.id.my_left_iv, R.id.my_list_iv, R.id.my_ping_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_left_iv:

                finish();

                break;
            case R.id.my_list_iv:

                // List mode hides the grid, shows the list and its container, and swaps both icons
                // to mark list as active.
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);

                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);

                // Re-queries MediaStore on each switch, so the list reflects renames and deletes
                // made in the other view.
                adapter1.addMore(getAllZip1());

                break;
            case R.id.my_ping_iv:

                // Grid mode is the mirror of list mode: the grid is shown, the list and its
                // container are hidden, and the icons swap back.
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);


                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);

                // Refreshes the grid from a new query in the same way.
                adapter.addMore(getAllZip());

                break;
        }
    }

    /**
     * Both adapters are created in initView, and the click handlers and onViewClicked assume that
     * has run.
     */
    private ZipGridAdapter adapter;
    private ZipGridAdapter1 adapter1;
    /**
     * Built from loadBuilder at the end of initView, then shown and dismissed around each copy.
     */
    private LoadingDailog loadingDailog;
    private LoadingDailog.Builder loadBuilder;

    //获取压缩包
    private List<FileItem> getAllZip() {

        // Queries the external files table for rows whose MIME type is application/zip, newest
        // modification first, and keeps only rows whose file FileUtils.iscunzai reports as
        // present; no matches give an empty list.
        List<FileItem> zipList = new ArrayList<FileItem>();

        // Only the id, path and title columns are read.
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE};
        String[] whereArgs = new String[]{"application/zip"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
        // The ? is bound to whereArgs, so rar or jar files appear only if MediaStore records them
        // with this MIME type.
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "= ? ",
                whereArgs,
                sortOrder);
        while (cursor.moveToNext()) {
            // 获取文件id
            String fileId = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            // 文件名称
            String fileTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            // 文件路径
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            // Skips index rows whose file FileUtils.iscunzai does not report as present.
            if (FileUtils.iscunzai(new File(filePath))) {
                FileItem item = new FileItem(fileId, filePath, fileTitle);
                zipList.add(item);
            }


        }
        // Closed after the loop; the returned items hold the strings already read, not the cursor.
        cursor.close();
        return zipList;
    }

    //获取压缩包
    private List<FileItem> getAllZip1() {

        // Runs the same query and filter as getAllZip and returns a separate list for the list
        // view.
        List<FileItem> zipList = new ArrayList<FileItem>();

        String[] projection = new String[]{MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE};
        String[] whereArgs = new String[]{"application/zip"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "= ? ",
                whereArgs,
                sortOrder);
        while (cursor.moveToNext()) {
            // 获取文件id
            String fileId = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            // 文件名称
            String fileTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            // 文件路径
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            if (FileUtils.iscunzai(new File(filePath))) {
                FileItem item = new FileItem(fileId, filePath, fileTitle);
                zipList.add(item);
            }


        }
        cursor.close();
        return zipList;
    }

}
