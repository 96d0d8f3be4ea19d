package android.support.v4.app;

import android.util.Log;

/**
 * Stand-in for the checks and logging that the ads library's first-commit classes call, under
 * their shrunk name.
 */
public class b {

    /** Throws when the value is null, else returns it. */
    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Logs an error. */
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
