/*
 * Checks the home activity's app-wide behaviour under Robolectric: tab switching and restoring the
 * chosen tab, the back-twice exit, the first login with a referer read from the clipboard,
 * surviving a stopped server, the storage permission request, and the update check with its
 * download and install prompt. Each test starts its own stub API server into the shared field,
 * which the @After method stops. launchHome from the shared test support runs the app up to the
 * home screen. Some tests call the stub server directly over OkHttp to create or read server-side
 * state such as other devices' logins and invite counts.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.util.UserManager;
import cn.garlatec.xpg.modules.downloader.permission.MyPermissionActivity;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.fragment.HallFragment;
import cn.garlatec.xpg.modules.ui.fragment.PersonFragment;
import cn.garlatec.xpg.modules.ui.fragment.WarehouseFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The one visible tab page; fails when more than one shows.
     */
    private static Fragment shown(HomeActivity home) {
        // Returns null when no tab page shows, which callers polling with instanceof treat as not
        // ready yet.
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments whose tag starts with a slash count as tab pages, so other fragments
            // the manager holds are ignored.
            if (f.getTag() != null && f.getTag().startsWith("/") && !f.isHidden()) {
                assertNull("two tab pages show: " + shown + " and " + f, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchKeepTheChoiceAndBackTwiceLeaves() throws Exception {
        server = AppTestSupport.startServer();
        // The splash controller is kept so the test can end it later and check it starts no second
        // home screen.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        ActivityController<HomeActivity> controller = launchHome(splash);
        HomeActivity home = controller.get();
        BottomNavigationView nav = home.findViewById(R.id.mBottomNavigationView);

        // Selecting a nav item swaps the shown page at once, so its class is checked without
        // waiting.
        nav.setSelectedItemId(R.id.item_warehouse);
        assertEquals(WarehouseFragment.class, shown(home).getClass());
        androidx.viewpager.widget.ViewPager pages = shown(home).requireView().findViewById(R.id.mViewPager);
        // The warehouse pager gets its adapter only after loading, which is awaited before
        // switching away.
        waitUntil("the warehouse pages", () -> pages.getAdapter() != null);
        nav.setSelectedItemId(R.id.item_person);
        assertEquals(PersonFragment.class, shown(home).getClass());

        // the chosen tab, and it alone, survives a rotation through the view model's saved state,
        // and the restored warehouse tab loads its pages anew
        HomeActivity rotated = controller.recreate().get();
        // Recreation restores the page asynchronously, so the check polls; instanceof is false on
        // null while nothing shows yet.
        waitUntil("the rotated tab", () -> shown(rotated) instanceof PersonFragment);
        // Switching to hall and back to person on the recreated activity proves its tabs still
        // switch and leaves person as the choice saved next.
        rotated.<BottomNavigationView>findViewById(R.id.mBottomNavigationView).setSelectedItemId(R.id.item_hall);
        assertEquals(HallFragment.class, shown(rotated).getClass());
        rotated.<BottomNavigationView>findViewById(R.id.mBottomNavigationView).setSelectedItemId(R.id.item_person);

        // and a restore from the saved state after the system ended the activity
        Bundle saved = new Bundle();
        // Full teardown with saveInstanceState stands in for the system ending the activity; the
        // Bundle then sets up a fresh activity built from the same intent.
        controller.pause().stop().saveInstanceState(saved).destroy();
        HomeActivity recreated = Robolectric.buildActivity(HomeActivity.class, rotated.getIntent()).setup(saved).get();
        waitUntil("the restored tab", () -> shown(recreated) instanceof PersonFragment);
        // The bottom navigation's own selection must match the restored page, not only the
        // fragment shown.
        assertEquals(R.id.item_person, recreated.<BottomNavigationView>findViewById(R.id.mBottomNavigationView).getSelectedItemId());

        // The first back press only shows the exit tip toast and leaves the activity running; the
        // second finishes it.
        recreated.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(recreated.isFinishing());
        assertEquals(recreated.getString(R.string.home_exit_tips), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        recreated.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(recreated.isFinishing());
        // the splash finished when it opened the home screen: it is only ended, and starts no new one
        assertTrue(splash.get().isFinishing());
        // Destroying the already finishing splash must queue no further home screen intent.
        splash.pause().stop().destroy();
        assertNull(AppTestSupport.startedActivity(HomeActivity.class));
    }

    @Test
    public void aNewDeviceLogsInAndCreditsTheRefererFromTheClipboard() throws Exception {
        server = AppTestSupport.startServer();
        OkHttpClient http = new OkHttpClient();
        // Logs in a second device straight against the stub with an empty referer header; the
        // user_name it receives becomes the referer code put on the clipboard.
        Request referer = new Request.Builder().url(server.baseUrl() + "/api.php/v1.user/tokenlogin")
                .header("token", "another-device").header("version", "x").header("timestamp", "0").header("referer", "")
                .post(RequestBody.create(new byte[0])).build();
        String refererName;
        // try-with-resources closes the response so its connection is released before the next
        // call.
        try (Response response = http.newCall(referer).execute()) {
            refererName = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("user_name").getAsString();
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the share prefix followed by the referer's name, the form the app is
        // expected to parse on launch.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "XPGSHARE://" + refererName));

        // This launch performs the app's own login, which must read the clipboard and send that
        // referer.
        launchHome();
        assertEquals(refererName, UserManager.INSTANCE.getReferer());
        // Asked with the referer device's token, the invite total must be exactly one: the login
        // the app just made.
        Request invites = new Request.Builder().url(server.baseUrl() + "/api.php/v1.user/userinvites2?page=1")
                .header("token", "another-device").build();
        try (Response response = http.newCall(invites).execute()) {
            assertEquals(1, com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("totalInvites").getAsInt());
        }
    }

    @Test
    public void withTheServerDownAndALinkInTheClipboardTheTabsStillOpen() throws Exception {
        server = AppTestSupport.startServer();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A URI clip rather than share text, so the clipboard offers nothing the app should accept
        // as a referer.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", android.net.Uri.parse("https://example.org/")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for permissions first; the test waits for that request before stopping
        // the server.
        waitUntil("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        // Stopping the server here makes every request after the splash fail.
        server.stop();
        // Delivering request code 2 with empty result arrays lets the splash go on to start the
        // home screen, whose intent is read below.
        splash.onRequestPermissionsResult(2, new String[0], new int[0]);

        // the login, the update check, the warehouse's type filters and the invite count all fail,
        // and none of them ends the app as an uncaught exception would
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Uncaught exceptions on the test thread are collected instead of ending the run, so all
        // failures are compared with an empty list at the end; the handler is reset first.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Window focus is delivered too, so any work the activity runs on gaining focus also meets
        // the stopped server.
        controller.windowFocusChanged(true);
        BottomNavigationView nav = controller.get().findViewById(R.id.mBottomNavigationView);
        nav.setSelectedItemId(R.id.item_warehouse);
        nav.setSelectedItemId(R.id.item_person);
        // waitUntil serves as a one-second pump here: its condition turns true only after the
        // deadline, giving the failing requests time to end and their callbacks to run.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("the failed requests", () -> System.currentTimeMillis() > end);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(java.util.Collections.emptyList(), crashes);
        assertEquals(PersonFragment.class, shown(controller.get()).getClass());
        // With the login failed, the user must stay logged out.
        assertFalse(UserManager.INSTANCE.hasLogin());
    }

    @Test
    public void storagePermissionIsAskedUntilGranted() throws Exception {
        server = AppTestSupport.startServer();
        // The first launch, without storage permission, must start MyPermissionActivity.
        launchHome();
        assertTrue(permissionRequested());

        // Granted permissions stay on the application shadow, so the second launch in this test
        // must not ask again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        launchHome();
        assertFalse(permissionRequested());
    }

    /**
     * Drains the whole started-activity queue and reports whether any intent targeted
     * MyPermissionActivity; intents with no component are skipped, and the queue is left empty for
     * the next launch.
     */
    private static boolean permissionRequested() {
        boolean requested = false;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            requested |= started.getComponent() != null && MyPermissionActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return requested;
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        server = AppTestSupport.startServer();
        HomeActivity home = launchHome().get();
        // With the default catalogue the served version is newer, so launching shows the update
        // dialog whose message lists the release notes line by line.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复播放卡顿\n新增投屏\n优化下载", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());

        // the package manager takes the served file as the app's own APK, signed alike
        Context app = RuntimeEnvironment.getApplication();
        // Path where the app is expected to save the download; the package manager shadow is told
        // beforehand what archive info to report for it.
        File apk = new File(app.getDir("update", Context.MODE_PRIVATE), "xpg-1.0.1.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        // The archive and the installed package get the same signature, so comparing them finds a
        // match.
        archive.signatures = new Signature[]{new Signature("01")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("01")};
        // Allowing package installs lets the app go on to the install intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        // The right dialog button starts the download.
        dialog.findViewById(R.id.btn_dialog_right).performClick();
        TextView progress = home.findViewById(R.id.tv_update_msg);
        // The progress text hides when the download ends, and its last text must show 100 percent.
        waitUntil("the finished download", () -> progress.getVisibility() == View.GONE);
        assertEquals("正在下载更新 100%", progress.getText().toString());
        // The install request is recognised by the APK MIME type; peeking leaves the intent
        // queued.
        waitUntil("the install request", () -> {
            Intent install = shadowOf(home).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
        assertTrue(apk.isFile());
    }

    @Test
    public void theCurrentVersionAsksNoUpdate() throws Exception {
        // The catalogue edit sets the served version to 1.0.0, so no update dialog is expected.
        server = AppTestSupport.startServer(catalogue -> catalogue.getAsJsonObject("version").addProperty("version", "1.0.0"));
        HomeActivity home = launchHome().get();
        // the hall's rows are asked for after the version, on the same server
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        waitUntil("the hall rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The rows load after the version answer, so once they show it has been handled; the sleep
        // and the always-true wait give any late main-looper work a chance before checking that no
        // dialog appeared.
        Thread.sleep(200);
        waitUntil("the main looper", () -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
