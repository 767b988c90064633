/*
 * Read-only row of the activity list; Gson fills these private fields from JSON keys of the same
 * names.
 */
package com.dalmenex.bean;

public class ActivityBean {
    private String headimg;
    private String title;
    private String starttime;
    private String endtime;

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
