/*
 * A LitePal-persisted history record holding a type, a path string and a timestamp string, with an
 * index on the timestamp column. Missing type or path values take the column default "unknown".
 * LitePal uses the empty constructor to build instances when reading rows.
 */
package com.galvelin.spgszh.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class LishiBean extends LitePalSupport {
    @Column(defaultValue = "unknown")
    private String type;
    @Column(defaultValue = "unknown")
    private String pathStr;
    @Column(index = true)
    private String mysearchdates;

    public LishiBean() {
    }

    public LishiBean(String type, String pathStr, String mysearchdates) {
        this.type = type;
        this.pathStr = pathStr;
        this.mysearchdates = mysearchdates;
    }

    @Override
    public String toString() {
        return "LishiBean{" +
                "type='" + type + '\'' +
                ", pathStr='" + pathStr + '\'' +
                ", mysearchdates='" + mysearchdates + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPathStr() {
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    public String getMysearchdates() {
        return mysearchdates;
    }

    /**
     * Takes no argument: it always stamps the current local time, overwriting any value set by the
     * constructor.
     */
    public void setMysearchdates() {
        this.mysearchdates = getCurrentTime_Today();
    }

    @Override
    public long getBaseObjId() {
        // Only delegates, exposing LitePal's row id for this record.
        return super.getBaseObjId();
    }


    public static String getCurrentTime_Today() {
        // Zero-padded, year-first, 24-hour fields make these strings sort in time order when
        // compared as text. A new formatter is built on each call because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = sdf.format(new Date());
        return date;
    }


}
