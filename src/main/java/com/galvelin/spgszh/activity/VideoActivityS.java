/*
 * Lists the device's MediaStore videos that FileUtils.iscunzai accepts, in a four-column grid or a
 * vertical list, and runs ffmpeg edits on the one the user taps. Both views are filled from the
 * same MediaStore query, newest first. Tapping an item opens a ten-entry bottom menu. Three
 * entries preview, rename or delete the file, and seven build an ffmpeg argument array and pass it
 * to one of five runner methods. Each runner starts an RxFFmpeg job, keeps its subscriber in
 * mSubscriber so onDestroy can dispose it, and drives the shared mProgressBarDialog from the job's
 * callbacks. A banner ad loads at the end of setup, and a reward ad plays after a format
 * conversion succeeds.
 */
package com.galvelin.spgszh.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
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
import com.galvelin.spgszh.adapter.VideoGridAdapter;
import com.galvelin.spgszh.adapter.VideoGridAdapter1;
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
import com.galvelin.spgszh.util.dialog.RenameDialog;
import com.galvelin.spgszh.util.jindutanchaun.MProgressBarDialog;
import com.galvelin.spgszh.util.recyclerViewAdapter.SpacesItemDecoration;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VideoActivityS extends BaseActivity {
    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_ping_iv)
    ImageView myPingIv;
    @BindView(R.id.my_list_iv)
    ImageView myListIv;
    @BindView(R.id.my_review_1)
    RecyclerView myReview1;
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    @BindView(R.id.my_noshuju_ll2)
    LinearLayout myNoshujuLl2;
    /**
     * Grid adapter over mFileItemList. A delete drops one position through setDelete, while a
     * rename or the tile button refills it with a fresh query through addMore.
     */
    VideoGridAdapter adapter;
    /**
     * Backing list for the vertical list view, filled by getAllVideo1 in initView. Every list-view
     * menu action reads the tapped file's path from here by adapter position.
     */
    private List<FileItem> mFileItemList1;
    private ContentResolver mContentResolver;
    /**
     * Backing list for the grid. The grid's menu reads the tapped file's name, size and path from
     * this list at the clicked position, so its order must match what the grid shows.
     */
    List<FileItem> mFileItemList;
    private VideoGridAdapter1 adapter1;
    @BindView(R.id.my_review_2)
    RecyclerView myReview2;
    @BindView(R.id.my_review_2_rl)
    RelativeLayout myReview2Rl;
    /**
     * Extensions offered by the format dialog, copied from geshi in the same order. The string the
     * user picks becomes the extension of the conversion's output file.
     */
    List<String> mListData;
    /**
     * Shared by all jobs. Each menu action builds a new dialog just before starting a job, and a
     * job's callbacks read this field when they fire. A second job started before the first ends
     * therefore points the first job's progress and dismiss calls at the newer dialog.
     */
    MProgressBarDialog mProgressBarDialog;
    /**
     * Each runner overwrites this with the subscriber of the job it just started. onDestroy can
     * therefore dispose only the most recent job.
     */
    private RxFFmpegSubscriber mSubscriber;
    /**
     * Each entry ends up as the extension of a conversion's output path. ffmpeg infers the output
     * container from that extension, so an added entry works only if ffmpeg recognises it.
     */
    private String[] geshi = {"mp4", "avi", "mov", "wmv", "flv", "f4v", "mkv", "mpg", "ts", "asf",
            "vob", "gif", "swf", "ac3", "m4a"};
    /**
     * Count shown in the title. It starts at the grid list's size and drops by one on each
     * successful delete from either view. Renames and view switches leave it unchanged.
     */
    int shuliang;
    @Override
    protected int setLayout() {
        return R.layout.activity_video_s;
    }

    @Override
    protected void initView() {
        initStatusBar(VideoActivityS.this, false, true);
        // Must be assigned before getAllVideo and getAllVideo1 run just below, because both query
        // through this resolver.
        mContentResolver = this.getContentResolver();
        mFileItemList = new ArrayList<>();
        mFileItemList1 = new ArrayList<>();
        // Both lists come from separate runs of the same query, so at setup they normally hold the
        // same files in the same order, newest modified first.
        mFileItemList = getAllVideo();
        mFileItemList1 = getAllVideo1();
        mListData = new ArrayList<>();
        // Copies geshi in order, so the dialog's list positions match the array's.
        for (int i = 0; i < geshi.length; i++) {
            mListData.add(geshi[i]);
        }
        // With no videos, the grid is hidden and its placeholder layout shown instead. The list
        // view gets the same check against its own placeholder just below.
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
        // Grid size when the screen opens; later deletes adjust this number instead of recounting.
        shuliang = mFileItemList.size();
        myTitleTv.setText("视频  (" + mFileItemList.size() + ")");

        // Item spacing in pixels for SpacesItemDecoration, keyed by side: 16 dp above and below
        // each item and 22 dp left and right, each converted through ConvertUtils.dip2px.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", ConvertUtils.dip2px(this, 16));
        map.put("bottom_decoration", ConvertUtils.dip2px(this, 16));
        map.put("left_decoration", ConvertUtils.dip2px(this, 22));
        map.put("right_decoration", ConvertUtils.dip2px(this, 22));
        myReview1.addItemDecoration(new SpacesItemDecoration(map));
        adapter = new VideoGridAdapter(this, mFileItemList, R.layout.adapter_video_list_item);
        // Four items per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        myReview1.setLayoutManager(manager);
        myReview1.setAdapter(adapter);
        // position is the tapped grid item's index. The menu header gets its image, name and size
        // text from the file at that index in mFileItemList.
        adapter.setOnItemClick((view, position) -> {
            BottomMenuFragment bottomMenuFragment=new BottomMenuFragment(VideoActivityS.this);
            bottomMenuFragment.setTu(1,mFileItemList.get(position).getmFilePath())
                    .setTitle(mFileItemList.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList.get(position).getmFilePath()))//设置标题文案及大小
                    .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("视频压缩", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("上下镜像", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("左右镜像", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("快速视频", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("慢速视频", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("消除原声", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                    .setOnItemClickListener((view1, position1) -> {
                        MyLogUtils.e(position1 + "");
                        // position1 is the index of the tapped menu entry, in the order the
                        // entries were added above: 0 preview, 1 format conversion, 2 compression,
                        // 3 and 4 the two mirrors, 5 fast, 6 slow, 7 audio removal, 8 rename, 9
                        // delete. Inserting or reordering an entry shifts every later case.
                        switch (position1) {
                            case 0:
                                //预览
                                Intent intent0 = new Intent(VideoActivityS.this, VideoBoFangActivity.class);
                                // The player screen gets the file path under the urlPath extra.
                                intent0.putExtra("urlPath", mFileItemList.get(position).getmFilePath());
                                startActivity(intent0);
                                break;
                            case 1:
                                try {
                                    //格式转换
                                    new CurrencyListDialog(VideoActivityS.this, mListData, (dialog, format) -> {
                                        // Runs after the user picks an extension in the dialog.
                                        // The dialog is dismissed right after this block is handed
                                        // to runOnUiThread.
                                        VideoActivityS.this.runOnUiThread(() -> {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            // The output name is VID_, then the current time in
                                            // yyyyMMdd_HHmmss form using the locale from
                                            // ZhuanhaunUtils, then a dot and the chosen extension.
                                            // Picking mkv gives VID_<timestamp>.mkv. Two jobs in
                                            // the same second and folder get the same name, and -y
                                            // lets the later one overwrite the earlier.
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + format;
                                            String outputPath = Gongju.getPathName("视频格式转换", fileName);
                                            // No codec is named, so ffmpeg uses its defaults for
                                            // the container implied by the extension. -y
                                            // overwrites an existing file without prompting, and
                                            // -preset superfast is an x264 speed setting.
                                            String[] zhuanhuan = {"ffmpeg", "-y", "-i", mFileItemList.get(position).getmFilePath(), "-preset", "superfast", outputPath};
                                            runZhuanhuan(outputPath, zhuanhuan);
                                        });
                                        dialog.dismiss();
                                    }).show();
                                } catch (Exception e) {

                                }
                                break;
                            case 2:
                                try {
                                    //视频压缩
                                    VideoActivityS.this.runOnUiThread(() -> {
                                        mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                .setStyle(1)
                                                .build();
                                        // The extension is everything after the last dot of the
                                        // input path, so the output keeps the input's container:
                                        // clip.mov gives VID_<timestamp>.mov. A path with no dot
                                        // makes lastIndexOf return -1, and the whole path becomes
                                        // the extension.
                                        String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                        // The folder label passed to Gongju.getPathName here is
                                        // the same one named in setyasuo's success toast. Each
                                        // operation below pairs its label with its runner's toast
                                        // the same way.
                                        String outputPath = Gongju.getPathName("视频压缩", fileName);
                                        // Re-encodes at about 2 Mbit/s and 30 fps; the output
                                        // keeps the input's extension.
                                        setyasuo(mFileItemList.get(position).getmFilePath(), outputPath);
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 3:
                                try {
                                    //上下镜像
                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            // Same naming as compression; only the folder label
                                            // differs.
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                            String outputPath = Gongju.getPathName("上下视频镜像", fileName);
                                            // Direction 1 stacks the original above an upside-down
                                            // copy.
                                            setjingxiang(1, mFileItemList.get(position).getmFilePath(), outputPath);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 4:
                                try {
                                    //左右镜像
                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                            String outputPath = Gongju.getPathName("左右视频镜像", fileName);
                                            // Direction 2 places a left-right flipped copy beside
                                            // the original.
                                            setjingxiang(2, mFileItemList.get(position).getmFilePath(), outputPath);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 5:
                                try {
                                    //快速视频
                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                            String outputPath = Gongju.getPathName("快速视频", fileName);
                                            // Speed 1 selects the double-speed branch of
                                            // setshipinsudu.
                                            setshipinsudu(1, mFileItemList.get(position).getmFilePath(), outputPath);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 6:
                                try {
                                    //慢速视频
                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                            String outputPath = Gongju.getPathName("慢速视频", fileName);
                                            // Speed 2 falls to setshipinsudu's half-speed branch.
                                            setshipinsudu(2, mFileItemList.get(position).getmFilePath(), outputPath);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 7:
                                try {
                                    //消除原声
                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                    .setStyle(1)
                                                    .build();
                                            String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList.get(position).getmFilePath().substring(mFileItemList.get(position).getmFilePath().lastIndexOf(".") + 1);
                                            String outputPath = Gongju.getPathName("消除原声", fileName);
                                            // Drops the audio track and copies the video stream
                                            // unchanged.
                                            setxiaoyin(mFileItemList.get(position).getmFilePath(), outputPath);
                                        }
                                    });
                                } catch (Exception e) {

                                }
                                break;
                            case 8:
                                //重命名
                                new RenameDialog(VideoActivityS.this, 1, mFileItemList.get(position).getmFilePath(), (dialog, newName) -> {
                                    // The new path keeps the parent folder and replaces only the
                                    // base name. With oldPath /dir/clip.mp4 and newName trip,
                                    // parentDir is /dir and newPath is /dir/trip. followed by
                                    // whatever FileUtils.getFormatName returns for the old path.
                                    String oldPath = mFileItemList.get(position).getmFilePath();
                                    String parentDir = oldPath.substring(0, oldPath.lastIndexOf("/"));
                                    String newPath = parentDir + "/" + newName + "." + FileUtils.getFormatName(mFileItemList.get(position).getmFilePath());
                                    // On failure the dialog stays open and only a toast appears,
                                    // so the user can try another name.
                                    if (FileUtils.renameFile(VideoActivityS.this, oldPath, newPath)) {
                                        RxToast.normal("修改成功");
                                        dialog.dismiss();
                                        // After 100 ms the MediaStore query is rerun and its
                                        // result is passed to the grid adapter through addMore.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                VideoActivityS.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        adapter.addMore(getAllVideo());
                                                    }
                                                });
                                            }
                                        }, 100);
                                    } else {
                                        RxToast.normal("修改失败");
                                    }
                                }).show();
                                break;
                            case 9:
                                //删除文件
                                if (FileUtils.deleteSingleFile(VideoActivityS.this, mFileItemList.get(position).getmFilePath())) {
                                    shuliang = shuliang - 1;
                                    myTitleTv.setText("视频  (" + shuliang + ")");
                                    RxToast.normal("删除成功");
                                    // Sent through LocalBroadcastManager, so only receivers
                                    // registered in this app process for the my_wenjain_in action
                                    // get it, with type 100 in the extras.
                                    Intent intent = new Intent("my_wenjain_in");
                                    intent.putExtra("type", 100);
                                    LocalBroadcastManager.getInstance(VideoActivityS.this).sendBroadcast(intent);
                                    // Drops the tapped position from the grid adapter. The title
                                    // count was already lowered above, so the two stay in step
                                    // only if each delete reaches this line.
                                    adapter.setDelete(position);

                                } else {
                                    RxToast.normal("删除失败");
                                }
                                break;
                        }
                    })
                    .show();
        });
        // List view: one file per row, scrolling vertically, backed by mFileItemList1 and its own
        // row layout.
        adapter1 = new VideoGridAdapter1(this, mFileItemList1, R.layout.adapter_image_list_item1);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        myReview2.setLayoutManager(manager1);
        myReview2.setAdapter(adapter1);
        // Same ten-entry menu as the grid, but every action reads the tapped file from
        // mFileItemList1 and refreshes adapter1.
        adapter1.setOnItemClick((view, position) -> {
            BottomMenuFragment bottomMenuFragment=new BottomMenuFragment(VideoActivityS.this);
            bottomMenuFragment.setTu(1,mFileItemList1.get(position).getmFilePath())
                    .setTitle(mFileItemList1.get(position).getmFileName(), FileSizeUtil.getAutoFileOrFilesSize(mFileItemList1.get(position).getmFilePath()))//设置标题文案及大小
                    .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("视频压缩", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("上下镜像", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("左右镜像", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("快速视频", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("慢速视频", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("消除原声", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                    .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                    .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView view, int position1) {
                            MyLogUtils.e(position1 + "");
                            // Cases follow the same menu order as the grid handler's switch.
                            switch (position1) {
                                case 0:
                                    //预览
                                    Intent intent0 = new Intent(VideoActivityS.this, VideoBoFangActivity.class);
                                    intent0.putExtra("urlPath", mFileItemList1.get(position).getmFilePath());
                                    startActivity(intent0);
                                    break;
                                case 1:
                                    //格式转换
                                    new CurrencyListDialog(VideoActivityS.this, mListData, (dialog, format) -> {
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Here the try/catch sits inside the runnable around
                                                // the job setup, unlike the grid's case 1, which
                                                // wraps the dialog creation instead.
                                                try {
                                                    mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                            .setStyle(1)
                                                            .build();
                                                    // Same VID_ timestamp naming as the grid handler,
                                                    // with the picked extension.
                                                    String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + format;
                                                    String outputPath = Gongju.getPathName("视频格式转换", fileName);
                                                    String[] zhuanhuan = {"ffmpeg", "-y", "-i", mFileItemList1.get(position).getmFilePath(), "-preset", "superfast", outputPath};
                                                    runZhuanhuan(outputPath, zhuanhuan);
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                        dialog.dismiss();
                                    }).show();
                                    break;
                                case 2:
                                    try {
                                        //视频压缩
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                // Extension taken after the last dot of the input
                                                // path, as in the grid handler.
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("视频压缩", fileName);
                                                setyasuo(mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 3:
                                    try {
                                        //上下镜像
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("上下视频镜像", fileName);
                                                // Direction 1: the original stacked above an
                                                // upside-down copy.
                                                setjingxiang(1, mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 4:
                                    try {
                                        //左右镜像
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("左右视频镜像", fileName);
                                                // Direction 2: a flipped copy placed beside the
                                                // original.
                                                setjingxiang(2, mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 5:
                                    try {
                                        //快速视频
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("快速视频", fileName);
                                                // Fast branch: output plays at double speed.
                                                setshipinsudu(1, mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 6:
                                    try {
                                        //慢速视频
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("慢速视频", fileName);
                                                // Slow branch: output plays at half speed.
                                                setshipinsudu(2, mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 7:
                                    try {
                                        //消除原声
                                        VideoActivityS.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(VideoActivityS.this)
                                                        .setStyle(1)
                                                        .build();
                                                String fileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(VideoActivityS.this)).format(new Date()) + "." + mFileItemList1.get(position).getmFilePath().substring(mFileItemList1.get(position).getmFilePath().lastIndexOf(".") + 1);
                                                String outputPath = Gongju.getPathName("消除原声", fileName);
                                                // Video stream copied unchanged, with audio removed.
                                                setxiaoyin(mFileItemList1.get(position).getmFilePath(), outputPath);
                                            }
                                        });
                                    } catch (Exception e) {

                                    }
                                    break;
                                case 8:
                                    //重命名
                                    new RenameDialog(VideoActivityS.this, 1, mFileItemList1.get(position).getmFilePath(), (dialog, newName) -> {
                                        // Same path rule as the grid's rename: parent folder kept,
                                        // base name replaced, extension from
                                        // FileUtils.getFormatName.
                                        String oldPath = mFileItemList1.get(position).getmFilePath();
                                        String parentDir = oldPath.substring(0, oldPath.lastIndexOf("/"));
                                        String newPath = parentDir + "/" + newName + "." + FileUtils.getFormatName(mFileItemList1.get(position).getmFilePath());
                                        if (FileUtils.renameFile(VideoActivityS.this, oldPath, newPath)) {
                                            RxToast.normal("修改成功");
                                            dialog.dismiss();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    VideoActivityS.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Refills the list adapter from getAllVideo, which
                                                            // runs the same query and filter as getAllVideo1.
                                                            adapter1.addMore(getAllVideo());
                                                        }
                                                    });
                                                }
                                            }, 100);
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }).show();
                                    break;
                                case 9:
                                    //删除文件
                                    if (FileUtils.deleteSingleFile(VideoActivityS.this, mFileItemList1.get(position).getmFilePath())) {
                                        RxToast.normal("删除成功");
                                        shuliang = shuliang - 1;
                                        myTitleTv.setText("视频  (" + shuliang + ")");
                                        Intent intent = new Intent("my_wenjain_in");
                                        intent.putExtra("type", 100);
                                        LocalBroadcastManager.getInstance(VideoActivityS.this).sendBroadcast(intent);
                                        // Removes the tapped row from the list adapter after the
                                        // broadcast is sent.
                                        adapter1.setDelete(position);
                                    } else {
                                        RxToast.normal("删除失败");
                                    }
                                    break;
                            }
                        }
                    })
                    .show();
        });

        //横幅广告
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(VideoActivityS.this, AdIds.BANNER_AD_ID, findViewById(R.id._banner_container),new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));
    }

    /**
     * Left empty: initView loads the lists, and the view buttons and rename callbacks reload them.
     */
    @Override
    protected void setDatalogic() {

    }

    /**
     * Back closes the screen. The list and tile buttons swap which RecyclerView, and the list's
     * container, is visible and swap the two icon drawables. Each then reloads the newly shown
     * adapter with a fresh query, so files added, renamed or deleted since setup show up on
     * switching.
     */
    @OnClick({R.id.my_left_iv, R.id.my_list_iv, R.id.my_ping_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_left_iv:
                //返回
                finish();
                break;
            case R.id.my_list_iv:
                //点击列表
                myReview1.setVisibility(View.GONE);
                myReview2.setVisibility(View.VISIBLE);
                myReview2Rl.setVisibility(View.VISIBLE);
                myPingIv.setImageResource(R.drawable.p_w_icon);
                myListIv.setImageResource(R.drawable.l_x_icon);
                adapter1.addMore(getAllVideo1());
                break;
            case R.id.my_ping_iv:
                //点击平铺
                myReview1.setVisibility(View.VISIBLE);
                myReview2.setVisibility(View.GONE);
                myReview2Rl.setVisibility(View.GONE);
                myPingIv.setImageResource(R.drawable.p_x_icon);
                myListIv.setImageResource(R.drawable.l_w_icon);
                adapter.addMore(getAllVideo());
                break;
        }
    }

    /**
     * Queries external-storage videos for their id, file path (DATA column) and display name. A
     * row is kept only when FileUtils.iscunzai accepts a File built from its path, so the result
     * can be shorter than the cursor.
     */
    final List<FileItem> getAllVideo() {
        List<FileItem> mGruopList = new ArrayList<>();
        final String[] videoInfo = {
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
        };
        // DATE_MODIFIED with desc puts the most recently modified video first, which sets the
        // order of both the grid and the list.
        Cursor videoCursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoInfo, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        while (videoCursor.moveToNext()) {
            // getColumnIndex finds each column because all three are named in the projection
            // above.
            String videoId = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
            String name = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
            File file = new File(path);
            if (FileUtils.iscunzai(file)) {
                mGruopList.add(new FileItem(videoId, path, name));
            }
        }
        // Closed after the loop; the returned items hold only strings copied out of the cursor.
        videoCursor.close();
        return mGruopList;
    }

    /**
     * Same projection, sort and existence filter as getAllVideo. The list view's data comes from
     * here at setup and when the list button is pressed.
     */
    private List<FileItem> getAllVideo1() {
        List<FileItem> mGruopList = new ArrayList<>();
        final String[] videoInfo = {
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
        };
        Cursor videoCursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoInfo, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        while (videoCursor.moveToNext()) {
            String videoId = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
            String name = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));

            File file = new File(path);
            if (FileUtils.iscunzai(file)) {
                mGruopList.add(new FileItem(videoId, path, name));

            }
        }
        videoCursor.close();
        return mGruopList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler once the base class's onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A job still running is stopped with the screen.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
        super.onDestroy();
    }

    /**
     * 视频格式转换
     */
    public void getZhuanhuan(String outputPath, String commandLine) {
        // The command string is split on single spaces. An argument that contains a space, such as
        // a path, becomes several arguments, and two spaces in a row produce an empty one.
        runZhuanhuan(outputPath, commandLine.split(" "));
    }

    /**
     * Starts the conversion job and ties its callbacks to the shared progress dialog. Success also
     * stores a history record and plays a reward ad. Cancel and error only close the dialog and
     * show the failure toast.
     */
    private void runZhuanhuan(String outputPath, String[] command) {
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Runs only after ffmpeg reports success. The history record stores the path
                // passed in, which the menu actions give as the new file's path.
                SharedPreferencesUtil.putSharedPreferences(VideoActivityS.this, "transformation", "shipin");
                // The progress dialog closes before the history record is built and saved.
                mProgressBarDialog.dismiss();
                LishiBean lishiBean = new LishiBean();
                lishiBean.setType("2");
                lishiBean.setMysearchdates();
                lishiBean.setPathStr(outputPath);
                lishiBean.save();
                RxToast.normal("转换成功，保存目录为：内部存储/myspzh/视频格式转换");
                // The custom data and user id are fixed strings. All four callbacks are empty, so
                // nothing here depends on whether the ad is shown, completed or skipped.
                DUOTSDK.createRewardVideoAdLoader().loadAndShowRewardVideoAd(VideoActivityS.this, AdIds.REWARD_AD_ID,
                        new ExParams().setCustomData("custom data").setUserId("testUid"),
                        new DUOTSDK.RewardVideoAdCallback() {
                            @Override
                            public void onADShow() {
                            }

                            @Override
                            public void onReward() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkip() {
                            }
                        });
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress goes to both the bar and its text: a progress of 42 shows 42 on the bar
                // and the label ends in 42%.
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }

            @Override
            public void onError(String message) {
                // The error message is not shown; cancel and error both end with the same dialog
                // close and toast.
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }
        });
    }

    //压缩
    public void setyasuo(String inputPath, String outputPath) {
        // -b 2097k sets a target video bitrate of about 2 Mbit/s, and -r 30 sets 30 frames per
        // second. Video is re-encoded with libx264 at the superfast preset, and no audio option is
        // given, so ffmpeg applies its defaults.
        String[] command = {"ffmpeg", "-y", "-i", inputPath, "-b", "2097k", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", outputPath};
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Success here only closes the dialog and shows a toast; no history record is
                // saved and no reward ad is played.
                mProgressBarDialog.dismiss();
                RxToast.normal("压缩成功，保存目录为：内部存储/myspzh/视频压缩");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("压缩失败");
            }

            @Override
            public void onError(String message) {
                mProgressBarDialog.dismiss();
                RxToast.normal("压缩失败");
            }
        });
    }

    //镜像
    final void setjingxiang(int direction, String inputPath, String outputPath) {
        // Only 1 and 2 replace this placeholder. Any other value of direction would hand ffmpeg a
        // single empty argument, and the job would end in onError.
        String[] command = {""};
        if (direction == 1) {
            // pad=h=2*ih doubles the frame height and leaves the original on top. vflip makes an
            // upside-down copy, and overlay puts it at y=h, the copy's own height, which fills the
            // bottom half. A 1280x720 input comes out 1280x1440.
            command = new String[]{"ffmpeg", "-i", inputPath, "-filter_complex", "[0:v]pad=h=2*ih[a];[0:v]vflip[b];[a][b]overlay=y=h", outputPath, "-y"};
        } else if (direction == 2) {
            // Sideways version: pad doubles the width, and the hflip copy goes at x=w, filling the
            // right half. A 1280x720 input comes out 2560x720.
            command = new String[]{"ffmpeg", "-i", inputPath, "-filter_complex", "[0:v]pad=w=2*iw[a];[0:v]hflip[b];[a][b]overlay=x=w", outputPath, "-y"};
        }
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressBarDialog.dismiss();
                // The toast names the folder for the chosen direction, matching the folder labels
                // the menu cases pass to Gongju.getPathName.
                if (direction == 1) {
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/上下视频镜像");
                } else if (direction == 2) {
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/左右视频镜像");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }

            @Override
            public void onError(String message) {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }
        });
    }

    //视频速度
    final void setshipinsudu(int speed, String inputPath, String outputPath) {
        String[] command;
        if (speed == 1) {
            // setpts=PTS/2 halves every video timestamp, and atempo=2 doubles the audio tempo, so
            // a 10 s clip comes out about 5 s long. Both filters read stream [0:a], so an input
            // with no audio track makes the filter graph fail, and the job ends in onError.
            command = new String[]{"ffmpeg", "-y", "-i", inputPath, "-filter_complex", "[0:v]setpts=PTS/2[v];[0:a]atempo=2[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", outputPath};
        } else {
            // Dividing by 0.5 doubles every timestamp and atempo=0.5 halves the audio tempo, so a
            // 10 s clip comes out about 20 s long. Every value of speed other than 1 takes this
            // slow branch.
            command = new String[]{"ffmpeg", "-y", "-i", inputPath, "-filter_complex", "[0:v]setpts=PTS/0.5[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", outputPath};
        }
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressBarDialog.dismiss();
                // The success toast is chosen the same way as the command: 1 means fast, anything
                // else slow.
                if (speed == 1) {
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/快速视频");
                } else {
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/慢速视频");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }

            @Override
            public void onError(String message) {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }
        });
    }

    //消除原声
    final void setxiaoyin(String inputPath, String outputPath) {
        // -an drops all audio, and -vcodec copy keeps the video stream as it is without
        // re-encoding, so no quality is lost. The output keeps the input's extension.
        String[] command = {"ffmpeg", "-y", "-i", inputPath, "-an", "-vcodec", "copy", outputPath};
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(mSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressBarDialog.dismiss();
                // Like compression, success only closes the dialog and shows the toast naming the
                // output folder.
                RxToast.normal("消除成功，保存目录为：内部存储/myspzh/消除原声");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("消除失败");
            }

            @Override
            public void onError(String message) {
                mProgressBarDialog.dismiss();
                RxToast.normal("消除失败");
            }
        });
    }
}
