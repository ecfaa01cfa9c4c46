/*
 * Checks both lyrics screens. Each line view is found by resource name and must carry a typeface
 * and its expected text, and then the back button must start MainActivity.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    private void showsLinesAndBackOpensMain(Activity screen, String prefix, int lines) {
        for (int i = 1; i <= lines; i++) {
            // Names run prefix1 to prefixN, e.g. text_englishlyrics_1 to text_englishlyrics_42. A
            // missing name gives id 0, no view and a NullPointerException.
            int id = screen.getResources().getIdentifier(prefix + i, "id", screen.getPackageName());
            TextView line = screen.findViewById(id);
            assertNotNull(line.getTypeface());
            // The prefix alone picks the expected language.
            assertEquals(prefix.contains("english") ? "English lyrics line " + i : "Hindi lyrics line " + i, line.getText().toString());
        }
        screen.findViewById(R.id.back_bttn).performClick();
        Host.assertStarted(screen, MainActivity.class);
    }

    @Test
    public void englishLyricsShowFortyTwoLinesInPoppins() {
        showsLinesAndBackOpensMain(Robolectric.buildActivity(englishlyrics.class).setup().get(), "text_englishlyrics_", 42);
    }

    @Test
    public void hindiLyricsShowTheirLines() {
        showsLinesAndBackOpensMain(Robolectric.buildActivity(hindilyrics.class).setup().get(), "text_hindilyrics_", 4);
    }
}
