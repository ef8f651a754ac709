/*
 * Receives one page of videos, or an error message, from a category request.
 */
package common.source.callback;

import java.util.List;

import jin._06_video._01_item.VideoItem;

public interface VideoListCallback {
    void onSuccess(List<VideoItem> list);

    void onError(String errorMsg);
}
