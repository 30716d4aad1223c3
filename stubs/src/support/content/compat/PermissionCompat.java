// Stand-in for the permission-check helper the app imports as support.content.compat.PermissionCompat
// (the support library's ContextCompat.checkSelfPermission): hands on to Context.checkSelfPermission (API 23+).
package support.content.compat;

import android.content.Context;

public class PermissionCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
