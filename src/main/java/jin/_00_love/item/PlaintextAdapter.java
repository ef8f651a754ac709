/*
 * Binds each SearchResultItem to a one-line row showing only its name. The key is left to click
 * handlers, which read the item back from the adapter data.
 */
package jin._00_love.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.quateno.video.R;

import java.util.List;

public class PlaintextAdapter extends BaseQuickAdapter<SearchResultItem, BaseViewHolder> {
    public PlaintextAdapter(int resID, List<SearchResultItem> data) {
        super(resID, data);
    }

    @Override protected void convert(BaseViewHolder helper, SearchResultItem item) {
        helper.setText(R.id.detailSearchResultPlaintextName, item.getName());
    }
}
