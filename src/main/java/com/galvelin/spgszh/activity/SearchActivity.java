/*
 * Searches shared external storage for files and folders whose names contain a typed keyword, and
 * lets the user act on each match. The search box starts a background walk through
 * searchFileInDir, and the result is handed on the UI thread to SearchActivityAdapter's 4-column
 * grid. Tapping a cell calls setOnClick, which picks a bottom menu by the file's extension. Menu
 * items convert, preview, rename or delete the file, edit video through RxFFmpeg command lines, or
 * start an APK install. sousuoKey lets a rename rerun the last search, and mProgressBarDialog must
 * be rebuilt before each ffmpeg run because that run's callbacks update it.
 */
package com.galvelin.spgszh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.adapter.SearchActivityAdapter;
import com.galvelin.spgszh.base.BaseActivity;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.ConvertUtils;
import com.galvelin.spgszh.util.FileSizeUtil;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.Gongju;
import com.galvelin.spgszh.util.MyLogUtils;
import com.galvelin.spgszh.util.RxToast;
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

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Searches run on plain worker threads and post back with runOnUiThread, because the adapter and
 * views may only be touched on the main thread. Every file action works on the path string taken
 * from the tapped File, and most actions give their result only as a RxToast message.
 */
public class SearchActivity extends BaseActivity {


    /**
     * Text typed here is the search keyword; it is read only when the keyboard's search action
     * fires.
     */
    @BindView(R.id.my_sousuo_ed)
    EditText mySousuoEd;
    /**
     * Tapping this text view closes the activity through onViewClicked.
     */
    @BindView(R.id.my_quxiaio_tv)
    TextView myQuxiaioTv;
    /**
     * Grid of matches; it is hidden when a search returns no files, and shown again on the next
     * non-empty result.
     */
    @BindView(R.id.my_data_rv)
    RecyclerView myDataRv;
    /**
     * Empty-state layout; it is made visible instead of the grid when a search finds zero files.
     */
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;
    /**
     * One modal loading dialog, built once in initView and shared by the keyword search, the
     * refresh after a rename, and the copy-based conversions; each path shows it and dismisses it.
     */
    private LoadingDailog loadingDailog;
    /**
     * Builder kept as a field; only its create() result in loadingDailog is used afterwards.
     */
    private LoadingDailog.Builder loadBuilder;
    private SearchActivityAdapter activityAdapter;
    /**
     * Created empty in initView and handed to the adapter; each entry is a File whose getPath()
     * becomes the filePath that every menu action works on.
     */
    private List<File> mFiles;
    /**
     * Last keyword submitted. It is written on the search worker thread and read again by each
     * rename handler, so the grid reloads with the same query after a file is renamed.
     */
    private String sousuoKey;
    /**
     * Target formats for audio conversion. The chosen string becomes the output file's extension.
     * These five arrays only fill the format pickers; the extensions that decide which menu opens
     * come from the case labels in setOnClick.
     */
    private String[] geshi1 = new String[]{"mp3", "aac", "amr", "vqf", "wma", "midi"};
    /**
     * Target formats offered for video conversion; the chosen entry is appended after a dot to the
     * ffmpeg output path, and ffmpeg picks the container from that extension.
     */
    private String[] geshi2 = new String[]{"mp4", "avi", "mov", "wmv", "flv", "f4v", "mkv", "mpg", "ts", "asf", "vob", "gif", "swf", "ac3", "m4a"};
    /**
     * Target formats for image conversion, offered by the image menu's first item.
     */
    private String[] geshi3 = new String[]{"png", "jpg", "bmp", "pcx", "svg"};
    /**
     * Target formats for document conversion, offered by the document menu's first item.
     */
    private String[] geshi4 = new String[]{"doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx"};
    /**
     * Target formats for archive conversion, offered by the archive menu's first item.
     */
    private String[] geshi5 = new String[]{"zip", "rar", "jar"};
    /**
     * List copies of geshi1 to geshi5, filled once in initView, because CurrencyListDialog takes a
     * List rather than an array; mListData1 pairs with geshi1, and so on up to 5.
     */
    private List<String> mListData1;
    private List<String> mListData2;
    private List<String> mListData3;
    private List<String> mListData4;
    private List<String> mListData5;
    /**
     * Progress dialog for the current ffmpeg job. Each video action assigns a new instance just
     * before it starts a command, and the subscriber callbacks call showProgress and dismiss on
     * whatever instance the field holds when they run.
     */
    private MProgressBarDialog mProgressBarDialog;

