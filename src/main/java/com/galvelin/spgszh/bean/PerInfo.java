package com.galvelin.spgszh.bean;

/**
 * One permission row: whether it is granted, its title and the reason it is needed.
 */
public class PerInfo {
    private Boolean isopne;
    private String title;
    private String reason;

    public Boolean getIsopne() {
        return isopne;
    }

    public void setIsopne(Boolean isopne) {
        this.isopne = isopne;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
