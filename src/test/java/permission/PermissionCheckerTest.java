/*
 * Robolectric tests of PermissionChecker, which answers permission, package and instant-app
 * questions for a Context. Permission grants are made through the application shadow. Package data
 * comes from Robolectric's package manager, and the last test changes that data directly to show
 * an answer that does not change afterwards.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a new checker, because JUnit builds a fresh test instance for every test
     * method.
     */
    private final PermissionChecker checker = new PermissionChecker(context);

    @Test
    public void selfPermissionIsDeniedUntilGranted() {
        // READ_PHONE_STATE stays denied until the shadow grants it, and after the grant the same
        // checker reports it granted.
        assertEquals(PackageManager.PERMISSION_DENIED, checker.checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(PackageManager.PERMISSION_GRANTED, checker.checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void labelsAndInfoOfAnInstalledPackageAndNameNotFoundForAMissingOne() throws Exception {
        // The label comes from the app's manifest, and the label-and-icon pair carries the same
        // label with a non-null icon.
        assertEquals("Laxmi Aarti", checker.getAppLabel(context.getPackageName()).toString());
        Pair<CharSequence, Drawable> labelAndIcon = checker.getAppLabelAndIcon(context.getPackageName());
        assertEquals("Laxmi Aarti", labelAndIcon.first.toString());
        assertNotNull(labelAndIcon.second);
        assertEquals(context.getPackageName(), checker.getPackageInfo(context.getPackageName(), 0).packageName);
        // An unknown package name makes getAppLabel throw NameNotFoundException rather than return
        // null.
        try {
            checker.getAppLabel("no.such.app");
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }

    @Test
    public void isPackageOfUidTellsOwnPackageFromOthers() {
        // Own uid and own package match; the same uid with an unknown package does not.
        assertTrue(checker.isPackageOfUid(Process.myUid(), context.getPackageName()));
        assertFalse(checker.isPackageOfUid(Process.myUid(), "no.such.app"));
    }

    @Test
    public void instantAppAnswerIsCachedForTheSameContext() {
        // This first call answers false and records that answer. After the instant flag is set,
        // the package manager says instant, but InstantAppsChecker still gives the earlier false
        // for this context.
        assertFalse(checker.isInstantAppCaller());
        ApplicationInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        info.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertTrue(context.getPackageManager().isInstantApp());
        assertFalse(InstantAppsChecker.isInstantApp(context));
    }
}
