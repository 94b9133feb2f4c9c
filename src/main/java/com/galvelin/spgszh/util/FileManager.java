/*
 * Lists files from the device's MediaStore that match a file type and still exist on disk, pairing
 * each path with the icon of the APK at that path when the file parses as one. A lazily created
 * singleton keeps the first Context and its ContentResolver in static fields. getInstance must
 * therefore run before getFilesByType, which reads them. apkInfo parses an APK and only logs its
 * details.
 */
package com.galvelin.spgszh.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import com.galvelin.spgszh.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class FileManager {
    /**
     * Set only by the first getInstance call; contexts passed in later calls are ignored.
     */
    private static Context mContext;

    private static FileManager mInstance;
    private static Object mLock = new Object();
    private static ContentResolver mContentResolver;

    /**
     * Double-checked locking on mLock, so only one instance is created even if two threads call at
     * once.
     */
    public static FileManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new FileManager();
                    mContext = context;
                    mContentResolver = context.getContentResolver();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns an empty or partial list on any exception, including a null cursor, because errors
     * are printed and swallowed.
     */
    public List<FileBean> getFilesByType(int fileType) {
        List<FileBean> files = new ArrayList<FileBean>();
        Cursor c = null;
        try {
            // No selection is passed, so every external file row is read and filtered below one
            // row at a time.
            c = mContentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{
                            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE},
                    null, null, null);
            int dataIndex = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE);

            while (c.moveToNext()) {
                String path = c.getString(dataIndex);
                int type = FileUtils.getFileType(path);
                if (type != fileType) {
                    continue;
                }

                if (!FileUtils.isExists(path)) {
                    continue;
                }

                long size = c.getLong(sizeIndex);


                // getApkIcon returns null for paths that do not parse as APKs, so a FileBean may
                // hold a null icon.
                FileBean f = new FileBean(path, getApkIcon(mContext, path));
                files.add(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when a row throws.
            if (c != null) {
                c.close();
            }
        }
        return files;
    }

    /**
     * Pointing sourceDir and publicSourceDir at the archive makes loadIcon read the icon from that
     * file; an OutOfMemoryError while decoding is logged and null is returned.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                return appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                MyLogUtils.e("ApkIconLoader" + "    " + e.toString());
            }
        }
        return null;
    }

    /**
     * Always returns an empty string; the package name, version, label and two icon loads are only
     * written to the log, and nothing happens when the file does not parse.
     */
    public String apkInfo(String apkFilePath, Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            /* 必须加这两句，不然下面icon获取是default icon而不是应用包的icon */
            appInfo.sourceDir = apkFilePath;
            appInfo.publicSourceDir = apkFilePath;
            String appName = pm.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName; // 得到包名
            String versionName = pkgInfo.versionName;
            Drawable icon = pm.getApplicationIcon(appInfo);// 得到图标信息

            Drawable d = appInfo.loadIcon(pm);
            String pkgInfoStr = String.format("PackageName:%s, Vesion: %s, AppName: %s", packageName, versionName,
                    appName);
            MyLogUtils.e(String.format("PkgInfo: %s", pkgInfoStr));
            MyLogUtils.e("111111111" + "   " + icon + "    " + d);
        }
        return "";
    }
}
