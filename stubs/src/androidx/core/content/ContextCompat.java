// Stand-in for androidx.core.content.ContextCompat (the app's permission check, checkSelfPermission):
// hands on to Context.checkSelfPermission (API 23+).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
