/*
 * Tests episode downloads end to end: a VIP device opens title 16, picks episodes in the player's
 * download dialog, and the checks read the download database, the task directories on disk and the
 * download tab's manage dialog. The first test lets both downloads finish, plays one from storage
 * and deletes the other. The second serves the title with a missing segment so the downloads stay
 * unfinished, then restarts the server on the same port with the full catalogue so a retry
 * finishes. start must run first, because it sets the server and home fields that the other
 * helpers use.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.startedActivity;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.common.router.RouterNavigationKt;
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8DownloaderPro;
import cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager;
import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DoneInfo;
import cn.garlatec.xpg.modules.player.IjkVideoView;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerStoreActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private ApiServer server;
    private HomeActivity home;

    /**
     * Stops whichever server the test started last, which in the second test is the one restarted
     * on the same port.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * freshProcess clears the cached instance, so the first call in each test opens the database
     * again.
     */
    private static M3U8dbManager db() {
        return M3U8dbManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Applies change to every movie whose id matches: a missing id changes nothing, and duplicates
     * are each changed.
     */
    private static void title(JsonObject catalogue, int id, Consumer<JsonObject> change) {
        for (JsonElement e : catalogue.getAsJsonArray("movies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                change.accept(e.getAsJsonObject());
            }
        }
    }

    /**
     * Every test starts with version 1.0.0 and a VIP device. Its own changes run after those and
     * can override them, and launchHome then signs the device in against this server.
     */
    private void start(Consumer<JsonObject> testData, int port) throws Exception {
        server = AppTestSupport.startServer(catalogue -> {
            catalogue.getAsJsonObject("version").addProperty("version", "1.0.0");
            AppTestSupport.vipDevice(catalogue);
            testData.accept(catalogue);
        });
        home = launchHome().get();
    }

    /**
     * Opens title 16 in the player and picks the given episodes in its download dialog.
     */
    private ActivityController<PlayerOnlineActivity> download(int... episodes) {
        Movie movie = new Movie();
        movie.setId(16);
        RouterNavigationKt.gotoOnlinePlayerActivity(home, null, movie, false);
        ActivityController<PlayerOnlineActivity> controller = Robolectric.buildActivity(PlayerOnlineActivity.class, startedActivity(PlayerOnlineActivity.class)).setup();
        PlayerOnlineActivity player = controller.get();
        waitUntil("the detail", () -> player.videoModel.getUrls() != null);
        player.onDownload();
        waitUntil("the download dialog", () -> player.getSupportFragmentManager().findFragmentByTag("download_dialog") != null
                && player.getSupportFragmentManager().findFragmentByTag("download_dialog").getView() != null);
        LinearLayout rows = player.getSupportFragmentManager().findFragmentByTag("download_dialog").requireView().findViewById(R.id.mContent);
        // Title 16 in the served data has 12 episodes with one row each, and the episodes argument
        // holds row indexes, so 0 and 1 pick the first two.
        assertEquals(12, rows.getChildCount());
        for (int episode : episodes) {
            // Each row click starts that episode's download.
            rows.getChildAt(episode).performClick();
        }
        // Right after the click, the first picked row's status text, two levels into the row, must
        // read 下载中.
        assertEquals("下载中", ((TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(episodes[0])).getChildAt(0)).getChildAt(1)).getText().toString());
        return controller;
    }

    private Fragment downloadTab() {
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.item_download);
        // The download tab is found by the tag /download/home, which is DownloadFragment's route
        // path.
        return home.getSupportFragmentManager().findFragmentByTag("/download/home");
    }

    /**
     * Taps the title's row in the download tab and returns the rows of the manage dialog.
     */
    private LinearLayout manage(Fragment tab) {
        RecyclerView titles = tab.requireView().findViewById(R.id.mRecyclerViewDownList);
        // Exactly one title row is expected, because every picked episode belongs to title 16.
        waitUntil("the title's row", () -> titles.getChildCount() == 1);
        titles.getChildAt(0).performClick();
        waitUntil("the manage dialog", () -> home.getSupportFragmentManager().findFragmentByTag("download_mgr_dialog") != null
                && home.getSupportFragmentManager().findFragmentByTag("download_mgr_dialog").getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag("download_mgr_dialog").requireView().findViewById(R.id.mContent);
    }

    @Test
    public void pickedEpisodesDownloadAndTheManageDialogPlaysAndDeletesThem() throws Exception {
        start(catalogue -> { }, 0);
        // a rotation restores the dialog without its episodes: it closes
        PlayerOnlineActivity rotated = download(0, 1).recreate().get();
        waitUntil("the closed dialog", () -> rotated.getSupportFragmentManager().findFragmentByTag("download_dialog") == null);
        // Both downloads are done when two done records exist; the next check requires that no
        // downing record remains.
        waitUntil("both downloads", () -> db().doneDao().getAll().size() == 2);
        assertTrue(db().downingDao().getAll().isEmpty());
        List<M3u8DoneInfo> done = db().doneDao().getAll();
        for (M3u8DoneInfo info : done) {
            File dir = M3U8DownloaderPro.getInstance().getTaskDir(info.getTaskId());
            // Each finished task directory holds four files, and one of them is index.m3u8.
            assertEquals(4, dir.list().length);
            assertTrue(new File(dir, "index.m3u8").isFile());
        }

        Fragment tab = downloadTab();
        RecyclerView hot = tab.requireView().findViewById(R.id.mRecyclerView);
        // The hot list must hold six items and have laid out at least one row before the first row
        // is clicked.
        waitUntil("the hot list", () -> hot.getAdapter().getItemCount() == 6 && hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        // The player intent's online_mode_key extra must contain the first hot title's name.
        assertTrue(startedActivity(PlayerOnlineActivity.class).getStringExtra("online_mode_key").contains("星河追光"));
        LinearLayout rows = manage(tab);
        assertEquals(2, rows.getChildCount());
        assertEquals("下载完成", ((TextView) rows.getChildAt(0).findViewById(R.id.tState)).getText().toString());

        // The manage rows carry task ids as tags, but their order may differ from the database's,
        // so first is whichever done record matches row 0.
        String first = done.get(0).getTaskId().equals(rows.getChildAt(0).getTag()) ? done.get(0).getTaskId() : done.get(1).getTaskId();
        rows.getChildAt(0).findViewById(R.id.item_control_play).performClick();
        // Playing a finished episode records a PlayerStoreActivity intent, and the activity is
        // built from it.
        PlayerStoreActivity store = Robolectric.buildActivity(PlayerStoreActivity.class, startedActivity(PlayerStoreActivity.class)).setup().get();
        IjkVideoView video = store.findViewById(R.id.ijk_video_store);
        waitUntil("the local episode playing", () -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);

        // manage is called again to get fresh rows before the delete.
        LinearLayout again = manage(tab);
        String second = (String) again.getChildAt(1).getTag();
        again.getChildAt(1).findViewById(R.id.item_control_del).performClick();
        clickConfirm();
        // Waits until the record is gone, then checks that the task directory is gone and that
        // only the first record remains.
        waitUntil("the deleted episode", () -> db().doneDao().getById(second).isEmpty());
        assertFalse(M3U8DownloaderPro.getInstance().getTaskDir(second).exists());
        assertEquals(1, db().doneDao().getAll().size());
        assertEquals(first, db().doneDao().getAll().get(0).getTaskId());
    }

    /**
     * Reads the downloader's private active set while holding the downloader's own lock, so the
     * check sees the set consistently even if other threads change it. An empty set means no task
     * is running.
     */
    private static boolean downloaderIdle() {
        try {
            java.lang.reflect.Field active = M3U8DownloaderPro.class.getDeclaredField("active");
            active.setAccessible(true);
            synchronized (M3U8DownloaderPro.getInstance()) {
                return ((java.util.Set<?>) active.get(M3U8DownloaderPro.getInstance())).isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps 确定 in the confirm popup.
     */
    private static void clickConfirm() {
        // The popup's content view holds one group whose direct TextView children include 確定; only
        // that level is searched.
        ViewGroup popup = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup view = (ViewGroup) popup.getChildAt(0);
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView && "确定".equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        // Fails the test when no direct child reads 确定.
        throw new AssertionError("no 确定 in the popup");
    }

    @Test
    public void downloadsWithAMissingSegmentStayUnfinishedToBeRestartedOrDeleted() throws Exception {
        // Segment 1 of title 16 is marked missing, so each of its downloads stops after segment 0.
        start(catalogue -> title(catalogue, 16, movie -> {
            JsonArray missing = new JsonArray();
            missing.add(1);
            movie.add("missing_segments", missing);
        }), 0);
        download(2, 3);
        // Two downing records exist, and their order in getAll decides which one is taskId and
        // which is other.
        String taskId = db().downingDao().getAll().get(0).getTaskId();
        String other = db().downingDao().getAll().get(1).getTaskId();
        // Both downloads are over once other has its 0.ts and the downloader's active set is
        // empty.
        waitUntil("the failed downloads", () -> new File(M3U8DownloaderPro.getInstance().getTaskDir(other), "0.ts").isFile() && downloaderIdle());
        assertTrue(db().doneDao().getAll().isEmpty());
        File dir = M3U8DownloaderPro.getInstance().getTaskDir(taskId);
        assertTrue(new File(dir, "0.ts").isFile());
        assertFalse(new File(dir, "1.ts").exists());

        // the segment is back on the server: 重试 finishes the download
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        // The server restarts on the sample catalogue file as it is, without the missing segment,
        // the version change or the VIP user.
        server = ApiServer.start(AppTestSupport.SAMPLE_CATALOGUE, port);
        LinearLayout rows = manage(downloadTab());
        View unfinished = rows.findViewWithTag(taskId);
        // An unfinished row offers 重试 on its play control.
        assertEquals("重试", ((TextView) unfinished.findViewById(R.id.item_control_play)).getText().toString());
        unfinished.findViewById(R.id.item_control_play).performClick();
        // closed before the download ends, the dialog still records it as done
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("download_mgr_dialog")).dismiss();
        // A finished retry moves the task from the downing table to the done table; the next line
        // checks the downing side.
        waitUntil("the finished download", () -> db().doneDao().getById(taskId).size() == 1);
        assertTrue(db().downingDao().getById(taskId).isEmpty());

        // other is still unfinished, and deleting it from a newly opened manage dialog must remove
        // both its record and its directory.
        manage(downloadTab()).findViewWithTag(other).findViewById(R.id.item_control_del).performClick();
        clickConfirm();
        waitUntil("the deleted download", () -> db().downingDao().getById(other).isEmpty());
        assertFalse(M3U8DownloaderPro.getInstance().getTaskDir(other).exists());
    }
}
