/* Stand-in for the task (ad) SDK: the app's hook for payment URLs the SDK meets. */
package com.melvilia.task.openapi;

import android.app.Activity;

public interface OnPayInterceptorCallback {
    boolean payInterceptorWithUrl(Activity activity, String url);
}
