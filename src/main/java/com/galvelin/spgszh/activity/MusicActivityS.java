/*
 * Lists the device's audio files from MediaStore in two views that the user can switch between: a
 * four-column grid and a vertical list. Each view has its own FileItem list and adapter. initView
 * loads both lists, sets the empty-state panels and the title count, and attaches a bottom menu to
 * each adapter for preview, format conversion, rename and delete of the tapped file. Conversion
 * copies the file to a new timestamped name with the chosen extension, records it as a LishiBean
 * and then requests a reward ad. A delete lowers the shared title count and sends a local
 * broadcast, and the header buttons reload the chosen view's list from MediaStore each time they
 * are pressed.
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
import com.galvelin.spgszh.adapter.MusicGridAdapter;
import com.galvelin.spgszh.adapter.MusicGridAdapter1;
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

/**
 * The grid and list menu handlers below mirror each other. Apart from the log call in the list
 * handler, they differ in which list (mFileItemList or mFileItemList1) and which adapter they use,
 * so a change to one flow normally needs the same change in the other.
 */
public class MusicActivityS extends BaseActivity {

    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    /**
     * Assigned in initView before the first query; getAllMusic and getAllMusic1 dereference it, so
     * neither may run before that assignment.
     */
    private ContentResolver mContentResolver;
    /**
     * Rows for the grid view; the grid menu callbacks look up the tapped file here with the
     * captured position each time an entry is chosen.
     */
    private List<FileItem> mFileItemList = null;
    /**
     * Rows for the list view, filled by a separate but identical query, so the two adapters do not
     * start from one shared list object.
     */
    private List<FileItem> mFileItemList1 = null;
    private MusicGridAdapter adapter;
    private MusicGridAdapter1 adapter1;
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;
    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;
    /**
     * Count shown in the title. It starts as the grid list size and drops by one after a
     * successful delete from either view; switching views reloads the lists but leaves this value
     * unchanged.
     */
    private int shuliang;
    private LoadingDailog.Builder loadBuilder;
    /**
     * Progress dialog for conversion, built at the end of initView, before any menu can be opened,
     * so the conversion callbacks find it set.
     */
    private LoadingDailog loadingDailog;
    /**
     * Extensions offered in the conversion chooser. The picked string becomes the new file's
     * extension unchanged, so picking aac gives a name ending in .aac.
     */
    private String[] geshi = {"mp3", "aac", "amr", "vqf", "wma", "midi"};
    /**
     * List form of geshi handed to CurrencyListDialog, filled once in initView in the same order
     * as geshi.
     */
    private List<String> mListData;


