/*
 * Uses the application context from AdApp.getApp(), so AdApp must exist.
 */
package com.melvilia.ad.utils;

import android.widget.Toast;

import com.melvilia.ad.AdApp;

public class ToastUtils {
    public static void showShort(String msg) {
        Toast.makeText(AdApp.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
