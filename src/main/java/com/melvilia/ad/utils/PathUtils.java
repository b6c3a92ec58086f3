/*
 * Builds the app's directory paths once, from external storage when SDCardUtils reports it usable
 * and otherwise from the app's data directory. Each getter creates its directory on every call.
 * initPathConfig has to run first, as AdApp.onCreate does.
 */
package com.melvilia.ad.utils;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * 文件路径管理
 */
public class PathUtils {
    /**
     * Null until initPathConfig runs; both branches put we_game under the chosen root.
     */
    public static String BACK_UP_PATH;
    private static String DOWNLOAD_PATH;
    private static String DOWNLOAD_FILE_PATH;
    private static String DOWNLOAD_CACHE_PATH;
    private static String WEBVIEW_CATCH;
    public static String SYSTEM_DOWNLOAD_FILEPATH;

    /**
     * 初始化文件路径管理
     *
     * @param application application
     */
    public static void initPathConfig(Application application) {
        if (SDCardUtils.isSDCardEnable()) {
            String root = Environment.getExternalStorageDirectory().getPath();
            // With root /sdcard this gives /sdcard/com.dyad.baozangduoduo/, with files/, cache/
            // and webcache/ beneath it.
            DOWNLOAD_PATH = root + "/com.dyad.baozangduoduo/";
            DOWNLOAD_FILE_PATH = root + "/com.dyad.baozangduoduo/files/";
            DOWNLOAD_CACHE_PATH = root + "/com.dyad.baozangduoduo/cache/";
            WEBVIEW_CATCH = root + "/com.dyad.baozangduoduo/webcache/";
            BACK_UP_PATH = root + "/we_game/";
        } else {
            String root = application.getApplicationInfo().dataDir;
            // Unlike the external branch, this path has no trailing slash.
            DOWNLOAD_PATH = root;
            DOWNLOAD_FILE_PATH = root + "/files/";
            DOWNLOAD_CACHE_PATH = root + "/cache/";
            WEBVIEW_CATCH = root + "/web_view/";
            BACK_UP_PATH = root + "/we_game/";
        }

    }

    /**
     * 获取下载位置
     */
    public static String getDownloadPath() {
        mkDirs(DOWNLOAD_PATH);
        return DOWNLOAD_PATH;
    }

    /**
     * 获取下载缓存位置
     */
    public static String getDownloadCachePath() {
        mkDirs(DOWNLOAD_CACHE_PATH);
        return DOWNLOAD_CACHE_PATH;
    }

    //获取下载文件目录
    public static String getDownloadFilePath() {
        mkDirs(DOWNLOAD_FILE_PATH);
        return DOWNLOAD_FILE_PATH;
    }
    public static String getWebviewCatch(){
        mkDirs(WEBVIEW_CATCH);
        return WEBVIEW_CATCH;
    }
    public static String getBackPath(){
        mkDirs(BACK_UP_PATH);
        return BACK_UP_PATH;
    }
    public static void mkDirs(String path) {
        try {
            // A null path from a getter called before init throws here; the catch prints it and
            // the getter returns null. A failed mkdirs is ignored, so the path is returned even if
            // it does not exist.
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
