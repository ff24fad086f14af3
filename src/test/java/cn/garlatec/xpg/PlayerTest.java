/*
 * Robolectric tests drive the online player screen against a local API stub, covering episode
 * paging, the VIP gate, moving on to the next episode, the player controls, leaving with back, and
 * saving the watch record. Most tests go through open, which starts the stub with a catalogue
 * change and routes from the home screen to the player. It then rebuilds the started intent into a
 * live activity and waits until the detail with its episode URLs has loaded. playing combines the
 * player state with a reflective read of the loaded URL, so a test can tell which episode is
 * playing, not only that something plays.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.startedActivity;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.common.router.RouterNavigationKt;
import cn.garlatec.xpg.modules.common.util.VideoWatchManager;
import cn.garlatec.xpg.modules.player.IjkVideoView;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.ShareActivity;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Assigned by open or directly by a test; stopServer dereferences it after every test, so each
     * test must set it.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the title from the home screen as the app's lists do, and waits for its detail.
     */
    private ActivityController<PlayerOnlineActivity> open(int id, Consumer<JsonObject> testData) throws Exception {
        // The catalogue callback pins the version to "1.0.0" before applying the test's own
        // change, so a test can still override it.
        server = AppTestSupport.startServer(catalogue -> {
            catalogue.getAsJsonObject("version").addProperty("version", "1.0.0");
            testData.accept(catalogue);
        });
        Movie movie = new Movie();
        movie.setId(id);
        // Robolectric records the started intent instead of launching it, so the next statement
        // replays that intent into a built and set-up activity.
        RouterNavigationKt.gotoOnlinePlayerActivity(launchHome().get(), null, movie, false);
        ActivityController<PlayerOnlineActivity> controller =
                Robolectric.buildActivity(PlayerOnlineActivity.class, startedActivity(PlayerOnlineActivity.class)).setup();
        // playing and the episode lists index into getUrls, so the wait requires the URL list
        // itself, not only the model.
        waitUntil("the detail", () -> controller.get().videoModel != null && controller.get().videoModel.getUrls() != null);
        return controller;
    }

    private static IjkVideoView video(PlayerOnlineActivity player) {
        return player.findViewById(R.id.mPlayer);
    }

    /**
     * episode is a zero-based index into the URL list, e.g. playing(player, 2) checks the third
     * episode, and it holds only if that URL is the one the view loaded.
     */
    private static boolean playing(PlayerOnlineActivity player, int episode) {
        return video(player).getCurrentPlayState() == VideoView.STATE_PLAYING
                && player.videoModel.getUrls().get(episode).getUrl().equals(fieldUrl(video(player)));
    }

    /**
     * mUrl is private to BaseVideoView, so it is read reflectively; a reflection failure becomes
     * an AssertionError that fails the test.
     */
    private static String fieldUrl(IjkVideoView view) {
        try {
            java.lang.reflect.Field url = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            return (String) url.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTitleShowsItsDetailEpisodePagesAndRelatedTitles() throws Exception {
        PlayerOnlineActivity player = open(16, catalogue -> { }).get();
        assertEquals("都市微光", player.videoModel.getName());
        LinearLayout pages = player.findViewById(R.id.mEpCategoryList);
        LinearLayout episodes = player.findViewById(R.id.mRecyclerViewList);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // With 12 episodes paged by 10, page one holds episodes 1 to 10 and page two holds 11 and
        // 12.
        assertEquals(2, pages.getChildCount());
        assertEquals("第01集-第10集", ((TextView) ((LinearLayout) pages.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(10, episodes.getChildCount());

        // Selecting a page replaces the episode buttons rather than appending, so the count drops
        // from 10 to 2 and the second button is episode 12.
        pages.getChildAt(1).performClick();
        assertEquals(2, episodes.getChildCount());
        assertEquals("第12集", ((TextView) ((LinearLayout) episodes.getChildAt(1)).getChildAt(0)).getText().toString());

        RecyclerView related = player.findViewById(R.id.mRecyclerView);
        // The related titles fill in after the detail, so the test waits for the stub's five
        // titles.
        waitUntil("the related titles", () -> related.getAdapter().getItemCount() == 5);
    }

    @Test
    public void episodePagesGrowWithTheEpisodeCount() throws Exception {
        // test data: 120 episodes are paged by 40
        PlayerOnlineActivity player = open(17, catalogue -> {
            // Only movie 17's entry in the stub's "movies" array gets the changed episode count.
            for (com.google.gson.JsonElement e : catalogue.getAsJsonArray("movies")) {
                if (e.getAsJsonObject().get("id").getAsInt() == 17) {
                    e.getAsJsonObject().addProperty("episodes", 120);
                }
            }
        }).get();
        LinearLayout pages = player.findViewById(R.id.mEpCategoryList);
        // 120 episodes in pages of 40 give 120 / 40 = 3 pages, the last covering 81 to 120, and
        // the first page shows 40 buttons.
        assertEquals(3, pages.getChildCount());
        assertEquals("第81集-第120集", ((TextView) ((LinearLayout) pages.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals(40, ((LinearLayout) player.findViewById(R.id.mRecyclerViewList)).getChildCount());
    }

    @Test
    public void aUserWithoutVipWatchesAnAdFirstOrIsSentToRecommendTheApp() throws Exception {
        PlayerOnlineActivity player = open(16, catalogue -> { }).get();
        // Without the vipDevice change the device has no VIP, so the gate dialog appears on
        // opening.
        waitUntil("the VIP gate", () -> ShadowDialog.getLatestDialog() != null);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("VIP到期", ((TextView) gate.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertFalse(playing(player, 0));

        // The right button sends the user to ShareActivity and still starts no playback.
        gate.findViewById(R.id.btn_dialog_right).performClick();
        assertNotNull(startedActivity(ShareActivity.class));
        assertFalse(playing(player, 0));

        // no ad is served: the episode plays, and for 15 minutes other episodes play without asking
        ((LinearLayout) player.findViewById(R.id.mRecyclerViewList)).getChildAt(2).performClick();
        // Clicking episode 3 (index 2) brings up the gate again; its left button lets the episode
        // play when no ad is served.
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_dialog_left).performClick();
        waitUntil("episode 3 playing", () -> playing(player, 2));
        ((LinearLayout) player.findViewById(R.id.mRecyclerViewList)).getChildAt(3).performClick();
        waitUntil("episode 4 playing", () -> playing(player, 3));
        // The latest dialog is still the second one, so switching to episode 4 raised no new gate.
        assertEquals(second, ShadowDialog.getLatestDialog());

        player.onProjection();
        // The toast carries a custom view, so its text is read from that view's TextView rather
        // than with getTextOfLatestToast.
        assertEquals("您的VIP已到期，不能使用投屏功能！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_smtv_toast)).getText().toString());
    }

    @Test
    public void aVipUserPlaysAtOnceAndGoesOnToTheNextEpisode() throws Exception {
        // vipDevice changes the catalogue so the device counts as VIP, and playback starts with no
        // dialog.
        PlayerOnlineActivity player = open(16, AppTestSupport::vipDevice).get();
        waitUntil("episode 1 playing", () -> playing(player, 0));
        assertNull(ShadowDialog.getLatestDialog());

        // After the main looper is advanced by 31 seconds, the player is expected to have moved on
        // to index 1 by itself.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        waitUntil("episode 2 playing", () -> playing(player, 1));

        // after the last episode nothing plays, and the TV button has no episode to cast
        ((LinearLayout) player.findViewById(R.id.mEpCategoryList)).getChildAt(1).performClick();
        ((LinearLayout) player.findViewById(R.id.mRecyclerViewList)).getChildAt(1).performClick();
        // Index 11 is episode 12, the last one, reached through the second page's second button.
        waitUntil("episode 12 playing", () -> playing(player, 11));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        player.findViewById(R.id.btn_projection).performClick();
        // startedActivity returns null here, so the projection button started no projection
        // screen.
        assertNull(startedActivity(cn.garlatec.xpg.modules.ui.activity.PlayerProjectionActivity.class));
    }

    @Test
    public void backLeavesAPlayerOpenedWithItsThumbnailsPlace() throws Exception {
        // This test builds its own route instead of open, because the intent must carry an extra
        // before the activity is created.
        server = AppTestSupport.startServer();
        Movie movie = new Movie();
        movie.setId(3);
        RouterNavigationKt.gotoOnlinePlayerActivity(launchHome().get(), null, movie, false);
        // ViewAttr(0, 0, 100, 60) is attached under "online_is_from_playlist_key" before the
        // activity is built, so the activity sees it from creation.
        Intent intent = startedActivity(PlayerOnlineActivity.class)
                .putExtra("online_is_from_playlist_key", new cn.garlatec.xpg.modules.player.ViewAttr(0, 0, 100, 60));
        PlayerOnlineActivity player = Robolectric.buildActivity(PlayerOnlineActivity.class, intent).setup().get();
        player.onBackPressed();
        // Back hides the video background and finishes the activity without waiting for the detail
        // to load.
        assertEquals(View.GONE, player.findViewById(R.id.mVideoBackground).getVisibility());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerControlsCollectDescribeShareAndShoot() throws Exception {
        PlayerOnlineActivity player = open(3, AppTestSupport::vipDevice).get();
        waitUntil("the film playing", () -> playing(player, 0));
        TextView collection = player.findViewById(R.id.tv_collection);
        player.findViewById(R.id.btn_collecion).performClick();
        assertEquals("取消收藏", collection.getText().toString());
        // Each tap flips both the button label and the collection state kept by VideoWatchManager
        // for title 3.
        assertTrue(VideoWatchManager.INSTANCE.isVideoCollection(3));
        player.findViewById(R.id.btn_collecion).performClick();
        assertEquals("收藏", collection.getText().toString());
        assertFalse(VideoWatchManager.INSTANCE.isVideoCollection(3));

        player.findViewById(R.id.btn_desc).performClick();
        // The description is a dialog fragment tagged "share_dialog" that is added asynchronously,
        // so the test waits for the fragment before reading its view.
        waitUntil("the description", () -> player.getSupportFragmentManager().findFragmentByTag("share_dialog") != null);
        DialogFragment description = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertTrue(((TextView) description.requireView().findViewById(R.id.mContent)).getText().toString().startsWith("导演："));

        player.findViewById(R.id.btn_share).performClick();
        assertNotNull(startedActivity(ShareActivity.class));

        player.onScreenshot();
        // A screenshot reports success through a plain toast, so getTextOfLatestToast is enough
        // here.
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSavesTheWatchRecordAndReopeningRestoresTheEpisode() throws Exception {
        // The controller is kept so the test can drive the lifecycle to its end.
        ActivityController<PlayerOnlineActivity> controller = open(16, AppTestSupport::vipDevice);
        PlayerOnlineActivity player = controller.get();
        ((LinearLayout) player.findViewById(R.id.mRecyclerViewList)).getChildAt(4).performClick();
        waitUntil("episode 5 playing", () -> playing(player, 4));
        // Pausing, stopping and destroying triggers the save; index 4, shown as episode 5, is
        // stored as episode 4.
        controller.pause().stop().destroy();
        assertEquals(4, VideoWatchManager.INSTANCE.getVideoWatch(16).getEpisode());

        Movie movie = new Movie();
        movie.setId(16);
        // Reopening routes from the old player, and again waits for videoModel before playing
        // dereferences it.
        RouterNavigationKt.gotoOnlinePlayerActivity(player, null, movie, false);
        PlayerOnlineActivity again = Robolectric.buildActivity(PlayerOnlineActivity.class, startedActivity(PlayerOnlineActivity.class)).setup().get();
        waitUntil("the saved episode playing", () -> again.videoModel != null && playing(again, 4));
    }
}
