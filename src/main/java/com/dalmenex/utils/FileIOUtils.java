/*
 * Appends text to heartLog.txt in the app's files directory; the true flag keeps earlier lines.
 */
package com.dalmenex.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileIOUtils {
    public static void writeHeartLog(String content) {
        com.blankj.utilcode.util.FileIOUtils.writeFileFromString(new File(Utils.getApp().getFilesDir(), "heartLog.txt"), content, true);
    }
}
