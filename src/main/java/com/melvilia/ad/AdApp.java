/*
 * Sets up storage paths, analytics, the ad task SDK and the ID SDK when the process starts, then
 * tracks live activities and hands pay URLs from the ad SDK to the Alipay H5 interceptor. onCreate
 * stores the instance before any other setup and builds the paths before the SDKs start. A
 * lifecycle callback keeps activityList in step with created and destroyed activities, and exit
 * finishes them all in one pass. The OAID arrives later through a callback and is passed to the ID
 * SDK.
 */
package com.melvilia.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.melvilia.ad.utils.CommonUtils;
import com.melvilia.ad.utils.MiitHelper;
import com.melvilia.ad.utils.PathUtils;
import com.melvilia.ad.utils.ToastUtils;
import com.melvilia.ad.utils.umeng.UmengUtils;
import com.melvilia.dyid.sdk.openapi.DyIdApi;
import com.melvilia.task.openapi.DyAdApi;
import com.melvilia.task.openapi.OnPayInterceptorCallback;

import java.util.ArrayList;
import java.util.List;

public class AdApp extends Application {
    private static AdApp app;
    /**
     * Shared by the lifecycle callback and exit; an activity leaves the list only in
     * onActivityDestroyed.
     */
    private static List<Activity> activityList = new ArrayList<>();


    public void onCreate() {
        super.onCreate();
        app = this;
        PathUtils.initPathConfig(this);

        UmengUtils.init(this);
        //初始化广告sdk
        String app_id = CommonUtils.getAppMetaData(this,"dy-task-appId");
        String app_key = CommonUtils.getAppMetaData(this,"dy-task-appKey");
        String dy_task_channel = CommonUtils.getAppMetaData(this,"dy-task-channel");
        // Only app_id is tested: if it is empty or still contains dy-task-, init gets the fixed
        // id, key and channel baozangduoduo; otherwise all three metadata values go to init.
        if (TextUtils.isEmpty(app_id) || app_id.contains("dy-task-")){
            DyAdApi.getDyAdApi().init(this, "YOUR_DY_TASK_APP_ID", "YOUR_DY_TASK_APP_KEY", "baozangduoduo");
        }else {
            DyAdApi.getDyAdApi().init(this, app_id,app_key,dy_task_channel);
        }

        DyIdApi.getApi().init(this, "YOUR_DYID_APP_ID",
                "YOUR_DYID_APP_KEY");

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.i("json","getname = " + activity.getClass().getName());
                // Class names containing CheckActivity are never tracked, so exit does not finish
                // them; the same test on destroy keeps adds and removes matched.
                if(!activity.getClass().getName().contains("CheckActivity"))
                    activityList.add(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                if(!activity.getClass().getName().contains("CheckActivity"))
                    activityList.remove(activity);

            }
        });
        // 开始获取
        try {
            // The OAID lookup runs only on API 29 and above; on older devices setOAID is never
            // called here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        Log.i("json","oaid = " + oaid);
                        // Passes the reported OAID to the ID SDK with the application context
                        // rather than an activity.
                        DyIdApi.getApi().setOAID(getApplicationContext(),oaid);
                    }
                });
                Log.i("json","oaid = 获取OAID");
                miitHelper.getDeviceIds(this);
            }
        } catch (Exception e) {

            // Any failure in the lookup is printed and startup goes on to register the pay
            // interceptor.
            e.printStackTrace();

        }
        DyAdApi.getDyAdApi().setOnPayInterceptorCallback(new OnPayInterceptorCallback() {
            @Override
            public boolean payInterceptorWithUrl(final Activity activity, String url) {
                // The returned boolean tells the ad SDK whether PayTask took the URL as a payment;
                // the outcome comes later in onPayResult.
                return new PayTask(activity).payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // Posts to the activity's UI thread before showing toasts, so the callback
                        // thread does not matter.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null result shows nothing. 9000 shows a success toast without
                                // the code; 8000, 4000, 5000, 6001 and 6002 each get their own
                                // message prefixed with the code; any other code, e.g. 7000, shows
                                // "(7000)支付失败".
                                if (result != null) {
                                    if ("9000".equals(result.getResultCode())) {
                                        ToastUtils.showShort("支付成功");
                                    } else if ("8000".equals(result.getResultCode())) {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")正在处理中");

                                    } else if ("4000".equals(result.getResultCode())) {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")订单支付失败");
                                    } else if ("5000".equals(result.getResultCode())) {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")重复请求");

                                    } else if ("6001".equals(result.getResultCode())) {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")支付取消");

                                    } else if ("6002".equals(result.getResultCode())) {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")网络连接出错");

                                    } else {
                                        ToastUtils.showShort("(" + result.getResultCode() + ")支付失败");
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    public static AdApp getApp() {
        // Returns null if called before onCreate has run.
        return app;
    }

    public static void exit(){
        try {
            // An exception thrown partway is printed and ends the loop, so later activities in the
            // list stay open.
            for (Activity activity: activityList) {
                activity.finish();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
