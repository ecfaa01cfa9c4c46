/*
 * Launches one activity through Host, lets simulated time run, then draws its window into a PNG.
 */
package brarera.laxmiaarti;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: -Dactivity=NAME (MainActivity by default) runs for
 * -Dseconds=N (3) and its screen is saved as target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // Fails here for a name that is no class in the package (ClassNotFoundException) or no
        // Activity (ClassCastException from asSubclass).
        Class<? extends Activity> type = Class.forName("brarera.laxmiaarti." + name).asSubclass(Activity.class);
        Activity activity = Host.launch(type, null);
        // Seconds become milliseconds: the default 3 gives 3000, which Host.advance moves in
        // twelve 250 ms steps.
        Host.advance(1000L * Long.getLong("seconds", 3));
        File png = new File("target/screen-" + name + ".png");
        // Drawing runs on the main thread, which owns the views. The lambda is a Runnable, so a
        // write failure is rethrown wrapped.
        Host.onMain(() -> {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        System.out.println("screen saved: " + png.getAbsolutePath());
    }
}
