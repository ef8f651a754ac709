/*
 * A single callback that receives a sniffed address.
 */
package common.web.listener;

public interface SniffingListener {
    void onSniffed(String url);
}
