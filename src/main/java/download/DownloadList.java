/*
 * Fills a BaseActivity with the download screen: the settings layout, a titled bar, and a
 * RecyclerView with one row per plain file in the download folder.
 */
package download;

import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import com.quateno.video.R;
import com.quateno.video.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.ListAdapter;
import common.util.StorageUtils;
import item.ListItem;
import jin._02_downloader.core.DownloadHelper;

/**
 * The download screen's content: the files the download helper saved, with their sizes.
 */
public class DownloadList {
    public DownloadList(BaseActivity activity) {
        activity.setContentView(R.layout.activity_setting);
        activity.initTitleBar("下载", null, null, null, true);
        List<ListItem> items = new ArrayList<>();
        for (File file : StorageUtils.listFiles(StorageUtils.getDir(DownloadHelper.DOWNLOAD_DIR))) {
            // Subfolders are skipped, so only files become rows.
            if (file.isDirectory()) continue;
            // The row title is the name, two spaces, then the readable size, so a 5-byte "a.mp4"
            // shows as "a.mp4  5 B"; the row's url is the file's absolute path.
            items.add(new ListItem(file.getName() + "  " + Formatter.formatFileSize(activity, file.length()),
                    file.getAbsolutePath()));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new ListAdapter(activity, 1, items, -1));
        // The list goes inside the layout's R.id.setting container, which is cast to a ViewGroup.
        activity.<android.view.ViewGroup>findViewById(R.id.setting).addView(list);
    }
}
