/*
 * A search source named 资源一 that sends its requests to the /first API path.
 */
package common.search.source;

import jin._05_search.source.SearchSource;

public class FirstSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源一";
    }

    @Override
    protected String address() {
        return "/first/api.php/provide/vod/";
    }
}
