package android.support.v4.a;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat, under the shrunk name the app calls.
 */
public class a {

    /** The value of a colour resource. */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
