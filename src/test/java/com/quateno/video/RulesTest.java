package com.quateno.video;

import static org.junit.Assert.*;

import android.content.Intent;
import android.util.Pair;

import androidx.appcompat.widget.Toolbar;

import com.quateno.player.data.VideoData;
import com.quateno.video.activity.MainActivity;
import com.quateno.video.util.ParseRules;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.browser.sniff.SniffWebViews;
import common.source.callback.VideoListCallback;
import common.source.impl.MovieCategory;
import common.util.StorageUtils;
import jin._03_player.JZDataSource;
import jin._05_search.DetailActivity;
import jin._05_search.ItemDetailCallback;
import jin._06_video._01_item.VideoItem;

/** The rules and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test public void videoSitesAndMediaAddresses() {
        // Matches go by host: iqiyi.com matches, notiqiyi.com does not, and null is refused.
        assertTrue(SniffWebViews.needsParse("https://m.v.qq.com/x/cover/1.html"));
        assertTrue(SniffWebViews.needsParse("https://iqiyi.com/"));
        assertFalse(SniffWebViews.needsParse("https://notiqiyi.com/"));
        assertFalse(SniffWebViews.needsParse(null));
        // The extension check ignores case and the query; a media name inside the query does not
        // count.
        assertTrue(SniffWebViews.isMediaUrl("http://a.b/v/index.M3U8?token=1"));
        assertFalse(SniffWebViews.isMediaUrl("http://a.b/play.html?file=a.mp4"));
    }

    @Test public void parseRulesGoByHost() {
        // An unknown host gives a pair of empty strings, not null.
        assertEquals(new Pair<>("", ""), ParseRules.find("http://site.example/a"));
        ParseRules.save("http://site.example/a", "src='(.+?)'", new String[][]{{"Referer", "http://site.example/"}});
        // A rule saved from one page applies to every page on the same host.
        Pair<String, String> rule = ParseRules.find("http://site.example/other/page");
        assertEquals("src='(.+?)'", rule.first);
        assertArrayEquals(new String[]{"Referer", "http://site.example/"}, ParseRules.decode(rule.second)[0]);
        // Text that is not JSON decodes to no headers instead of failing.
        assertEquals(0, ParseRules.decode("not json").length);
    }

    @Test public void storageNamesAndFolders() {
        // The name is the last path segment without its query; an address with no path gives null.
        assertEquals("song.mp3", StorageUtils.getFileName("http://a.b/music/song.mp3?x=1"));
        assertNull(StorageUtils.getFileName("http://a.b"));
        // Only the last extension is taken, dot included; a name with no dot gives null.
        assertEquals(".mp3", StorageUtils.getExtension("a.b.mp3"));
        assertNull(StorageUtils.getExtension("noext"));
        // A missing folder lists as an empty array, so callers need no null check.
        assertEquals(0, StorageUtils.listFiles(StorageUtils.getAbsolutePath("/missing")).length);
        // getDir creates every missing level of the path.
        assertTrue(new File(StorageUtils.getDir("/QuateNo/New/Dir")).isDirectory());
        // Whitespace is trimmed and each run of it becomes one space.
        assertEquals("a b", helper.KeywordHelper.normalize("  a \t\n b "));
    }

    @Test public void episodeOfADescendingListIsTheOneTapped() throws Exception {
        JSONObject detail = new JSONObject("{\"title\":\"剧\",\"text\":\"\",\"downList\":[{\"title\":\"m3u8\",\"source\":\"s\","
                + "\"downListInfo\":[{\"name\":\"03\",\"href\":\"u3\"},{\"name\":\"02\",\"href\":\"u2\"},{\"name\":\"01\",\"href\":\"u1\"}]}]}");
        // The list runs 03, 02, 01; index 0 must give 03, the row shown first, not episode 01.
        JZDataSource source = new JZDataSource(detail, 0, 0);
        VideoData data = source.getVideoData();
        assertEquals("u3", data.getCurrentUrl());
        assertEquals("剧$03", source.title);
        assertEquals("u3", source.getCurrentUrl());
    }

    @Test public void sourceErrorsReachTheirCallbacks() throws Exception {
        TestSupport.startSite();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> errors = new ArrayList<>();
        VideoListCallback list = new VideoListCallback() {
            @Override public void onSuccess(List<VideoItem> items) {
                errors.add("ok " + items.size());
            }

            @Override public void onError(String message) {
                errors.add(message);
            }
        };
        MovieCategory movies = new MovieCategory();
        // An unknown category fails at once with its name in the message, before any request.
        movies.main("综艺", 1, list);
        assertEquals("没有这个分类：综艺", errors.get(0));
        // A page past the end succeeds with no items rather than failing.
        movies.main("动作片", 9, list);
        TestSupport.waitFor(() -> errors.size() == 2);
        assertEquals("ok 0", errors.get(1));
        // Detail 999 does not exist, so the callback's onError must run.
        movies.detail(main, "999", new ItemDetailCallback(main, movies) {
            @Override public void onError() {
                errors.add("no detail");
            }
        });
        TestSupport.waitFor(() -> errors.size() == 3);
        assertEquals("no detail", errors.get(2));
    }

    @Test public void subscribingRefusesMusicAndTitlesLeavingTheFolder() {
        // Music cannot be subscribed; a title with ../ would place the file outside the
        // subscription folder. The toasts follow the same order.
        String[] refused = {"{\"type\":\"music\",\"title\":\"歌\",\"text\":\"\",\"downList\":[{\"title\":\"a\",\"downListInfo\":[]},{\"title\":\"b\",\"downListInfo\":[]}]}",
                "{\"type\":\"video\",\"title\":\"../../escape\",\"text\":\"\",\"downList\":[{\"title\":\"a\",\"downListInfo\":[]},{\"title\":\"b\",\"downListInfo\":[]}]}"};
        String[] toasts = {"只能订阅视频", "添加失败"};
        for (int i = 0; i < refused.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                    .putExtra("detail", refused[i]).putExtra("iSearch", new MovieCategory());
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            org.robolectric.Shadows.shadowOf(detail).clickMenuItem(R.id.action_subscribe);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test public void savedCategoryOutOfRangeFallsBackToTheFirst() {
        // Saved index 7 is out of range, so the first category, 电影, is used.
        common.util.PrefsUtils.putInt("iMain_id", 7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("电影", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
