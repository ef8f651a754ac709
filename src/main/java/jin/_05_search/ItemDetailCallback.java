/*
 * Ends a detail request. On success it closes the loading dialog and starts DetailActivity with
 * the source and the detail JSON string. On error it closes the dialog and shows the shared
 * failure message.
 */
package jin._05_search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jin._00_love.base.ErrorMessages;
import jin._05_search.source.SearchSource;

import common.util.DialogUtils;

/**
 * Opens a source's detail on the detail screen.
 */
public class ItemDetailCallback {
    private final Activity activity;
    private final SearchSource source;

    public ItemDetailCallback(Activity activity, SearchSource source) {
        this.activity = activity;
        this.source = source;
    }

    public void onSuccess(String detail) {
        DialogUtils.dismissLoading();
        Intent intent = new Intent(activity, DetailActivity.class);
        Bundle bundle = new Bundle();
        // The source goes in as a Serializable under "iSearch", so the detail screen gets the same
        // source back; SearchSource implements Serializable.
        bundle.putSerializable("iSearch", source);
        intent.putExtras(bundle);
        intent.putExtra("detail", detail);
        activity.startActivity(intent);
    }

    public void onError() {
        DialogUtils.dismissLoading();
        DialogUtils.showDialog("出错", ErrorMessages.ERROR);
    }
}
