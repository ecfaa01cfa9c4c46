/*
 * Switches the open chaupai dialog between Hindi and English each time its language button is
 * pressed. The parity of activity.chaupaiToggleCount tells the current language: even means Hindi
 * is showing, odd means English. Each press first sets the button label, text sizes and four
 * headers for the target language, then increments the count. Finally it reloads the two chaupai
 * lines, the prasang and the arth for the chaupai picked by the stored cell index modulo 9, using
 * the new parity. It relies on ChaupaiClickListener having already filled the activity's view
 * fields from the current dialog and reset the count to 0.
 */
package brarera.laxmiaarti;

import android.view.View;

class LanguageToggleListener implements View.OnClickListener {
    /**
     * The listener that opened this dialog; through it the toggle reaches the shared activity
     * fields and the tapped cell's index.
     */
    final ChaupaiClickListener clickListener;

    LanguageToggleListener(ChaupaiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs on the main thread for each press; it changes nothing but the toggle count and the text
     * and size of the dialog's views.
     */
    public void onClick(View view) {
        // An even count on entry means Hindi is on screen, so this branch switches to English; the
        // else branch switches back.
        if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
            // The button is labelled with the language a further press would switch to, not the
            // one now showing.
            clickListener.activity.chaupaiLanguageButton.setText("Hindi");
            // Same pixel to dp to sp conversion as when the dialog opens, but with the English
            // size; the else branch restores the Hindi size, so repeated presses always land on
            // one of the two sizes.
            clickListener.activity.chaupaiLine1.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaienglishtextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.chaupaiLine2.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaienglishtextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.prasangText.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaienglishtextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.arthText.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaienglishtextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.dialogHeader.setText(R.string.dialog_Header_English);
            clickListener.activity.chaupaiHeader.setText(R.string.chaupai_Header_English);
            clickListener.activity.prasangHeader.setText(R.string.prasang_Header_English);
            clickListener.activity.arthHeader.setText(R.string.arth_Header_English);
        }
        else {
            // An odd count on entry means English is showing; this restores the Hindi label, sizes
            // and headers that ChaupaiClickListener set when the dialog opened.
            clickListener.activity.chaupaiLanguageButton.setText("English");
            clickListener.activity.chaupaiLine1.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.chaupaiLine2.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.prasangText.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.arthText.setTextSize(((int)(clickListener.activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                    clickListener.activity.getResources().getDisplayMetrics().density)));
            clickListener.activity.dialogHeader.setText(R.string.dialog_Header_Hindi);
            clickListener.activity.chaupaiHeader.setText(R.string.chaupai_Header_Hindi);
            clickListener.activity.prasangHeader.setText(R.string.prasang_Header_Hindi);
            clickListener.activity.arthHeader.setText(R.string.arth_Header_Hindi);
        }
        // The increment must come before the text blocks below, because they read the new parity.
        // After the first press the count is 1, so the English strings load under the English
        // headers set above. Moving it after them would put Hindi text under English headers.
        clickListener.activity.chaupaiToggleCount++;


        // Only one of the nine blocks runs, picked by the same remainder that chose the Hindi text
        // when the dialog opened; cells 0, 9, 18 and so on up to 216 land here.
        if(clickListener.index % 9 == 0) {
            // Trace for cell 0: on the first press the count goes from 0 to 1, which is odd, so
            // chaupai1 English loads. On the second press it goes from 1 to 2, which is even, so
            // chaupai1 Hindi loads again.
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai1_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai1_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang1_hindi);
                clickListener.activity.arthText.setText(R.string.arth1_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai1_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai1_english2);
                clickListener.activity.prasangText.setText(R.string.prasang1_english);
                clickListener.activity.arthText.setText(R.string.arth1_english);
            }
        }

        // Cell 10 reaches this block, as 10 % 9 is 1.
        if(clickListener.index % 9 == 1) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai2_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai2_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang2_hindi);
                clickListener.activity.arthText.setText(R.string.arth2_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai2_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai2_english2);
                clickListener.activity.prasangText.setText(R.string.prasang2_english);
                clickListener.activity.arthText.setText(R.string.arth2_english);
            }
        }

        // Cell 47 reaches this block, as 47 % 9 is 2.
        if(clickListener.index % 9 == 2) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai3_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai3_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang3_hindi);
                clickListener.activity.arthText.setText(R.string.arth3_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai3_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai3_english2);
                clickListener.activity.prasangText.setText(R.string.prasang3_english);
                clickListener.activity.arthText.setText(R.string.arth3_english);
            }
        }

        // Cell 30 lands here: 30 is 3 × 9 + 3.
        if(clickListener.index % 9 == 3) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai4_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai4_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang4_hindi);
                clickListener.activity.arthText.setText(R.string.arth4_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai4_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai4_english2);
                clickListener.activity.prasangText.setText(R.string.prasang4_english);
                clickListener.activity.arthText.setText(R.string.arth4_english);
            }
        }


        // Cell 112 lands here: 112 is 12 × 9 + 4.
        if(clickListener.index % 9 == 4) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai5_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai5_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang5_hindi);
                clickListener.activity.arthText.setText(R.string.arth5_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai5_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai5_english2);
                clickListener.activity.prasangText.setText(R.string.prasang5_english);
                clickListener.activity.arthText.setText(R.string.arth5_english);
            }
        }

        // Cell 14 lands here, as 14 % 9 is 5.
        if(clickListener.index % 9 == 5) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai6_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai6_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang6_hindi);
                clickListener.activity.arthText.setText(R.string.arth6_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai6_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai6_english2);
                clickListener.activity.prasangText.setText(R.string.prasang6_english);
                clickListener.activity.arthText.setText(R.string.arth6_english);
            }
        }

        // Cell 33 lands here: 33 is 3 × 9 + 6.
        if(clickListener.index % 9 == 6) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai7_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai7_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang7_hindi);
                clickListener.activity.arthText.setText(R.string.arth7_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai7_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai7_english2);
                clickListener.activity.prasangText.setText(R.string.prasang7_english);
                clickListener.activity.arthText.setText(R.string.arth7_english);
            }
        }

        // Cell 223 lands here: 24 × 9 is 216, and 223 − 216 is 7.
        if(clickListener.index % 9 == 7) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai8_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai8_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang8_hindi);
                clickListener.activity.arthText.setText(R.string.arth8_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai8_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai8_english2);
                clickListener.activity.prasangText.setText(R.string.prasang8_english);
                clickListener.activity.arthText.setText(R.string.arth8_english);
            }
        }

        // The last cell, 224, lands here since 224 is 24 × 9 + 8, so this block covers the final
        // group.
        if(clickListener.index % 9 == 8) {
            if(clickListener.activity.chaupaiToggleCount % 2 == 0) {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai9_Hindi1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai9_Hindi2);
                clickListener.activity.prasangText.setText(R.string.prasang9_hindi);
                clickListener.activity.arthText.setText(R.string.arth9_hindi);
            }
            else {
                clickListener.activity.chaupaiLine1.setText(R.string.chaupai9_english1);
                clickListener.activity.chaupaiLine2.setText(R.string.chaupai9_english2);
                clickListener.activity.prasangText.setText(R.string.prasang9_english);
                clickListener.activity.arthText.setText(R.string.arth9_english);
            }
        }

    }
}
