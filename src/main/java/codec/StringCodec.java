package codec;

import java.nio.charset.StandardCharsets;

/**
 * Holds the app's hidden strings; the data is kept as it stands, read as UTF-8.
 */
public class StringCodec {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
