/*
 * Binds each site item to a grid cell: the name goes in the name view, and its first character
 * goes in the logo view, e.g. "M" for "Movies".
 */
package jin._00_love.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.quateno.video.R;

import java.util.List;

public class FinderWebsiteAdapter extends BaseQuickAdapter<SearchResultItem, BaseViewHolder> {
    public FinderWebsiteAdapter(int layoutResId, List<SearchResultItem> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, SearchResultItem item) {
        helper.setText(R.id.detailSearchResultPlaintextName, item.getName());
        helper.setText(R.id.detailSearchResultPlaintextLogo, item.getName().substring(0, 1));
    }
}
