package com.melvilia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.provider.Settings;

import com.melvilia.dyid.sdk.openapi.DyIdApi;
import com.melvilia.task.openapi.DyAdApi;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAppTest {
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

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        app.onCreate();
        assertEquals("a1b2c3", ids.getOAID());
    }
}
