/*
 * Compares with the constant on the left, so a null state gives false.
 */
package com.melvilia.ad.utils;

import android.os.Environment;

public class SDCardUtils {
    /**
     * 外部存储是否已挂载
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
