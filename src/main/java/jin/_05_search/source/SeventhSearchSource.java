/*
 * The search source shown as 资源七, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class SeventhSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源七";
    }

    @Override
    protected String address() {
        return "/seventh/api.php/provide/vod/";
    }
}
