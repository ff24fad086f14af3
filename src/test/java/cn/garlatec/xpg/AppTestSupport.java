package cn.garlatec.xpg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus;
import cn.garlatec.xpg.modules.common.util.NetUtil_Factory;
import cn.garlatec.xpg.modules.common.util.UserManager;
import cn.garlatec.xpg.modules.m3u8Downloader.utils.SPHelper;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the API replacement for a test and points the app's saved base URL at it.
 */
public final class AppTestSupport {
    public static final File SAMPLE_CATALOGUE = new File("stubs/api/catalogue.json");

    private AppTestSupport() {
    }

    public static ApiServer startServer() throws IOException {
        return startServer(catalogue -> { });
    }

    /**
     * Serves the sample catalogue as the test data changes it.
     */
    public static ApiServer startServer(Consumer<JsonObject> testData) throws IOException {
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(SAMPLE_CATALOGUE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        testData.accept(catalogue);
        freshProcess();
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        ApiServer server = ApiServer.start(file, 0);
        SPHelper.putString("xpgtv.baseurl", server.baseUrl());
        return server;
    }

    /**
     * Clears what a new process would not hold: the event bus's values, the signed-in user, what
     * the MMKV of an earlier test holds and the open download records; the
     * test runner keeps one class loader for all tests.
     */
    private static void freshProcess() {
        // the host's decoder: every stream plays for 30 seconds
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        try {
            java.lang.reflect.Field user = UserManager.class.getDeclaredField("userInfo");
            user.setAccessible(true);
            user.set(UserManager.INSTANCE, null);
            java.lang.reflect.Field bus = EventLiveDataBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((java.util.Map<?, ?>) bus.get(EventLiveDataBus.Companion.get())).clear();
            java.lang.reflect.Field kept = com.tencent.mmkv.MMKV.class.getDeclaredField("preferences");
            kept.setAccessible(true);
            ((android.content.SharedPreferences) kept.get(cn.garlatec.xpg.modules.common.ext.MMKVExtKt.getMmkv())).edit().clear().commit();
            java.lang.reflect.Field downloads = cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager.class.getDeclaredField("instance");
            downloads.setAccessible(true);
            downloads.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app from its launcher activity, answers the permission request, opens the home
     * screen that the splash starts and gives it the window focus, on which it logs in.
     */
    public static ActivityController<HomeActivity> launchHome() {
        return launchHome(Robolectric.buildActivity(SplashActivity.class));
    }

    public static ActivityController<HomeActivity> launchHome(ActivityController<SplashActivity> launcher) {
        SplashActivity splash = launcher.setup().get();
        waitUntil("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(2, permissions, new int[permissions.length]);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home.windowFocusChanged(true);
        waitUntil("the token login", UserManager.INSTANCE::hasLogin);
        return home;
    }

    /**
     * The token that this device logs in with.
     */
    public static String deviceToken() {
        return NetUtil_Factory.newInstance(org.robolectric.RuntimeEnvironment.getApplication()).buildLoginToken();
    }

    /**
     * Test data: this device's user has VIP days ahead.
     */
    public static void vipDevice(JsonObject catalogue) {
        JsonObject user = new JsonObject();
        user.addProperty("token", deviceToken());
        user.addProperty("vip_days", 30);
        com.google.gson.JsonArray users = new com.google.gson.JsonArray();
        users.add(user);
        catalogue.add("users", users);
    }

    /**
     * The last activity of that class that the app started, with every started activity taken off
     * the record; null when none was.
     */
    public static Intent startedActivity(Class<?> activity) {
        Intent found = null;
        Intent started;
        while ((started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(activity.getName())) {
                found = started;
            }
        }
        return found;
    }

    /**
     * Runs the main looper until the condition holds, its clock going with the time that passes
     * while the network threads work; fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
