package jin._03_player.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<PlayList, BaseViewHolder> {

    public PlayListAdapter(int layoutResId, List<PlayList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayList item) {
        helper.setText(2131296676, item.getName());
    }
}
