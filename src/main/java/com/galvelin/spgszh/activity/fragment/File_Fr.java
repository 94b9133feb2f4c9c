/*
 * Browses device storage as a four-column grid or a vertical list and, for a tapped file, opens a
 * bottom menu whose actions depend on its extension: preview, conversion, ffmpeg video edits,
 * rename, delete or install. mPath and mListFiles hold the current folder, and navigation, rename
 * and delete re-list mPath and pass the result to the adapters through addMore, so click positions
 * index what the views show. A local broadcast on "my_wenjain_in" switches between the two views.
 * Audio, image, document and archive conversions copy the file under a new extension, while video
 * actions build mProgressBarDialog first and then run ffmpeg, whose callbacks close it.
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
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.activity.MusicBoFangActivity;
import com.galvelin.spgszh.activity.TxtWenBenActivity;
import com.galvelin.spgszh.activity.VideoBoFangActivity;
import com.galvelin.spgszh.activity.ViewBigPictureActivity;
import com.galvelin.spgszh.adapter.PathAdapter;
import com.galvelin.spgszh.adapter.PathAdapter1;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.ConvertUtils;
import com.galvelin.spgszh.util.FileSizeUtil;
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
import com.galvelin.spgszh.util.jindutanchaun.MProgressBarDialog;
import com.galvelin.spgszh.util.permission.permission.Permission;
import com.galvelin.spgszh.util.permission.permission.UsesPermission;
import com.galvelin.spgszh.util.recyclerViewAdapter.SpacesItemDecoration;
import com.galvelin.spgszh.util.wjgl.FileUtils;
import com.galvelin.spgszh.util.wjgl.LFileFilter;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class File_Fr extends BaseFragment {


    //默认是打开根目录
    private String mPath = "/storage/emulated/0/";
    @BindView(R.id.tv_path)
    TextView tvPath;
    /**
     * The grid view (four columns, set in initView). It is the view shown when isping is true, and
     * its item clicks call setOnClick with flag 1.
     */
    @BindView(R.id.my_ping_rv)
    RecyclerView myPingRv;
    /**
     * The files of the current folder, in the order that the views show them. The click listeners
     * look up entries here by adapter position. Every navigation or refresh therefore reassigns
     * this field and hands the same new list to an adapter, and the index and the row stay in step
     * only if both happen together.
     */
    private List<File> mListFiles;
    /**
     * Created once with a null argument. The same instance is passed to every getFileList call and
     * to both adapters, so listing and display use one filter.
     */
    private LFileFilter mFilter;
    private PathAdapter pathAdapter;
    /**
     * The conversion targets offered by CurrencyListDialog, one list per category: 1 audio, 2
     * video, 3 image, 4 document, 5 archive. initView fills them from geshi1 to geshi5 in array
     * order, which is the order the dialog receives.
     */
    private List<String> mListData1;
    private List<String> mListData2;
    private List<String> mListData3;
    private List<String> mListData4;
    private List<String> mListData5;
    /**
     * The builder is kept only to create loadingDailog once in initView.
     */
    private LoadingDailog.Builder loadBuilder;
    /**
     * A non-cancellable "converting" dialog used by the copy-based conversions. Each of those
     * callbacks shows it first and dismisses it on both the success path and the failure path.
     */
    private LoadingDailog loadingDailog;
    /**
     * The progress dialog for ffmpeg work. Each video action builds a new one before starting its
     * command, and the subscriber callbacks read this field rather than a local copy. The dialog
     * that gets updated and dismissed is therefore whichever one was built most recently.
     */
    private MProgressBarDialog mProgressBarDialog;
    /**
     * The list view. It is shown together with myListRvRl when the receiver gets type 4, and its
     * item clicks call setOnClick with flag 2.
     */
    @BindView(R.id.my_list_rv)
    RecyclerView myListRv;
    @BindView(R.id.my_list_rv_rl)
    RelativeLayout myListRvRl;
    /**
     * The list-mode adapter. It is built over the same mListFiles and mFilter as pathAdapter but
     * uses the row layout lfile_listitem1.
     */
    private PathAdapter1 pathAdapter1;
    /**
     * Obtained in activebroadcastReceiver and used again in onDestroy to unregister, so it must be
     * the same instance in both places.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * These are target formats for the conversion dialogs only. Which source extensions open which
     * menu is decided separately by the case labels in setOnClick, so the two sets do not have to
     * match.
     */
    private String[] geshi1 = new String[]{"mp3", "aac", "amr", "vqf", "wma", "midi"};
    private String[] geshi2 = new String[]{"mp4", "avi", "mov", "wmv", "flv", "f4v", "mkv", "mpg", "ts", "asf", "vob", "gif", "swf", "ac3", "m4a"};
    private String[] geshi3 = new String[]{"png", "jpg", "bmp", "pcx", "svg"};
    private String[] geshi4 = new String[]{"doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx"};
    private String[] geshi5 = new String[]{"zip", "rar", "jar"};

    /**
     * true for grid mode and false for list mode. Only the broadcast receiver writes it.
     */
    private boolean isping = true;

    /**
     * The container into which the ad SDK loads a banner at the end of initView.
     */
    @BindView(R.id._banner_container)
    FrameLayout BannerContainer;


    /**
     * Extra "type" 3 switches to the grid and 4 to the list. Any other value, including the -1
     * default, changes nothing. Both adapters hold one list, which addMore refills in place, but
     * only the adapter refreshed is notified, so the view switched to rebinds its rows to match
     * mListFiles.
     */
    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if (type == 3) {
                isping = true;
                pathAdapter.notifyDataSetChanged();
                myPingRv.setVisibility(View.VISIBLE);
                myListRv.setVisibility(View.GONE);
                myListRvRl.setVisibility(View.GONE);
            } else if (type == 4) {
                isping = false;
                pathAdapter1.notifyDataSetChanged();
                myListRvRl.setVisibility(View.VISIBLE);
                myPingRv.setVisibility(View.GONE);
                myListRv.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Nothing happens here; the listing, adapters and dialogs are all prepared in initView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Left empty, so the fragment does no deferred loading; the first folder is listed
     * synchronously in initView.
     */
    @Override
    protected void lazyLoadData() {


    }



    @Override
    protected int setLayout() {

        // The inflated layout has to contain every view id bound by @BindView in this class,
        // otherwise the binding fails.
        return R.layout.file_fr;
    }


    /**
     * Sets up the screen in a fixed order. It registers the receiver, lists the start folder,
     * copies the target formats into lists and builds the loading dialog. It then attaches the
     * grid and list adapters over the shared mListFiles and finally requests the banner ad. The
     * adapters must come after mListFiles is assigned, because both are constructed with that
     * list.
     */
    @Override
    protected void initView(View mView) {
        // Registered first, so the receiver is active for the fragment's whole life; onDestroy
        // unregisters it.
        activebroadcastReceiver();


        mFilter = new LFileFilter(null);
        // This is the same transformation as setShowPath, applied to the start path.
        // "/storage/emulated/0/" becomes "内部存储设备  >  ".
        tvPath.setText(mPath.replaceAll("/storage/emulated/0/", "内部存储设备/").replaceAll("/storage/emulated/0", "内部存储设备/").replaceAll("/", "  >  "));

        // This is the first listing. Both adapters later receive this same list object, and the
        // click handlers read from it.
        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);


        // The arrays are copied into ArrayLists because CurrencyListDialog takes a List. The copy
        // keeps the same order as the array, so the first format in an array is the first row of
        // its dialog.
        mListData1 = new ArrayList<>();

        for (int i = 0; i < geshi1.length; i++) {
            mListData1.add(geshi1[i]);
        }

        mListData2 = new ArrayList<>();
        for (int i = 0; i < geshi2.length; i++) {
            mListData2.add(geshi2[i]);
        }
        mListData3 = new ArrayList<>();
        for (int i = 0; i < geshi3.length; i++) {
            mListData3.add(geshi3[i]);
        }
        mListData4 = new ArrayList<>();
        for (int i = 0; i < geshi4.length; i++) {
            mListData4.add(geshi4[i]);
        }
        mListData5 = new ArrayList<>();
        for (int i = 0; i < geshi5.length; i++) {
            mListData5.add(geshi5[i]);
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

        // Neither the back key nor an outside tap can close it, so the dialog stays up until a
        // conversion callback calls dismiss.
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage("转换中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();


        // Spacing for the grid: 15 dp above and below each cell and none at the sides. The values
        // are converted to pixels with dip2px before being handed to SpacesItemDecoration under
        // these four keys.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("top_decoration", ConvertUtils.dip2px(getContext(), 15));
        map.put("bottom_decoration", ConvertUtils.dip2px(getContext(), 15));
        map.put("left_decoration", ConvertUtils.dip2px(getContext(), 0));
        map.put("right_decoration", ConvertUtils.dip2px(getContext(), 0));
        // Only the grid gets this decoration; the list view has none.
        myPingRv.addItemDecoration(new SpacesItemDecoration(map));


        //setAdapter
        pathAdapter = new PathAdapter(getContext(), mListFiles, mFilter, R.layout.lfile_listitem);
        // Four cells per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        myPingRv.setLayoutManager(layoutManager);
        myPingRv.setAdapter(pathAdapter);
        // In the grid, a tap on a file opens its action menu with flag 1, which later tells the
        // rename and delete paths to refresh pathAdapter. A tap on a folder enters it through
        // chekInDirectory.
        pathAdapter.setOnItemClickListener(new PathAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                if (mListFiles.get(position).isFile()) {
                    // This only logs the tapped path before the menu is dispatched.
                    MyLogUtils.e("1212122    " + mListFiles.get(position).getPath());

                    setOnClick(1, position, mListFiles.get(position).getPath());

                } else {
                    chekInDirectory(position);
                }

            }
        });

        // The list adapter shares mListFiles with the grid adapter, so a refill through addMore on
        // either one changes the data behind both.
        pathAdapter1 = new PathAdapter1(getContext(), mListFiles, mFilter, R.layout.lfile_listitem1);
        myListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        myListRv.setAdapter(pathAdapter1);
        // This mirrors the grid listener, but passes flag 2 and navigates with chekInDirectory1,
        // so refreshes go to pathAdapter1 and the list view is scrolled.
        pathAdapter1.setOnItemClickListener(new PathAdapter1.OnItemClickListener() {
            @Override
            public void click(int position) {
                if (mListFiles.get(position).isFile()) {
                    MyLogUtils.e("1212122    " + mListFiles.get(position).getPath());

                    setOnClick(2, position, mListFiles.get(position).getPath());

                } else {
                    chekInDirectory1(position);
                }

            }
        });


        // The banner's accepted width is the full screen width in pixels, read from the display
        // metrics at the moment the view is set up.
        DUOTSDK.createBannerAdLoader().loadAndShowBannerAd(getActivity(), AdIds.BANNER_AD_ID, BannerContainer, new ExParams().setExpressViewAcceptedPxWidth(getResources().getDisplayMetrics().widthPixels));


    }


    /**
     * 进入文件夹，并且刷新列表
     */
    private void chekInDirectory(int position) {
        // The path must be read before mListFiles is reassigned, because position refers to the
        // list the user tapped in, not the new folder's list.
        mPath = mListFiles.get(position).getAbsolutePath();
        setShowPath(mPath);
        // It re-lists the new folder, refills the grid adapter and notifies it, then scrolls to
        // the top so the new folder starts at its first entry.
        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
        pathAdapter.addMore(mListFiles);
        pathAdapter.notifyDataSetChanged();
        myPingRv.scrollToPosition(0);

    }

    /**
     * 进入文件夹，并且刷新列表
     */
    private void chekInDirectory1(int position) {
        // This is the list-view twin of chekInDirectory. The steps are the same, but pathAdapter1
        // is notified and myListRv is scrolled.
        mPath = mListFiles.get(position).getAbsolutePath();
        setShowPath(mPath);
        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
        pathAdapter1.addMore(mListFiles);
        pathAdapter1.notifyDataSetChanged();
        myListRv.scrollToPosition(0);

    }


    /**
     * 展示路径
     *
     * @param path
     */
    private void setShowPath(String path) {
        // The prefix "/storage/emulated/0/" is replaced first, and the bare form without a
        // trailing slash is handled second, before every remaining slash becomes a separator. For
        // example, "/storage/emulated/0/Music" gives "内部存储设备/Music", which gives "内部存储设备  >
        // Music". The path "/storage/emulated/0", as returned by getParent, matches only the
        // second pattern and becomes "内部存储设备  >  ". None of the patterns contain regex
        // metacharacters, so replaceAll matches them literally.
        tvPath.setText(path.replaceAll("/storage/emulated/0/", "内部存储设备/").replaceAll("/storage/emulated/0", "内部存储设备/").replaceAll("/", "  >  "));
    }


    /**
     * 返回上一层,并刷新列表
     */
    @OnClick({R.id.tv_path})
    public void onViewClicked(View view) {
        // Only tv_path is registered in @OnClick, so it is the only case here.
        switch (view.getId()) {
            case R.id.tv_path:
                // java.io.File drops a trailing separator, so the start path
                // "/storage/emulated/0/" has the parent "/storage/emulated". The check below then
                // stops the climb at the storage root. Going up from "/storage/emulated/0/Music"
                // leads to "/storage/emulated/0", and the next tap returns without changing
                // anything.
                String parentpath = new File(mPath).getParent();
                MyLogUtils.e("" + parentpath);
                if (parentpath.equals("/storage/emulated")) {
                    return;
                } else if (parentpath == null) {
                    return;
                }
                // Both adapters get the parent's listing, because either view may be the one
                // showing. Only myListRv is scrolled back to the top here.
                mPath = parentpath;
                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                pathAdapter.addMore(mListFiles);
                pathAdapter1.addMore(mListFiles);
                myListRv.scrollToPosition(0);
                setShowPath(mPath);
                break;
        }
    }


    /**
     * Listens for the in-app action "my_wenjain_in". The Intent extra "type" chooses the view: 3
     * for the grid and 4 for the list.
     */
    private void activebroadcastReceiver() {

        // getActivity has to be non-null here, which holds because initView calls this method
        // while the fragment is attached.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        //实例化过滤器并设置要过滤的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("my_wenjain_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs before the receiver is removed.
        super.onDestroy();

        // mLocalBroadcastManager is assigned only in activebroadcastReceiver, which initView calls, so
        // onDestroy relies on initView having run.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }

    /**
     * Chooses the menu from the extension returned by getFormatName. Only exact lower-case and
     * all-capitals labels match, so "Mp4" or a file without an extension falls through to the
     * default "unsupported" toast. flag records which view the tap came from (1 grid, 2 list). The
     * rename and delete paths use it to decide which adapter to refill. The item index of each
     * menu decides the action, so a menu item added or moved here has to be matched in its switch.
     */
    public void setOnClick(int flag, int position, String filePath) {
        switch (getFormatName(filePath)) {
            //音频音乐
            case "mp3":
            case "aac":
            case "amr":
            case "vqf":
            case "wma":
            case "midi":
            case "ac3":
            case "MP3":
            case "AAC":
            case "AMR":
            case "VQF":
            case "WMA":
            case "MIDI":
            case "AC3":
                // Audio menu. Its items are, by index, 0 preview, 1 convert, 2 rename and 3
                // delete.
                new BottomMenuFragment(getActivity())
                        .setTu(1, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {

                                switch (position) {
                                    case 0:
                                        // The player receives the file through the "urlPath"
                                        // extra.
                                        Intent intent = new Intent(getContext(), MusicBoFangActivity.class);
                                        intent.putExtra("urlPath", filePath);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        // The dialog lists mListData1 and passes the chosen
                                        // extension to this callback as geshi.
                                        new CurrencyListDialog(getContext(), mListData1, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String geshi) {
                                                // The copy below runs inside this callback, and the
                                                // loading dialog is dismissed on both outcomes
                                                // before the list dialog is closed.
                                                loadingDailog.show();
                                                // The yyyyMMdd_HHmmss pattern makes names unique
                                                // only to the second. Two conversions to the same
                                                // format within one second produce the same toPath.
                                                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                //输出地址
                                                String fileName = "VID_" + date + "." + geshi;
                                                String toPath = Gongju.getPathName("音频格式转换", fileName);


                                                // No transcoding is done here for this category. The
                                                // source is passed to copyFile with a destination
                                                // whose name carries the chosen extension, and a
                                                // true result counts as success.
                                                if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                                    // The preference stores which category produced the
                                                    // latest result. LishiBean type "1" marks audio; the
                                                    // other branches use "2" video, "3" image, "4"
                                                    // document, "5" archive and "6" install. The stored
                                                    // path is the converted output.
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "yinpin");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("1");
                                                    lishiBean.setPathStr(toPath);
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/音频格式转换");
                                                    // The reward ad is shown only after a successful
                                                    // conversion. All four callbacks are empty, so
                                                    // whether the user watches, skips or is rewarded
                                                    // changes nothing in this fragment.
                                                    DUOTSDK.createRewardVideoAdLoader()
                                                            .loadAndShowRewardVideoAd(
                                                                    getActivity(),
                                                                    AdIds.REWARD_AD_ID,
                                                                    new ExParams().setCustomData("custom data").setUserId("testUid"),
                                                                    new DUOTSDK.RewardVideoAdCallback() {
                                                                        @Override
                                                                        public void onVideoComplete() {

                                                                        }

                                                                        @Override
                                                                        public void onReward() {

                                                                        }

                                                                        @Override
                                                                        public void onSkip() {

                                                                        }

                                                                        @Override
                                                                        public void onADShow() {

                                                                        }
                                                                    }
                                                            );
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                // The format list closes whether the copy succeeded
                                                // or failed.
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        // The dialog returns only the new base name. The extension
                                        // is added back below, so a rename cannot change the file
                                        // type.
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                // This keeps the folder and the original extension.
                                                // For "/storage/emulated/0/Music/a.mp3" with the new
                                                // name "b", newPath is
                                                // "/storage/emulated/0/Music/b.mp3". It uses
                                                // com.galvelin.spgszh.util.FileUtils, a different
                                                // class from the imported wjgl FileUtils that does
                                                // the listing.
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getContext(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();

                                                    // After 100 ms the handler re-lists mPath and
                                                    // refills the adapter that belongs to the view the
                                                    // tap came from. The other adapter still shares the
                                                    // list object it was given last.
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Both branches reassign mListFiles first, so later
                                                                    // clicks index the refreshed listing.
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                        // A true result from deleteSingleFile triggers the same
                                        // delayed refresh as rename, and false only shows a toast.
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getContext(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }

                                                        }
                                                    });
                                                }
                                            }, 100);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;


                                }


                            }
                        }).show();
                break;

            // Video source extensions. m4a is routed here as video, and the conversion targets for
            // this menu come from mListData2, not from these labels.
            case "mp4":
            case "mpeg":
            case "avi":
            case "mov":
            case "wmv":
            case "f4v":
            case "mkv":
            case "mpg":
            case "ts":
            case "asf":
            case "m4a":
            case "MP4":
            case "MPEG":
            case "AVI":
            case "MOV":
            case "WMV":
            case "F4V":
            case "MKV":
            case "MPG":
            case "TS":
            case "ASF":
            case "M4A":
                //视频影音
                new BottomMenuFragment(getActivity())
                        .setTu(2, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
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
                            public void onItemClick(TextView textView, int position) {
                                MyLogUtils.e("" + position);
                                // Indices follow the ten addMenuItems calls above: 0 preview, 1
                                // convert, 2 compress, 3 top-bottom mirror, 4 side-by-side mirror,
                                // 5 fast, 6 slow, 7 mute, 8 rename, 9 delete. The cases are matched
                                // by index, not by label text.
                                switch (position) {
                                    case 0:
                                        // The video player receives the path under the same
                                        // "urlPath" extra that the audio player uses.
                                        Intent intent = new Intent(getContext(), VideoBoFangActivity.class);
                                        intent.putExtra("urlPath", filePath);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        //格式转换
                                        new CurrencyListDialog(getContext(), mListData2, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String geshi) {
                                                try {
                                                    // The progress dialog is built before getZhuanhuan
                                                    // starts ffmpeg, because the subscriber callbacks
                                                    // update and dismiss mProgressBarDialog.
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        public void run() {

                                                            mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                                    .setStyle(1)
                                                                    .build();


                                                            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                            String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                            //输出地址
                                                            String fileName = "VID_" + date + "." + geshi;
                                                            String toPath = Gongju.getPathName("视频格式转换", fileName);
                                                            // ffmpeg chooses the container and codecs from the
                                                            // extension of toPath, which is the format the
                                                            // user picked from mListData2. -preset superfast
                                                            // favours encoding speed over output size.
                                                            String[] shuru = {"ffmpeg", "-y", "-i", filePath, "-preset", "superfast", toPath};
                                                            getZhuanhuan(toPath, shuru);
                                                        }
                                                    });

                                                    // The format list closes right away, while ffmpeg
                                                    // keeps running. From here on, progress and the
                                                    // result appear only through the progress dialog and
                                                    // the toasts.
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }).show();
                                        break;
                                    // The compressed copy keeps the source extension. The text
                                    // after the last dot of "clip.mov" is "mov". A dot is always
                                    // present here, because a path without one yields an empty
                                    // format from getFormatName and reaches the default case
                                    // instead.
                                    case 2:
                                        //视频压缩

                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                            .setStyle(1)
                                                            .build();

                                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                    String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                    //输出地址
                                                    String fileName = "VID_" + date + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                                                    String toPath = Gongju.getPathName("视频压缩", fileName);


                                                    // Unlike format conversion, compression writes no
                                                    // history entry and shows no reward ad.
                                                    setyasuo(filePath, toPath);

                                                }
                                            });

                                        } catch (Exception e) {
                                        }

                                        break;
                                    // flag 1 stacks the original on top of a vertically flipped
                                    // copy, as described in setjingxiang.
                                    case 3:
                                        //上下镜像
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {

                                                    mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                            .setStyle(1)
                                                            .build();


                                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                    String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                    //输出地址
                                                    String fileName = "VID_" + date + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                                                    String toPath = Gongju.getPathName("上下视频镜像", fileName);


                                                    setjingxiang(1, filePath, toPath);

                                                }
                                            });

                                        } catch (Exception e) {
                                        }

                                        break;
                                    // This case builds the dialog and the output name inline on
                                    // the current thread, without the runOnUiThread wrapper used
                                    // by its neighbours. flag 2 selects the side-by-side mirror.
                                    case 4:
                                        //左右镜像
                                        mProgressBarDialog = new MProgressBarDialog.Builder(getContext()).setStyle(1).build();
                                        setjingxiang(2, filePath, Gongju.getPathName("左右视频镜像", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1)));
                                        break;
                                    // flag 1 asks setshipinsudu for double speed, and the output
                                    // keeps the source extension in the "快速视频" folder.
                                    case 5:
                                        //快速视频
                                        mProgressBarDialog = new MProgressBarDialog.Builder(getContext()).setStyle(1).build();
                                        setshipinsudu(1, filePath, Gongju.getPathName("快速视频", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1)));
                                        break;
                                    // flag 2 selects half speed. setshipinsudu treats any value
                                    // other than 1 as slow.
                                    case 6:
                                        //慢速视频
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {

                                                    mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                            .setStyle(1)
                                                            .build();


                                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                    String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                    //输出地址
                                                    String fileName = "VID_" + date + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                                                    String toPath = Gongju.getPathName("慢速视频", fileName);


                                                    setshipinsudu(2, filePath, toPath);

                                                }
                                            });

                                        } catch (Exception e) {
                                        }
                                        break;
                                    // Removes the audio track while copying the video stream as it
                                    // is; see setxiaoyin.
                                    case 7:
                                        //消音视频
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {

                                                    mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                            .setStyle(1)
                                                            .build();


                                                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                    String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                    //输出地址
                                                    String fileName = "VID_" + date + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
                                                    String toPath = Gongju.getPathName("消除原声", fileName);


                                                    setxiaoyin(filePath, toPath);

                                                }
                                            });

                                        } catch (Exception e) {
                                        }

                                        break;
                                    // Rename in the video menu works like the audio one. newPath
                                    // keeps the folder and the extension, and only the adapter
                                    // named by flag is refilled.
                                    case 8:
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getContext(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();


                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                    // Delete is index 9 here, because this menu has ten items.
                                    case 9:
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getContext(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 100);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;

                                }
                            }
                        }).show();
                break;


            // Image menu. Its items are 0 preview, 1 convert, 2 rename and 3 delete, and the
            // conversion targets come from mListData3.
            case "png":
            case "jpg":
            case "bmp":
            case "pcx":
            case "svg":
            case "PNG":
            case "JPG":
            case "BMP":
            case "PCX":
            case "SVG":
                //图片
                new BottomMenuFragment(getActivity())
                        .setTu(2, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                switch (position) {
                                    case 0:
                                        Intent intent = new Intent(getContext(), ViewBigPictureActivity.class);
                                        // This extra key is the lower-case "urlpath", unlike the
                                        // "urlPath" passed to the audio, video and text
                                        // activities. It must match whatever
                                        // ViewBigPictureActivity reads.
                                        intent.putExtra("urlpath", filePath);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        new CurrencyListDialog(getContext(), mListData3, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String geshi) {
                                                loadingDailog.show();

                                                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                //输出地址
                                                String fileName = "VID_" + date + "." + geshi;
                                                String toPath = Gongju.getPathName("图片格式转换", fileName);


                                                // Like audio, image conversion is a copy to a name
                                                // with the chosen extension. On success it records
                                                // history type "3" and stores "tupian" as the latest
                                                // category.
                                                if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "tupian");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("3");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(toPath);
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/图片格式转换");
                                                    DUOTSDK.createRewardVideoAdLoader()
                                                            .loadAndShowRewardVideoAd(
                                                                    getActivity(),
                                                                    AdIds.REWARD_AD_ID,
                                                                    new ExParams().setCustomData("custom data").setUserId("testUid"),
                                                                    new DUOTSDK.RewardVideoAdCallback() {
                                                                        @Override
                                                                        public void onVideoComplete() {

                                                                        }

                                                                        @Override
                                                                        public void onReward() {

                                                                        }

                                                                        @Override
                                                                        public void onSkip() {

                                                                        }

                                                                        @Override
                                                                        public void onADShow() {

                                                                        }
                                                                    }
                                                            );
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getContext(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();


                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                        // The delete runs with the activity as context. The
                                        // refresh afterwards follows the same flag rule as the
                                        // other menus.
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getActivity(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 100);
                                        } else {
                                            RxToast.normal("删除失败");
                                        }

                                        break;

                                }
                            }
                        }).show();
                Log.e("圖片", "");
                break;


            // Document menu, with 0 preview, 1 convert, 2 rename and 3 delete. Plain text is
            // previewed inside the app and other formats are handed to an external viewer.
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
            case "DOC":
            case "DOCX":
            case "XLS":
            case "XLSX":
            case "PPT":
            case "PPTX":
            case "TXT":
                Log.e("文檔", "");
                new BottomMenuFragment(getActivity())
                        .setTu(1, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                MyLogUtils.e("" + position);
                                switch (position) {
                                    case 0:
                                        // Both spellings of the extension are checked, because the
                                        // switch above also let "TXT" through.
                                        if (getFormatName(filePath).equals("txt") || getFormatName(filePath).equals("TXT")) {
                                            Intent intent = new Intent(getActivity(), TxtWenBenActivity.class);
                                            intent.putExtra("urlPath", filePath);
                                            startActivity(intent);
                                        } else {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW); //包含动作名称的字符串
                                                intent.addCategory(Intent.CATEGORY_DEFAULT); //包含要执行的动作的类别的名称
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //在新任务中开启一个activity

                                                Uri uri = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    uri = FileProvider.getUriForFile(
                                                            getActivity(),
                                                            getActivity().getPackageName() + ".fileprovider", new File(filePath));
                                                } else {
                                                    uri = Uri.fromFile(new File(filePath));
                                                }

                                                // The MIME type derived from the path tells the
                                                // system which apps can open the file.
                                                intent.setDataAndType(uri, com.galvelin.spgszh.util.FileUtils.getMimeType(filePath)); //明确数据的类型
                                                startActivity(intent);

                                            } catch (Exception e) {
                                                MyLogUtils.e("" + e.getMessage());
                                            }
                                        }
                                        break;
                                    case 1:
                                        new CurrencyListDialog(getActivity(), mListData4, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String geshi) {
                                                loadingDailog.show();

                                                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity())); //设置日期格式
                                                String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                //输出地址
                                                String fileName = "VID_" + date + "." + geshi;
                                                String toPath = Gongju.getPathName("文档格式转换", fileName);


                                                // The document "conversion" is a copy as well.
                                                // Success writes history type "4" with the output
                                                // path and then offers the reward ad.
                                                if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "wendang");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("4");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(toPath);
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/文档格式转换");
                                                    DUOTSDK.createRewardVideoAdLoader()
                                                            .loadAndShowRewardVideoAd(
                                                                    getActivity(),
                                                                    AdIds.REWARD_AD_ID,
                                                                    new ExParams().setCustomData("custom data").setUserId("testUid"),
                                                                    new DUOTSDK.RewardVideoAdCallback() {
                                                                        @Override
                                                                        public void onVideoComplete() {

                                                                        }

                                                                        @Override
                                                                        public void onReward() {

                                                                        }

                                                                        @Override
                                                                        public void onSkip() {

                                                                        }

                                                                        @Override
                                                                        public void onADShow() {

                                                                        }
                                                                    }
                                                            );
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 2:
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getActivity(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();


                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getContext(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 100);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;

                                }
                            }
                        }).show();
                break;


            // Archives have no preview item, so the indices shift down by one: 0 convert, 1
            // rename, 2 delete.
            case "zip":
            case "rar":
            case "jar":
            case "ZIP":
            case "RAR":
            case "JAR":
                Log.e("壓縮包", "");
                new BottomMenuFragment(getActivity())
                        .setTu(1, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
                        .addMenuItems(new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                MyLogUtils.e("" + position);
                                switch (position) {
                                    case 0:
                                        new CurrencyListDialog(getActivity(), mListData5, new CurrencyListDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String geshi) {
                                                loadingDailog.show();

                                                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getContext())); //设置日期格式
                                                String date = df.format(new Date());// new Date()为获取当前系统时间，也可使用当前时间戳
                                                //输出地址
                                                String fileName = "VID_" + date + "." + geshi;
                                                String toPath = Gongju.getPathName("压缩包格式转换", fileName);


                                                // On a successful copy, "yasuo" becomes the latest
                                                // category and history type "5" records the output
                                                // path.
                                                if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                                    SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "yasuo");
                                                    LishiBean lishiBean = new LishiBean();
                                                    lishiBean.setType("5");
                                                    lishiBean.setMysearchdates();
                                                    lishiBean.setPathStr(toPath);
                                                    lishiBean.save();
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/压缩包格式转换");
                                                    DUOTSDK.createRewardVideoAdLoader()
                                                            .loadAndShowRewardVideoAd(
                                                                    getActivity(),
                                                                    AdIds.REWARD_AD_ID,
                                                                    new ExParams().setCustomData("custom data").setUserId("testUid"),
                                                                    new DUOTSDK.RewardVideoAdCallback() {
                                                                        @Override
                                                                        public void onVideoComplete() {

                                                                        }

                                                                        @Override
                                                                        public void onReward() {

                                                                        }

                                                                        @Override
                                                                        public void onSkip() {

                                                                        }

                                                                        @Override
                                                                        public void onADShow() {

                                                                        }
                                                                    }
                                                            );
                                                } else {
                                                    loadingDailog.dismiss();
                                                    RxToast.normal("转换失败");
                                                }

                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                    case 1:
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getContext(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();


                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getContext(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {

                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 100);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        }).show();
                break;


            // APK menu with 0 install, 1 rename and 2 delete. Install hands the file to the system
            // installer through toanzhuang.
            case "apk":
            case "APK":
                Log.e("安裝包", "");
                new BottomMenuFragment(getActivity())
                        .setTu(1, filePath)
                        .setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath))
                        .addMenuItems(new MenuItem("安装", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                switch (position) {
                                    case 0:
                                        toanzhuang(filePath);


                                        break;
                                    case 1:
                                        new RenameDialog(getContext(), 1, filePath, new RenameDialog.OnClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, String newName) {
                                                String oldPath = filePath;
                                                String newPath = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + newName + "." + com.galvelin.spgszh.util.FileUtils.getFormatName(filePath);
                                                if (com.galvelin.spgszh.util.FileUtils.renameFile(getContext(), oldPath, newPath)) {
                                                    RxToast.normal("修改成功");
                                                    dialog.dismiss();


                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (flag == 1) {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter.addMore(mListFiles);
                                                                    } else {
                                                                        mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                        pathAdapter1.addMore(mListFiles);
                                                                    }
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
                                        if (com.galvelin.spgszh.util.FileUtils.deleteSingleFile(getActivity(), filePath)) {
                                            RxToast.normal("删除成功");

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (flag == 1) {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter.addMore(mListFiles);
                                                            } else {
                                                                mListFiles = FileUtils.getFileList(mPath, mFilter, true, 0);
                                                                pathAdapter1.addMore(mListFiles);
                                                            }
                                                        }
                                                    });
                                                }
                                            }, 100);

                                        } else {
                                            RxToast.normal("删除失败");
                                        }
                                        break;
                                }
                            }
                        }).show();
                break;


            // This case catches any extension not listed above, including the empty string
            // returned for names without a dot.
            default:
                RxToast.normal("该格式暂不支持");
                break;
        }
    }

    /**
     * Trims the name, splits it on literal dots and returns the last piece when there are at least
     * two. "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc". "README" gives "". "file." also
     * gives "", because split drops trailing empty strings and leaves one piece. The case of the
     * result is kept, which is why setOnClick lists both lower-case and upper-case labels.
     */
    public static String getFormatName(String mName) {
        String[] myname = mName.trim().split("\\.");
        String name = "";
        if (myname.length >= 2) {
            name = myname[myname.length - 1];
        }
        return name;
    }

    /**
     * Runs an ffmpeg command given as its argument list. toPath, the output, is used only for the
     * history record. The history entry, preference and reward ad happen only in onFinish; cancel
     * and error just close the dialog and show a failure toast.
     */
    public void getZhuanhuan(String toPath, String[] command) {
        // The command array is passed as ffmpeg arguments, with "ffmpeg" as the first element. The
        // subscriber below receives progress and exactly one of finish, cancel or error, and each
        // of those three closes mProgressBarDialog.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        // It marks video as the latest category and records history type "2" with
                        // the transcoded output path.
                        SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "shipin");
                        mProgressBarDialog.dismiss();
                        LishiBean lishiBean = new LishiBean();
                        lishiBean.setType("2");
                        lishiBean.setMysearchdates();
                        lishiBean.setPathStr(toPath);
                        lishiBean.save();


                        // The reward ad follows a successful transcode. Its callbacks are empty,
                        // just like after the copy-based conversions.
                        DUOTSDK.createRewardVideoAdLoader()
                                .loadAndShowRewardVideoAd(
                                        getActivity(),
                                        AdIds.REWARD_AD_ID,
                                        new ExParams().setCustomData("custom data").setUserId("testUid"),
                                        new DUOTSDK.RewardVideoAdCallback() {
                                            @Override
                                            public void onVideoComplete() {

                                            }

                                            @Override
                                            public void onReward() {

                                            }

                                            @Override
                                            public void onSkip() {

                                            }

                                            @Override
                                            public void onADShow() {

                                            }
                                        }
                                );
                        RxToast.normal("转换成功，保存目录为：内部存储/myspzh/视频格式转换");
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // progress is shown as a percentage, for example 42 becomes "当前进度为：42%".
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


    public void toanzhuang(String filePath) {
        // Asks for storage read and write and package-install permission. Only onTrue acts: it
        // records the APK in history as type "6" with its own path, not a new file, and then
        // starts the installer. Denial reaches onFalse and onComplete, which do nothing, so the
        // user gets no message.
        new UsesPermission(getActivity(), Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.REQUEST_INSTALL_PACKAGES) {
            @Override
            protected void onTrue(ArrayList<String> granted) {
                // With a delay of 0, the work is posted to run on a later pass of the handler's
                // message loop, after the permission callback has returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SharedPreferencesUtil.putSharedPreferences(getContext(), "transformation", "anzhuang");
                        LishiBean lishiBean = new LishiBean();
                        lishiBean.setType("6");
                        lishiBean.setMysearchdates();
                        lishiBean.setPathStr(filePath);
                        lishiBean.save();
                        startActivity(getInstallIntent(new File(filePath)));
                    }
                }, 0);


            }

            @Override
            protected void onFalse(ArrayList<String> deniedForever, ArrayList<String> denied, ArrayList<String> settings) {

            }

            @Override
            protected void onComplete(ArrayList<String> alreadyGranted, ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> deniedForever, ArrayList<String> settings) {

            }
        };
    }

    private Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is written out literally here, while the document preview builds it
            // from getPackageName(). Both name the same provider only while the package is
            // com.galvelin.spgszh.
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.galvelin.spgszh.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    //压缩
    public void setyasuo(String youPath, String ruPath) {
        // -b 2097k sets the target bitrate and -r 30 forces 30 frames per second. libx264 with the
        // superfast preset re-encodes the video quickly, and -y overwrites an existing output
        // without asking.
        String[] command = {"ffmpeg", "-y", "-i", youPath, "-b", "2097k", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", ruPath};

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        // A finished compression only closes the dialog and shows a toast. Nothing
                        // is saved to history.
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


    private void setjingxiang(int flag, String youPath, String ruPath) {
        // Only flag 1 or 2 builds a command. Any other value leaves it empty.
        String[] command = {};
        if (flag == 1) {
            // pad=h=2*ih doubles the canvas height and keeps the source in the top half. vflip
            // makes an upside-down copy. overlay=y=h places that copy at a y equal to its own
            // height, so it lands directly below the original. A 1280x720 input gives a 1280x1440
            // output.
            command = new String[]{"ffmpeg", "-i", youPath, "-filter_complex", "[0:v]pad=h=2*ih[a];[0:v]vflip[b];[a][b]overlay=y=h", ruPath, "-y"};
        } else if (flag == 2) {
            // This is the horizontal twin of flag 1. pad=w=2*iw doubles the width and keeps the
            // source on the left, hflip makes a mirrored copy, and overlay=x=w puts it just to the
            // right. A 1280x720 input gives 2560x720.
            command = new String[]{"ffmpeg", "-i", youPath, "-filter_complex", "[0:v]pad=w=2*iw[a];[0:v]hflip[b];[a][b]overlay=x=w", ruPath, "-y"};
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        mProgressBarDialog.dismiss();
                        // The toast names the output folder that matches the flag used when the
                        // command was built.
                        if (flag == 1) {
                            RxToast.normal("转换成功，保存目录为：内部存储/myspzh/上下视频镜像");
                        } else if (flag == 2) {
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

    //视频变速
    private void setshipinsudu(int flag, String youPath, String ruPath) {
        String[] command;
        // flag 1 halves every timestamp and plays the audio at double tempo, so a 60 s clip
        // becomes 30 s. Any other flag multiplies the timestamps by 2, since PTS/0.5 is 2×PTS, and
        // halves the tempo, so 60 s becomes 120 s. Both tempo values lie within atempo's 0.5 to
        // 2.0 range. Because [0:a] is required, a video without an audio track ends in onError.
        if (flag == 1) {
            command = new String[]{"ffmpeg", "-y", "-i", youPath, "-filter_complex", "[0:v]setpts=PTS/2[v];[0:a]atempo=2[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", ruPath};
        } else {
            command = new String[]{"ffmpeg", "-y", "-i", youPath, "-filter_complex", "[0:v]setpts=PTS/0.5[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", ruPath};
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        mProgressBarDialog.dismiss();
                        // The else branch pairs with the slow command above, so every flag other
                        // than 1 reports the slow-video folder.
                        if (flag == 1) {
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


    //消音视频
    private void setxiaoyin(String youPath, String ruPath) {
        // -an writes no audio, and -vcodec copy passes the video stream through without
        // re-encoding. That makes this the quickest edit here, and the picture quality stays
        // unchanged.
        String[] command = {"ffmpeg", "-y", "-i", youPath, "-an", "-vcodec", "copy", ruPath};

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        // Like compression and mirroring, removing the sound writes no history
                        // entry and shows no reward ad; it only closes the dialog and shows a
                        // toast.
                        mProgressBarDialog.dismiss();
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
