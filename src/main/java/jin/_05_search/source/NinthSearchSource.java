/*
 * The search source shown as 资源九, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class NinthSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源九";
    }

    @Override
    protected String address() {
        return "/ninth/api.php/provide/vod/";
    }
}
