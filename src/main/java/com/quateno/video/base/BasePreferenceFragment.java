/*
 * An empty shared base for the app's preference screens.
 */
package com.quateno.video.base;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
