/*
 * Binds each VideoItem to a row of the layout passed in, setting its title and loading its cover
 * with Glide. Glide gets the application context, so image loads are not tied to one screen's
 * lifecycle.
 */
package jin._06_video._01_item;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.quateno.video.R;

import java.util.List;

import common.util.AppContextUtils;

public class VideoItemAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    public VideoItemAdapter(int itemId, List<VideoItem> videoItems) {
        super(itemId, videoItems);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoItem videoItem) {
        holder.setText(R.id.tv_play_season_title, videoItem.getTitle());
        Glide.with(AppContextUtils.getContext()).load(videoItem.getCover()).into((ImageView) holder.getView(R.id.iv_play_season_cover));
    }
}
