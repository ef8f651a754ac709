package com.quateno.video.base;

/**
 * Process-wide flag, not saved, so it is false again after a process restart.
 */
public class ScreenState {
    /** True while the app shows its screens without system bars. */
    public static boolean fullScreen;
}
