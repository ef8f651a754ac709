/*
 * The search source shown as 资源八, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class EighthSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源八";
    }

    @Override
    protected String address() {
        return "/eighth/api.php/provide/vod/";
    }
}
