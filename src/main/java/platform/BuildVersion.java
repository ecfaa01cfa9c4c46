package platform;

import android.os.Build;

/** Checks of the platform version that the permission package branches on. */
public final class BuildVersion {
  private BuildVersion() {}

  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }
}
