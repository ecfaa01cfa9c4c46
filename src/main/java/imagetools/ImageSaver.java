package imagetools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps as JPEG files. */
public final class ImageSaver {
    private ImageSaver() {}

    /**
     * Makes the folder if needed and writes the bitmap into it as a JPEG under the given name.
     * Returns the written file, or null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, String name, File folder) {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
