/*
 * Lists every image from the device media store and shows it either as a four-column grid or as a
 * single-column list, with a long-press style bottom menu on each item to preview, convert, rename
 * or delete the file. Both views are filled in initView from two separate but identical
 * media-store queries, each backing its own adapter and list. The grid and list buttons in
 * onViewClicked switch views and re-query the store. Menu actions act on the tapped row of the
 * visible view's list, and successful deletes from either view lower one shared count shown in the
 * title. A loading dialog, created at the end of initView, covers the format conversion, and ads
 * are shown as a banner and, after each successful conversion, as a reward video.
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
import com.galvelin.spgszh.adapter.ImageGridAdapter;
import com.galvelin.spgszh.adapter.ImageGridAdapter1;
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
import java.util.Map;

/**
 * Screen that owns both image views, their adapters, the shared title count and the conversion
 * dialog, and builds all of them in initView.
 */
public class ImageActivityS extends BaseActivity {
    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    /**
     * Grid view of images, four columns, visible after the grid button is tapped and on start when
     * mFileItemList is not empty.
     */
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    /**
     * Single-column list view of images, shown together with myReview2Rl when the list button is
     * tapped.
     */
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    /**
     * Empty-state layout for the grid, shown in initView only when the first query returns no
     * rows.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    /**
     * Empty-state layout for the list view, decided in initView from mFileItemList1 alone.
     */
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;
    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;
    /**
     * Rows backing imageGridAdapter; the grid's click callbacks index into this list with the
     * adapter position.
     */
    private List<FileItem> mFileItemList;
    /**
     * Rows backing adapter1; the list view's click callbacks index into this list, never into
     * mFileItemList.
     */
    private List<FileItem> mFileItemList1;
    private ContentResolver mContentResolver;
    /**
     * Image count shown in the title as "图片  (n)"; it starts at the grid query size and drops by
     * one on each successful delete from either view.
     */
    private int shuliang;
    private ImageGridAdapter imageGridAdapter;
    private ImageGridAdapter1 adapter1;
    /**
     * Builder kept as a field only long enough to create loadingDailog at the end of initView.
     */
    private LoadingDailog.Builder loadBuilder;
    /**
     * Non-cancelable "转换中..." dialog shown while a conversion runs and dismissed on both its
     * success and failure branches.
     */
    private LoadingDailog loadingDailog;
    /**
     * Choices passed to CurrencyListDialog; the picked string becomes the converted file's
     * extension.
     */
    private List<String> mListData;
    /**
     * Five target extensions copied one by one into mListData, in this order, during initView.
     */
    private String[] geshi = {"png", "jpg", "bmp", "pcx","svg"};

