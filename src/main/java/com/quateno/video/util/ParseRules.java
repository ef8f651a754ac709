package com.quateno.video.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppContextUtils;

/**
 * Parse rules by host: a regex whose first group is the media address, and the headers to fetch
 * the page with (kept as a JSON array of name/value pairs). An empty rule means "load the page".
 */
public class ParseRules {

    private static SharedPreferences prefs() {
        return AppContextUtils.getContext().getSharedPreferences("parse_rules", Context.MODE_PRIVATE);
    }

    /** The rule and encoded headers for the URL's host; ("", "") when it has none. */
    public static Pair<String, String> find(String url) {
        // Keyed by host only, so all pages of a host share one rule; a URL without a host is keyed
        // "null".
        String saved = prefs().getString(String.valueOf(Uri.parse(url).getHost()), null);
        if (saved == null) return new Pair<>("", "");
        try {
            JSONObject rule = new JSONObject(saved);
            return new Pair<>(rule.getString("rule"), rule.getString("headers"));
        } catch (JSONException e) {
            return new Pair<>("", "");
        }
    }

    /**
     * Reads the headers that save writes: [["Referer","x"]] gives one pair. Any malformed pair,
     * even one with a single item, makes the whole result empty.
     */
    public static String[][] decode(String encoded) {
        try {
            JSONArray array = new JSONArray(encoded);
            String[][] headers = new String[array.length()][];
            for (int i = 0; i < array.length(); i++)
                headers[i] = new String[]{array.getJSONArray(i).getString(0), array.getJSONArray(i).getString(1)};
            return headers;
        } catch (JSONException e) {
            return new String[0][];
        }
    }

    public static void save(String url, String rule, String[][] headers) {
        JSONArray array = new JSONArray();
        // Only the first two items of each header are stored.
        for (String[] header : headers) array.put(new JSONArray().put(header[0]).put(header[1]));
        try {
            // Headers are nested as a JSON string, not an array, which is what find returns and
            // decode reads.
            String value = new JSONObject().put("rule", rule).put("headers", array.toString()).toString();
            // Replaces any rule saved for the host; apply writes in the background.
            prefs().edit().putString(String.valueOf(Uri.parse(url).getHost()), value).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
