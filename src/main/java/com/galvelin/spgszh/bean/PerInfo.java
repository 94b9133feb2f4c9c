package com.galvelin.spgszh.bean;

/**
 * One permission row: whether it is granted, its title and the reason it is needed.
 */
public class PerInfo {
    private Boolean isopne;
    private String s1;
    private String s2;

    public Boolean getIsopne() {
        return isopne;
    }

    public void setIsopne(Boolean isopne) {
        this.isopne = isopne;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }
}