    /**
     * Supplies the layout resource id used for this screen.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_image_s;
    }

    /**
     * ButterKnife routes taps on the back, grid and list buttons here; the two view buttons swap
     * visibility, swap the selected and unselected icons, and reload the shown adapter.
     */
    @OnClick({R.id.my_left_iv, R.id.my_ping_iv, R.id.my_list_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back button closes the screen without any cleanup.
            case R.id.my_left_iv:
                finish();
                break;
            case R.id.my_ping_iv:
                // Showing the grid also re-queries the media store and refills mFileItemList, so
                // files added or removed while the list view was shown appear here.
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);
                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);
                imageGridAdapter.addMore(getAllPhoto());
                break;
            // List mode hides the grid and shows both the list and its surrounding RelativeLayout,
            // the reverse of the grid case.
            case R.id.my_list_iv:
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);
                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);
                // The list view is reloaded from a fresh query each time it is chosen, so its rows
                // reflect the store at tap time.
                adapter1.addMore(getAllPhoto1());
                break;
        }
    }


    /**
     * 获取所有图片信息
     */
    private List<FileItem> getAllPhoto() {
        // Collects rows newest-modified first because the query sorts by DATE_MODIFIED descending.
        List<FileItem> list = new ArrayList<>();
        // Only id, file path and display name are read, which is all FileItem is built from.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA
                , MediaStore.Images.Media.DISPLAY_NAME};
        // 开始查询
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  desc");
        // Column indexes are looked up by name on each row, so the order of the projection array
        // does not matter.
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            String photoName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            File file = new File(path);
            // Rows whose path fails the FileUtils.iscunzai check are dropped, so the list can be
            // shorter than the cursor; for 10 rows of which 2 fail, 8 items are returned.
            if (FileUtils.iscunzai(file)) {
                list.add(new FileItem(id, path, photoName));
            }
        }
        // The cursor is closed after the loop, once every row has been read.
        cursor.close();
        return list;
    }

    /**
     * Same query, filter and ordering as getAllPhoto; it exists to give the list view its own
     * independent List instance.
     */
    private List<FileItem> getAllPhoto1() {
        List<FileItem> list = new ArrayList<>();

        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // 开始查询
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  desc");

        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            String photoName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            File file = new File(path);
            if (FileUtils.iscunzai(file)) {
                list.add(new FileItem(id, path, photoName));
            }
        }
        cursor.close();
        return list;

    }


    /**
     * Loads both lists, sets the title and empty states, wires both adapters and their item menus,
     * then creates the loading dialog and loads the banner ad.
     */
    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        mFileItemList = new ArrayList<>();
        mFileItemList1 = new ArrayList<>();
        // The resolver must be stored before the two queries below, since both read
        // mContentResolver.
        mContentResolver = getContentResolver();

        // These assignments replace the empty lists created just above; the adapters are built
        // from these returned lists.
        mFileItemList = getAllPhoto();
        mFileItemList1 = getAllPhoto1();
        // The title count comes from the grid list only, even though the list view has its own
        // query.
        shuliang = mFileItemList.size();
        // Example: with 37 existing images the title reads "图片  (37)".
        myTitleTv.setText("图片  (" + mFileItemList.size() + ")");

        // The menu choices are copied from geshi so CurrencyListDialog receives a List rather than
        // the array.
        mListData = new ArrayList<>();
        for (int i = 0; i < geshi.length; i++) {
            mListData.add(geshi[i]);
        }

        // Spacing in pixels is computed from dp for this device: 16 dp above and below, 22 dp to
        // each side of every grid cell.
        Map<String, Integer> decorationParams = new HashMap<>();
        decorationParams.put("top_decoration", ConvertUtils.dip2px(this, 16));
        decorationParams.put("bottom_decoration", ConvertUtils.dip2px(this, 16));
        decorationParams.put("left_decoration", ConvertUtils.dip2px(this, 22));
        decorationParams.put("right_decoration", ConvertUtils.dip2px(this, 22));
        // The decoration goes on the grid only; the list view gets no extra spacing.
        myReview1.addItemDecoration(new SpacesItemDecoration(decorationParams));

        // Each view decides its empty state here from its own list. The tap handlers in
        // onViewClicked do not change the empty-state layouts.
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
        // The grid adapter is given mFileItemList directly, so click positions line up with that
        // list.
        imageGridAdapter = new ImageGridAdapter(this, mFileItemList, R.layout.adapter_image_list_item);
        // Four columns per row, laid out top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        myReview1.setLayoutManager(gridLayoutManager);
        myReview1.setAdapter(imageGridAdapter);

        // A grid tap opens a bottom menu showing the image, its name and its size, with four
        // actions whose indexes follow the addMenuItems order.
        imageGridAdapter.setOnItemClick(new ImageGridAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                // The size text comes from FileSizeUtil for the tapped file's path, read when the
                // menu is built.
                new BottomMenuFragment(ImageActivityS.this)
                        .setTu(2, mFileItemList.get(position).getmFilePath())
                        .setTitle(mFileItemList.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuItemView, int menuIndex) {
                                // Index 0 previews, 1 converts, 2 renames and 3 deletes, matching
                                // the order the items were added.
                                switch (menuIndex) {
                                    case 0:
                                        // Preview passes only the file path, under the "urlpath"
                                        // extra, to ViewBigPictureActivity.
                                        Intent intent = new Intent(ImageActivityS.this, ViewBigPictureActivity.class);
                                        intent.putExtra("urlpath", mFileItemList.get(position).getmFilePath());
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        // Convert first asks for a target format from mListData;
                                        // the work runs in the dialog's callback on the chosen
                                        // string.
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(ImageActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, String format) {
                                                //显示转换弹框
                                                loadingDailog.show();
                                                //获取保存目录
                                                String pathname = Gongju.getPathName("图片格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(ImageActivityS.this)).format(new Date()) + "." + format);
                                                //执行转换
                                                if (ZhuanhaunUtils.copyFile(mFileItemList.get(position).getmFilePath(), pathname)) {
                                                    // On success the "transformation" preference is set
                                                    // to "tupian" and a LishiBean of type "3" is saved
                                                    // with the new file's path.
                                                    SharedPreferencesUtil.putSharedPreferences(ImageActivityS.this, "transformation", "tupian");
                                                    // The record is saved before the loading dialog is
                                                    // dismissed, so the history entry exists by the time
                                                    // the success toast appears.
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("3");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(pathname);
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    // The success toast names a fixed folder; the actual
                                                    // target path comes from Gongju.getPathName with the
                                                    // "图片格式转换" folder label and a file name shaped like
                                                    // VID_yyyyMMdd_HHmmss.png for a "png" choice.
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/图片格式转换");
                                                    //显示广告
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(ImageActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        // The four reward-ad callbacks are empty, so how the
                                                        // ad ends has no effect on the conversion already
                                                        // saved.
                                                        @Override
                                                        public void onVideoComplete() {

                                                        }

                                                        @Override
                                                        public void onADShow() {

                                                        }

                                                        @Override
                                                        public void onSkip() {

                                                        }

                                                        @Override
                                                        public void onReward() {

                                                        }
                                                    });
                                                } else {
                                                    // On failure nothing is written to preferences or
                                                    // history; only the loading dialog is closed and a
                                                    // failure toast is shown.
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                // The format chooser is dismissed whether or not
                                                // copyFile succeeded.
                                                dialog.dismiss();
                                            }
                                        });
                                        // The format dialog is shown here; conversion starts only
                                        // when a format is picked.
                                        currencyListDialog.show();

                                        break;
                                    case 2:
                                        //重命名
                                        RenameDialog renameDialog = new RenameDialog(ImageActivityS.this, 1, mFileItemList.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                // The new path keeps the old directory and the old
                                                // extension; only the base name comes from the
                                                // dialog.
                                                String mFilePath = mFileItemList.get(position).getmFilePath();
                                                // Example: "/sdcard/DCIM/a.jpg" has its last "/" at
                                                // index 12, giving "/sdcard/DCIM", then "/b." for a
                                                // new name "b", then whatever
                                                // FileUtils.getFormatName returns for the old path.
                                                String xin = mFilePath.substring(0, mFilePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList.get(position).getmFilePath());
                                                // The rename dialog stays open when renameFile
                                                // fails, so the user can try another name.
                                                if (FileUtils.renameFile(ImageActivityS.this, mFilePath, xin)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                    // The reload waits 100 ms and then queries
                                                    // MediaStore again. It refills mFileItemList, so
                                                    // later menu clicks read positions from the reloaded
                                                    // rows.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The Handler was created inside a click callback on
                                                            // the main thread, so this Runnable already runs
                                                            // there and runOnUiThread performs the reload at
                                                            // once.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    imageGridAdapter.addMore(getAllPhoto());
                                                                }
                                                            });
                                                        }
                                                    }, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        });
                                        renameDialog.show();
                                        break;
                                    case 3:
                                        // Delete removes the file through FileUtils, then updates
                                        // the count, notifies listeners and removes the row, in
                                        // that order, only on success.
                                        if (FileUtils.deleteSingleFile(ImageActivityS.this, mFileItemList.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");
                                            // The shared count drops by one; from 37 the title
                                            // becomes "图片  (36)".
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("图片  (" + shuliang + ")");
                                            // A local broadcast with action "my_wenjain_in" and
                                            // type 100 tells other in-app receivers that a file
                                            // was removed; it does not leave the app process.
                                            Intent intent1 = new Intent("my_wenjain_in");
                                            intent1.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(ImageActivityS.this).sendBroadcast(intent1);
                                            // The adapter is told to drop the row at the same
                                            // position that was used to find the deleted path.
                                            imageGridAdapter.setDelete(position);
                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        }).show();
            }
        });

        // The list adapter uses its own item layout and its own list, mFileItemList1.
        adapter1 = new ImageGridAdapter1(this, mFileItemList1, R.layout.adapter_image_list_item1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myReview2.setLayoutManager(layoutManager);
        myReview2.setAdapter(adapter1);

        // The list view's menu repeats the grid's four actions but reads mFileItemList1 and
        // reloads adapter1 after a rename.
        adapter1.setOnItemClick(new ImageGridAdapter1.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                new BottomMenuFragment(ImageActivityS.this)
                        .setTu(2, mFileItemList1.get(position).getmFilePath())
                        .setTitle(mFileItemList1.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList1.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuItemView, int menuIndex) {
                                // The chosen menu index is logged before it is acted on.
                                MyLogUtils.e(menuIndex + "");
                                switch (menuIndex) {
                                    case 0:
                                        Intent intent = new Intent(ImageActivityS.this, ViewBigPictureActivity.class);
                                        intent.putExtra("urlpath", mFileItemList1.get(position).getmFilePath());
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        // Conversion from the list view follows the same steps as
                                        // from the grid, using the tapped row of mFileItemList1 as
                                        // the source.
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(ImageActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, String format) {
                                                //显示转换弹框
                                                loadingDailog.show();
                                                //获取保存目录
                                                String pathname = Gongju.getPathName("图片格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(ImageActivityS.this)).format(new Date()) + "." + format);
                                                //执行转换
                                                if (ZhuanhaunUtils.copyFile(mFileItemList1.get(position).getmFilePath(), pathname)) {
                                                    // Success marks the "transformation" preference as
                                                    // "tupian", the same value the grid path writes.
                                                    SharedPreferencesUtil.putSharedPreferences(ImageActivityS.this, "transformation", "tupian");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("3");
                                                    // Same history record as the grid path, type "3"
                                                    // with the new file's path. The two setters are called
                                                    // in the opposite order to the grid version.
                                                    lishiBean.setPathStr(pathname);
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/图片格式转换");
                                                    //显示广告
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(ImageActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        @Override
                                                        public void onVideoComplete() {

                                                        }

                                                        @Override
                                                        public void onADShow() {

                                                        }

                                                        @Override
                                                        public void onSkip() {

                                                        }

                                                        @Override
                                                        public void onReward() {

                                                        }
                                                    });
                                                } else {
                                                    // Failure leaves no history record and only closes
                                                    // the loading dialog.
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                // The format chooser closes after either outcome.
                                                dialog.dismiss();
                                            }
                                        });
                                        currencyListDialog.show();

                                        break;
                                    case 2:
                                        // The rename dialog is given the current path and the mode
                                        // value 1, the same arguments the grid uses.
                                        RenameDialog renameDialog = new RenameDialog(ImageActivityS.this, 1, mFileItemList1.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String mFilePath = mFileItemList1.get(position).getmFilePath();
                                                // Same path rule as the grid: old directory, new
                                                // base name, extension from FileUtils.getFormatName.
                                                String xin = mFilePath.substring(0, mFilePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList1.get(position).getmFilePath());
                                                if (FileUtils.renameFile(ImageActivityS.this, mFilePath, xin)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                    // After a 100 ms delay the list adapter is reloaded
                                                    // from a fresh query, so the renamed file shows its
                                                    // new name.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    adapter1.addMore(getAllPhoto1());
                                                                }
                                                            });
                                                        }
                                                    }, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        });
                                        renameDialog.show();
                                        break;
                                    case 3:
                                        // Deleting from the list view lowers the same shared count
                                        // as the grid, because both update shuliang.
                                        if (FileUtils.deleteSingleFile(ImageActivityS.this, mFileItemList1.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("图片  (" + shuliang + ")");
                                            Intent intent1 = new Intent("my_wenjain_in");
                                            intent1.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(ImageActivityS.this).sendBroadcast(intent1);
                                            // Only adapter1 drops the row; the grid is not updated
                                            // until its button is tapped and it re-queries.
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

        // The loading dialog cannot be dismissed by back or an outside tap, so it stays up until
        // the conversion callback dismisses it.
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        // The dialog is created at the end of setup; the conversion callbacks that use it run only
        // after a user tap, once initView has returned.
        loadingDailog = loadBuilder.create();

        // The banner is placed in the layout's _banner_container view.
        ViewGroup bannerContainer = (ViewGroup) findViewById(R.id._banner_container);
        // The banner width is set to the full screen width in pixels.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(this, AdIds.BANNER_AD_ID, bannerContainer,
                new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));
    }


    /**
     * Nothing is set up here; loading and wiring all happen in initView.
     */
    @Override
    protected void setDatalogic() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns the @BindView fields and attaches onViewClicked to the three
        // button ids, so code that reads those fields needs this call to have run first.
        ButterKnife.bind(this);
    }
}
