/*
 * Binds VideoInfo entries to rows of the layout passed to the constructor. Each row shows only the
 * entry's title, set on one text view inside the row.
 */
package jin._03_player.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.quateno.player.data.VideoInfo;

import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public PlayListAdapter(int layoutResId, List<VideoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        helper.setText(2131296676, item.getTitle());
    }
}
