/*
 * Static wrappers over Android log calls for debug and warning messages.
 */
package common;

import android.util.Log;

public final class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * Checks the fixed tag at ERROR level, not the tag passed to debug or warn.
     */
    public static boolean isLoggable() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
