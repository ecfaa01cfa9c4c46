/*
 * Prints what PermissionChecker answers for the running app: a permission check, the label, the
 * label of the label-and-icon pair, the version name, the instant-app answer and whether the app's
 * own uid owns its package. It asserts nothing, so only an exception can make it fail, for example
 * NameNotFoundException from a package lookup.
 */
package permission;

import android.Manifest;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example: what PermissionChecker answers for this app. */
@RunWith(RobolectricTestRunner.class)
public class PermissionExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PermissionChecker checker = new PermissionChecker(context);
        String app = context.getPackageName();
        // The permission state is printed as a number: 0 for PERMISSION_GRANTED, -1 for
        // PERMISSION_DENIED.
        System.out.println("checkSelfPermission(INTERNET) = " + checker.checkSelfPermission(Manifest.permission.INTERNET));
        System.out.println("getAppLabel(" + app + ") = " + checker.getAppLabel(app));
        System.out.println("getAppLabelAndIcon(" + app + ").first = " + checker.getAppLabelAndIcon(app).first);
        System.out.println("getPackageInfo(" + app + ").versionName = " + checker.getPackageInfo(app, 0).versionName);
        System.out.println("isInstantAppCaller() = " + checker.isInstantAppCaller());
        System.out.println("isPackageOfUid(myUid, " + app + ") = " + checker.isPackageOfUid(android.os.Process.myUid(), app));
    }
}
