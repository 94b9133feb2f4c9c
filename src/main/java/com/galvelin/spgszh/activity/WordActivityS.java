/*
 * Lists document files found through the shared MediaStore in two views: a four-column grid and a
 * single-column list. Each view has its own adapter and its own list, and both lists are filled by
 * the same query. Tapping an item opens a bottom menu whose four actions preview, convert, rename
 * or delete that file, and the title count in shuliang is shared by both views. Conversion writes
 * a new file under a fixed folder, saves a history entry, then shows a reward video ad while a
 * blocking loading dialog covers the work. The toolbar icons switch views and reload the list
 * being shown, and a banner ad fills its container.
 */
package com.galvelin.spgszh.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.galvelin.spgszh.adapter.WordGridAdapter;
import com.galvelin.spgszh.adapter.WordGridAdapter1;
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

public class WordActivityS extends BaseActivity {

    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;
    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;
    /**
     * Backing lists for the grid (mFileItemList) and the list view (mFileItemList1). Item click
     * handlers read a FileItem from them by adapter position, so each list must stay in step with
     * the adapter it was given.
     */
    private List<FileItem> mFileItemList, mFileItemList1;
    private ContentResolver mContentResolver;
    /**
     * Grid adapter; it is refilled from getAllText on rename and on switching to grid mode, and it
     * drops a single cell on delete.
     */
    private WordGridAdapter adapter;
    /**
     * List-view adapter; it is handled the same way as the grid adapter, but through getAllText1.
     */
    private WordGridAdapter1 adapter1;
    /**
     * Document count shown in the title. It starts from the grid list's size and drops by one
     * after every successful delete in either view, so both views share this one counter.
     */
    private int shuliang;

    /**
     * Target extensions offered in the conversion picker. The trailing comma adds no element, so
     * there are seven choices.
     */
    private String geshi[] = {"doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx",};
    /**
     * geshi copied into a List in the same order, which is the form passed to CurrencyListDialog.
     */
    private List<String> mListData;
    /**
     * Blocking progress dialog for conversion. It is built at the end of initView, which still
     * comes before any conversion callback can run.
     */
    private LoadingDailog loadingDailog;
    private LoadingDailog.Builder loadBuilder;

