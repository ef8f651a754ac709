/*
 * The search source shown as 资源六, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class SixthSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源六";
    }

    @Override
    protected String address() {
        return "/sixth/api.php/provide/vod/";
    }
}