    @Override
    protected void initView() {
        // Setup order matters here: the resolver is assigned before the two queries, the lists are
        // loaded before the adapters are built on them, and the loading dialog is created last.
        initStatusBar(MusicActivityS.this, false, true);
        mFileItemList = new ArrayList<>();
        mFileItemList1 = new ArrayList<>();
        mContentResolver = getContentResolver();
        // Both queries run back to back against the same MediaStore table, so at this point the
        // two lists normally hold the same files in the same order.
        mFileItemList = getAllMusic();
        mFileItemList1 = getAllMusic1();
        // The title count comes from the grid list; with 12 files found it reads 音乐  (12), and
        // later deletes lower it one at a time through shuliang.
        shuliang = mFileItemList.size();
        myTitleTv.setText("音乐  (" + mFileItemList.size() + ")");
        mListData = new ArrayList<>();
        for (int i = 0; i < geshi.length; i++) {
            mListData.add(geshi[i]);
        }
        // The no-data panels are chosen once here from the initial sizes; nothing later in this
        // class changes their visibility again.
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
        // Spacing for the grid only: 16 dp above and below and 22 dp left and right, converted to
        // pixels for this screen with ConvertUtils.dip2px. The list view gets no decoration.
        HashMap<String, Integer> spaceMap1 = new HashMap<>();
        spaceMap1.put("top_decoration", ConvertUtils.dip2px(MusicActivityS.this, 16));
        spaceMap1.put("bottom_decoration", ConvertUtils.dip2px(MusicActivityS.this, 16));
        spaceMap1.put("left_decoration", ConvertUtils.dip2px(MusicActivityS.this, 22));
        spaceMap1.put("right_decoration", ConvertUtils.dip2px(MusicActivityS.this, 22));
        myReview1.addItemDecoration(new SpacesItemDecoration(spaceMap1));
        adapter = new MusicGridAdapter(MusicActivityS.this, mFileItemList, R.layout.adapter_music_list_item);
        // Four columns stacked vertically, so 10 files fill three rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MusicActivityS.this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myReview1.setLayoutManager(gridLayoutManager);
        myReview1.setAdapter(adapter);
        // Each tap builds a new bottom menu for that item. The inner callbacks capture position
        // and read the file from the list again when an entry is chosen, not when the menu opens.
        adapter.setOnItemClick(new MusicGridAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                BottomMenuFragment mBottomMenuFragment = new BottomMenuFragment(MusicActivityS.this);
                // The menu title shows the file name and a size string from FileSizeUtil. The
                // entries are added in the order preview, format conversion, rename, delete, and
                // the switch below handles which as 0 to 3 in that same order.
                mBottomMenuFragment.setTu(1, mFileItemList.get(position).getmFilePath())
                        .setTitle(mFileItemList.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int which) {
                                switch (which) {
                                    case 0:
                                        // Preview hands the absolute path to MusicBoFangActivity
                                        // under the extra key urlPath, so the receiving side has
                                        // to read that same key.
                                        Intent intent1 = new Intent(MusicActivityS.this, MusicBoFangActivity.class);
                                        intent1.putExtra("urlPath", mFileItemList.get(position).getmFilePath());
                                        startActivity(intent1);
                                        break;
                                    case 1:
                                        // Conversion first asks for a target extension from
                                        // mListData; the file is untouched until an entry is
                                        // picked and onClick runs.
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(MusicActivityS.this,
                                                mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String choose) {
                                                // The loading dialog is shown before the copy and
                                                // dismissed in both the success and the failure
                                                // branch.
                                                loadingDailog.show();
                                                // The locale comes from ZhuanhaunUtils, and the
                                                // pattern yields eight date digits, an underscore
                                                // and six time digits, so picking mp3 gives VID_
                                                // plus 8 digits, _, 6 digits and .mp3. Two
                                                // conversions within the same second produce the
                                                // same name.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(MusicActivityS.this));
                                                String timeStamp = simpleDateFormat.format(new Date());
                                                String name = "VID_" + timeStamp + "." + choose;
                                                // Gongju.getPathName builds the target path from the
                                                // folder name 音频格式转换 and the generated file name.
                                                String path = Gongju.getPathName("音频格式转换", name);
                                                // The conversion is this copy from the source path
                                                // to the new path; the history record, toast and ad
                                                // follow only when copyFile returns true.
                                                if (ZhuanhaunUtils.copyFile(mFileItemList.get(position).getmFilePath(), path)) {
                                                    // Saves yinpin under the preference key
                                                    // transformation after each successful audio
                                                    // conversion; the grid and list flows write the same
                                                    // pair.
                                                    SharedPreferencesUtil.putSharedPreferences(MusicActivityS.this, "transformation", "yinpin");
                                                    // Records the converted file as a LishiBean of type
                                                    // 1 pointing at the new path, stamped by
                                                    // setMysearchdates before save().
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("1");
                                                    lishiBean.setPathStr(path);
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/音频格式转换");
                                                    // A reward video is requested after the success
                                                    // toast. All four callbacks are empty, so whether
                                                    // the ad is shown, skipped or completed changes
                                                    // nothing in this activity.
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(MusicActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        @Override
                                                        public void onReward() {
                                                        }

                                                        @Override
                                                        public void onSkip() {
                                                        }

                                                        @Override
                                                        public void onADShow() {
                                                        }

                                                        @Override
                                                        public void onVideoComplete() {
                                                        }
                                                    });
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }
                                                // The chooser dialog is closed after either outcome,
                                                // once the loading dialog is gone.
                                                dialog.dismiss();
                                            }

                                        });
                                        currencyListDialog.show();
                                        break;
                                    case 2:
                                        // RenameDialog receives the current path and the argument
                                        // 1; the new base name arrives later in onClick.
                                        RenameDialog renameDialog = new RenameDialog(MusicActivityS.this, 1, mFileItemList.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, final String newName) {
                                                String pathStr = mFileItemList.get(position).getmFilePath();
                                                // For /storage/Music/a.mp3 and newName b, with
                                                // getFormatName returning mp3, newPath becomes
                                                // /storage/Music/b.mp3. The dot is added here, so a
                                                // newName of b.mp3 would give b.mp3.mp3. A path with
                                                // no slash makes lastIndexOf return -1, and
                                                // substring then throws.
                                                final String newPath = pathStr.substring(0, pathStr.lastIndexOf("/")) + "/" + newName + "."
                                                        + FileUtils.getFormatName(mFileItemList.get(position).getmFilePath());
                                                // On failure the dialog is left open with a failure
                                                // toast, so another name can be entered; on success
                                                // it is dismissed before the reload is scheduled.
                                                if (FileUtils.renameFile(MusicActivityS.this, pathStr, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();

                                                    // The reload runs 100 ms later through a Handler
                                                    // bound to the current thread's looper, and
                                                    // runOnUiThread keeps the adapter update on the UI
                                                    // thread. Only the grid is reloaded here; the list
                                                    // view catches up when its button is next pressed,
                                                    // because onViewClicked reloads it.
                                                    Handler mHandler = new Handler();
                                                    Runnable mUpdateResults = new Runnable() {
                                                        public void run() {
                                                            runOnUiThread(new Runnable() {
                                                                public void run() {
                                                                    // Refills the adapter's list, which is the field that
                                                                    // every menu callback indexes with its captured
                                                                    // position. Later taps therefore read the reloaded list.
                                                                    adapter.addMore(getAllMusic());
                                                                }
                                                            });
                                                        }
                                                    };
                                                    mHandler.postDelayed(mUpdateResults, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        });
                                        renameDialog.show();
                                        break;
                                    case 3:
                                        // Deletes the file at the tapped position. The count,
                                        // title, broadcast and row removal below happen only after
                                        // deleteSingleFile reports success.
                                        if (FileUtils.deleteSingleFile(MusicActivityS.this, mFileItemList.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");
                                            // The shared count drops by one, so 12 becomes 11, and
                                            // the title is rebuilt from that count rather than
                                            // from the list size.
                                            shuliang=shuliang-1;
                                            myTitleTv.setText("音乐  (" + shuliang + ")");
                                            // Sends a local broadcast with action my_wenjain_in
                                            // and extra type 100 to receivers registered with
                                            // LocalBroadcastManager in this process. Rename and
                                            // conversion send no broadcast.
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(MusicActivityS.this).sendBroadcast(intent);
                                            // Removes the row from the grid adapter by position.
                                            // The list adapter is not told and picks up the change
                                            // when it is reloaded on a view switch.
                                            adapter.setDelete(position);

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

        // The list view uses its own adapter and row layout over mFileItemList1, with the same
        // four-entry menu wired below.
        adapter1 = new MusicGridAdapter1(MusicActivityS.this, mFileItemList1, R.layout.adapter_music_list_item1);
        // A plain vertical list with no spacing decoration, unlike the grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicActivityS.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myReview2.setLayoutManager(linearLayoutManager);
        myReview2.setAdapter(adapter1);
        adapter1.setOnItemClick(new MusicGridAdapter1.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                BottomMenuFragment mBottomMenuFragment = new BottomMenuFragment(MusicActivityS.this);
                mBottomMenuFragment.setTu(1, mFileItemList1.get(position).getmFilePath())
                        .setTitle(mFileItemList1.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList1.get(position).getmFilePath()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int which) {
                                // Logs the chosen menu index through MyLogUtils; the grid handler
                                // has no such log.
                                MyLogUtils.e(which+"");
                                switch (which) {
                                    case 0:
                                        Intent intent1 = new Intent(MusicActivityS.this, MusicBoFangActivity.class);
                                        intent1.putExtra("urlPath", mFileItemList1.get(position).getmFilePath());
                                        startActivity(intent1);
                                        break;

                                    case 1:
                                        CurrencyListDialog currencyListDialog = new CurrencyListDialog(MusicActivityS.this,
                                                mListData, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String choose) {
                                                loadingDailog.show();
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(MusicActivityS.this));
                                                String timeStamp = simpleDateFormat.format(new Date());
                                                String name = "VID_" + timeStamp + "." + choose;
                                                String path = Gongju.getPathName("音频格式转换", name);
                                                if (ZhuanhaunUtils.copyFile(mFileItemList1.get(position).getmFilePath(), path)) {
                                                    SharedPreferencesUtil.putSharedPreferences(MusicActivityS.this, "transformation", "yinpin");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("1");
                                                    lishiBean.setPathStr(path);
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/音频格式转换");
                                                    DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(MusicActivityS.this, AdIds.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), new DUOTSDK.RewardVideoAdCallback() {
                                                        @Override
                                                        public void onReward() {
                                                        }

                                                        @Override
                                                        public void onSkip() {
                                                        }

                                                        @Override
                                                        public void onADShow() {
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

                                        });
                                        currencyListDialog.show();
                                        break;
                                    case 2:
                                        // Same rename rule as the grid: keep the directory and
                                        // extension, and replace the base name with newName.
                                        RenameDialog renameDialog = new RenameDialog(MusicActivityS.this, 1, mFileItemList1.get(position).getmFilePath(), new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, final String newName) {
                                                String pathStr = mFileItemList1.get(position).getmFilePath();
                                                final String newPath = pathStr.substring(0, pathStr.lastIndexOf("/")) + "/" + newName + "."
                                                        + FileUtils.getFormatName(mFileItemList1.get(position).getmFilePath());
                                                if (FileUtils.renameFile(MusicActivityS.this, pathStr, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();

                                                    // Reloads the list view from getAllMusic1 after the
                                                    // same 100 ms delay; the grid is not refreshed here.
                                                    Handler mHandler = new Handler();
                                                    Runnable mUpdateResults = new Runnable() {
                                                        public void run() {
                                                            runOnUiThread(new Runnable() {
                                                                public void run() {
                                                                    adapter1.addMore(getAllMusic1());
                                                                }
                                                            });
                                                        }
                                                    };
                                                    mHandler.postDelayed(mUpdateResults, 100);
                                                } else {
                                                    RxToast.normal("修改失败");
                                                }
                                            }
                                        });
                                        renameDialog.show();
                                        break;
                                    case 3:
                                        // Deleting from the list lowers the same shuliang as the
                                        // grid does, so the title keeps one count for both views.
                                        if (FileUtils.deleteSingleFile(MusicActivityS.this, mFileItemList1.get(position).getmFilePath())) {
                                            RxToast.normal("删除成功");
                                            shuliang=shuliang-1;
                                            myTitleTv.setText("音乐  (" + shuliang + ")");
                                            Intent intent = new Intent("my_wenjain_in");
                                            intent.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(MusicActivityS.this).sendBroadcast(intent);
                                            // Only the list adapter drops the row; the grid is
                                            // reloaded from MediaStore the next time its button is
                                            // pressed.
                                            adapter1.setDelete(position);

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
        // 对话框
        loadBuilder = new LoadingDailog.Builder(MusicActivityS.this)
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        // Created after both adapters are wired. It is first used only when a conversion entry is
        // picked, which is after initView has returned.
        loadingDailog = loadBuilder.create();


        // Loads a banner ad into the _banner_container view, with the accepted width set to the
        // full screen width in pixels from the display metrics.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(MusicActivityS.this, AdIds.BANNER_AD_ID, (ViewGroup)findViewById(R.id._banner_container),
                new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));
    }

    /**
     * Left empty; all loading for this screen happens in initView.
     */
    @Override
    protected void setDatalogic() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_music_s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout and wires onViewClicked.
        ButterKnife.bind(this);
    }

    //事件绑定
    @OnClick({R.id.my_left_iv, R.id.my_list_iv, R.id.my_ping_iv})
    public void onViewClicked(View view) {
        // Header taps: the left icon closes the activity, and the other two switch between grid
        // and list.
        switch (view.getId()) {
            case R.id.my_left_iv:
                finish();
                break;
            // List mode shows myReview2 and its wrapper and swaps both icons. It then reloads the
            // list from a fresh MediaStore query, so deletes and renames made in the grid appear
            // there.
            case R.id.my_list_iv:
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);
                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);
                adapter1.addMore(getAllMusic1());
                break;
            // Grid mode reverses this: it hides the list and its wrapper, restores the grid icons
            // and reloads the grid list.
            case R.id.my_ping_iv:
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);
                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);
                adapter.addMore(getAllMusic());
                break;
        }
    }

    /**
     * Returns one FileItem for each MediaStore audio row whose file passes FileUtils.iscunzai,
     * newest modification first. Rows that fail that check are skipped, so the result can be
     * shorter than the cursor, and an empty table gives an empty list.
     */
    private List<FileItem> getAllMusic() {
        List<FileItem> fileItemList = new ArrayList<>();
        String[] columns = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        // No selection is given, so every external audio row is read; only the id, absolute path
        // and display name columns are fetched.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, "date_modified desc");
        String _id, _display_name, _data;
        // Column indexes are looked up again for each row, and the values go into FileItem as id,
        // path and display name, in that order.
        while (cursor.moveToNext()) {
            _id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            _display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            _data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            File file = new File(_data);
            if (FileUtils.iscunzai(file)) {
                FileItem item = new FileItem(_id, _data, _display_name);
                fileItemList.add(item);
            }

        }
        // The cursor is closed once every row has been read.
        cursor.close();
        return fileItemList;
    }

    /**
     * Runs the same query and filter as getAllMusic but returns a new list, which feeds the list
     * view and its adapter.
     */
    private List<FileItem> getAllMusic1() {
        List<FileItem> fileItemList = new ArrayList<>();
        String[] columns = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        // Same columns and date_modified desc order as getAllMusic, so both views list files in
        // the same order.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, "date_modified desc");
        String _id, _display_name, _data;
        while (cursor.moveToNext()) {
            _id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            _display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            _data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

            File file = new File(_data);
            if (FileUtils.iscunzai(file)) {
                FileItem item = new FileItem(_id, _data, _display_name);
                fileItemList.add(item);
            }
        }
        // Closed after the loop, as in getAllMusic.
        cursor.close();
        return fileItemList;
    }
}