    @Override
    protected void initView() {
        initStatusBar(this,false,true);

        mFileItemList = new ArrayList<>();
        mFileItemList1 = new ArrayList<>();
        mContentResolver = getContentResolver();
        // Both lists come from the same MediaStore query, so right after start-up they hold the
        // same files in the same order. The ArrayLists created just above are replaced here.
        mFileItemList = getAllText();
        mFileItemList1 = getAllText1();
        // Example: if the query keeps 12 files, shuliang is 12 and the title reads 文档  (12).
        shuliang = mFileItemList.size();
        myTitleTv.setText("文档  (" + mFileItemList.size() + ")");

        mListData = new ArrayList<>();
        // Copies each of the seven extensions into mListData, keeping the order of geshi.
        for (int i = 0; i < geshi.length; i++) {
            mListData.add(geshi[i]);
        }

        // An empty result shows the placeholder layout in place of the recycler. Each view has its
        // own placeholder and is checked on its own.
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


        // Spacing for the grid items, with dp values turned into pixels for the current screen: 16
        // above and below, 22 left and right. Only the grid gets this decoration; the list view
        // has none.
        HashMap<String, Integer> divider_m = new HashMap<>();
        divider_m.put("top_decoration", ConvertUtils.dip2px(WordActivityS.this, 16));
        divider_m.put("bottom_decoration", ConvertUtils.dip2px(WordActivityS.this, 16));
        divider_m.put("left_decoration", ConvertUtils.dip2px(WordActivityS.this, 22));
        divider_m.put("right_decoration", ConvertUtils.dip2px(WordActivityS.this, 22));
        myReview1.addItemDecoration(new SpacesItemDecoration(divider_m));
        adapter = new WordGridAdapter(this, mFileItemList, R.layout.adapter_word_list_item);
        // Four columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myReview1.setLayoutManager(manager);
        myReview1.setAdapter(adapter);
        // Each grid tap builds a new bottom menu for the tapped file. The switch below handles the
        // chosen entry by its index.
        adapter.setOnItemClick(new WordGridAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(WordActivityS.this);
                // setTu receives type 1 and the file path, and setTitle receives the file name
                // plus a size string that FileSizeUtil gives for the current path.
                bottomMenuFragment.setTu(1, mFileItemList.get(position).getmFilePath())
                        .setTitle(mFileItemList.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList.get(position).getmFilePath())).addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView itemView, int which) {
                                MyLogUtils.e(which + "");
                                // The cases follow the order of the four addMenuItems calls:
                                // preview, convert, rename, delete. The chosen index is logged
                                // first.
                                switch (which) {

                                    case 0:

                                        // Plain-text files open in TxtWenBenActivity, which
                                        // receives the path as urlPath. The check matches only txt
                                        // and TXT, so an extension written as Txt goes down the
                                        // ACTION_VIEW path instead.
                                        if (getFormatName(mFileItemList.get(position).getmFilePath()).equals("txt") || getFormatName(mFileItemList.get(position).getmFilePath()).equals("TXT")) {
                                            Intent intent = new Intent(WordActivityS.this, TxtWenBenActivity.class);
                                            intent.putExtra("urlPath", mFileItemList.get(position).getmFilePath());
                                            startActivity(intent);
                                        } else {
                                            // Any other type is handed to an outside app. Any
                                            // exception, for example when no app handles the MIME
                                            // type or FileProvider rejects the path, is only
                                            // logged, and the menu action then shows nothing.
                                            try {
                                                //核心代码， 调用文本编辑器
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Uri uri;
                                                // From Android N on, a file URI may not be shared
                                                // with other apps, so a content URI from the
                                                // provider registered as <package>.fileprovider is
                                                // used with a read grant. setFlags replaces the
                                                // NEW_TASK flag added above, so on those versions
                                                // only the read grant is set.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    uri = FileProvider.getUriForFile(WordActivityS.this, getPackageName() + ".fileprovider", new File(mFileItemList.get(position).getmFilePath()));
                                                } else {
                                                    uri = Uri.fromFile(new File(mFileItemList.get(position).getmFilePath()));
                                                }

                                                intent.setDataAndType(uri, FileUtils.getMimeType(mFileItemList.get(position).getmFilePath()));
                                                startActivity(intent);    //调用系统已有的软件打开文件，如果有多个同类软件则由系统提示选择
                                            } catch (Exception e) {
                                                MyLogUtils.e(e.getMessage() + "");
                                            }
                                        }
                                        break;
                                    case 1:
                                        // The picker shows the seven extensions and hands the
                                        // chosen one to this callback as format. The whole
                                        // conversion then runs inside the callback while the
                                        // loading dialog is up.
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(WordActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String format) {
                                                // Shown before the copy starts; every path through
                                                // this callback dismisses it again.
                                                loadingDailog.show();
                                                // The output name is "VID_" + a yyyyMMdd_HHmmss
                                                // timestamp + "." + the chosen extension, placed
                                                // under the "文档格式转换" folder. For example, choosing
                                                // "docx" gives VID_<date>_<time>.docx.
                                                String dizhi = Gongju.getPathName("文档格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(WordActivityS.this)).format(new Date()) + "." + format);
                                                // Success depends only on copyFile returning true.
                                                // On success, a preference, a history row, a toast
                                                // and then a reward video ad follow. On failure,
                                                // only the dismiss and a failure toast happen.
                                                if (ZhuanhaunUtils.copyFile(mFileItemList.get(position).getmFilePath(), dizhi)) {
                                                    // Stores wendang under the transformation key in
                                                    // shared preferences, before the history row is
                                                    // saved.
                                                    SharedPreferencesUtil.putSharedPreferences(WordActivityS.this, "transformation", "wendang");
                                                    //存储数据
                                                    LishiBean historyBean = new LishiBean();
                                                    // Conversion history is recorded with type "4" and
                                                    // the new file's path.
                                                    historyBean.setType("4");
                                                    historyBean.setMysearchdates();
                                                    historyBean.setPathStr(dizhi);
                                                    // save stores the entry; only after that is the
                                                    // loading dialog dismissed.
                                                    historyBean.save();

                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/文档格式转换");

                                                    // 展示激励视频
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(WordActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        // All four ad callbacks are empty, so reward,
                                                        // completion, skip and show events change nothing on
                                                        // this screen. The converted file and its history
                                                        // are already saved before the ad loads.
                                                        @Override
                                                        public void onReward() {

                                                        }

                                                        @Override
                                                        public void onVideoComplete() {

                                                        }

                                                        @Override
                                                        public void onSkip() {

                                                        }

                                                        @Override
                                                        public void onADShow() {

                                                        }
                                                    });
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                // Closes the format picker after either outcome;
                                                // both branches have already dismissed the loading
                                                // dialog.
                                                dialog.dismiss();

                                            }
                                        });
                                        currencyListDialog.show();
                                        break;
                                    case 2:

