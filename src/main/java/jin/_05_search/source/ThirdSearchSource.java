/*
 * The search source shown as 资源三, with its vod API path on the configured host.
 */
package jin._05_search.source;

public class ThirdSearchSource extends SearchSource {
    @Override
    public String name() {
        return "资源三";
    }

    @Override
    protected String address() {
        return "/third/api.php/provide/vod/";
    }
}
