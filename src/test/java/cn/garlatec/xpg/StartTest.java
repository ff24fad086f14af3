/*
 * The first test follows start-up: the splash screen resolves the API host, asks for permissions
 * and, once they are granted, opens home with its hall tab. The second checks that
 * NetUtil.loadbaseurl falls back to DEFAULTBASEURL when the config sources yield no usable
 * address, and leaves the saved address unchanged. A stub server runs for each test; the second
 * stops it at once and gives NetUtil a client that answers every request locally.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.global.ConfigKeys;
import cn.garlatec.xpg.modules.common.util.NetUtil;
import cn.garlatec.xpg.modules.common.util.NetUtil_Factory;
import cn.garlatec.xpg.modules.common.util.NetUtil_MembersInjector;
import cn.garlatec.xpg.modules.m3u8Downloader.utils.SPHelper;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.fragment.HallFragment;


import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashFindsTheSavedApiAndOpensHomeWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // By the time the permission request is made, the configured host is expected to be the
        // stub's base URL.
        waitUntil("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        assertEquals(server.baseUrl(), App.component.configurator().getConfiguration(ConfigKeys.WEB_API_HOST));

        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Request code 2 and an int array of zeros, which equal PackageManager.PERMISSION_GRANTED,
        // report every requested permission as granted.
        splash.onRequestPermissionsResult(2, permissions, new int[permissions.length]);

        // no splash ad is served, so the no-ad path opens the home screen
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // uiApi being non-null shows the home activity was injected during setup.
        assertNotNull(home.uiApi);
        // The hall tab is added by its route tag "/hall/home", asynchronously, so the test waits
        // for it.
        waitUntil("the hall tab", () -> home.getSupportFragmentManager().findFragmentByTag("/hall/home") != null);
        assertEquals(HallFragment.class, home.getSupportFragmentManager().findFragmentByTag("/hall/home").getClass());
    }

    @Test
    public void baseUrlFallsBackToTheDefaultWhenTheSavedOneDoesNotAnswerOk() throws Exception {
        server.stop();
        // NetUtil is built through its generated factory and injector, so the test chooses the
        // OkHttp client instead of the app's.
        NetUtil netUtil = NetUtil_Factory.newInstance(RuntimeEnvironment.getApplication());
        // the config sources are named by the code; they answer with no address: the first with
        // one that is not a URL, the second with a field that is not Base64
        NetUtil_MembersInjector.injectOkHttpClient(netUtil, new OkHttpClient.Builder()
                .addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                        .body(okhttp3.ResponseBody.create(chain.request().url().host().startsWith("wwu.")
                                ? "<meta content=\"|||||%%not base64%%\" />" : "com.jsy.xpgtv.baseurl=not a url", null)).build())
                .build());
        // The saved address is read first so the test can show that the fallback is not written
        // over it.
        String saved = SPHelper.getString("xpgtv.baseurl", null);

        // Neither source yields a usable address, so loadbaseurl returns the default.
        assertEquals(NetUtil.DEFAULTBASEURL, netUtil.loadbaseurl());
        assertEquals(saved, SPHelper.getString("xpgtv.baseurl", null));
    }
}
