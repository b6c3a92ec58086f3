/* Stand-in for the device-id SDK, which can't be had here: it keeps what the app gives it. */
package com.melvilia.dyid.sdk.openapi;

import android.content.Context;

public class DyIdApi {
    private static final DyIdApi api = new DyIdApi();
    private String appId;
    private String appKey;
    private String oaid;

    public static DyIdApi getApi() {
        return api;
    }

    public void init(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setOAID(Context context, String oaid) {
        this.oaid = oaid;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOAID() {
        return oaid;
    }
}
