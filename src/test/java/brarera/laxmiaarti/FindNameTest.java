/*
 * Plays the find-the-name screen. open builds it through setup, and nonTarget picks a button
 * outside its current targetIndices. The tests then click name buttons and check the round
 * counter, the total kept in default shared preferences, and the share intents.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FindNameTest {
    private findramnaam open() {
        return Robolectric.buildActivity(findramnaam.class).setup().get();
    }

    /**
     * Returns the smallest index that is not a target, e.g. 1 for targets 0, 2, …. The index has
     * no upper bound, so some non-target must exist below the button count.
     */
    private static int nonTarget(findramnaam game) {
        for (int i = 0; ; i++) {
            final int index = i;
            if (Arrays.stream(game.targetIndices).noneMatch(t -> t == index)) {
                return i;
            }
        }
    }

    @Test
    public void aRoundCountsElevenFindsKeepsTheTotalAndStartBeginsANewRound() {
        findramnaam game = open();
        game.nameButtons[nonTarget(game)].performClick();
        assertEquals(0, game.matchCount);
        int[] targets = game.targetIndices.clone();
        // Eleven distinct targets, so each click below is a new find.
        assertEquals(11, Arrays.stream(targets).distinct().count());
        for (int k = 0; k < 11; k++) {
            game.nameButtons[targets[k]].performClick();
            assertEquals((k + 1) + " / 11", game.currentCountText.getText().toString());
            assertFalse(game.nameButtons[targets[k]].isClickable());
        }
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(game).getInt("update_find_name_total_count_string", 0));
        assertEquals("11", game.totalCountText.getText().toString());

        // Idling two simulated seconds runs the delayed posts that bring back the start button
        // and, after a start, reset the round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, game.startButton.getVisibility());
        game.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0 / 11", game.currentCountText.getText().toString());
        // Compared as text because array equals is identity; a new round must draw other targets.
        assertNotEquals(Arrays.toString(targets), Arrays.toString(game.targetIndices));
        for (int k = 0; k < 11; k++) {
            assertTrue(game.nameButtons[targets[k]].isClickable());
        }
        // A second screen reads the total back from preferences.
        assertEquals("11", open().totalCountText.getText().toString());
    }

    @Test
    public void shareSendsTheSavedCounterImageAndFallsBackToWhatsAppText() throws Exception {
        Host.freshFileProvider();
        findramnaam game = open();
        game.shareButton.performClick();
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("brarera.laxmiaarti.my.package.name.provider", uri.getAuthority());
        // The same "screenshots" cache folder that ScreenshotHelper.getScreenshotDirectory names.
        assertTrue(new File(game.getCacheDir(), "screenshots/screenshotramnaam.jpg").length() > 0);

        // A zero-size view makes ScreenshotHelper.captureView return null, so this share takes the
        // text route and toasts that the app is missing.
        game.currentCountText.layout(0, 0, 0, 0);
        game.shareButton.performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }
}
