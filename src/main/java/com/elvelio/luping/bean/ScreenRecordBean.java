/*
 * Plain holder for one recording; MainActivity's list shows name, size and formatted duration, and
 * passes path on to the edit screens.
 */
package com.elvelio.luping.bean;

/**
 * One recording: file name, path, formatted size, duration in millis and last-modified time.
 */
public class ScreenRecordBean {
    private String flieName;
    private String path;
    private String size;
    /**
     * An int of millis, so the largest duration it can hold is Integer.MAX_VALUE millis, about
     * 24.8 days.
     */
    private int date;
    private long creatTime;

    public String getFlieName() {
        return flieName;
    }

    public void setFlieName(String flieName) {
        this.flieName = flieName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
