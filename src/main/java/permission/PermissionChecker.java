package permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;

import android.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionChecker {
    protected final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Checks whether the calling process or this app has a given permission.
     */
    public int checkSelfPermission(String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED. During an IPC call it checks the
        // calling process, otherwise this app.
        return context.checkCallingOrSelfPermission(permission);
    }



    /**
     * Checks whether a package has a given permission.
     */
    public int checkPackagePermission(String permission, String pkgName) {
        PackageManager pm = context.getPackageManager();
        // Checks by package name, regardless of who is calling.
        return pm.checkPermission(permission, pkgName);
    }

    /**
     * Gets a package's ApplicationInfo.
     */
    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Gets the label of an application.
     *
     * @throws PackageManager.NameNotFoundException if the package doesn't have an app.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Flags 0 request no extra metadata; the label lookup needs only the base ApplicationInfo.
        ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
        return pm.getApplicationLabel(appInfo);
    }

    /**
     * Gets the label and icon of an application.
     *
     * @throws PackageManager.NameNotFoundException if the package doesn't have an app.
     */
    public Pair<CharSequence, Drawable> getAppLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
        return Pair.create(pm.getApplicationLabel(appInfo), pm.getApplicationIcon(appInfo));
    }

    /**
     * Gets package information for a given package.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Returns whether or not the caller is an instant app. If this cannot be determined, a false value is returned.
     */
    public boolean isInstantAppCaller() {
        // A call from our own process is answered by the cached check of this app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppsChecker.isInstantApp(context);
        }
        // Mapping another caller's uid to a package needs the Android O isInstantApp(String) API.
        // On older versions, or when the uid has no name, the answer is false.
        if (PlatformVersion.isAtLeastO()) {
            String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT) // Guarded by SDK version check.
    public final boolean isPackageOfUid(int uid, String packageName) {
        // From KitKat, AppOpsManager.checkPackage throws SecurityException when the uid does not
        // own the package. Earlier versions scan the uid's package list instead.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null)
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            // A null package name or an unknown uid (null list) yields false.
            if (packageName != null && packages != null) {
                for (String name : packages) {
                    if (packageName.equals(name)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }


}
