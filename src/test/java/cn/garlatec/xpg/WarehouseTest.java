/*
 * Robolectric tests cover the home screen's warehouse tab against the API stub: its four type
 * pages, the filter tabs and load-more paging. Before each test, the stub starts, home launches,
 * and the bottom bar switches to the warehouse; its fragment is found by route tag, and setup
 * waits until the pager reports four pages. page selects a pager position and waits for the
 * matching list fragment to be resumed with a view. titles reads that page's adapter data, which
 * the tests poll while requests complete.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.fragment.WHCommonListFragment;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private ApiServer server;
    private ViewPager pager;
    private Fragment warehouse;

    @Before
    public void openWarehouse() throws Exception {
        server = AppTestSupport.startServer();
        HomeActivity home = launchHome().get();
        ((BottomNavigationView) home.findViewById(R.id.mBottomNavigationView)).setSelectedItemId(R.id.item_warehouse);
        warehouse = home.getSupportFragmentManager().findFragmentByTag("/warehouse/home");
        pager = warehouse.requireView().findViewById(R.id.mViewPager);
        waitUntil("the four pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The fragment is looked up again after the wait so the returned page is the one that met the
     * condition.
     */
    private WHCommonListFragment<?> page(int position) {
        pager.setCurrentItem(position);
        waitUntil("page " + position, () -> current(position) != null && current(position).getView() != null);
        return current(position);
    }

    private WHCommonListFragment<?> current(int position) {
        for (Fragment f : warehouse.getChildFragmentManager().getFragments()) {
            // A page's type is its position plus one, e.g. position 0 lists type 1; requiring
            // isResumed limits the match to the page the pager is showing.
            if (f instanceof WHCommonListFragment && ((WHCommonListFragment<?>) f).getType() == position + 1 && f.isResumed()) {
                return (WHCommonListFragment<?>) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Movie> titles(WHCommonListFragment<?> page) {
        // The unchecked cast assumes each page's list uses a BaseQuickAdapter of Movie.
        return ((BaseQuickAdapter<Movie, ?>) ((RecyclerView) page.requireView().findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    @Test
    public void eachPageListsTheTitlesOfItsType() {
        // counts is indexed by type minus one: type 1 has 12 titles, type 2 has 6, types 3 and 4
        // have 4 each.
        int[] counts = {12, 6, 4, 4};
        for (int position = 0; position < 4; position++) {
            WHCommonListFragment<?> page = page(position);
            int type = position + 1;
            waitUntil("the titles of type " + type, () -> titles(page).size() == counts[type - 1]);
            for (Movie movie : titles(page)) {
                assertEquals(type, movie.getType_id_1());
            }
        }
        XTabLayout tabs = warehouse.requireView().findViewById(R.id.mTabLayout);
        assertEquals("动漫", tabs.getTabAt(3).getText().toString());
        // The loop ends on position 3, so the comics tab is the selected one.
        assertEquals(3, tabs.getSelectedTabPosition());

        RecyclerView comics = page(3).requireView().findViewById(R.id.mRecyclerView);
        waitUntil("the laid out titles", () -> comics.getChildCount() > 0);
        comics.getChildAt(0).performClick();
        // The player intent's serialized title must carry "type_id_1":4, the comics type.
        assertTrue(AppTestSupport.startedActivity(cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity.class)
                .getStringExtra("online_mode_key").contains("\"type_id_1\":4"));
    }

    @Test
    public void filterTabsReloadWithTheirFilter() {
        WHCommonListFragment<?> movies = page(0);
        waitUntil("the first page", () -> titles(movies).size() == 12);
        XTabLayout classes = movies.requireView().findViewById(R.id.mCategory2);
        assertEquals("全部", classes.getTabAt(0).getText().toString());
        // Filters combine: the second class tab narrows the list to four action titles, and the
        // third area tab then leaves the single title with id 5.
        classes.getTabAt(1).getView().performClick();
        waitUntil("the 动作 titles", () -> titles(movies).size() == 4);
        for (Movie movie : titles(movies)) {
            assertEquals("动作", movie.getClassName());
        }

        XTabLayout areas = movies.requireView().findViewById(R.id.mCategory1);
        areas.getTabAt(2).getView().performClick();
        waitUntil("动作 from 香港", () -> titles(movies).size() == 1 && titles(movies).get(0).getId() == 5);

        // The sort tabs are fetched here; area and class are reset before sorting, so the sort
        // applies to all 12 titles.
        XTabLayout sorts = movies.requireView().findViewById(R.id.mCategory);
        areas.getTabAt(0).getView().performClick();
        waitUntil("动作 again", () -> titles(movies).size() == 4);
        classes.getTabAt(0).getView().performClick();
        waitUntil("every class", () -> titles(movies).size() == 12);
        sorts.getTabAt(2).getView().performClick();
        // The third sort tab reorders the 12 titles so id 3 comes first.
        waitUntil("the best rated first", () -> titles(movies).size() == 12 && titles(movies).get(0).getId() == 3);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndStopsAtTheLast() {
        WHCommonListFragment<?> movies = page(0);
        waitUntil("the first page", () -> titles(movies).size() == 12);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) movies.requireView().findViewById(R.id.mRecyclerView)).getAdapter();
        // The first load-more brings the type 1 total from 12 to 14; the second finds nothing more
        // and sets End.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil("the second page", () -> titles(movies).size() == 14);
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil("the end", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(14, titles(movies).size());
        // Paging keeps the type filter, so every loaded title is type 1.
        assertTrue(titles(movies).stream().allMatch(m -> m.getType_id_1() == 1));
    }
}
