/*
 * Robolectric tests of the search screen against the API stub cover the hot keyword chips, the
 * keyboard search action, load-more paging, empty input, no results and opening a result. Before
 * each test, openSearch starts the stub with version "1.0.0", taps the home search entry, and
 * replays the captured intent into a SearchActivity. It keeps the results adapter, whose data the
 * tests poll because results arrive asynchronously. typeAndSearch fills the field and fires the
 * search action the way a keyboard would.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.SearchActivity;
import cn.garlatec.xpg.modules.ui.adapter.SearchAdapter;

import com.android.tu.loadingdialog.LoadingDailog;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;
    private SearchActivity search;
    private SearchAdapter adapter;

    @Before
    public void openSearch() throws Exception {
        server = AppTestSupport.startServer(catalogue -> catalogue.getAsJsonObject("version").addProperty("version", "1.0.0"));
        launchHome().get().findViewById(R.id.mSearchTv).performClick();
        Intent intent = AppTestSupport.startedActivity(SearchActivity.class);
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The adapter is fetched once; the tests rely on the list keeping this instance across
        // searches.
        adapter = (SearchAdapter) ((RecyclerView) search.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void typeAndSearch(String text) {
        EditText field = search.findViewById(R.id.mSearchEt);
        field.setText(text);
        // onEditorAction dispatches IME_ACTION_SEARCH to the field's action listener, the path a
        // keyboard search key takes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotKeywordChipsSearchAndTheChipCloseReturnsToThem() {
        ChipGroup chips = search.findViewById(R.id.mChipGroup);
        // The stub serves five hot keywords, added as chips after a request.
        waitUntil("the hot keywords", () -> chips.getChildCount() == 5);
        Chip first = (Chip) chips.getChildAt(0);
        assertEquals("星河", first.getText().toString());

        first.performClick();
        // Right after the click, a LoadingDailog showing the loading_text string must be up,
        // checked through its decor view's text.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDailog
                && shadowOf(d.getWindow().getDecorView()).innerText().contains(search.getString(R.string.loading_text))));
        waitUntil("the results", () -> adapter.getData().size() == 1);
        // Once results arrive, no shown dialog is still showing, so the loading dialog was
        // dismissed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertEquals("— 「星河」搜索结果共1个  —", ((TextView) search.findViewById(R.id.mSearchCountTv)).getText().toString());

        // mChip shows the current keyword; closing it brings back the keyword panel, hides the
        // results and clears the adapter.
        Chip keyword = search.findViewById(R.id.mChip);
        assertEquals("星河", keyword.getText().toString());
        keyword.performCloseIconClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.mKeyWordLL).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.mSearchContainer).getVisibility());
        assertEquals(0, adapter.getData().size());
    }

    @Test
    public void keyboardSearchPagesToTheLastPage() {
        typeAndSearch("王一");
        waitUntil("the first page", () -> adapter.getData().size() == 12);
        // The stub has 13 matches: 12 on the first page, and the header counts all 13.
        assertEquals("— 「王一」搜索结果共13个  —", ((TextView) search.findViewById(R.id.mSearchCountTv)).getText().toString());

        // loadMoreToLoading triggers the next request as scrolling to the end would; page two adds
        // the one remaining title, 12 + 1 = 13.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil("the second page", () -> adapter.getData().size() == 13);
        adapter.getLoadMoreModule().loadMoreToLoading();
        // A further load finds nothing more, so the module reaches End and the data stays at 13.
        waitUntil("the end", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(13, adapter.getData().size());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAnEmptyKeywordSearchesNothing() {
        typeAndSearch("");
        // An empty keyword opens no loading dialog and leaves the keyword panel visible, so no
        // search was run.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mKeyWordLL).getVisibility());

        typeAndSearch("没有这部片");
        // A keyword with no match shows the empty view and hides the results container.
        waitUntil("the empty view", () -> search.findViewById(R.id.mEmptyLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.mSearchContainer).getVisibility());
    }

    @Test
    public void aResultOpensThePlayer() {
        typeAndSearch("锦绣");
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // Rows exist as children only after layout, so the test waits before clicking the first
        // one.
        waitUntil("the laid out result", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent player = AppTestSupport.startedActivity(PlayerOnlineActivity.class);
        // The player intent carries the chosen title serialized under "online_mode_key", checked
        // here by its name.
        assertTrue(player.getStringExtra("online_mode_key").contains("锦绣山河"));
    }
}
