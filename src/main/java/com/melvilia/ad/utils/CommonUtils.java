/*
 * Looks up the app's own ApplicationInfo with GET_META_DATA and reads one string from its
 * meta-data bundle; a missing bundle or a failed package lookup falls through to null.
 */
package com.melvilia.ad.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CommonUtils {
    /**
     * The application's meta-data string for the key, or null when there is none.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the method goes on to return null.
            e.printStackTrace();
        }
        return null;
    }
}
