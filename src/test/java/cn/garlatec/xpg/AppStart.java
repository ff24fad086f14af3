/*
 * Runs a single test that walks the app from its launcher activity to the home screen, through
 * each bottom tab and into the online player, against the local API server loaded with the sample
 * catalogue. walk drives each step and uses AppTestSupport.waitUntil to wait for asynchronous
 * results. show passes each screen's root view to collect, which gathers the visible texts, and
 * then draws the view to a PNG. The report writer and the screens counter are state shared with
 * show, so report must be open before the first show call. The finally block closes the report and
 * stops the server whichever step fails.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.util.UserManager;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's walk (scripts/start.sh): serves the sample catalogue, starts the app from the
 * manifest's launcher activity as a user would and writes, for each screen reached, its visible
 * texts to target/screens/screens.txt and a PNG of it beside.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The path is relative to the test's working directory. mkdirs creates it and nothing here
     * empties it, so a file with the same name is overwritten while other files stay.
     */
    private final File dir = new File("target/screens");
    private PrintWriter report;
    /**
     * Counts the calls to show, and its value prefixes each PNG name so the files sort in the
     * order the screens were reached: the first call writes 01-splash.png.
     */
    private int screens;

    @Test
    public void walk() throws Exception {
        dir.mkdirs();
        // The charset is given explicitly so that non-ASCII screen texts are written the same way
        // on every host.
        report = new PrintWriter(new File(dir, "screens.txt"), StandardCharsets.UTF_8.name());
        ApiServer server = AppTestSupport.startServer();
        report.println("API replacement at " + server.baseUrl() + " with " + AppTestSupport.SAMPLE_CATALOGUE);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first activity that the manifest declares for MAIN with LAUNCHER in this
            // package; get(0) throws if nothing resolves.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            Class<? extends Activity> first = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, so the splash is laid out before show
            // draws it.
            Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
            show("splash", splash);
            // The splash asks for permissions while it starts; the test waits until Robolectric
            // records that request and then answers it.
            waitUntil("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
            String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            splash.onRequestPermissionsResult(2, permissions, new int[permissions.length]);

            // The splash's next started intent carries whatever extras the splash set, so building
            // HomeActivity from it reproduces the launch the splash asked for.
            ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
            // The login that the next wait checks for follows the window focus, so this call must
            // come first.
            homeController.windowFocusChanged(true);
            HomeActivity home = homeController.get();
            waitUntil("the token login", UserManager.INSTANCE::hasLogin);
            RecyclerView rows = home.findViewById(R.id.mRecyclerView);
            // Both checks are needed: the adapter may not be set yet, and once it is, the hall
            // counts as loaded only when it has at least one item.
            waitUntil("the hall", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // Lets delayed posts run before the screen is captured.
            settle();
            // Whether a dialog shows depends on the served data. If one shows, it is captured from
            // its own decor view, because it is outside the activity's window, and then dismissed
            // so it does not cover the tabs.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                show("update dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
                ShadowDialog.getLatestDialog().dismiss();
            }
            show("hall tab", home);
            BottomNavigationView tabs = home.findViewById(R.id.mBottomNavigationView);
            // items and names are parallel arrays, where names[i] labels the screen that items[i]
            // selects, so both must keep the same length and order.
            int[] items = {R.id.item_warehouse, R.id.item_download, R.id.item_person};
            String[] names = {"warehouse tab", "download tab", "person tab"};
            for (int i = 0; i < items.length; i++) {
                tabs.setSelectedItemId(items[i]);
                settle();
                show(names[i], home);
            }

            // Goes back to the hall tab before btn_today is clicked; the player that this click
            // starts is then built from the recorded intent.
            tabs.setSelectedItemId(R.id.item_hall);
            home.findViewById(R.id.btn_today).performClick();
            // Robolectric does not start activities on its own, so startedActivity takes the
            // intent recorded by the click and the player is built from it.
            PlayerOnlineActivity player = Robolectric.buildActivity(PlayerOnlineActivity.class, AppTestSupport.startedActivity(PlayerOnlineActivity.class)).setup().get();
            // The player's detail has loaded once videoModel holds its URLs.
            waitUntil("the title's detail", () -> player.videoModel.getUrls() != null);
            settle();
            show("online player", player);
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                show("VIP gate", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
        } finally {
            report.close();
            server.stop();
        }
    }

    /**
     * Thirty rounds, each idling the main looper for 10 ms inside waitUntil and then sleeping 10
     * ms. That gives background work at least 300 ms of real time and moves the looper clock 300
     * ms.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            waitUntil("the screen", () -> true);
            Thread.sleep(10);
        }
    }

    /**
     * Captures the whole window through its decor view. Dialogs have their own windows, so they
     * are passed straight to the View overload.
     */
    private void show(String name, Activity activity) {
        show(name, activity.getWindow().getDecorView());
    }

    /**
     * Writes the screen's visible texts to the report and its picture to a PNG.
     */
    private void show(String name, View root) {
        screens++;
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Spaces become hyphens in the file name, so a second screen named hall tab gives
        // 02-hall-tab.png.
        File png = new File(dir, String.format("%02d-%s.png", screens, name.replace(' ', '-')));
        report.println();
        report.println("== " + name + " (" + png.getName() + ")");
        texts.forEach(report::println);
        // A view that has not been laid out has a width or height of 0, which createBitmap
        // rejects, so each side is kept at 1 pixel or more.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so the test fails at the screen that could
            // not be saved.
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any of its ancestors is not VISIBLE, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and newlines are flattened, so each text takes exactly one
            // report line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        // Children are visited depth first in child index order, which sets the order of the
        // report lines.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
