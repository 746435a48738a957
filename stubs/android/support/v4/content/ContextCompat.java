package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat: only the permission check that LoginActivity
 * calls, handed on to the platform Context.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
