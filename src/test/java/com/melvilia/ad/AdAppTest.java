/*
 * Runs AdApp under Robolectric and checks what its startup sets up: the Umeng, task and id SDKs
 * configured from manifest meta-data, the OAID handed to the id SDK, the payment callback given to
 * the task SDK, and storage paths chosen by external storage state. Several tests change settings,
 * meta-data or storage state and then call onCreate again, so the SDK singletons and PathUtils
 * take the new values.
 */
package com.melvilia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import com.alipay.sdk.util.H5PayResultModel;
import com.melvilia.ad.utils.PathUtils;
import com.melvilia.dyid.sdk.openapi.DyIdApi;
import com.melvilia.task.openapi.DyAdApi;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdAppTest {
    /**
     * Robolectric creates the application named in the manifest and runs its onCreate before each
     * test, so the cast holds only if that application is AdApp.
     */
    private final AdApp app = (AdApp) RuntimeEnvironment.getApplication();

    @Test
    public void startsFromTheManifestAndSetsUpEachSdk() {
        assertSame(app, AdApp.getApp());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("baozangduoduo", UMConfigure.sChannel);
        DyAdApi task = DyAdApi.getDyAdApi();
        assertEquals("YOUR_DY_TASK_APP_ID", task.getAppId());
        assertEquals("YOUR_DY_TASK_APP_KEY", task.getAppKey());
        assertEquals("baozangduoduo", task.getChannel());
        DyIdApi ids = DyIdApi.getApi();
        assertEquals("YOUR_DYID_APP_ID", ids.getAppId());
        assertEquals("YOUR_DYID_APP_KEY", ids.getAppKey());

        // The MdidSdkHelper stub answers this ANDROID_ID as the OAID, and answers synchronously.
        // onCreate is run again because the first run happened before the id existed.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        app.onCreate();
        assertEquals("a1b2c3", ids.getOAID());
    }

    @Test
    public void filledMetaDataReachTheTaskSdk() {
        // Writing into the shadowed PackageInfo's meta-data changes what the app's meta-data
        // lookups return on the next onCreate.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("dy-task-appId", "id7");
        metaData.putString("dy-task-appKey", "key7");
        metaData.putString("dy-task-channel", "ch7");
        app.onCreate();
        DyAdApi task = DyAdApi.getDyAdApi();
        assertEquals("id7", task.getAppId());
        assertEquals("key7", task.getAppKey());
        assertEquals("ch7", task.getChannel());
    }

    /**
     * A separate Activity class, so that exit can be shown to leave its instances running.
     */
    public static class CheckActivity extends Activity {
    }

    @Test
    public void exitFinishesTrackedActivitiesOnly() {
        // Only kept should finish: gone is destroyed before exit, and the CheckActivity must stay
        // untouched.
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).create();
        Activity kept = Robolectric.buildActivity(Activity.class).create().get();
        Activity check = Robolectric.buildActivity(CheckActivity.class).create().get();
        gone.destroy();
        AdApp.exit();
        assertTrue(kept.isFinishing());
        assertFalse(check.isFinishing());
        assertFalse(gone.get().isFinishing());
    }

    /**
     * A URL of the H5 cashier shape that the interceptor must accept as a payment.
     */
    private static final String H5_PAY_URL = "https://mclient.alipay.com/cashier/mobilepay.htm"
            + "?alipay_exterface_invoke_assigned_eviroment=h5&alipay_exterface_invoke_sign_key=x";

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time so a
     * toast posted to it is shown. It returns null if no toast appears.
     */
    private static String toastAfterPaying() throws InterruptedException {
        ShadowToast.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // True means the callback took the URL as a payment.
        assertTrue(DyAdApi.getDyAdApi().getOnPayInterceptorCallback().payInterceptorWithUrl(activity, H5_PAY_URL));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void alipayTakesH5PaymentUrlsAndTheResultShowsAsAToast() throws InterruptedException {
        // Without the shadow, the expected toast carries result code 4000. A plain URL is declined
        // with false.
        assertEquals("(4000)订单支付失败", toastAfterPaying());
        assertFalse(DyAdApi.getDyAdApi().getOnPayInterceptorCallback()
                .payInterceptorWithUrl(Robolectric.buildActivity(Activity.class).get(), "https://example.com/"));
    }

    /**
     * Robolectric can't instrument PayTask itself (ASM fails on its bytecode), so the result that
     * the real PayTask hands on answers the code the test sets.
     */
    @Implements(H5PayResultModel.class)
    public static class ShadowH5PayResultModel {
        /**
         * The test sets this before each payment. It is static because Robolectric builds shadow
         * instances itself.
         */
        static String code;

        @Implementation
        protected String getResultCode() {
            return code;
        }
    }

    @Test
    @Config(shadows = ShadowH5PayResultModel.class)
    public void eachResultCodeShowsItsOwnToast() throws InterruptedException {
        // Each pair is a result code and its toast: 9000 gives success, 6001 gives cancel, and any
        // other code gives a failure message prefixed with that code.
        String[][] cases = {{"9000", "支付成功"}, {"6001", "(6001)支付取消"}, {"1234", "(1234)支付失败"}};
        for (String[] c : cases) {
            ShadowH5PayResultModel.code = c[0];
            assertEquals(c[1], toastAfterPaying());
        }
    }

    @Test
    public void storagePathsFollowTheSdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.onCreate();
        // root already ends in a slash, so each expected path is built by concatenation.
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        assertEquals(root + "com.dyad.baozangduoduo/", PathUtils.getDownloadPath());
        assertEquals(root + "com.dyad.baozangduoduo/files/", PathUtils.getDownloadFilePath());
        assertEquals(root + "com.dyad.baozangduoduo/cache/", PathUtils.getDownloadCachePath());
        assertEquals(root + "com.dyad.baozangduoduo/webcache/", PathUtils.getWebviewCatch());
        assertEquals(root + "we_game/", PathUtils.getBackPath());
        assertTrue(new File(root + "we_game/").isDirectory());

        PathUtils.BACK_UP_PATH = null; // as in a fresh process, which starts without external storage
        // Unmounted storage moves every path under dataDir. The download path then has no trailing
        // slash, and the web cache folder becomes web_view.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        app.onCreate();
        String data = app.getApplicationInfo().dataDir;
        assertEquals(data, PathUtils.getDownloadPath());
        assertEquals(data + "/files/", PathUtils.getDownloadFilePath());
        assertEquals(data + "/cache/", PathUtils.getDownloadCachePath());
        assertEquals(data + "/web_view/", PathUtils.getWebviewCatch());
        assertTrue(new File(data + "/web_view/").isDirectory());
        assertEquals(data + "/we_game/", PathUtils.getBackPath());
        assertTrue(new File(data + "/we_game/").isDirectory());
    }
}
