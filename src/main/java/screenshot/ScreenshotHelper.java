package screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

import imagetools.ImageSaver;

/** Captures a view into a bitmap and saves it where the app's FileProvider can share it. */
public final class ScreenshotHelper {
    private ScreenshotHelper() {}

    /** Draws the view into a new bitmap; null when the view has no size yet. */
    public static Bitmap captureView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The cache folder "screenshots", covered by the FileProvider's cache-path. */
    public static String getScreenshotDirectory(Context context) {
        return new File(context.getCacheDir(), "screenshots").getAbsolutePath();
    }

    public static File saveBitmap(Bitmap bitmap, String name, String folder) {
        return ImageSaver.saveBitmap(bitmap, name, new File(folder));
    }
}