    /**
     * initView builds the format lists, the grid with its spacing and adapter, the loading dialog
     * and the search-action listener; the listener depends on loadingDailog and activityAdapter
     * existing already.
     */
    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        // mFiles is handed to the adapter here; later searches refill it through addMore.
        mFiles=new ArrayList<>();


        // Each loop copies one geshi array into its list in the same order, so the picker shows
        // formats in array order.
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
        // Spacing values for SpacesItemDecoration, keyed by side: 16 dp above and below each cell
        // and 22 dp left and right, converted to pixels for this screen by dip2px.
        HashMap<String, Integer> mMap=new HashMap<>();
        mMap.put("top_decoration",ConvertUtils.dip2px(this,16));
        mMap.put("bottom_decoration",ConvertUtils.dip2px(this,16));
        mMap.put("left_decoration",ConvertUtils.dip2px(this,22));
        mMap.put("right_decoration",ConvertUtils.dip2px(this,22));
        myDataRv.addItemDecoration(new SpacesItemDecoration(mMap));
        // The adapter inflates R.layout.searchactivityad for each cell and is built over mFiles.
        activityAdapter = new SearchActivityAdapter(this, mFiles,R.layout.searchactivityad);
        // Four columns per row, scrolling vertically; a result list of 10 files fills three rows,
        // the last row holding 2 cells.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myDataRv.setLayoutManager(mLayoutManager);
        myDataRv.setAdapter(activityAdapter);
        // A tap hands the cell index and its file path to setOnClick; the index is later reused by
        // the delete actions.
        activityAdapter.setOnItemClick(new SearchActivityAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int postion) {
                // The position indexes mFiles, which is the adapter's own list, so the path read
                // here is the tapped cell's.
                setOnClick(postion,mFiles.get(postion).getPath());
            }

        });
        // Not cancelable by Back or by an outside touch, so the dialog stays until the code calls
        // dismiss.
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("搜索中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();
        // Reacts to the keyboard's action button on the search field.
        mySousuoEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action returns false so the default
                // editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a prompt toast and starts no thread, yet still returns
                    // true below.
                    if (!TextUtils.isEmpty(v.getText())) {
                        // The dialog is shown before the thread starts, so the user cannot tap the
                        // grid while the walk runs.
                        loadingDailog.show();
                        // The recursive walk over all of external storage can take long, so it
                        // runs off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                               // The keyword is saved before the search so later rename refreshes
                               // repeat exactly this query.
                               sousuoKey=v.getText().toString();
                               // The walk starts at the root of external storage and covers every
                               // folder it can list below it.
                               List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), v.getText().toString());
                                // The view changes must happen on the main thread, so the result
                                // is posted back.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Zero matches switch to the empty-state layout; a
                                        // non-empty list goes to adapter.addMore and the grid is
                                        // made visible.
                                        if(files.size()==0){
                                            myNoshujuLl.setVisibility(View.VISIBLE);
                                            myDataRv.setVisibility(View.GONE);
                                        }else {
                                            activityAdapter.addMore(files);
                                            myNoshujuLl.setVisibility(View.GONE);
                                            myDataRv.setVisibility(View.VISIBLE);
                                        }
                                        // Dismissed in both branches, so the modal never outlives
                                        // the search.
                                        loadingDailog.dismiss();
                                    }
                                });

                            }
                        }).start();


                    } else {
                        RxToast.normal("请输入搜索的内容");
                    }

                    // Returning true consumes the search action even when the input was empty.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索文件
     *
     * @param dir       搜索的目录
     * @param fileName  搜索的文件名
     * @return 搜索结果
     */
    public static List<File> searchFileInDir(File dir, String fileName) {
        // A null or non-directory start returns null, not an empty list. Every recursive call
        // below passes a directory, so it never takes that branch. An unreadable or empty
        // directory, where listFiles gives null or no entries, returns an empty list.
        if (dir == null || !dir.isDirectory()) return null;
        List<File> searchResult = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return searchResult;
        // Each entry is tested by name only, upper-cased on both sides, so the match is a
        // case-insensitive substring. For example, the key "cat" matches both "Concatenate.TXT"
        // and a folder "CATS". A matching folder is added and is then also searched, so it appears
        // before any matching files inside it.
        for (File f : files) {
            if (f.getName().toUpperCase().contains(fileName.toUpperCase())) { // 根据关键字搜索
                searchResult.add(f);
            }
            // Every subdirectory is searched whether its own name matched or not. Recursion depth
            // follows folder nesting depth.
            if (f.isDirectory()) { // 如果是目录，递归搜索
                searchResult.addAll(searchFileInDir(f, fileName));
            }
        }
        // Results are in depth-first listing order; the order within a folder is whatever
        // listFiles returned.
        return searchResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so BaseActivity can do its setup, then the annotated fields
        // and the click handler are bound to this activity.
        super.onCreate(savedInstanceState);
        // Binds the four @BindView fields and the @OnClick handler for the cancel text view.
        ButterKnife.bind(this);
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected int setLayout() {
        // Layout id handed to BaseActivity; the bound view ids must exist in it.
        return R.layout.activity_search;
    }

    @OnClick(R.id.my_quxiaio_tv)
    public void onViewClicked(View view) {
        // The only id handled is the cancel text view, which ends the activity.
        switch (view.getId()) {
            case R.id.my_quxiaio_tv:
                finish();
                break;
        }
    }


    /**
     * 更多点击操作
     *
     * @param positon
     */
    public void setOnClick(int positon, String filePath) {
        // The switch is on the extension string and is case-sensitive, so only all-lower or
        // all-upper forms match: "mp3" and "MP3" open the audio menu, while "Mp3" falls to the
        // default toast. positon is captured by the delete handlers so they can remove the right
        // cell.
        switch (getFormatName(filePath)) {
            case "mp3":
            case "aac":
            case "amr":
            case "vqf":
            case "wma":
            case "midi":
            case "MP3":
            case "AAC":
            case "AMR":
            case "VQF":
            case "WMA":
            case "MIDI":
                // Audio menu with four items. The listener's case numbers follow this item order:
                // 0 convert, 1 preview, 2 rename, 3 delete. Adding or reordering items means
                // renumbering those cases.
                new BottomMenuFragment(this).setTu(1,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("预览", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        // position is the index of the tapped menu item in the order added above.
                        switch (position) {
                            case 0:
                                // Called with the format chosen in the picker; the whole
                                // conversion runs inside this callback.
                                CurrencyListDialog.OnClickListener listener = new CurrencyListDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String geshi) {
                                        loadingDailog.show();
                                        // The name is "VID_" plus the time to the second, a dot
                                        // and the chosen format. Choosing "aac" gives a name
                                        // ending in ".aac" inside the folder that
                                        // Gongju.getPathName resolves for that label. Two
                                        // conversions in the same second get the same name.
                                        String toPath = Gongju.getPathName("音频格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + geshi);
                                        // The history row is saved only when copyFile returns
                                        // true, and it stores the new file's path. The type codes in
                                        // this class are "1" audio, "2" video, "3" image, "4"
                                        // document, "5" archive and "6" package install.
                                        if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                            LishiBean mLishiBean = new LishiBean();
                                            mLishiBean.setType("1");
                                            mLishiBean.setPathStr(toPath);
                                            mLishiBean.setMysearchdates();
                                            mLishiBean.save();
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换成功");
                                        } else {
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换失败");
                                        }
                                        // The picker closes on success and on failure alike.
                                        dialog.dismiss();
                                    }
                                };
                                // The picker lists the audio targets from mListData1.
                                new CurrencyListDialog(SearchActivity.this, mListData1, listener).show();
                                break;
                            case 1:
                                // Preview hands the file to any app that accepts ACTION_VIEW for
                                // audio.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // The read grant lets the receiving app open the content Uri built
                                // below.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // FileProvider.getUriForFile throws IllegalArgumentException when
                                // the path is outside the roots configured for that provider
                                // authority.
                                intent.setDataAndType(FileProvider.getUriForFile(SearchActivity.this, getPackageName()+".fileprovider", new File(filePath)), "audio/*");//音频
                                startActivity(intent);
                                break;
                            case 2:
                                // Rename keeps the folder and the extension; the dialog supplies
                                // only the new base name.
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // The rename keeps the directory part, up to the last "/",
                                        // and the extension given by FileUtils.getFormatName; only
                                        // the base name is replaced with newName.
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        // On success the rename dialog closes and the whole search
                                        // reruns with sousuoKey. The renamed file shows under its
                                        // new name only if that name still contains the keyword.
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The fresh result list goes to adapter.addMore; an
                                                            // empty list is passed on as it is, without
                                                            // switching to the empty-state layout.
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            // On failure the rename dialog stays open, because
                                            // dismiss is called only on success, so the user can
                                            // try another name.
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                // The dialog gets the current path, and its listener receives only
                                // the base name typed by the user.
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 3:
                                // deleteSingleFile reports success as a boolean; only then is the
                                // grid cell removed.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    // A no-argument Handler posts to the Looper of the thread that
                                    // creates it; the inner runOnUiThread then puts setDelete on
                                    // the main thread, 100 ms after the delete.
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // positon is the grid index captured when the menu
                                                    // opened, not looked up again by path.
                                                    activityAdapter.setDelete(positon);
                                                }
                                            });
                                        }
                                    }, 100);
                                } else {
                                    // On failure the file and its grid cell both stay as they
                                    // were.
                                    RxToast.normal("删除失败");
                                }
                                break;
                        }

                    }
                }).show();
                break;
            // Video extensions. "mpeg" opens this menu but is not one of the video conversion
            // targets, and "gif", "flv" and "swf" are targets that do not open it.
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
                // Video menu with ten items at positions 0 to 9: convert, compress, top-bottom
                // mirror, left-right mirror, fast, slow, remove audio, preview, rename, delete.
                // The switch below relies on this order.
                new BottomMenuFragment(this).setTu(2,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("视频压缩", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("上下镜像", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("左右镜像", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("快速视频", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("慢速视频", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("消除原声", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("预览", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        // Logs the tapped item index.
                        MyLogUtils.e(position + "");
                        switch (position) {
                            case 0:
                                // Picker callback for video conversion; it builds the progress
                                // dialog and ffmpeg arguments, then closes the picker.
                                CurrencyListDialog.OnClickListener listener = new CurrencyListDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String geshi) {
                                        // runOnUiThread runs the block at once when called from
                                        // the main thread, and otherwise queues it there. Any
                                        // exception from posting is swallowed, and the picker is
                                        // still dismissed.
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The progress dialog must exist before getZhuanhuan
                                                    // starts, since its first progress callback calls
                                                    // showProgress on this field.
                                                    mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                            .setStyle(1)
                                                            .build();
                                                    String toPath = Gongju.getPathName("视频格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + geshi);
                                                    // -y overwrites an existing output, -i names the
                                                    // input and the superfast x264 preset favours speed.
                                                    // The output extension chosen in the picker decides
                                                    // the container; for example, "mkv" produces a
                                                    // Matroska file.
                                                    String[] commands = new String[]{"ffmpeg", "-y", "-i", filePath, "-preset", "superfast", toPath};
                                                    // This is the only video path that records history,
                                                    // through getZhuanhuan's onFinish.
                                                    getZhuanhuan(toPath,commands);
                                                }
                                            });

                                        } catch (Exception e) {
                                        }
                                        // The picker closes as soon as the job is posted, without
                                        // waiting for ffmpeg.
                                        dialog.dismiss();
                                    }
                                };
                                // The picker lists the video targets from mListData2.
                                new CurrencyListDialog(SearchActivity.this, mListData2, listener).show();
                                break;
                            case 1:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog is rebuilt for each job, so a dismissed
                                            // dialog from an earlier run is not reused.
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            // The output keeps the input's extension, the text
                                            // after its last dot; "/x/clip.MOV" yields a new name
                                            // ending in ".MOV" in the folder for this label.
                                            String videoPath = Gongju.getPathName("视频压缩", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            setyasuo(filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 2:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            // Same naming as compression, in the folder for this
                                            // label; type 1 below selects the top-bottom layout.
                                            String videoPath = Gongju.getPathName("上下视频镜像", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            // Type 1 selects the vertical flip stacked under the
                                            // original.
                                            setjingxiang(1, filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 3:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            // Output for the left-right mirror, keeping the
                                            // input's extension.
                                            String videoPath = Gongju.getPathName("左右视频镜像", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            // Type 2 selects the horizontal flip placed beside the
                                            // original.
                                            setjingxiang(2, filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 4:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            String videoPath = Gongju.getPathName("快速视频", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            // Type 1 selects double speed.
                                            setshipinsudu(1, filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 5:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            String videoPath = Gongju.getPathName("慢速视频", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            // Type 2 selects half speed.
                                            setshipinsudu(2, filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 6:
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBarDialog = new MProgressBarDialog.Builder(SearchActivity.this)
                                                    .setStyle(1)
                                                    .build();
                                            String videoPath = Gongju.getPathName("消除原声", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + filePath.substring(filePath.lastIndexOf(".") + 1));
                                            // Strips the audio track and copies the video stream
                                            // unchanged.
                                            setxiaoyin(filePath, videoPath);
                                        }
                                    });

                                } catch (Exception e) {

                                }
                                break;
                            case 7:
                                // Preview hands the file to any app that accepts ACTION_VIEW for
                                // video.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(FileProvider.getUriForFile(SearchActivity.this, getPackageName()+".fileprovider", new File(filePath)), "video/*");//视频
                                startActivity(intent);
                                break;
                            case 8:
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // For example, "/sdcard/Movies/a.mp4" with the new name
                                        // "b" becomes "/sdcard/Movies/b.mp4".
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The rerun uses the last submitted keyword, not the
                                                    // new name.
                                                    List<File> files=searchFileInDir(Environment.getExternalStorageDirectory(),sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 9:
                                // A failed delete leaves the grid alone; a successful one removes
                                // cell positon after a 100 ms delay.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activityAdapter.setDelete(positon);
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
                // Image menu with four items: 0 convert, 1 preview, 2 rename, 3 delete.
                new BottomMenuFragment(this).setTu(2,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("转换", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("预览", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        switch (position) {
                            case 0:
                                CurrencyListDialog.OnClickListener listener = new CurrencyListDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String geshi) {
                                        loadingDailog.show();
                                        // Same output naming as the other conversions, including
                                        // the "VID_" prefix, in the folder for image conversions;
                                        // the extension is the chosen image format.
                                        String toPath = Gongju.getPathName("图片格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + geshi);
                                        if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                            LishiBean mLishiBean = new LishiBean();
                                            mLishiBean.setType("3");
                                            mLishiBean.setMysearchdates();
                                            mLishiBean.setPathStr(toPath);
                                            mLishiBean.save();
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换成功");
                                        } else {
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换失败");
                                        }
                                        dialog.dismiss();
                                    }
                                };
                                new CurrencyListDialog(SearchActivity.this, mListData3, listener).show();
                                break;
                            case 1:
                                // Preview stays inside the app: ViewBigPictureActivity receives
                                // the path in the "urlpath" extra.
                                Intent intent = new Intent(SearchActivity.this, ViewBigPictureActivity.class);
                                intent.putExtra("urlpath", filePath);
                                startActivity(intent);
                                break;
                            case 2:
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // Keeps the folder and the extension; only the base name
                                        // changes.
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Reloads the grid with the last keyword once the
                                                    // rename has succeeded.
                                                    List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 3:
                                // On success the tapped cell is removed 100 ms later by its
                                // captured index.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activityAdapter.setDelete(positon);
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
                // Document menu with four items: 0 convert, 1 preview, 2 rename, 3 delete.
                new BottomMenuFragment(this).setTu(1,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("预览", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        MyLogUtils.e(position + "");
                        switch (position) {
                            case 0:
                                CurrencyListDialog.OnClickListener listener = new CurrencyListDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String geshi) {
                                        loadingDailog.show();
                                        // Output goes to the folder for document conversions, with
                                        // the chosen document format as extension.
                                        String toPath = Gongju.getPathName("文档格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + geshi);
                                        if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                            LishiBean mLishiBean = new LishiBean();
                                            mLishiBean.setType("4");
                                            mLishiBean.setMysearchdates();
                                            mLishiBean.setPathStr(toPath);
                                            mLishiBean.save();
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换成功");
                                        } else {
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换失败");
                                        }
                                        dialog.dismiss();
                                    }
                                };
                                new CurrencyListDialog(SearchActivity.this, mListData4, listener).show();
                                break;
                            case 1:
                                try {
                                    // Opens the document in an outside app, with the MIME type
                                    // from FileUtils.getMimeType(filePath).
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri uri = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果SDK版本大于等于24
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        uri = FileProvider.getUriForFile(SearchActivity.this, getPackageName()+".fileprovider", new File(filePath));
                                    } else {
                                        uri = Uri.fromFile(new File(filePath));
                                    }
                                    intent.setDataAndType(uri, FileUtils.getMimeType(filePath));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    // Failures such as ActivityNotFoundException, when no app
                                    // handles the type, are only logged; appending "" turns a null
                                    // message into the text "null" for the logger.
                                    MyLogUtils.e(e.getMessage()+"");
                                }
                                break;
                            case 2:
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // Keeps the folder and the extension, and swaps in only
                                        // the new base name.
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // After the rename succeeds, the search is repeated
                                                    // with sousuoKey to rebuild the grid.
                                                    List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 3:
                                // Removes the file, then after 100 ms the grid cell at positon.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activityAdapter.setDelete(positon);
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
            case "zip":
            case "rar":
            case "jar":
            case "ZIP":
            case "RAR":
            case "JAR":
                // Archive menu with three items and no preview, so rename is position 1 and delete
                // is position 2.
                new BottomMenuFragment(this).setTu(1,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("格式转换", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        MyLogUtils.e(position + "");
                        switch (position) {
                            case 0:
                                CurrencyListDialog.OnClickListener listener = new CurrencyListDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, String geshi) {
                                        loadingDailog.show();
                                        // Output goes to the folder for archive conversions, with
                                        // the chosen archive format as extension.
                                        String toPath = Gongju.getPathName("压缩包格式转换", "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(SearchActivity.this)).format(new Date()) + "." + geshi);
                                        if (ZhuanhaunUtils.copyFile(filePath, toPath)) {
                                            LishiBean mLishiBean = new LishiBean();
                                            mLishiBean.setType("5");
                                            mLishiBean.setMysearchdates();
                                            mLishiBean.setPathStr(toPath);
                                            mLishiBean.save();
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换成功");
                                        } else {
                                            loadingDailog.dismiss();
                                            RxToast.normal("转换失败");
                                        }
                                        dialog.dismiss();
                                    }
                                };
                                new CurrencyListDialog(SearchActivity.this, mListData5, listener).show();
                                break;
                            case 1:
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // The folder comes from the part of the path before the
                                        // last "/" and the extension from FileUtils.getFormatName.
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Refreshes with the last keyword after a successful
                                                    // rename.
                                                    List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 2:
                                // Here delete is position 2, since this menu has no preview item.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activityAdapter.setDelete(positon);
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
            case "apk":
            case "APK":
                // APK menu: 0 install, 1 rename, 2 delete.
                new BottomMenuFragment(this).setTu(1,filePath).setTitle(filePath, FileSizeUtil.getAutoFileOrFilesSize(filePath)).addMenuItems(
                        new MenuItem("安装", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON)
                ).addMenuItems(
                        new MenuItem("删除文件", MenuItem.MenuItemStyle.COMMON)
                ).setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView menuItem, int position) {
                        switch (position) {
                            case 0:
                                // Install goes through a permission request first; see toanzhuang.
                                toanzhuang(filePath);
                                break;
                            case 1:
                                RenameDialog.OnClickListener renameListener = new RenameDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, String newName) {
                                        // Same path rebuild as the other rename handlers.
                                        String newPathStr = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName + "." + FileUtils.getFormatName(filePath);
                                        if (FileUtils.renameFile(SearchActivity.this, filePath, newPathStr)) {
                                            RxToast.normal("修改成功");
                                            loadingDailog.show();
                                            dialog.dismiss();
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The grid reloads with the last keyword after a
                                                    // successful rename.
                                                    List<File> files = searchFileInDir(Environment.getExternalStorageDirectory(), sousuoKey);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activityAdapter.addMore(files);
                                                            loadingDailog.dismiss();
                                                        }
                                                    });

                                                }
                                            }).start();
                                        } else {
                                            RxToast.normal("修改失败");
                                        }
                                    }
                                };
                                new RenameDialog(SearchActivity.this, 1, filePath, renameListener).show();
                                break;
                            case 2:
                                // Removes the APK, then its grid cell 100 ms later.
                                if (FileUtils.deleteSingleFile(SearchActivity.this, filePath)) {
                                    RxToast.normal("删除成功");
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activityAdapter.setDelete(positon);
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
            default:
                // Reached by any other extension, by case variants like "Mp3", and by names with
                // no dot; for those getFormatName returns "".
                RxToast.normal("该格式暂不支持");
                break;
        }
    }


    /**
     * 获取文件后缀名
     *
     * @param fileName
     * @return
     */
    public static String getFormatName(String fileName) {
        // After trimming, the name is split on literal dots and the last piece is returned.
        // "song.final.mp3" gives "mp3", "README" gives "", and "name." gives "" because split
        // drops trailing empty pieces. ".hidden" gives "hidden". When only a folder in a full path
        // has a dot, as in "/a.b/c", the result is "b/c".
        fileName = fileName.trim();
        String[] parts = fileName.split("\\.");
        if (parts.length >= 2) {
            return parts[parts.length - 1];
        } else {
            return "";
        }
    }

    /**
     * 转换操作结果回调
     *
     * @param path 输出文件路径
     * @param commadn
     */
    public void getZhuanhuan(String path, String commadn) {
        // Splits on single spaces, so no argument may contain a space; a path such as "/x/my
        // clip.mp4" would become two arguments.
        String args []= commadn.split(" ");
        getZhuanhuan(path, args);
    }

    /**
     * 转换操作结果回调
     *
     * @param path 输出文件路径
     * @param args 命令参数
     */
    private void getZhuanhuan(String path, String[] args) {
        // runCommandRxJava runs the command and reports through the subscriber. onFinish here
        // records a history row of type "2" with the output path; the other video operations
        // record none.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(args)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // The dialog is dismissed before the history row is saved and the success
                        // toast shown.
                        mProgressBarDialog.dismiss();
                        LishiBean mLishiBean = new LishiBean();
                        mLishiBean.setType("2");
                        mLishiBean.setMysearchdates();
                        mLishiBean.setPathStr(path);
                        mLishiBean.save();
                        RxToast.normal("转换成功");
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // Shows the percentage reported by RxFFmpeg, for example "当前进度为：40%" at
                        // 40.
                        mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both close the dialog and show the failure toast; no
                        // history row is written, and this code does not remove any partly written
                        // output.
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


    /**
     * 安装apk
     */
    public void toanzhuang(String filePath) {
        // Asks for storage read and write and for package-install permission. Only onTrue goes on
        // to install; onFalse and onComplete are empty, so a refusal ends with no message.
        new UsesPermission(this, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.REQUEST_INSTALL_PACKAGES) {
            @Override
            protected void onTrue(ArrayList<String> granted) {
                // A zero delay still queues the work for a later turn of the message loop instead
                // of running it inside the permission callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The history row is saved before the installer starts, so it is recorded
                        // even if the user then backs out of the install.
                        LishiBean mLishiBean = new LishiBean();
                        mLishiBean.setType("6");
                        mLishiBean.setMysearchdates();
                        mLishiBean.setPathStr(filePath);
                        mLishiBean.save();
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

    /**
     * Builds the ACTION_VIEW intent that hands an APK to the system installer.
     */
    private Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            // The authority is written out here, while the preview actions build theirs from
            // getPackageName(); both must name the provider declared in the manifest.
            Uri uri = FileProvider.getUriForFile(this, "com.galvelin.spgszh.fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The package-archive MIME type is what routes the intent to the package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }


    /**
     * 压缩视频
     */
    public void setyasuo(String inputFile, String outputFile) {
        // -b 2097k asks for about 2 Mbit/s, -r 30 sets 30 frames per second, -vcodec libx264
        // re-encodes to H.264 and superfast favours speed. -y overwrites an existing output file.
        String args[] = new String[]{"ffmpeg", "-y", "-i", inputFile, "-b", "2097k", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", outputFile};
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(args)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Compression shows a toast only and writes no history row.
                        mProgressBarDialog.dismiss();
                        RxToast.normal("压缩成功");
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


    /**
     * 视频上下左右镜像
     *
     * @param types
     * @param inputFile
     * @param outputFile
     */
    private void setjingxiang(int types, String inputFile, String outputFile) {
        //上下
        String[] commandLine1 = new String[]{"ffmpeg", "-i", inputFile, "-filter_complex", "[0:v]pad=h=2*ih[a];[0:v]vflip[b];[a][b]overlay=y=h", outputFile, "-y"};
        //左右
        String[] commandLine2 = new String[]{"ffmpeg", "-i", inputFile, "-filter_complex", "[0:v]pad=w=2*iw[a];[0:v]hflip[b];[a][b]overlay=x=w", outputFile, "-y"};
        // The top-bottom filter pads the frame to twice its height, flips a copy vertically and
        // overlays it at y equal to the frame height, so 1280x720 becomes 1280x1440. The
        // left-right filter does the same sideways, giving 2560x720.
        String args[] = new String[]{""};
        // Only types 1 and 2 pick a command line; callers pass 1 from the top-bottom mirror
        // item and 2 from the left-right mirror item.
        switch (types) {
            case 1:
                args = commandLine1;
                break;
            case 2:
                args = commandLine2;
                break;
        }
        // Success or failure is reported only by toast, and no history row is written.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(args)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        mProgressBarDialog.dismiss();
                        RxToast.normal("转换成功");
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


    /**
     * 视频快慢速
     *
     * @param types
     * @param inputFile
     * @param outputFile
     */
    private void setshipinsudu(int types, String inputFile, String outputFile) {
        //快速
        String[] commandLine1 = new String[]{"ffmpeg", "-y", "-i", inputFile, "-filter_complex", "[0:v]setpts=PTS/2[v];[0:a]atempo=2[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", outputFile};
        //慢速
        String[] commandLine2 = new String[]{"ffmpeg", "-y", "-i", inputFile, "-filter_complex", "[0:v]setpts=PTS/0.5[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", outputFile};
        // Fast mode halves the video timestamps (setpts=PTS/2) and speeds the audio by 2 with
        // atempo, so a 60 s clip becomes 30 s. Slow mode divides by 0.5, doubling timestamps to
        // 120 s, with atempo 0.5. -map keeps only the two filtered streams.
        String args[] = new String[]{""};
        switch (types) {
            case 1:
                args = commandLine1;
                break;
            case 2:
                args = commandLine2;
                break;
        }
        // Results are shown by toast only; this operation writes no history row.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(args)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        mProgressBarDialog.dismiss();
                        RxToast.normal("转换成功");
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


    /**
     * 消除原声
     *
     * @param inputFile
     * @param outputFile
     */
    private void setxiaoyin(String inputFile, String outputFile) {
        // -an drops every audio stream and -vcodec copy passes the video stream through without
        // re-encoding. This is usually much faster than the other operations, and the caller keeps
        // the input's extension so the copied codec still fits the container.
        String args[] = new String[]{"ffmpeg", "-y", "-i", inputFile, "-an", "-vcodec", "copy", outputFile};
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(args)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Success shows a toast only, with no history row.
                        mProgressBarDialog.dismiss();
                        RxToast.normal("消除成功");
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
