/*
 * Static access to one private SharedPreferences file named "settings", used for the saved
 * call-screen style.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's string settings.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    /** Returns "" when nothing is saved under the key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
