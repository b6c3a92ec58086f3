/*
 * Stand-in for the task (ad) SDK, which can't be had here. It keeps what the app gives it; the
 * SDK's part, handing a payment URL to the app, is done by calling the kept callback.
 */
package com.melvilia.task.openapi;

import android.content.Context;

public class DyAdApi {
    private static final DyAdApi api = new DyAdApi();
    private String appId;
    private String appKey;
    private String channel;
    private OnPayInterceptorCallback onPayInterceptorCallback;

    public static DyAdApi getDyAdApi() {
        return api;
    }

    public void init(Context context, String appId, String appKey, String channel) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }

    public void setOnPayInterceptorCallback(OnPayInterceptorCallback callback) {
        onPayInterceptorCallback = callback;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public OnPayInterceptorCallback getOnPayInterceptorCallback() {
        return onPayInterceptorCallback;
    }
}
