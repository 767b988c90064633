/*
 * Reads the saved token from the default preferences, or an empty string when none is stored.
 */
package com.dalmenex.utils;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceUtils {
    public static String getToken() {
        return SPUtils.getInstance().getString("token", "");
    }
}
