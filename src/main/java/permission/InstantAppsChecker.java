package permission;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppsChecker {
    private static Context cachedContext;
    private static Boolean cachedIsInstantApp;

    /**
     * Returns whether the application is running in the form of an "Instant App" or not. The result is cached for the
     * current application context.
     */
    public synchronized static boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or a different application context is passed. The
        // context is compared by identity, not equals.
        if (cachedContext == null || cachedIsInstantApp == null || cachedContext != applicationContext) {
            cachedIsInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedIsInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before Android O, finding this runtime class in the class loader is taken as
                    // the instant-app signal.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedIsInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedIsInstantApp = false;
                }
            }
            cachedContext = applicationContext;
            return cachedIsInstantApp;
        }
        return cachedIsInstantApp;
    }
}
