/*
 * A mutable pair of strings, a name and a jtime, stored as given without any checks, so either one
 * may be null.
 */
package com.galvelin.spgszh.bean;

public class PerBean {
    private String name;
    private String jtime;
    public PerBean(String name, String jtime) {
        this.name = name;
        this.jtime = jtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJtime() {
        return jtime;
    }

    public void setJtime(String jtime) {
        this.jtime = jtime;
    }
}
