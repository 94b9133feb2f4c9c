/*
 * Shows the history records whose type column is "2", loaded through LitePal into mListData and
 * drawn by LishiAdapter, with either the list container or the empty-state container visible
 * depending on the list size. Tapping a row opens a BottomMenuFragment, and the tapped item's
 * index picks an action: preview in VideoBoFangActivity, rename, delete, or one of seven ffmpeg
 * jobs run through RxFFmpegInvoke. Each ffmpeg action first builds a new mProgressBarDialog and
 * then calls a helper whose subscriber callbacks update and dismiss that dialog. The list is read
 * again from the database after a rename, after a delete, or when a "my_qiehuan_in" broadcast with
 * type 2 arrives, and a successful delete also sends "my_wenjain_in" with type 100.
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
import com.galvelin.spgszh.activity.VideoBoFangActivity;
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
import com.galvelin.spgszh.util.dialog.RenameDialog;
import com.galvelin.spgszh.util.jindutanchaun.MProgressBarDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * Lists the saved history records of type "2" and offers a bottom menu to preview, convert with
 * ffmpeg, rename or delete each file. Every ffmpeg operation writes a new file under a fixed folder
 * and never modifies the source file.
 */
public class VideoRecordFr extends BaseFragment {

    @BindView(R.id.my_file_rv)
    RecyclerView myFileRv;
    /**
     * myShiujiLl wraps the list and myNoshujuLl is the empty state. initView, delete and the
     * broadcast receiver each make exactly one of them visible, based on whether mListData is
     * empty.
     */
    @BindView(R.id.my_shiuji_ll)
    RelativeLayout myShiujiLl;
    @BindView(R.id.my_noshuju_ll)
    LinearLayout myNoshujuLl;

    /**
     * Current type "2" records, indexed by adapter position in the menu callbacks. Each reload
     * assigns a freshly queried list to this field instead of changing the old list.
     */
    private List<LishiBean> mListData;
    private LishiAdapter mLishiAdapter;


    /**
     * Output formats offered by the conversion dialog, in display order. The chosen entry is used
     * verbatim as the output file extension, and ffmpeg infers the output container from that
     * extension.
     */
    private String[] geshi = {"mp4", "avi", "mov", "wmv", "flv", "f4v", "mkv", "mpg", "ts", "asf", "vob","gif","swf","ac3","m4a"};
    private List<String> mListDataliebiuao;
    /**
     * The ffmpeg helpers' subscriber callbacks read this field for progress and dismissal, so
     * every menu action assigns a new dialog here before it starts a job.
     */
    private MProgressBarDialog mProgressBarDialog;

