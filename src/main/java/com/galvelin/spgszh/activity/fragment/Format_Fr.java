/*
 * Shows a page of six file-category tiles (music, video, images, documents, archives, install
 * packages), each labelled with a total size and file count and opening that category's activity.
 * initData sets up the list adapter and, on API 23+ when the storage check passes, calls
 * getShuliang. getShuliang runs six MediaStore scans on a background thread, splits each
 * "size,count" result and hands the twelve strings to showShuliang on the UI thread. Tile taps
 * check storage permission (video and images also location) and, when it is missing, show an
 * explanation dialog that leads to perAction. A local broadcast receiver registered in initView
 * switches between two layouts or triggers a rescan, and a banner ad is loaded into
 * BannerContainer.
 */
package com.galvelin.spgszh.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.UniteApplication;
import com.galvelin.spgszh.activity.ApkActivityS;
import com.galvelin.spgszh.activity.ImageActivityS;
import com.galvelin.spgszh.activity.MusicActivityS;
import com.galvelin.spgszh.activity.VideoActivityS;
import com.galvelin.spgszh.activity.WordActivityS;
import com.galvelin.spgszh.activity.ZipActivityS;
import com.galvelin.spgszh.adapter.MyListRecyclerViewAdapter;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.bean.MyListRecyclerViewBean;
import com.galvelin.spgszh.dialog.PermissionDialog;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.bottompopfragmentmenu.PrivacyProxy;
import com.galvelin.spgszh.util.permission.PermissionManager;
import com.sdk.tool.permission.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Format_Fr extends BaseFragment {
    @BindView(R.id.my_view_1)
    LinearLayout myView1;
    /**
     * The size labels myDaxiao1–6 and the count labels myShuliang1–6 follow the tile order music,
     * video, images, documents, archives, packages, as filled in by showShuliang.
     */
    @BindView(R.id.my_daxiao_1)
    TextView myDaxiao1;
    @BindView(R.id.my_daxiao_2)
    TextView myDaxiao2;
    @BindView(R.id.my_daxiao_3)
    TextView myDaxiao3;
    @BindView(R.id.my_daxiao_4)
    TextView myDaxiao4;
    @BindView(R.id.my_daxiao_5)
    TextView myDaxiao5;
    @BindView(R.id.my_daxiao_6)
    TextView myDaxiao6;
    @BindView(R.id.my_shuliang_1)
    TextView myShuliang1;
    @BindView(R.id.my_shuliang_2)
    TextView myShuliang2;
    @BindView(R.id.my_shuliang_3)
    TextView myShuliang3;
    @BindView(R.id.my_shuliang_4)
    TextView myShuliang4;
    @BindView(R.id.my_shuliang_5)
    TextView myShuliang5;
    @BindView(R.id.my_shuliang_6)
    TextView myShuliang6;
    /**
     * Tile containers; clicks on these six ids are routed to onViewClicked, whose case for tile n
     * passes code n to perAction.
     */
    @BindView(R.id.my_file_ll_1)
    LinearLayout myFileLl1;
    @BindView(R.id.my_file_ll_2)
    LinearLayout myFileLl2;
    @BindView(R.id.my_file_ll_3)
    LinearLayout myFileLl3;
    @BindView(R.id.my_file_ll_4)
    LinearLayout myFileLl4;
    @BindView(R.id.my_file_ll_5)
    LinearLayout myFileLl5;
    @BindView(R.id.my_file_ll_6)
    LinearLayout myFileLl6;
    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;
    /**
     * myListll and myPingl1 are shown one at a time by the broadcast receiver: type 1 shows
     * myPingl1 and hides myListll, and type 2 does the reverse.
     */
    @BindView(R.id.my_list_ll)
    LinearLayout myListll;
    @BindView(R.id.my_ping_ll)
    LinearLayout myPingl1;
    /**
     * Filled in initData by the banner ad loader.
     */
    @BindView(R.id._banner_container)
    FrameLayout BannerContainer;
    private MyListRecyclerViewAdapter myListRecyclerViewAdapter;
    private List<MyListRecyclerViewBean> listRecyclerViewBeans;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Parallel to listIcon: index i gives the name and icon of tile i. showShuliang loops over
     * listName.length (6), so its per-tile arrays must also have six entries in this order.
     */
    private String[] listName = {"音乐", "视频", "图片", "文档", "压缩包", "安装包"};
    private int[] listIcon = {R.drawable.x_icon_1, R.drawable.x_icon_2, R.drawable.x_icon_3
            , R.drawable.x_icon_4, R.drawable.x_icon_5, R.drawable.x_icon_6};
    private ContentResolver mContentResolver;

    /**
     * Handles the "my_wenjain_in" local broadcast. The "type" extra defaults to -1 when absent;
     * that value, like any value other than 1, 2 or 100, changes nothing. Type 100 reruns
     * getShuliang, so a sender can refresh the counts, including on devices where initData skipped
     * the scan.
     */
    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type",-1);
            if(type ==1){
                myPingl1.setVisibility(View.VISIBLE);
                myListll.setVisibility(View.GONE);
            }else if(type == 2){
                myPingl1.setVisibility(View.GONE);
                myListll.setVisibility(View.VISIBLE);
            }else if(type == 100){
                getShuliang();
            }
        }
    };

    @Override
    protected void initView(View view) {
        // The receiver is registered here and unregistered in onDestroy. onDestroy uses
        // mLocalBroadcastManager, which is only set here, so initView must run before the fragment is
        // destroyed.
        activebroadcastReceiver();
    }

    @Override
    protected void initData() {
        listRecyclerViewBeans = new ArrayList<>();
        // The resolver is used by the scan methods, which run on getShuliang's worker thread. It
        // must be set before getShuliang is called, so this assignment comes before the call near
        // the end of this method.
        mContentResolver = getActivity().getContentResolver();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with the empty list created above; rows only appear once showShuliang
        // passes a filled list to addMore.
        myListRecyclerViewAdapter = new MyListRecyclerViewAdapter(getContext(), listRecyclerViewBeans, R.layout.mylistrecyclerviewadapter);
        myFileRv.setLayoutManager(linearLayoutManager);
        myFileRv.setAdapter(myListRecyclerViewAdapter);
        // Row positions 0–5 follow the listName order and open the same activities as the tiles.
        // Only row 0 checks storage permission first, deferring to perAction(1) through the dialog
        // when it is missing. The other rows start their activity directly.
        myListRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            //跳转到详情页面
            switch (position) {
                case 0:
                    if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                                .setSettingListener(v -> {
                                    perAction(1);
                                }).show();
                    } else {
                        startActivity(new Intent(getContext(), MusicActivityS.class));
                    }

                    break;
                case 1:
                    startActivity(new Intent(getContext(), VideoActivityS.class));
                    break;
                case 2:
                    startActivity(new Intent(getContext(), ImageActivityS.class));

                    break;
                case 3:
                    startActivity(new Intent(getContext(), WordActivityS.class));

                    break;
                case 4:
                    startActivity(new Intent(getContext(), ZipActivityS.class));

                    break;
                case 5:
                    startActivity(new Intent(getContext(), ApkActivityS.class));
                    break;
            }
        });

        // Below API 23 the counts are not scanned here. They can still be filled by a type-100
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionManager permissionManage = PermissionManager.getInstance();
            if (permissionManage.isSdcardEnabled(getContext())) {
                getShuliang();
            }
        }
        // The banner's accepted width is the full screen width in pixels, read from the display
        // metrics.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(getActivity(), AdIds.BANNER_AD_ID, BannerContainer,
                new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));
    }

    private void activebroadcastReceiver() {
        // LocalBroadcastManager only delivers intents that were sent through the same manager
        // within this process.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("my_wenjain_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }

    /**
     * Runs the six scans one after another on a new thread, so cursors are walked and file sizes
     * are read off the UI thread. Nothing is scanned or shown if
     * PrivacyProxy.getUserLicenceStatus() returns false. Each call starts its own thread, so
     * repeated type-100 broadcasts can run scans side by side.
     */
    public void getShuliang() {
        new Thread(() -> {
            if(!PrivacyProxy.getUserLicenceStatus()){
               return;
            }
            String myallMusic = getAllMusic();

            String myallVideo = getAllVideo();

            String myallPhoto = getAllPhoto();

            String myallText = getAllText();

            String myallZip = getAllZip();
            // getAllApk is usually the slowest scan, because it reads every row of the external
            // files table and filters in Java.
            String myallApk = getAllApk(1);
            // Each result is "<formatted size>,<count>"
            String allmusic111 = myallMusic.substring(0, myallMusic.indexOf(","));
            // The count is everything after the first comma. For a result such as "3.2MB,17", the
            // prefix "3.2MB" has length 5, so the count substring starts at index 6 and is "17".
            // The formatted size must therefore contain no comma.
            String allmusic222 = myallMusic.substring(myallMusic.substring(0, myallMusic.indexOf(",")).length() + 1, myallMusic.length());

            String allvideo111 = myallVideo.substring(0, myallVideo.indexOf(","));
            String allvideo222 = myallVideo.substring(myallVideo.substring(0, myallVideo.indexOf(",")).length() + 1, myallVideo.length());

            String photo111 = myallPhoto.substring(0, myallPhoto.indexOf(","));
            String photo222 = myallPhoto.substring(myallPhoto.substring(0, myallPhoto.indexOf(",")).length() + 1, myallPhoto.length());

            String text111 = myallText.substring(0, myallText.indexOf(","));
            String text222 = myallText.substring(myallText.substring(0, myallText.indexOf(",")).length() + 1, myallText.length());

            String zip111 = myallZip.substring(0, myallZip.indexOf(","));
            String zip222 = myallZip.substring(myallZip.substring(0, myallZip.indexOf(",")).length() + 1, myallZip.length());

            String apk222 = myallApk.substring(myallApk.substring(0, myallApk.indexOf(",")).length() + 1, myallApk.length());
            String apk111 = myallApk.substring(0, myallApk.indexOf(","));
            ((Activity) mContext).runOnUiThread(new FormatFrLambda(this, allmusic222, allvideo222, photo222, text222, zip222, apk222,
                    allmusic111, allvideo111, photo111, text111, zip111, apk111));

        }).start();

    }

    /**
     * Runs on the UI thread through FormatFrLambda with the counts and sizes worked out in getShuliang.
     */
    void showShuliang(String allmusic222, String allvideo222, String photo222, String text222, String zip222, String apk222,
                      String allmusic111, String allvideo111, String photo111, String text111, String zip111, String apk111) {
                // Index i of both arrays matches listName[i] and listIcon[i].
                String[]  my_listshuliang = {allmusic222,allvideo222,photo222,text222,zip222,apk222};
                String[]  my_listdaxiao = {allmusic111, allvideo111, photo111, text111, zip111, apk111};
                // A new list is built on each call, so after this line the field no longer refers
                // to the list the adapter was constructed with in initData. The rows reach the
                // adapter only through addMore.
                listRecyclerViewBeans = new ArrayList<>();

                for (int i = 0; i < listName.length; i++) {
                    MyListRecyclerViewBean myListRecyclerViewBean = new MyListRecyclerViewBean();
                    myListRecyclerViewBean.setName(listName[i]);
                    myListRecyclerViewBean.setIconId(listIcon[i]);
                    myListRecyclerViewBean.setDaxiao(my_listdaxiao[i]);
                    myListRecyclerViewBean.setShuliang(my_listshuliang[i]);
                    listRecyclerViewBeans.add(myListRecyclerViewBean);
                }
                // Each tile shows the size as is and the count in parentheses, for example "(17)".
                myDaxiao1.setText(allmusic111);
                myShuliang1.setText("(" + allmusic222 + ")");
                myDaxiao2.setText(allvideo111);
                myShuliang2.setText("(" + allvideo222 + ")");
                myDaxiao3.setText(photo111);
                myShuliang3.setText("(" + photo222 + ")");
                myDaxiao4.setText(text111);
                myShuliang4.setText("(" + text222 + ")");
                myDaxiao5.setText(zip111);
                myShuliang5.setText("(" + zip222 + ")");
                myDaxiao6.setText(apk111);
                myShuliang6.setText("(" + apk222 + ")");
                myListRecyclerViewAdapter.addMore(listRecyclerViewBeans);

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.format_fr;
    }

    /**
     * tile is one of the tiles' 1–6 codes (1 music … 6 packages). Only 2 (video) and 3
     * (images) also request fine and coarse location, to match the check in onViewClicked.
     */
    private void perAction(int tile){
        // Tiles 1, 4, 5 and 6 request storage permission alone.
        String[] perarr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (tile == 2 || tile == 3) {
            perarr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // onGetSuccess opens that tile's page. Codes outside 1–6 request the permissions but open
        // nothing.
        PermissionUtil.requestPermission(getContext(), new PermissionUtil.ReqeustPermissionCallback() {
            @Override
            public void onGetSuccess() {
                switch (tile){
                    case 1:
                        startActivity(new Intent(getContext(), MusicActivityS.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), VideoActivityS.class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), ImageActivityS.class));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), WordActivityS.class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), ZipActivityS.class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), ApkActivityS.class));
                        break;
                }
            }

            @Override
            public void onGetFailed() {

            }
        },new PermissionDialog(getContext()) {
            @Override
            public void show() {
                super.show();
                UniteApplication.showad =false;
            }
        }.setTipContent("读写手机存储是该功能必要权限，必要权限不会用于与该功能无关的内容。操作步骤:\n1、请点击“前往设置”\n2、在“权限”中开启“读写手机存储”权限。"), perarr);
    }

    /**
     * Permission is rechecked on every tap. When it is granted, the tile opens its page at once.
     * Otherwise the explanation dialog's settings listener calls perAction with the tile's code,
     * and that activity is started only after the request succeeds.
     */
    @OnClick({R.id.my_file_ll_1, R.id.my_file_ll_2, R.id.my_file_ll_3, R.id.my_file_ll_4, R.id.my_file_ll_5, R.id.my_file_ll_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_file_ll_1:
                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(1);
                            }).show();
                }else{
                    startActivity(new Intent(getContext(), MusicActivityS.class));
                }
                break;
            case R.id.my_file_ll_2:


                // Video and images need all three permissions granted. If any of them is missing,
                // the longer dialog text, which also explains the location request, is shown.
                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限;筛选地理位置图片/视频，需要申请您的定位权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(2);
                            }).show();
                } else {
                    startActivity(new Intent(getContext(), VideoActivityS.class));
                }

                break;
            case R.id.my_file_ll_3:
                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限;筛选地理位置图片/视频，需要申请您的定位权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(3);
                            }).show();
                } else {
                    startActivity(new Intent(getContext(), ImageActivityS.class));
                }

                break;
            case R.id.my_file_ll_4:
                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(4);
                            }).show();
                }else{
                    startActivity(new Intent(getContext(), WordActivityS.class));
                }

                break;
            case R.id.my_file_ll_5:

                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(5);
                            }).show();
                }else{
                    startActivity(new Intent(getContext(), ZipActivityS.class));
                }
                break;
            case R.id.my_file_ll_6:

                if (!PermissionUtil.isGreate(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getContext()).setTipContent("扫描文件需要文件存储权限", Gravity.CENTER_HORIZONTAL).setTitle("温馨提示").setLeftBtnText("拒绝").setRightBtnText("同意")
                            .setSettingListener(v -> {
                                perAction(6);
                            }).show();
                }else{
                    startActivity(new Intent(getContext(), ApkActivityS.class));
                }

                break;
        }
    }

    /**
     * Counts image rows whose stored path still exists on disk and sums their sizes, returning
     * "<formatted size>,<count>". A file whose size lookup throws is still counted but adds
     * nothing to the total. The date sort does not change the totals.
     */
    private String getAllPhoto() {// 指定查询字段
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  " + "desc");
        // zong is a boxed Long, so each addition unboxes and reboxes it. FormetFileSize turns the
        // final sum into the display text.
        Long zong = 0l;
        int sj_liang = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            if(FileUtils.iscunzai(new File(path))){
                sj_liang +=1;
                try {
                    zong = zong + FileUtils.getFileSize(new File(path));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        cursor.close();
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }

    /**
     * Same existence check and size sum as getAllPhoto, run over the video table.
     */
    private String getAllVideo() {// 指定查询字段
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        Long zong = 0l;
        int sj_liang = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            if(FileUtils.iscunzai(new File(path))){
                sj_liang +=1;
                try {
                    zong = zong + FileUtils.getFileSize(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }

    //获取声音
    private String getAllMusic() {// 指定查询字段
        // Same existence check and size sum as getAllPhoto, run over the audio table.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
        Long zong = 0l;
        int sj_liang = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            if(FileUtils.iscunzai(new File(path))){
                sj_liang +=1;
                try {
                    zong = zong + FileUtils.getFileSize(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }

    private String getAllText() {// 指定查询字段
        // The selection ORs five "MIME_TYPE = ?" clauses. Each ? is bound in order to an entry of
        // selectionArgs, so the placeholders and the array must stay the same length (five here).
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE};
        String[] selectionArgs = new String[]{"text/plain", "application/msword", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.ms-excel"};
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "= ?  or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or " +
                        MediaStore.Files.FileColumns.MIME_TYPE + " = ?  or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? ", selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " " + "desc");

        Long zong = 0l;
        int sj_liang = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            if(FileUtils.iscunzai(new File(path))){
                sj_liang +=1;
                try {
                    zong = zong + FileUtils.getFileSize(new File(path));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }

    /**
     * Matches only rows whose MIME type is exactly application/zip. Files listed under any other
     * archive type are not counted here.
     */
    private String getAllZip() {// 指定查询字段
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE};
        // The trailing comma is legal Java. The array has one element, which matches the single ?
        // in the selection.
        String[] selectionArgs = new String[]{"application/zip",};
        Cursor cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "= ? ", selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " " + "desc");
        Long zong = 0l;
        int sj_liang = 0;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            if(FileUtils.iscunzai(new File(path))){
                sj_liang +=1;
                try {
                    zong = zong + FileUtils.getFileSize(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        cursor.close();
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }

    //获取安装包
    public String getAllApk(int type) {// 指定查询字段
        Cursor cursor = null;
        Long zong = 0l;
        int sj_liang = 0;
        try {
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    null,
                    null, null);
            // The column index is looked up once, outside the loop, and reused for every row.
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(pathIndex);
                if (FileUtils.getFileType(filePath) == type) {
                    sj_liang +=1;
                    try {
                        zong = zong + FileUtils.getFileSize(new File(filePath));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return FileUtils.FormetFileSize(zong)+","+sj_liang;
    }
}
