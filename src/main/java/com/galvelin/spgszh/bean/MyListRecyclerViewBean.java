/*
 * A plain holder with getters and setters and no logic; each field stays null or 0 until it is
 * set.
 */
package com.galvelin.spgszh.bean;

/**
 * One category row: name, icon resource, total size and file count.
 */
public class MyListRecyclerViewBean {
    private String name;
    private int iconId;
    /**
     * Kept as text, so callers store the size already formatted.
     */
    private String daxiao;
    /**
     * The count is also a String, not a number.
     */
    private String shuliang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getDaxiao() {
        return daxiao;
    }

    public void setDaxiao(String daxiao) {
        this.daxiao = daxiao;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }
}
