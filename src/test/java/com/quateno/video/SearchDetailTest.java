package com.quateno.video;

import static org.junit.Assert.*;

import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jzvd.Jzvd;
import common.util.AppContextUtils;
import common.util.StorageUtils;
import jin._05_search.DetailActivity;
import jin._05_search.SearchActivity;
import jin._05_search.SearchSourceActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailTest {

    @Before public void site() throws Exception {
        TestSupport.startSite();
    }

    private static SearchView searchView(SearchActivity activity) {
        // The search view belongs to the toolbar menu, which exists only after the looper runs.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.action_search);
    }

    private static void tap(RecyclerView list, int position) {
        // Without layout the view holder for the position does not exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Searches the first source and opens the detail of the first result. */
    static DetailActivity openDetail(String query) throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchView(search).setQuery(query, true);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // The adapter is set only once results arrive.
        TestSupport.waitFor(() -> results.getAdapter() != null);
        tap(results, 0);
        // Detail opens only after its request returns, so the started intent is awaited before
        // following it.
        TestSupport.waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        return TestSupport.follow(search, DetailActivity.class);
    }

    static void choosePlayOption(int which) {
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = options.getListView();
        // The position is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        ShadowLooper.idleMainLooper();
    }

    @Test public void searchSuggestsListsAndOpensDetail() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TabLayout tabs = search.findViewById(R.id.tl_source);
        // One tab per search source: nine in all.
        assertEquals(9, tabs.getTabCount());
        SearchView searchView = searchView(search);
        // Not submitted, so only suggestions load; twenty are expected.
        searchView.setQuery("动作", false);
        SearchView.SearchAutoComplete box = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        TestSupport.waitFor(() -> box.getAdapter() != null && box.getAdapter().getCount() == 20);
        searchView.setQuery("钢铁", true);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        TestSupport.waitFor(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getItemCount());
        tap(results, 0);
        TestSupport.waitFor(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        DetailActivity detail = TestSupport.follow(search, DetailActivity.class);
        assertEquals("钢铁防线", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test public void closedSourcesLeaveTheTabsAndNoSourceRefusesSearch() {
        SearchActivity first = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MenuBuilder menu = (MenuBuilder) ((Toolbar) first.findViewById(R.id.toolbar)).getMenu();
        // The sources setting is the first overflow item, not an action button.
        MenuItem sources = menu.getNonActionItems().get(0);
        assertEquals("搜索源设置", sources.getTitle().toString());
        menu.performItemAction(sources, 0);
        SearchSourceActivity settings = TestSupport.follow(first, SearchSourceActivity.class);
        ShadowLooper.idleMainLooper();
        androidx.preference.PreferenceFragmentCompat fragment = (androidx.preference.PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.fl_setting_frame);
        // The tap turns 资源一 off, so a new search screen shows eight tabs starting at 资源二.
        fragment.findPreference("资源一").performClick();
        // left by the toolbar's arrow, the search screen keeps the closed source's tab: a search
        // there runs nothing and leaves no loading dialog over the screen
        settings.finish();
        searchView(first).setQuery("钢铁", true);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // alone on the stack, as after the process comes back, Back closes just the settings
        AppContextUtils.getActivityStack().clear();
        SearchSourceActivity alone = Robolectric.buildActivity(SearchSourceActivity.class).setup().get();
        alone.onBackPressed();
        assertTrue(alone.isFinishing());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TabLayout tabs = search.findViewById(R.id.tl_source);
        assertEquals(8, tabs.getTabCount());
        assertEquals("资源二", tabs.getTabAt(0).getText().toString());

        // Each source is turned off under the key of its name().
        for (jin._05_search.source.SearchSource source : SearchActivity.searchSources)
            PreferenceManager.getDefaultSharedPreferences(search).edit().putBoolean(source.name(), false).commit();
        SearchActivity none = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchView(none).setQuery("钢铁", true);
        assertEquals("搜索内容为空或没有搜索源", ShadowToast.getTextOfLatestToast());
    }

    @Test public void detailShowsSourcesEpisodesAndPlays() throws Exception {
        DetailActivity detail = openDetail("钢铁");
        TextView text = detail.findViewById(R.id.detail_text);
        assertTrue(text.getText().toString().startsWith("钢铁防线是一部动作片"));
        TabLayout tabs = detail.findViewById(R.id.detail_tab_layout);
        // The detail has two sources; the second has two episodes.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        RecyclerView episodes = detail.findViewById(R.id.detail_recycle_list);
        assertEquals(2, episodes.getAdapter().getItemCount());
        tap(episodes, 1);
        // Option 0 plays in full screen; tapping position 1 of the second source gives the URL
        // ending 1-mp4-2 and that episode's name in the title.
        choosePlayOption(0);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);
        assertTrue(String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()).endsWith("/media/1-mp4-2.mp4"));
        assertEquals("钢铁防线$抢先版", Jzvd.CURRENT_JZVD.jzDataSource.title);
        // The first Back leaves the player, the second closes the detail.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test public void detailSubscribesOnce() throws Exception {
        DetailActivity detail = openDetail("山河");
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_subscribe);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The subscription is stored as the title plus .video in the Online folder.
        File saved = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Online/山河故人.video"));
        assertTrue(saved.exists());
        // A second subscription of the same title is refused.
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_subscribe);
        assertEquals("该订阅已存在", ShadowToast.getTextOfLatestToast());
        saved.delete();
    }

    @Test public void episodesAndMusicDownloadIntoTheLocalFolder() throws Exception {
        DetailActivity detail = openDetail("长街");
        tap(detail.findViewById(R.id.detail_recycle_list), 2);
        // Option 4 downloads; position 2 is episode 03, named in the file.
        choosePlayOption(4);
        File episode = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Local/长街$03.mp4"));
        TestSupport.waitFor(() -> episode.length() > 0);

        DetailActivity music = openDetail("夏日晚风");
        // A music row downloads on tap, with no option dialog.
        tap(music.findViewById(R.id.detail_recycle_list), 0);
        File song = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Local/夏日晚风 - 林晓.mp3"));
        TestSupport.waitFor(() -> song.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        // Removed so later tests start with no downloads; SourcesTest checks that its file does
        // not exist.
        episode.delete();
        song.delete();
    }
}
