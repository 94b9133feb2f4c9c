package com.galvelin.spgszh.bean;

/**
 * One MediaStore row: its _ID, its DATA path and the name shown for it.
 */
public class FileItem {
    private String mFileId;
    private String mFilePath;
    private String mFileName;

    public FileItem(String mFileId, String mFilePath, String mFileName) {
        this.mFileId = mFileId;
        this.mFilePath = mFilePath;
        this.mFileName = mFileName;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }
}
