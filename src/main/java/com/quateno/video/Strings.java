package com.quateno.video;

/**
 * Holds the app's hidden strings; they are kept as they stand.
 */
public class Strings {
    /**
     * Returns the input unchanged; callers get the text exactly as stored.
     */
    public static String decode(String s) {
        return s;
    }
}
