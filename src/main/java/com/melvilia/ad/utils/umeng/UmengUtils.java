/*
 * Starts Umeng analytics at launch with the flavour's channel and the phone device type, then
 * switches page tracking to automatic mode.
 */
package com.melvilia.ad.utils.umeng;

import android.content.Context;

import com.melvilia.ad.BuildConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengUtils {
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", BuildConfig.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onEvent() {
    }

}
