/*
 * Checks the daily-image screen. open points the storage property at a temporary folder, which can
 * hold four JPEGs for today, and then builds the screen; each test then reads its tile fields or
 * clicks its buttons and checks the toasts and started activities. clear removes the property so
 * later tests never see this folder.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyImageTest {
    /**
     * Taken once per test instance and used unpadded in file names: on the 7th the stored files
     * are images/brarera_laxmi_7_1.jpg to _4.jpg.
     */
    private final String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    @After
    public void clear() {
        System.clearProperty("firebase.storage.dir");
    }

    /**
     * The property is set only after the files exist and before the screen is built, so its
     * creation already finds them. setup() takes the screen through create, start and resume.
     */
    private dailyimage open(boolean withImages) throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        if (withImages) {
            new File(bucket, "images").mkdirs();
            for (int n = 1; n <= 4; n++) {
                Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                // Each tile gets its own shade, red 20, 40, 60 and 80 for n = 1 to 4, so the four
                // files differ.
                image.eraseColor(Color.rgb(20 * n, 0, 0));
                try (FileOutputStream out = new FileOutputStream(new File(bucket, "images/brarera_laxmi_" + day + "_" + n + ".jpg"))) {
                    image.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        System.setProperty("firebase.storage.dir", bucket.getPath());
        return Robolectric.buildActivity(dailyimage.class).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tilesShowTheImagesOfTheDayFromStorage() throws Exception {
        dailyimage screen = open(true);
        assertTrue(screen.image4Loaded);
        assertEquals(View.INVISIBLE, screen.image1Loading.getVisibility());
        assertNotNull(screen.image1Button.getDrawable());
        assertEquals(8, screen.image3Bitmap.getWidth());
    }

    @Test
    public void withoutStoredImagesOrNetworkEachTileFallsBackToItsBundledImage() throws Exception {
        // With no active network and an empty folder, the screen must toast about the connection
        // and fall back to its bundled pictures.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        dailyimage screen = open(false);
        // If no toast was shown at all, the ternary turns that into a plain mismatch against null.
        assertEquals("Check Internet Connection", ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null);
        // Tile i must fall back to drawable b(i), read from the resource its background was
        // created from: tile 1 to b0, tile 4 to b3.
        int[] fallback = {R.drawable.b0, R.drawable.b1, R.drawable.b2, R.drawable.b3};
        View[] tiles = {screen.image1Button, screen.image2Button, screen.image3Button, screen.image4Button};
        for (int i = 0; i < 4; i++) {
            assertEquals(fallback[i], shadowOf(tiles[i].getBackground()).getCreatedFromResId());
        }
        assertNotNull(screen.image4Bitmap);
        assertTrue(screen.image4Loaded);
    }

    @Test
    public void aLoadedTileOpensTheSingleViewAndAnUnloadedOneSaysLoading() throws Exception {
        dailyimage screen = open(true);
        // Clearing the flag by hand makes the fourth tile look as if its load were still running.
        screen.image4Loaded = false;
        screen.image4Button.performClick();
        assertEquals("Loading image..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screen.selectedImage.getVisibility());
        screen.image2Button.performClick();
        assertEquals(View.VISIBLE, screen.selectedImage.getVisibility());
        assertEquals(View.INVISIBLE, screen.gridLayout.getVisibility());
        assertTrue(screen.shareLayout.isEnabled());
        screen.closeButton.performClick();
        assertEquals(View.VISIBLE, screen.gridLayout.getVisibility());
        assertEquals(View.INVISIBLE, screen.selectedImage.getVisibility());
    }

    @Test
    public void saveWritesThePictureAndSharesSendIt() throws Exception {
        // Drops FileProvider paths cached by earlier tests. Tile 3's fallback picture is saved, so
        // the file name ends in _3 and carries today's day.
        Host.freshFileProvider();
        dailyimage screen = open(false);
        screen.image3Button.performClick();
        screen.savePictureLayout.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "pictures/Lotus Apps Pictures/lotusapps_laxmi_" + day + "_3.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("Saved!!", ShadowToast.getTextOfLatestToast());

        screen.shareLayout.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("brarera.laxmiaarti.my.package.name.provider", uri.getAuthority());
        // Both share controls start ACTION_SEND. The messaging-app share finds no such app under
        // Robolectric and toasts instead.
        screen.shareButton.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(screen).getNextStartedActivity().getAction());
        screen.whatsappShareLayout.performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMain() throws Exception {
        dailyimage screen = open(false);
        screen.backButton.performClick();
        Host.assertStarted(screen, MainActivity.class);
    }
}
