/*
 * Reports whether the app's manifest requests a given permission by searching the package's
 * requested-permissions list. It does not check whether that permission has been granted.
 */
package app.location3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        PackageManager packageManager;
        String[] strings;
        PackageInfo info;
        // A null context, an unknown package name or a package with no requested permissions all
        // give false.
        if (context == null) return false;

        packageManager = context.getPackageManager();
        strings = null;
        try {
            info = packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS);
            strings = info.requestedPermissions;
        }
        catch (PackageManager.NameNotFoundException ignored) {}

        if (strings == null) return false;

        for (String item : strings) { if (item.equals(permission)) return true; }

        return false;
    }
}
