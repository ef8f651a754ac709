/*
 * Receives the result items of a search, or word that it failed.
 */
package jin._05_search.callback;

import java.util.List;

import jin._00_love.item.SearchResultItem;

public interface SearchCallback {
    void onSuccess(List<SearchResultItem> list);

    void onError();
}
