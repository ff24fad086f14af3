package cn.garlatec.xpg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.m3u8Downloader.utils.SPHelper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the API replacement for a test and points the app's saved base URL at it.
 */
public final class AppTestSupport {
    public static final File SAMPLE_CATALOGUE = new File("stubs/api/catalogue.json");

    private AppTestSupport() {
    }

    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start(SAMPLE_CATALOGUE, 0);
        SPHelper.putString("xpgtv.baseurl", server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper until the condition holds, while the network threads work; fails after
     * ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
