/*
 * Shows a vertical screen with a selectable text block and, when a source has been registered, a
 * list of that source's pages. Tapping a page asks ItemLoader to resolve that index, and a
 * VideoLink message coming back opens the link in an external player. register must run before the
 * activity is created, because onCreate reads the static fields it and callers set.
 */
package com.quateno.video.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.Logger;
import adapter.ListAdapter;
import item.ListItem;
import codec.StringCodec;
import download.DownloadSource;
import download.VideoLink;

import loader.ItemLoader;

@SuppressLint("")
public class DownActivity extends BaseActivity {
    /**
     * Read only in onCreate, so it must be assigned before the activity is created; an empty value
     * leaves just the two decoded prefixes.
     */
    public static String text = "";
    /**
     * Static, so it is shared by register and every instance and stays set until the next register
     * call replaces it.
     */
    static DownloadSource source;

    /**
     * index is the clicked adapter position, which equals the page index because onCreate builds
     * the list in page order.
     */
    private void loadEpisode(int index) {
        // The resolved link is delivered on the main thread
        ItemLoader.resolve(source, index, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message object is ignored and nothing opens; the title is read from
                // source as it stands when the message arrives.
                if (msg.obj instanceof VideoLink) {
                    launchPlayer(source.getPages().getItems().get(index).getTitle(), (VideoLink) msg.obj);
                }
            }
        });
    }

    /**
     * Builds a view-style intent whose data is the link URL, with the title and matching headers
     * as extras, and names an explicit player component.
     */
    final void launchPlayer(String title, VideoLink link) {
        Intent intent = new Intent();
        intent.setAction(StringCodec.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringCodec.decode(new byte[]{}, new byte[]{}));
        // Needed when starting from a context outside an existing task and harmless here; the
        // player opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(link.getUrl()));
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), title);
        HashMap<String, String> headers = link.getHeaders();
        // Only the known request headers are forwarded to the player as extras
        for (String key : headers.keySet()) {
            String extraName;
            // Matching ignores case; if two keys differ only in case, whichever the HashMap yields
            // last overwrites the extra.
            if (StringCodec.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                extraName = StringCodec.decode(new byte[]{}, new byte[]{});
            } else if (StringCodec.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                extraName = StringCodec.decode(new byte[]{}, new byte[]{});
            } else if (StringCodec.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                extraName = StringCodec.decode(new byte[]{}, new byte[]{});
            } else {
                continue;
            }
            intent.putExtra(extraName, headers.get(key));
        }
        // Try the primary player first, then the fallback one
        try {
            intent.setClassName(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            // Any exception, such as a missing component, falls through to the second component
            // with the same intent.
            startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setClassName(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
                startActivity(intent);
            } catch (Exception e2) {
                // When both players fail, the error is only logged and the user sees nothing.
                Logger.error(StringCodec.decode(new byte[]{}, new byte[]{}));
                e2.printStackTrace();
            }
        }
    }

    /**
     * Source is stored before launching so that onCreate finds it.
     */
    public static void register(DownloadSource ds) {
        source = ds;
        BaseApplication.launchActivity(DownActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        info.setPadding(40, 80, 40, 20);
        info.setTextColor(-268183595);
        info.setTextIsSelectable(true);
        StringBuilder sb = new StringBuilder();
        sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        sb.append(text);
        info.setText(sb.toString());
        layout.addView(info);
        // Without a registered source, only the text block is shown.
        if (source != null) {
            // isReady only changes the adapter's second constructor argument.
            ListAdapter adapter = source.isReady()
                    ? new ListAdapter(this, 3, null, 0)
                    : new ListAdapter(this, 2, null, 0);
            List<ListItem> list = new ArrayList<>();
            List<DownloadSource.Pages.Page> items = source.getPages().getItems();
            for (int i = 0; i < items.size(); i++) {
                DownloadSource.Pages.Page page = items.get(i);
                list.add(new ListItem(page.getTitle(), page.getUrl()));
            }
            adapter.setItems(list);
            // The position passes straight through as the page index.
            adapter.setOnItemClickListener(position -> loadEpisode(position));
            RecyclerView listView = new RecyclerView(this);
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listView.setAdapter(adapter);
            layout.addView(listView);
        }
        setContentView(layout);
    }
}
