/*
 * Robolectric tests that drive the Prashnavali screen through its public fields. They cover the
 * opening dialog's language toggle and its proceed and cancel buttons, and the 225-cell grid,
 * where a click highlights every cell with the same remainder mod 9 and opens that group's chaupai
 * dialog. They also check that try again clears the highlights, and that cancel and back start
 * MainActivity and use up the interstitial allowance. A shown ad holds back even a brand-new
 * AdFrequencyCap, so the cap's state outlives screens and tests. Each test therefore begins with
 * Host.freshAdCap so an earlier test's ad cannot make canShowAd start out false.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import ads.AdFrequencyCap;

@RunWith(RobolectricTestRunner.class)
public class PrashnavaliTest {
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Host.freshAdCap();
    }

    /**
     * Builds the activity through create, start and resume, so the opening dialog is already
     * showing when a test gets the screen.
     */
    private Prashnavali open() {
        return Robolectric.buildActivity(Prashnavali.class).setup().get();
    }

    /**
     * Answers with the drawable resource id the cell's background was inflated from, so a cell can
     * be compared with the plain and the selected shape resources.
     */
    private static int background(Button cell) {
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    private String text(Prashnavali screen, int id) {
        return screen.getString(id);
    }

    @Test
    public void openingDialogTogglesLanguageProceedClosesAndCancelOpensMain() {
        Prashnavali screen = open();
        assertTrue(screen.openingDialog.isShowing());
        assertEquals(text(screen, R.string.opening_dialog_Header_Hindi), screen.openingHeader.getText().toString());
        // The first toggle switches the dialog to English and relabels the button "Hindi"; the
        // second toggle brings the Hindi header back.
        screen.openingLanguageButton.performClick();
        assertEquals(text(screen, R.string.opening_dialog_description_English), screen.openingDescription.getText().toString());
        assertEquals("Hindi", screen.openingLanguageButton.getText().toString());
        screen.openingLanguageButton.performClick();
        assertEquals(text(screen, R.string.opening_dialog_Header_Hindi), screen.openingHeader.getText().toString());
        screen.openingDialog.findViewById(R.id.openingdialog_button_proceed).performClick();
        assertFalse(screen.openingDialog.isShowing());

        // A second screen starts with its own opening dialog, so cancel can be checked apart from
        // proceed.
        Prashnavali other = open();
        other.openingDialog.findViewById(R.id.openingdialog_button_cancel).performClick();
        assertFalse(other.openingDialog.isShowing());
        Host.assertStarted(other, MainActivity.class);
    }

    @Test
    public void aCellHighlightsItsGroupAndOpensItsChaupaiInHindiThenEnglish() {
        Prashnavali screen = open();
        // 47 % 9 is 2, so cells 2, 11, 20 and onward to 218 take the selected shape and chaupai 3
        // opens. Group index 2 maps to chaupai 3.
        screen.buttons[47].performClick();
        for (int i = 0; i < 225; i++) {
            int expected = i % 9 == 2 ? R.drawable.shapeforprashnavaliselectedchaupaiindrawable : R.drawable.shapeforprashnavalibuttonsindrawable;
            assertEquals("cell " + i, expected, background(screen.buttons[i]));
        }
        assertTrue(screen.chaupaiDialog.isShowing());
        assertEquals(text(screen, R.string.chaupai3_Hindi1), screen.chaupaiLine1.getText().toString());
        assertEquals(text(screen, R.string.arth3_hindi), screen.arthText.getText().toString());
        screen.chaupaiLanguageButton.performClick();
        assertEquals(text(screen, R.string.chaupai3_english2), screen.chaupaiLine2.getText().toString());
        assertEquals(text(screen, R.string.prasang_Header_English), screen.prasangHeader.getText().toString());
        screen.chaupaiLanguageButton.performClick();
        assertEquals(text(screen, R.string.prasang3_hindi), screen.prasangText.getText().toString());

        screen.chaupaiDialog.findViewById(R.id.button_tryagain).performClick();
        assertFalse(screen.chaupaiDialog.isShowing());
        for (Button cell : screen.buttons) {
            assertEquals(R.drawable.shapeforprashnavalibuttonsindrawable, background(cell));
        }
    }

    @Test
    public void aLaterDialogOpensInHindiAndItsFirstToggleShowsEnglish() {
        Prashnavali screen = open();
        // 58 % 9 is 4, so chaupai 5 opens and is toggled to English before try again. Cell 33 (33
        // % 9 = 6) then opens chaupai 7 in Hindi, so the language resets for each new dialog.
        screen.buttons[58].performClick();
        screen.chaupaiLanguageButton.performClick();
        screen.chaupaiDialog.findViewById(R.id.button_tryagain).performClick();
        screen.buttons[33].performClick();
        assertEquals(text(screen, R.string.chaupai7_Hindi1), screen.chaupaiLine1.getText().toString());
        screen.chaupaiLanguageButton.performClick();
        assertEquals(text(screen, R.string.chaupai7_english1), screen.chaupaiLine1.getText().toString());
        assertEquals("Hindi", screen.chaupaiLanguageButton.getText().toString());
    }

    @Test
    public void cancelAndBackOpenMainWithAtMostOneInterstitialInTheInterval() {
        Prashnavali screen = open();
        assertTrue(screen.adFrequencyCap.canShowAd());
        // Cell 0 is in group 0, so cell 9 is highlighted until cancel. The later check on cell 9
        // shows that cancel clears the grid as well.
        screen.buttons[0].performClick();
        screen.chaupaiDialog.findViewById(R.id.button_cancel).performClick();
        Host.assertStarted(screen, MainActivity.class);
        // InterstitialAd.show reports shown and dismissed at once, so after cancel the cap already
        // refuses.
        assertFalse(screen.adFrequencyCap.canShowAd());
        assertEquals(R.drawable.shapeforprashnavalibuttonsindrawable, background(screen.buttons[9]));

        Prashnavali other = open();
        other.onBackPressed();
        Host.assertStarted(other, MainActivity.class);
        assertFalse(other.adFrequencyCap.canShowAd());
    }

    @Test
    public void anInterstitialShownOnOneScreenHoldsBackEveryScreenForTheInterval() {
        open().onBackPressed();
        // Ten seconds on, both a new screen's cap and a new AdFrequencyCap still refuse. Another
        // MIN_INTERVAL_MS puts the clock past the interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Prashnavali again = open();
        assertFalse(again.adFrequencyCap.canShowAd());
        assertFalse(new AdFrequencyCap().canShowAd());
        ShadowSystemClock.advanceBy(Duration.ofMillis(AdFrequencyCap.MIN_INTERVAL_MS));
        assertTrue(again.adFrequencyCap.canShowAd());
    }

    @Test
    public void frequencyCapRefusesWithinTheIntervalOnly() {
        AdFrequencyCap cap = new AdFrequencyCap();
        assertTrue(cap.canShowAd());
        cap.markAdShown();
        assertFalse(cap.canShowAd());
        // The cap follows Robolectric's clock. It still refuses one millisecond short of
        // MIN_INTERVAL_MS and allows a show at exactly MIN_INTERVAL_MS.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AdFrequencyCap.MIN_INTERVAL_MS - 1));
        assertFalse(cap.canShowAd());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(cap.canShowAd());
    }
}
