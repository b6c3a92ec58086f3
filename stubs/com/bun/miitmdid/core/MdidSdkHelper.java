/*
 * Stand-in for the MSA device-identifier service (no registry serves it). This host has no
 * vendor id service, so the device's Settings.Secure.ANDROID_ID is answered as the OAID, and
 * the device is unsupported where it has none.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            listener.OnSupport(false, null);
        } else {
            listener.OnSupport(true, () -> id);
        }
    }
}
