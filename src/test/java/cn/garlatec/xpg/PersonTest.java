/*
 * Covers the person tab under Robolectric: the user and VIP display, logout, the watch history and
 * collection lists, the share screen with its QR code, and the invite list. openPerson starts the
 * stub server with version 1.0.0 plus a test's own catalogue edit, launches home and selects the
 * person tab, keeping the home activity and the tab fragment in fields the helpers read. watch
 * fills history and collection by opening and closing the player, and each list screen is then
 * built from the intent the tab's button queues. The invite test sets up its own server and logs
 * in other devices over OkHttp before opening the tab.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.startedActivity;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.common.router.RouterNavigationKt;
import cn.garlatec.xpg.modules.common.util.UserManager;
import cn.garlatec.xpg.modules.common.util.VideoWatchManager;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.activity.MainshareListActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.SettingsActivity;
import cn.garlatec.xpg.modules.ui.activity.ShareActivity;
import cn.garlatec.xpg.modules.ui.activity.VideoCollectionRecordActivity;
import cn.garlatec.xpg.modules.ui.activity.VideoWatchRecordActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonTest {
    private ApiServer server;
    private HomeActivity home;
    /**
     * Looked up by its fragment tag after the tab is selected; text reads views from it.
     */
    private Fragment person;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The version edit runs before the test's own edit, so the test's edit can still change the
     * version.
     */
    private void openPerson(Consumer<JsonObject> testData) throws Exception {
        server = AppTestSupport.startServer(catalogue -> {
            catalogue.getAsJsonObject("version").addProperty("version", "1.0.0");
            testData.accept(catalogue);
        });
        home = launchHome().get();
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.item_person);
        // Selecting the item adds the tab page under this tag, so it can be found right away.
        person = home.getSupportFragmentManager().findFragmentByTag("/person/home");
    }

    private String text(int id) {
        return ((TextView) person.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Watches title 3 in the player for VIP users and leaves it, collecting it first when asked.
     */
    private void watch(boolean collect) {
        Movie movie = new Movie();
        movie.setId(3);
        // The navigation call only queues the intent; the player is then built from it and set up.
        RouterNavigationKt.gotoOnlinePlayerActivity(home, null, movie, false);
        ActivityController<PlayerOnlineActivity> player =
                Robolectric.buildActivity(PlayerOnlineActivity.class, startedActivity(PlayerOnlineActivity.class)).setup();
        // The player loads its detail asynchronously; collecting waits until the detail and its
        // urls have arrived.
        waitUntil("the detail", () -> player.get().videoModel != null && player.get().videoModel.getUrls() != null);
        if (collect) {
            player.get().findViewById(R.id.btn_collecion).performClick();
        }
        // The player goes through its whole teardown before the tab's lists are read.
        player.pause().stop().destroy();
    }

    /**
     * Swipes the first row open and taps its delete item.
     */
    private static void swipeDeleteFirst(SwipeRecyclerView list) {
        list.smoothOpenRightMenu(0);
        // The menu is looked up on child 0, which assumes position 0 is the first laid-out row.
        ViewGroup menu = list.getChildAt(0).findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
    }

    @Test
    public void theTabShowsTheUserAndVipAndLogoutShowsTheGuest() throws Exception {
        openPerson(AppTestSupport::vipDevice);
        // The expected name is read from UserManager after launch, so the check follows whatever
        // the stub served.
        String name = UserManager.INSTANCE.getUserInfo().getUser_nick_name();
        waitUntil("the user", () -> text(R.id.tUserName).equals(name));
        assertEquals("VIP会员", text(R.id.tVipLevel));
        assertTrue(text(R.id.tv_user_vip_info).startsWith("到期时间："));
        // No device has named this user as referer yet, so the invite count reads zero.
        assertEquals("已推荐0人", text(R.id.tv_user_tuiguang));

        person.requireView().findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, startedActivity(SettingsActivity.class)).setup().get();
        // Logging out in settings must reach the tab, which shows the guest name and hides the VIP
        // badge.
        settings.findViewById(R.id.btn_logout).performClick();
        waitUntil("the guest", () -> text(R.id.tUserName).equals("游客"));
        assertEquals(View.GONE, person.requireView().findViewById(R.id.iv_user_vip).getVisibility());
    }

    @Test
    public void aWatchedTitleIsInHistoryUntilDeletedOrCleared() throws Exception {
        openPerson(AppTestSupport::vipDevice);
        // VideoWatchManager is a shared singleton, so history is cleared first to make the
        // single-record count exact.
        VideoWatchManager.INSTANCE.clearVideoWatch();
        watch(false);
        person.requireView().findViewById(R.id.btn_history).performClick();
        VideoWatchRecordActivity history = Robolectric.buildActivity(VideoWatchRecordActivity.class, startedActivity(VideoWatchRecordActivity.class)).setup().get();
        SwipeRecyclerView list = history.findViewById(R.id.mSwipeRecyclerView);
        waitUntil("the record", () -> list.getChildCount() == 1);
        // Each record row is expected to show a category view.
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_category));
        // Deleting through the swipe menu must empty both the adapter and the stored history.
        swipeDeleteFirst(list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(VideoWatchManager.INSTANCE.getVideoWatchList().isEmpty());

        // A second watch gives a fresh record for clearing the cache from settings, which must
        // empty history too.
        watch(false);
        person.requireView().findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, startedActivity(SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.btn_clearCache).performClick();
        assertTrue(VideoWatchManager.INSTANCE.getVideoWatchList().isEmpty());
    }

    @Test
    public void aCollectedTitleIsInTheCollectionUntilDeleted() throws Exception {
        openPerson(AppTestSupport::vipDevice);
        // Collecting happens before the player closes, so the collection list shows one title.
        watch(true);
        person.requireView().findViewById(R.id.btn_collection).performClick();
        VideoCollectionRecordActivity collection = Robolectric.buildActivity(VideoCollectionRecordActivity.class, startedActivity(VideoCollectionRecordActivity.class)).setup().get();
        SwipeRecyclerView list = collection.findViewById(R.id.mSwipeRecyclerView);
        waitUntil("the collected title", () -> list.getChildCount() == 1);
        swipeDeleteFirst(list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(VideoWatchManager.INSTANCE.getVideoCollectionList().isEmpty());
    }

    @Test
    public void theShareScreenShowsTheLinkAsQrCodeAndCopiesTheText() throws Exception {
        // No edit beyond the version, so the share link is the stub's default.
        openPerson(catalogue -> { });
        person.requireView().findViewById(R.id.btn_shareapp).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, startedActivity(ShareActivity.class)).setup().get();
        String link = UserManager.INSTANCE.getUserInfo().getShare_url();

        // The QR bitmap's pixels go to the ZXing decoder, which must read back exactly the share
        // URL.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new MultiFormatReader().decode(image).getText());

        // The copy button puts a fixed lead text, a space and the link on the clipboard.
        share.findViewById(R.id.btn_shareText).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("小苹果影库，最新的电影资讯平台 " + link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Image share starts a chooser; the actual send intent is its EXTRA_INTENT and must be
        // typed as JPEG.
        share.findViewById(R.id.btn_shareimage).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void theInviteListShowsWhoLoggedInNamingThisUser() throws Exception {
        // The server and home are set up here instead of openPerson so the friend logins happen
        // before the tab opens.
        server = AppTestSupport.startServer(catalogue -> catalogue.getAsJsonObject("version").addProperty("version", "1.0.0"));
        home = launchHome().get();
        String name = UserManager.INSTANCE.getUserInfo().getUser_name();
        OkHttpClient http = new OkHttpClient();
        // Two other devices log in naming this user as referer; each response is closed at once to
        // free its connection.
        for (String device : new String[]{"friend-1", "friend-2"}) {
            http.newCall(new Request.Builder().url(server.baseUrl() + "/api.php/v1.user/tokenlogin")
                    .header("token", device).header("version", "x").header("timestamp", "0").header("referer", name)
                    .post(RequestBody.create(new byte[0])).build()).execute().close();
        }
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.item_person);
        person = home.getSupportFragmentManager().findFragmentByTag("/person/home");
        // The count is loaded when the tab shows, so it is polled until it reads two.
        waitUntil("the count on the tab", () -> text(R.id.tv_user_tuiguang).equals("已推荐2人"));

        person.requireView().findViewById(R.id.tv_user_tuiguang).performClick();
        MainshareListActivity invites = Robolectric.buildActivity(MainshareListActivity.class, startedActivity(MainshareListActivity.class)).setup().get();
        RecyclerView list = invites.findViewById(R.id.mRecyclerView);
        // The list may hold more than the two new invites; the test waits until the header total
        // reads two, then expects six total days.
        waitUntil("the invites", () -> list.getAdapter().getItemCount() >= 2 && "2人".equals(((TextView) invites.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals("6天", ((TextView) invites.findViewById(R.id.tv_totaldays)).getText().toString());
    }
}
