/*
 * The search source shown as 资源四, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class FourthSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源四";
    }

    @Override
    protected String address() {
        return "/fourth/api.php/provide/vod/";
    }
}
