package com.quateno.video;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quateno.player.VideoPlayer;
import com.quateno.video.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.jzvd.Jzvd;
import common.source.impl.MovieCategory;
import common.util.StorageUtils;
import jin._05_search.DetailActivity;

@RunWith(RobolectricTestRunner.class)
public class SourcesTest {

    private String host;

    @Before public void site() throws Exception {
        // The host is kept so api_host can be restored after a failure is forced.
        host = TestSupport.startSite();
    }

    private static RecyclerView homeList(MainActivity main) {
        return main.findViewById(R.id.fragment_home_recycle_list);
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test public void homeShowsCategoryTabsAndPagedVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.fragment_home_tab_layout);
        // Tab 0 holds subscriptions; tab 1 is the first category.
        assertEquals("订阅", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        RecyclerView list = homeList(main);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // the next page fails once; scrolling back to the end asks for that page again
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("api_host", "http://127.0.0.1:9").commit();
        list.measure(0, 0);
        // A 20000-pixel height lays out every row, so the end is reached and the next page
        // requested.
        list.layout(0, 0, 1000, 20000);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && "错误信息".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("api_host", host).commit();
        // Laying out again reaches the end once more and asks for the failed page again.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        // 28 is the 20 rows of page one plus 8 from page two.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 28);

        tap(list, 0);
        TestSupport.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the detail as JSON and the source as a serializable extra.
        assertEquals("钢铁防线", new JSONObject(detail.getStringExtra("detail")).getString("title"));
        assertTrue(detail.getSerializableExtra("iSearch") instanceof MovieCategory);

        Shadows.shadowOf(main).clickMenuItem(1);
        assertEquals("电视剧", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("国产剧", tabs.getTabAt(1).getText().toString());
    }

    @Test public void homeShowsLoadError() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host is broken before tab 2 is selected so that tab's first load fails.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("api_host", "http://127.0.0.1:9").commit();
        ((TabLayout) main.findViewById(R.id.fragment_home_tab_layout)).getTabAt(2).select();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && "错误信息".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().length() > 0);
    }

    @Test public void downloadsAndSubscriptionsPlayOpenAndDelete() throws Exception {
        DetailActivity episodes = SearchDetailTest.openDetail("长街");
        File local = new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Local/长街$02.mp4"));
        // Earlier tests delete their downloads, so this file must not exist yet.
        assertFalse(local.exists());
        tap(episodes.findViewById(R.id.detail_recycle_list), 1);
        SearchDetailTest.choosePlayOption(4);
        TestSupport.waitFor(() -> local.length() > 0 && ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        String detailJson = "{\"type\":\"video\",\"title\":\"长街\",\"text\":\"t\",\"downList\":[]}";
        File online = new File(StorageUtils.getDir("/QuateNo/Video/Online"), "长街.video");
        // A .video file in the Online folder shows on the home list as an online row.
        assertTrue(StorageUtils.writeFile(online, detailJson));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = TestSupport.visibleTexts(list);
        int count = list.getAdapter().getItemCount();
        // Local rows end in [本地] and online rows in [在线]; the row is found before taps change the
        // list.
        int localRow = rows.indexOf("长街$02.mp4[本地]");

        tap(list, rows.indexOf("长街[在线]"));
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        // The online row passes the stored JSON unchanged.
        assertEquals(detailJson, detail.getStringExtra("detail"));
        tap(list, localRow);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);
        assertEquals(local.getAbsolutePath(), String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()));
        // true means a full-screen player was there and Back left it.
        assertTrue(VideoPlayer.backPress());

        // a held press asks to delete and plays nothing when let go
        android.view.View row = list.findViewHolderForAdapterPosition(localRow).itemView;
        // Kept to show that the long press starts no new player.
        Jzvd playing = Jzvd.CURRENT_JZVD;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Holding a second passes the long-press timeout before the finger is lifted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertSame(playing, Jzvd.CURRENT_JZVD);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(local.exists());
        // Deleting the file removes exactly its row.
        assertEquals(count - 1, list.getAdapter().getItemCount());
        online.delete();
    }
}
