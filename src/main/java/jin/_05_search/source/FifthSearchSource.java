/*
 * The search source shown as 资源五, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class FifthSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源五";
    }

    @Override
    protected String address() {
        return "/fifth/api.php/provide/vod/";
    }
}
