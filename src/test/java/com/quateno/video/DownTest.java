/*
 * Robolectric tests for the page-playing screen, the result and search screens, and the download
 * list. The helpers open a DownActivity by registering a source and building the activity from the
 * intent that registering started. They tap a row after forcing a layout, and find the first
 * RecyclerView depth-first. Ready pages should launch an outside player with the page's address.
 * Unready pages resolve through a parse rule against the stub site, and the missing player is
 * logged once. The result and search screens get their text as the only extra, and neither
 * consumes an unhandled key. The download list shows saved files with their sizes.
 */
package com.quateno.video;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.video.activity.MainActivity;
import com.quateno.video.down.DownloadActivity;
import com.quateno.video.play.DownActivity;
import com.quateno.video.search.ResultActivity;
import com.quateno.video.search.SearchActivity;
import com.quateno.video.util.ParseRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import app.core.util.constant.SniffConstants;
import common.util.StorageUtils;
import download.DownloadSource;

@RunWith(RobolectricTestRunner.class)
public class DownTest {

    /**
     * Takes the next intent the application started out of Robolectric's queue; it gives null if
     * none is waiting.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static DownActivity open(DownloadSource source) {
        // Registering starts DownActivity; the queued intent is checked and then used to build and
        // set up the real activity.
        DownActivity.register(source);
        Intent intent = nextStarted();
        assertEquals(DownActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DownActivity.class, intent).setup().get();
    }

    private static void tap(DownActivity activity, int position) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // Robolectric runs no layout pass by itself, so the list is measured and laid out at 1000
        // by 2000 to create view holders before a row can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView, or null if there is
     * none.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test public void readyPagesLaunchTheOutsidePlayer() throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://127.0.0.1/");
        // A ready source whose two pages play as given, with a Referer header.
        DownActivity down = open(new DownloadSource("长街", Arrays.asList(
                new DownloadSource.Pages.Page("01", "http://127.0.0.1/a.m3u8"),
                new DownloadSource.Pages.Page("02", "http://127.0.0.1/b.m3u8")), true, headers));
        RecyclerView list = findList(down.getWindow().getDecorView());
        // A ready source lays out three pages per row.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tap(down, 1);
        // The player starts asynchronously, so the test peeks until an intent is waiting, then
        // takes it.
        TestSupport.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = nextStarted();
        // Tapping position 1 plays the second page, b.m3u8.
        assertEquals("http://127.0.0.1/b.m3u8", player.getDataString());
        // the title goes under the extra name as it stands hidden; hidden header names forward none
        assertEquals("02", player.getStringExtra(""));
    }

    @Test public void pagesResolveByParseRuleAndMissingPlayerIsLogged() throws Exception {
        String host = TestSupport.startSite();
        // Saves a rule for the stub page so that resolving takes the parser path; the pattern
        // captures the video tag's src.
        ParseRules.save(host + "/play/4.html", "<video src=\"([^\"]+)\"", SniffConstants.DEFAULT_HEADERS);
        // With activity checking on, starting an activity that nothing handles fails as it would
        // on a device, and that failure produces the log entry awaited below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DownActivity down = open(new DownloadSource("开心一家", Arrays.asList(
                new DownloadSource.Pages.Page("正片", host + "/play/4.html")), false, new HashMap<>()));
        // An unready source lays out two pages per row.
        assertEquals(2, ((GridLayoutManager) findList(down.getWindow().getDecorView()).getLayoutManager()).getSpanCount());
        tap(down, 0);
        // Resolving goes through the network and the main looper, so the test waits for exactly
        // one entry under the logger's tag.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("QuateNo").size() == 1);
    }

    @Test public void resultAndSearchPagesOpenWithTheirExtraAndPassKeysOn() {
        ResultActivity.startResultPage("钢铁");
        Intent result = nextStarted();
        // The extra's key is not assumed; the value of the bundle's first key is read.
        assertEquals("钢铁", result.getExtras().getString(result.getExtras().keySet().iterator().next()));
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, result).setup();
        // getCreated is true while a ResultActivity is alive and false after it is destroyed.
        assertTrue(ResultActivity.getCreated());
        // An unhandled key is not consumed, so dispatchKeyEvent returns false.
        assertFalse(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        controller.destroy();
        assertFalse(ResultActivity.getCreated());

        SearchActivity.startSearch("  钢铁   防线 ");
        Intent search = nextStarted();
        // The query arrives trimmed, with the inner run of spaces folded to one.
        assertEquals("钢铁 防线", search.getExtras().getString(search.getExtras().keySet().iterator().next()));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test public void downloadItemListsTheSavedFiles() throws Exception {
        // A 5-byte file named as a download would be saved, with "$" where a slash was.
        assertTrue(StorageUtils.writeFile(new File(StorageUtils.getDir("/QuateNo/Video/Local"), "长街$01.mp4"), "12345"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The download menu item leads from the main screen to DownloadActivity, which follow
        // waits for.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_download);
        DownloadActivity downloads = TestSupport.follow(main, DownloadActivity.class);
        RecyclerView list = findList(downloads.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row reads the name, two spaces and the formatted size, "5 B" for five bytes.
        assertEquals("长街$01.mp4  5 B", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }
}
