/*
 * Drives the home screen's hall tab under Robolectric against a local stub API server, checking
 * its category rows, its daily pick and the screens they open. Before each test the server is
 * started and the home screen launched. Setup then waits until the hall list has rows and empties
 * the queue of activities started so far, so started() returns only intents fired by the test's
 * own clicks. Clicks are checked through the intents they queue, and category screens are built
 * from those intents by hand and held until their lists load.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.ui.activity.HallCategoryMoreActivity;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.adapter.HallCategoryListAdapter;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HallTest {
    /**
     * Stub backend, started fresh before each test and stopped after it.
     */
    private ApiServer server;
    private HomeActivity home;
    /**
     * The hall's row list; each child is a row view whose child 0 is its title and whose child 1
     * is a nested list of titles, as the tests below read it.
     */
    private RecyclerView rows;

    @Before
    public void openHall() throws Exception {
        server = AppTestSupport.startServer();
        home = launchHome().get();
        rows = home.findViewById(R.id.mRecyclerView);
        // Rows arrive asynchronously from the server, so counting them is only meaningful once the
        // adapter exists and holds items.
        waitUntil("the hall rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Launching home queues the intents of earlier screens; clearing them keeps started() from
        // returning one of those instead of the intent a click fires.
        drainStarted();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Pops queued started-activity intents until none is left; the loop body is empty because
     * popping is all the work.
     */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
    }

    /**
     * Pops the oldest intent still queued, or null when nothing was started since the last pop.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Robolectric does not launch the target of a queued intent, so the category screen is built
     * and set up from it here, then held until its list has items so callers can count them.
     */
    private static HallCategoryMoreActivity openCategory(Intent intent) {
        HallCategoryMoreActivity category = Robolectric.buildActivity(HallCategoryMoreActivity.class, intent).setup().get();
        RecyclerView list = category.findViewById(R.id.mRecyclerView);
        waitUntil("the top list", () -> list.getAdapter().getItemCount() > 0);
        return category;
    }

    @Test
    public void hallShowsTheRowsAndTodaysPickWhichOpensThePlayer() {
        // The test expects four hall rows, and the daily pick's title bound into t_today.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("锦绣山河", ((TextView) home.findViewById(R.id.t_today)).getText().toString());
        // a row bound before it has its title loads no poster
        cn.garlatec.xpg.databinding.CommonItemMovieBinding.inflate(android.view.LayoutInflater.from(home)).executePendingBindings();
        // The first row's title text appears only after layout and binding, so the check polls
        // rather than reading once.
        waitUntil("the first row's title", () -> rows.getChildCount() > 0
                && "热门电影".contentEquals(((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText()));

        // The daily pick starts the player with the movie serialized as JSON under
        // online_mode_key; decoding it with Gson must give id 15.
        home.findViewById(R.id.btn_today).performClick();
        Intent player = started();
        assertEquals(PlayerOnlineActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(15, new Gson().fromJson(player.getStringExtra("online_mode_key"), Movie.class).getId());
    }

    @Test
    public void rankButtonsOpenTheirTopListsWhichRefresh() throws Exception {
        // Buttons and list ids are paired by index: button 1 with 12, button 2 with 13, button 3
        // with 14, and each opened list must hold six items.
        int[] buttons = {R.id.btn_item_1, R.id.btn_item_2, R.id.btn_item_3};
        int[] lists = {12, 13, 14};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent intent = started();
            assertEquals(lists[i], intent.getIntExtra(HallCategoryMoreActivity.LISTID, 0));
            HallCategoryMoreActivity category = openCategory(intent);
            assertEquals(6, ((RecyclerView) category.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        }

        // The first rank list is opened once more to exercise pull-to-refresh and its title.
        home.findViewById(R.id.btn_item_1).performClick();
        HallCategoryMoreActivity category = openCategory(started());
        waitUntil("the title", () -> "口碑榜".contentEquals(((Toolbar) category.findViewById(R.id.mToolbar)).getTitle()));
        SwipeRefreshLayout refresh = category.findViewById(R.id.refreshTop);
        // Refreshing is set first so the later wait can see it drop back to false when the reload
        // ends.
        refresh.setRefreshing(true);
        // setRefreshing(true) does not call the listener, so the private mListener field is read
        // by reflection and onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The screen must clear the refreshing flag after reloading, and the list must still hold
        // six items afterwards.
        waitUntil("the reload", () -> !refresh.isRefreshing());
        assertEquals(6, ((RecyclerView) category.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensItsListAndAnEmptyRowDoesNot() {
        // Clicks need laid-out row views; waiting for all four makes child 3 available below.
        waitUntil("the laid out rows", () -> rows.getChildCount() == 4);
        rows.getChildAt(0).performClick();
        Intent intent = started();
        // Clicking the first row must pass list id 21 and the row's title as extras; the opened
        // category then holds seven titles.
        assertEquals(21, intent.getIntExtra(HallCategoryMoreActivity.LISTID, 0));
        assertEquals("热门电影", intent.getStringExtra(HallCategoryMoreActivity.TITLE));
        HallCategoryMoreActivity category = openCategory(intent);
        assertEquals(7, ((HallCategoryListAdapter) ((RecyclerView) category.findViewById(R.id.mRecyclerView)).getAdapter()).getData().size());

        // Clicking the fourth row, expected to have no titles, must start nothing, so the queue
        // stays empty.
        rows.getChildAt(3).performClick();
        assertNull(started());
    }

    @Test
    public void aTitleInARowOpensThePlayer() {
        waitUntil("the laid out rows", () -> rows.getChildCount() == 4);
        // Child 1 of the first row is its nested title list, whose children appear only after its
        // own layout pass.
        RecyclerView first = (RecyclerView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        waitUntil("the titles of the row", () -> first.getChildCount() > 0);
        first.getChildAt(0).performClick();
        Intent player = started();
        assertEquals(PlayerOnlineActivity.class.getName(), player.getComponent().getClassName());
        // Only a substring check is made on the JSON extra, for the title name the first row is
        // expected to start with.
        assertTrue(player.getStringExtra("online_mode_key").contains("星河追光"));
    }
}
