/*
 * Static pass-throughs that return the running app's name, version name and version code from the
 * utility library.
 */
package com.dalmenex.utils;

public class AppUtils {
    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
