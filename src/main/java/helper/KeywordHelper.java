package helper;

public class KeywordHelper {
    /**
     * The keyword trimmed, with each run of inner white space folded to one space.
     */
    public static String normalize(String keyword) {
        // Example: "  a   b " gives "a b"; a null keyword throws.
        return keyword.trim().replaceAll("\\s+", " ");
    }
}