                                        // The rename dialog receives the current path, and its
                                        // callback receives only the new base name.
                                        RenameDialog dialog = new RenameDialog(WordActivityS.this, 1, mFileItemList.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = mFileItemList.get(position).getmFilePath();
                                                // Keeps the folder and the extension and swaps the
                                                // base name. For /storage/Docs/plan.docx and newName
                                                // draft, the result is /storage/Docs/draft.docx,
                                                // given that FileUtils.getFormatName returns docx.
                                                // This uses FileUtils.getFormatName, not the static
                                                // method of the same name below.
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList.get(position).getmFilePath());
                                                if (FileUtils.renameFile(WordActivityS.this, oldPath, newPath)) {

                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                    // After a 100 ms delay, the grid is refilled from a
                                                    // new query so the renamed file appears. The Handler
                                                    // is created in this callback and posts back to this
                                                    // thread's looper, and runOnUiThread then runs the
                                                    // refresh on the main thread.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            WordActivityS.this.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    adapter.addMore(getAllText());
                                                                }
                                                            });
                                                        }
                                                    }, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }


                                            }
                                        });
                                        dialog.show();
                                        break;
                                    case 3:

                                        // Only a true result from deleteSingleFile updates the
                                        // count, sends the broadcast and removes the cell;
                                        // otherwise only the failure toast appears.
                                        if (FileUtils.deleteSingleFile(WordActivityS.this, mFileItemList.get(position).getmFilePath())) {
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("文档  (" + shuliang + ")");
                                            RxToast.normal("删除成功");

                                            // Local broadcast with action my_wenjain_in and type
                                            // 100. Only receivers registered with
                                            // LocalBroadcastManager for that action, inside this
                                            // app, get it.
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(WordActivityS.this).sendBroadcast(intent);

                                            // Removes only the tapped position from the grid
                                            // adapter. The list view still holds the file until it
                                            // is reloaded through the list toggle.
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

        // The list view repeats the same menu flow on mFileItemList1 and adapter1, with a
        // single-column layout manager, its own row layout and no spacing decoration.
        adapter1 = new WordGridAdapter1(this, mFileItemList1, R.layout.adapter_word_list_item1);
        LinearLayoutManager manager1 = new LinearLayoutManager(WordActivityS.this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        myReview2.setLayoutManager(manager1);
        myReview2.setAdapter(adapter1);
        // Follows the grid handler step for step; only the backing list, the adapter and the
        // reload method differ.
        adapter1.setOnItemClick(new WordGridAdapter1.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(WordActivityS.this);
                bottomMenuFragment.setTu(1, mFileItemList1.get(position).getmFilePath())
                        .setTitle(mFileItemList1.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList1.get(position).getmFilePath())).addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView itemView, int which) {
                                MyLogUtils.e(which + "");
                                switch (which) {

                                    case 0:


                                        // Same txt/TXT check as in the grid: plain text opens in
                                        // TxtWenBenActivity, and any other type goes to an outside
                                        // app.
                                        if (getFormatName(mFileItemList1.get(position).getmFilePath()).equals("txt") || getFormatName(mFileItemList1.get(position).getmFilePath()).equals("TXT")) {
                                            Intent intent = new Intent(WordActivityS.this, TxtWenBenActivity.class);
                                            intent.putExtra("urlPath", mFileItemList1.get(position).getmFilePath());
                                            startActivity(intent);
                                        } else {
                                            try {
                                                //核心代码， 调用文本编辑器
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Uri uri;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    uri = FileProvider.getUriForFile(WordActivityS.this, getPackageName() + ".fileprovider", new File(mFileItemList1.get(position).getmFilePath()));
                                                } else {
                                                    uri = Uri.fromFile(new File(mFileItemList1.get(position).getmFilePath()));
                                                }

                                                intent.setDataAndType(uri, FileUtils.getMimeType(mFileItemList1.get(position).getmFilePath()));
                                                startActivity(intent);    //调用系统已有的软件打开文件，如果有多个同类软件则由系统提示选择
                                            } catch (Exception e) {
                                                MyLogUtils.e(e.getMessage() + "");
                                            }
                                        }

                                        break;
                                    case 1:

                                        // Same conversion as in the grid handler, reading the
                                        // source path from mFileItemList1 instead.
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(WordActivityS.this, mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String format) {

                                                loadingDailog.show();
                                                String dizhi = Gongju.getPathName("文档格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(WordActivityS.this)).format(new Date()) + "." + format);
                                                if (ZhuanhaunUtils.copyFile(mFileItemList1.get(position).getmFilePath(), dizhi)) {
                                                    SharedPreferencesUtil.putSharedPreferences(WordActivityS.this, "transformation", "wendang");
                                                    LishiBean historyBean = new LishiBean();
                                                    historyBean.setType("4");
                                                    historyBean.setMysearchdates();
                                                    historyBean.setPathStr(dizhi);
                                                    historyBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/文档格式转换");



                                                    // 展示激励视频
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(WordActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        @Override
                                                        public void onReward() {

                                                        }

                                                        @Override
                                                        public void onVideoComplete() {

                                                        }

                                                        @Override
                                                        public void onSkip() {

                                                        }

                                                        @Override
                                                        public void onADShow() {

                                                        }
                                                    });

                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                                        currencyListDialog.show();

                                        break;
                                    case 2:
                                        RenameDialog dialog = new RenameDialog(WordActivityS.this, 1, mFileItemList1.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {

                                                String oldPath = mFileItemList1.get(position).getmFilePath();
                                                // The new path keeps the directory and extension;
                                                // only the base name becomes newName.
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(mFileItemList1.get(position).getmFilePath());
                                                if (FileUtils.renameFile(WordActivityS.this, oldPath, newPath)) {

                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();
                                                    // Same 100 ms delayed refresh as in the grid,
                                                    // refilling the list view from getAllText1.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            WordActivityS.this.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    adapter1.addMore(getAllText1());
                                                                }
                                                            });
                                                        }
                                                    }, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }


                                            }
                                        });
                                        dialog.show();
                                        break;
                                    case 3:

                                        if (FileUtils.deleteSingleFile(WordActivityS.this, mFileItemList1.get(position).getmFilePath())) {
                                            // Decrements the same shuliang as a grid delete, so
                                            // the title counts deletions from both views together.
                                            shuliang = shuliang - 1;
                                            myTitleTv.setText("文档  (" + shuliang + ")");
                                            RxToast.normal("删除成功");
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(WordActivityS.this).sendBroadcast(intent);

                                            // Only the list adapter drops the row. The grid keeps
                                            // the file until the grid toggle reloads it.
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

        // 创建 loading 框
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        // Cannot be cancelled by back press or outside taps, so it stays until the conversion
        // callback dismisses it. It is built after the item listeners are set, which works because
        // those listeners only use it on a later tap.
        loadingDailog = loadBuilder.create();


        // 展示banner广告
        ViewGroup bannerContainer = findViewById(R.id._banner_container);
        // Loads a banner into _banner_container, sized to the full screen width in pixels.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(this, AdIds.BANNER_AD_ID, bannerContainer, new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));

    }

    /**
     * Back closes the screen; the other two icons switch between grid and list mode.
     */
    @OnClick({R.id.my_left_iv, R.id.my_ping_iv, R.id.my_list_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_left_iv:
                finish();
                break;
            case R.id.my_ping_iv:
                // Grid mode shows the grid, hides the list and its container, swaps both icon
                // images, and reloads the grid from a new query so changes made in list mode
                // appear.
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);
                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);
                adapter.addMore(getAllText());
                break;

            case R.id.my_list_iv:
                // List mode mirrors grid mode, hiding the grid and reloading the list through
                // getAllText1. Neither branch changes the empty-state placeholders or the title
                // count.
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);
                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);
                adapter1.addMore(getAllText1());
                break;
        }
    }

    // 查询 MIME 类型为纯文本、Word、PDF、PowerPoint、Excel 的文件
    private List<FileItem> getAllText() {
        // Returns a new list on every call.
        List<FileItem> mFileItem = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE};
        String[] selectionArgs = new String[]{"text/plain", "application/msword", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.ms-excel"};
        // The selection joins five MIME_TYPE = ? clauses with OR, bound to the five strings above
        // and matched exactly, so a file stored under any other MIME type is left out. Rows come
        // from the external volume, newest DATE_MODIFIED first.
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.MIME_TYPE + "= ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ?", selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            File filePath = new File(path);
            // Rows whose path fails FileUtils.iscunzai are skipped, so the result can be shorter
            // than the cursor's row count.
            if (FileUtils.iscunzai(filePath)) {
                // Each FileItem is built from the row id, the DATA path and the TITLE value, in
                // that order.
                FileItem fileItem = new FileItem(id, path, title);
                mFileItem.add(fileItem);
            }
        }
        // Closed after the loop; the items hold only strings read from it, so nothing uses the
        // cursor after this.
        cursor.close();
        return mFileItem;
    }

    /**
     * Runs exactly the same query and filter as getAllText and returns its own new list. This one
     * feeds the list view, while getAllText feeds the grid.
     */
    private List<FileItem> getAllText1() {
        List<FileItem> mFileItem = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE};
        String[] selectionArgs = new String[]{"text/plain", "application/msword", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.ms-excel"};
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.MIME_TYPE + "= ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? " + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ?", selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

            File filePath = new File(path);
            if (FileUtils.iscunzai(filePath)) {
                FileItem fileItem1 = new FileItem(id, path, title);
                mFileItem.add(fileItem1);
            }
        }
        cursor.close();
        return mFileItem;
    }

    @Override
    protected int setLayout() {
        // Layout holding the bound views and _banner_container, which is used for the banner ad.
        return R.layout.activity_word_s;
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate, so the @BindView fields stay null until super.onCreate
        // has returned and bind has finished.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    //分割字符串获取后缀名
    public static String getFormatName(String fileName) {
        // Trims the name, splits it on each dot and returns the last piece, or an empty string
        // when there is no dot. report.final.TXT gives TXT and README gives empty. split drops
        // trailing empty pieces, so notes. also gives empty. A null argument throws
        // NullPointerException at trim.
        fileName = fileName.trim();
        String[] str = fileName.split("\\.");
        if (str.length >= 2) {
            return str[str.length - 1];
        } else {
            return "";
        }
    }

}
