/*
 * Throws IllegalStateException when called off the Android main thread, including on threads that
 * have no looper.
 */
package common;

import android.os.Looper;

public final class Diagnostics {

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
