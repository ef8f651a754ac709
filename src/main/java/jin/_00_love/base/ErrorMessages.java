/*
 * The user-facing text shown when a request to a source fails.
 */
package jin._00_love.base;

public class ErrorMessages {
    public static final String ERROR = "加载失败，请检查网络或换一个搜索源";
}
