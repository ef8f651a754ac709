package jin._00_love.main;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import jin._00_love.item.SearchResultItem;

import common.util.DialogUtils;
import common.util.StorageUtils;

/**
 * Deletes a saved video's file and its row once the user confirms.
 */
public class DeleteVideoCallback implements DialogUtils.ConfirmListener {
    private final BaseQuickAdapter adapter;
    private final int position;

    /**
     * The fragment is not kept; position must still be this row's index when confirmed.
     */
    public DeleteVideoCallback(HomeFragment fragment, BaseQuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onConfirm() {
        SearchResultItem item = (SearchResultItem) adapter.getData().get(position);
        // An online row keeps its detail in "<name>.video"; a local row's key is the file's path.
        File file = item.getName().endsWith("[在线]")
                ? new File(StorageUtils.getAbsolutePath("/QuateNo/Video/Online/"
                + item.getName().replace("[在线]", "") + ".video"))
                : new File(item.getKey());
        // The row stays when delete fails, including when the file is already gone.
        if (file.delete()) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override public void onCancel() {
    }
}