    /**
     * Kept so that onDestroy can unregister the same receiver through the same manager that
     * registered it.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    protected void initView(View mRootView) {

        mListData = new ArrayList<>();
        // Reads all rows with type = 2. The result replaces the empty list created on the line
        // above.
        mListData = LitePal.where("type=?", "2").find(LishiBean.class);
        if (mListData.size() == 0) {
            myNoshujuLl.setVisibility(View.VISIBLE);
            myShiujiLl.setVisibility(View.GONE);
        } else {
            myNoshujuLl.setVisibility(View.GONE);
            myShiujiLl.setVisibility(View.VISIBLE);
        }

        mListDataliebiuao = new ArrayList<>();
        // The 15 format names are copied into a List, which is the type handed to
        // CurrencyListDialog in the conversion case.
        for (int i=0;i<geshi.length;i++){
            mListDataliebiuao.add(geshi[i]);
        }


        // The adapter starts with this list instance. Later reloads pass the newly queried list to
        // it through addMore.
        mLishiAdapter = new LishiAdapter(getContext(), mListData, R.layout.lishiadapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myFileRv.setLayoutManager(layoutManager);
        myFileRv.setAdapter(mLishiAdapter);
        mLishiAdapter.setOnItemClickListener(new LishiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Menu items are added in a fixed order, and the which index in the callback
                // follows that order, from 0 for preview to 9 for delete. Inserting, removing or
                // moving an item therefore means renumbering the switch cases below.
                new BottomMenuFragment(getActivity())
                        .setTu(2,mListData.get(position).getPathStr())
                        .setTitle(mListData.get(position).getPathStr(), FileSizeUtil.getAutoFileOrFilesSize(mListData.get(position).getPathStr()))
                        .addMenuItems(new MenuItem("预览", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("转换", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("视频压缩", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("上下镜像", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("左右镜像", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("快速视频", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("慢速视频", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("消除原声", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("重命名", MenuItem.MenuItemStyle.COMMON))
                        .addMenuItems(new MenuItem("删除", MenuItem.MenuItemStyle.COMMON))
                        /**
                         * 菜单条目被点击后通过OnItemClickListener接口回调
                         */
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView menuView, int which) {
                                MyLogUtils.e(which+"");
                                switch (which){
                                    case 0://预览
                                        // The player gets the record's full file path under the
                                        // "urlPath" extra.
                                        Intent intent=new Intent(getActivity(), VideoBoFangActivity.class);
                                        intent.putExtra("urlPath",mListData.get(position).getPathStr());
                                        startActivity(intent);
                                        break;
                                    case 1://格式转换
                                        // The picked entry from mListDataliebiuao arrives as text
                                        // and becomes the output extension.
                                        CurrencyListDialog geshigzhuanhuan = new CurrencyListDialog(getActivity(), mListDataliebiuao, new CurrencyListDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, String text) {
                                                        // Built before getZhuanhuan is called, because that
                                                        // method's onProgress, onFinish, onCancel and
                                                        // onError callbacks all use the field.
                                                        mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                                .setStyle(1)
                                                                .build();

                                                        // The output name is "VID_", then the eight-digit
                                                        // date, an underscore, the six-digit time and the
                                                        // chosen extension. Two jobs started in the same
                                                        // second in the same folder get the same name, and
                                                        // the -y flag lets ffmpeg overwrite the existing
                                                        // file.
                                                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                        String filename = timeStampFormat.format(new Date());
                                                        String path = Gongju.getPathName("视频格式转换", "VID_" + filename + "." + text);
                                                        // Only the input and output paths are given, so
                                                        // ffmpeg picks codecs based on the output container.
                                                        // -preset superfast is an encoder option, such as
                                                        // for libx264.
                                                        String[] command = {"ffmpeg", "-y", "-i", mListData.get(position).getPathStr(), "-preset", "superfast", path};
                                                        getZhuanhuan(path, command);
                                                        // The list dialog is closed right after the job has
                                                        // been handed to RxFFmpegInvoke.
                                                        dialog.dismiss();
                                                    }
                                                });
                                        geshigzhuanhuan.show();

                                        break;


                                    case 2://视频压缩

                                        // runOnUiThread runs the block immediately when called on
                                        // the main thread and otherwise posts it there. This
                                        // builds the dialog and starts the job from the main
                                        // thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // The extension is taken from the text after the
                                                // last dot of the source path, so "/dir/clip.mov"
                                                // yields "mov" and the compressed file keeps its
                                                // container. If the path has no dot, lastIndexOf
                                                // returns -1, so substring starts at 0 and the whole
                                                // path string is used as the extension.
                                                String path = Gongju.getPathName("视频压缩", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                                setyasuo(mListData.get(position).getPathStr(),path);
                                            }
                                        });
                                        break;
                                    case 3://上下镜像

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // Uses the same naming scheme as compression. Only
                                                // the folder name and the direction value 1, which
                                                // selects the vertical flip in setjingxiang, are
                                                // different.
                                                String path = Gongju.getPathName("上下视频镜像", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                                setjingxiang(1,mListData.get(position).getPathStr(),path);
                                            }
                                        });
                                        break;
                                    case 4://左右镜像

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // Direction value 2 selects the horizontal mirror
                                                // command and its matching success toast.
                                                String path = Gongju.getPathName("左右视频镜像", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                               setjingxiang(2,mListData.get(position).getPathStr(),path);
                                            }
                                        });

                                        break;
                                    case 5://快速视频

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // Speed value 1 selects the double-speed filter and
                                                // the "fast" success message in setshipinsudu.
                                                String path = Gongju.getPathName("快速视频", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                                setshipinsudu(1,mListData.get(position).getPathStr(),path);
                                            }
                                        });


                                        break;
                                    case 6://慢速视频


                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // Value 2 falls into the non-1 branch of
                                                // setshipinsudu, which halves playback speed.
                                                String path = Gongju.getPathName("慢速视频", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                               setshipinsudu(2,mListData.get(position).getPathStr(),path);
                                            }
                                        });

                                        break;
                                    case 7://消除原声


                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProgressBarDialog = new MProgressBarDialog.Builder(getContext())
                                                        .setStyle(1)
                                                        .build();

                                                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", ZhuanhaunUtils.getLocale(getActivity()));
                                                String filename = timeStampFormat.format(new Date());
                                                // Keeps the source extension, because setxiaoyin
                                                // copies the video stream into a container of the
                                                // same kind.
                                                String path = Gongju.getPathName("消除原声", "VID_" + filename + "." + mListData.get(position).getPathStr().substring(mListData.get(position).getPathStr().lastIndexOf(".")+1));
                                                setxiaoyin(mListData.get(position).getPathStr(),path);
                                            }
                                        });
                                        break;
                                    case 8://重命名
                                        // The dialog receives the current path, and its callback
                                        // gets the new base name as text.
                                        RenameDialog renameDialog = new RenameDialog(getActivity(), 1, mListData.get(position).getPathStr(), new RenameDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, String text) {

                                                        String oldpath=mListData.get(position).getPathStr();
                                                        // The new path keeps the old directory, made of
                                                        // everything before the last "/", and appends the
                                                        // typed name, a dot and the format name that
                                                        // FileUtils.getFormatName reports for the old path.
                                                        // For "/a/b/old.mp4" and text "new", the directory
                                                        // part is "/a/b".
                                                        String newpath = oldpath.substring(0, oldpath.lastIndexOf("/"))+"/"+text + "." + FileUtils.getFormatName(mListData.get(position).getPathStr());
                                                        // dismiss is called only on the success branch. The
                                                        // database row is changed only when the rename on
                                                        // disk reports success.
                                                        if (FileUtils.renameFile(getActivity(), oldpath, newpath)) {
                                                            RxToast.normal("修改成功");
                                                            dialog.dismiss();

                                                            // After a 100 ms delay, the existing row is updated
                                                            // in place by its base object id instead of inserted
                                                            // again. The record keeps its id while taking the
                                                            // new path and the fields set here, and the list is
                                                            // then queried again and handed to the adapter.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            LishiBean lishiBean = new LishiBean();
                                                                            lishiBean.setType("2");
                                                                            lishiBean.setPathStr(newpath);
                                                                            lishiBean.setMysearchdates();
                                                                            lishiBean.update(mListData.get(position).getBaseObjId());
                                                                            mListData = LitePal.where("type=?", "2").find(LishiBean.class);
                                                                            mLishiAdapter.addMore(mListData);
                                                                        }
                                                                    });
                                                                }
                                                            },100);
                                                        } else {
                                                            RxToast.normal("修改失败");
                                                        }
                                                    }
                                                });
                                        renameDialog.show();
                                        break;
                                    case 9://删除
                                        // The database row and the list change only when the file
                                        // deletion reports success. A failed delete leaves the
                                        // record and the list as they were.
                                        if (FileUtils.deleteSingleFile(getActivity(), mListData.get(position).getPathStr())) {
                                            RxToast.normal("删除成功");
                                            // The row is removed before the requery, so the fresh
                                            // list no longer contains it, and the visibility check
                                            // below sees the reduced count.
                                            mListData.get(position).delete();
                                            mListData = LitePal.where("type=?", "2").find(LishiBean.class);
                                            if (mListData.size() == 0) {
                                                myNoshujuLl.setVisibility(View.VISIBLE);
                                                myShiujiLl.setVisibility(View.GONE);
                                            } else {
                                                myNoshujuLl.setVisibility(View.GONE);
                                                myShiujiLl.setVisibility(View.VISIBLE);
                                            }
                                            mLishiAdapter.addMore(mListData);
                                            //传广播
                                            Intent intent1 = new Intent("my_wenjain_in");
                                            intent1.putExtra("type", 100);
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);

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
     * path is the output file, only stored in the history record, while command is the ffmpeg
     * argument list. mProgressBarDialog must be built before the call, because every callback uses
     * it.
     */
    public void getZhuanhuan(String path, String[] command) {
        // Runs the command and reports results only through the subscriber below. This is the only
        // ffmpeg helper that writes a history record and a SharedPreferences value on success.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                //记录最近一次转换的类型
                SharedPreferencesUtil.putSharedPreferences(
                        getContext(),
                        "transformation",
                        "shipin");

                mProgressBarDialog.dismiss();
                // Saves a new type "2" row for the output file, so the converted file is included
                // the next time this list is queried.
                LishiBean lishiBean = new LishiBean();
                lishiBean.setType("2");
                lishiBean.setMysearchdates();
                lishiBean.setPathStr(path);
                lishiBean.save();

                RxToast.normal("转换成功，保存目录为：内部存储/myspzh/视频格式转换");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // progress is shown as a whole-number percentage. For example, 42 shows
                // "当前进度为：42%".
                mProgressBarDialog.showProgress(progress, "当前进度为：" + progress + "%");
            }

            @Override
            public void onCancel() {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }

            // Cancellation and errors end the same way. ffmpeg's message is ignored, the dialog is
            // dismissed and the same failure toast is shown.
            @Override
            public void onError(String message) {
                mProgressBarDialog.dismiss();
                RxToast.normal("转换失败");
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.videorecordfr;
    }

    @Override
    protected void initData() {

        // Registers the receiver that reloads the list. onDestroy depends on this call having set
        // mLocalBroadcastManager.
        activebroadcastReceiver();
    }
    @Override
    protected void lazyLoadData() {

    }


    private void activebroadcastReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only the "my_qiehuan_in" action reaches this receiver.
        intentFilter.addAction("my_qiehuan_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "type" extra reads as -1, and that value, like every value other than 2,
            // is ignored.
            int type = intent.getIntExtra("type", -1);
            if (type == 2) {
                mListData = LitePal.where("type=?", "2").find(LishiBean.class);
                if (mListData.size() == 0) {
                    myNoshujuLl.setVisibility(View.VISIBLE);
                    myShiujiLl.setVisibility(View.GONE);
                } else {
                    myNoshujuLl.setVisibility(View.GONE);
                    myShiujiLl.setVisibility(View.VISIBLE);
                }
                // The whole newly queried list is handed to the adapter, as in the rename and
                // delete paths.
                mLishiAdapter.addMore(mListData);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in activebroadcastReceiver.
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);
    }




    //视频压缩
    public void setyasuo(String inpath,String path){
        //输出帧率30通过-r 30控制
        // The bitrate is capped near 2 Mbit/s and the video is re-encoded with libx264. The
        // superfast preset trades file size for encoding speed.
        String[] complexCommand = {"ffmpeg", "-y", "-i", inpath, "-b", "2097k", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", path};

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(complexCommand)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Unlike format conversion, compression saves no history record, so the output
                // file does not appear in this list.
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
    /**
     * direction selects the mirror direction: 1 flips top-bottom and 2 flips left-right. The same
     * value later chooses the success message.
     */
    private void setjingxiang(int direction,String inpath,String path) {

        // Starts as an empty array so the variable is assigned on every path before it is passed
        // to runCommandRxJava.
        String[] jing = {};
        if (direction==1){
            // The video is padded to twice its height, and a vertically flipped copy is overlaid
            // at y = h, the overlay's own height. A 1280x720 input becomes 1280x1440 with the
            // flipped copy starting at y = 720.
            jing = new String[]{"ffmpeg", "-i", inpath, "-filter_complex", "[0:v]pad=h=2*ih[a];[0:v]vflip[b];[a][b]overlay=y=h", path, "-y"};
        }else  if (direction==2){
            // This is the horizontal counterpart. A 1280x720 input is padded to 2560x720, and the
            // mirrored copy is placed at x = 1280. Any direction other than 1 or 2 leaves the
            // command as an empty list.
            jing = new String[]{"ffmpeg", "-i", inpath, "-filter_complex", "[0:v]pad=w=2*iw[a];[0:v]hflip[b];[a][b]overlay=x=w", path, "-y"};
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(jing)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressBarDialog.dismiss();
                // The same direction value picks the success folder in the toast. Any other value
                // dismisses the dialog without a toast.
                if (direction==1){
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/上下视频镜像");
                }else  if (direction==2){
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

    /**
     * speed selects the speed: 1 doubles it and any other value halves it.
     */
    private void setshipinsudu(int speed, String inpath, String path) {
        String[] jing;
        // setpts=PTS/2 halves every video timestamp and atempo=2 doubles the audio tempo, so a 60
        // s clip becomes 30 s.
        if (speed==1){
            // The two -map options write only the filtered streams labelled [v] and [a]. The
            // filter graph uses [0:a], so a source without an audio stream makes ffmpeg fail,
            // which goes to onError.
            jing = new String[]{"ffmpeg", "-y", "-i", inpath, "-filter_complex", "[0:v]setpts=PTS/2[v];[0:a]atempo=2[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", path};
        }else {
            // Every speed other than 1 takes this branch. Dividing by 0.5 doubles the timestamps
            // and atempo=0.5 halves the audio speed, so a 60 s clip becomes 120 s.
            jing = new String[]{"ffmpeg", "-y", "-i", inpath, "-filter_complex", "[0:v]setpts=PTS/0.5[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map", "[a]", "-preset", "superfast", path};
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(jing)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressBarDialog.dismiss();
                // Speed 1 reports the fast-video folder, and every other value reports the
                // slow-video folder, matching the branch that built the command.
                if (speed==1){
                    RxToast.normal("转换成功，保存目录为：内部存储/myspzh/快速视频");
                }else {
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

    private void setxiaoyin(String inpath, String path) {
        // -an drops every audio stream and -vcodec copy copies the video stream without
        // re-encoding. The job is therefore mostly I/O, and the picture is unchanged.
        String[] complexCommand = {"ffmpeg", "-y", "-i", inpath, "-an", "-vcodec", "copy", path};

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(complexCommand)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Like the other editing helpers, this one saves no history record. The toast
                // names the output folder.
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
