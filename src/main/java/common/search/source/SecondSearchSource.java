/*
 * A search source named 资源二 that sends its requests to the /second API path.
 */
package common.search.source;

import jin._05_search.source.SearchSource;

public class SecondSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源二";
    }

    @Override
    protected String address() {
        return "/second/api.php/provide/vod/";
    }
}
