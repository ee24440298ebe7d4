/*
 * Bundles an in-memory ArrayDeque with the SharedPreferences, key and separator that describe
 * where it is saved.
 */
package store

import android.content.SharedPreferences
import java.util.ArrayDeque

/** A [queue] of strings saved under [key] in [preferences], each followed by [separator]. */
class PreferenceQueue(val preferences: SharedPreferences, val key: String, val separator: String) {
    val queue = ArrayDeque<String>()
}
