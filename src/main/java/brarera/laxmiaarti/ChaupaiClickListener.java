/*
 * Reacts to a tap on one grid cell. The cell's index modulo 9 picks one of nine chaupais; the code
 * highlights every cell of that group, builds a new chaupai dialog through the activity and fills
 * it in Hindi. The dialog's views go into fields of the shared Prashnavali instance, and
 * LanguageToggleListener, ChaupaiCancelListener and ChaupaiRetryListener each receive this
 * listener. Through it they reach the activity, those views and the same index. The dialog must be
 * shown before any findViewById call on it, because its content view is set inside
 * showChaupaiDialog.
 */
package brarera.laxmiaarti;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ChaupaiClickListener implements View.OnClickListener {
    final Prashnavali activity;
    /**
     * Position of the tapped cell in activity.buttons, from 0 to 224; only its remainder modulo 9
     * decides which chaupai text is shown.
     */
    final int index;

    ChaupaiClickListener(Prashnavali activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // every ninth cell belongs to the same chaupai; highlight all of them
        int group = index % 9;
        // For a tap on cell 47, group is 2 and the loop paints cells 2, 11, 20 and so on up to
        // 218, since 227 would pass the last index; each of the nine groups holds 25 cells.
        for(int cell = group; cell <= 224; cell += 9)
            activity.buttons[cell].setBackgroundResource(R.drawable.shapeforprashnavaliselectedchaupaiindrawable);

        // Creates and shows a new dialog and stores it in activity.chaupaiDialog, which the
        // lookups below and the cancel and retry listeners read.
        activity.showChaupaiDialog();
        // The header views are kept on the activity so LanguageToggleListener can switch their
        // text later.
        activity.dialogHeader = (TextView) activity.chaupaiDialog.findViewById(R.id.dialogheader);
        activity.chaupaiHeader = (TextView) activity.chaupaiDialog.findViewById(R.id.Chaupai_heading);
        activity.prasangHeader = (TextView) activity.chaupaiDialog.findViewById(R.id.Prasang_heading);
        activity.arthHeader = (TextView) activity.chaupaiDialog.findViewById(R.id.Arth_heading);

        // The dialog always opens in Hindi, so the toggle count starts again at even.
        activity.chaupaiToggleCount = 0;
        activity.dialogHeader.setText(R.string.dialog_Header_Hindi);
        activity.chaupaiHeader.setText(R.string.chaupai_Header_Hindi);
        activity.prasangHeader.setText(R.string.prasang_Header_Hindi);
        activity.arthHeader.setText(R.string.arth_Header_Hindi);

        activity.chaupaiLine1 = (TextView) activity.chaupaiDialog.findViewById(R.id.Chaupai_1);
        activity.chaupaiLine2 = (TextView) activity.chaupaiDialog.findViewById(R.id.Chaupai_2);
        activity.prasangText = (TextView) activity.chaupaiDialog.findViewById(R.id.Prasang);
        activity.arthText = (TextView) activity.chaupaiDialog.findViewById(R.id.Arth);

        // getDimension returns pixels; dividing by the display density gives the dp value back,
        // truncated to int, and setTextSize treats that number as sp. For example, 36 px on a
        // density of 2.0 gives 18.
        activity.chaupaiLine1.setTextSize(((int)(activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                activity.getResources().getDisplayMetrics().density)));
        activity.chaupaiLine2.setTextSize(((int)(activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                activity.getResources().getDisplayMetrics().density)));
        activity.prasangText.setTextSize(((int)(activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                activity.getResources().getDisplayMetrics().density)));
        activity.arthText.setTextSize(((int)(activity.getResources().getDimension(R.dimen.chaupaihinditextsize)/
                activity.getResources().getDisplayMetrics().density)));

        // Exactly one of these nine checks matches, since index % 9 is 0 to 8 for the non-negative
        // indexes used here; cell 47 gives 2 and loads the chaupai3 strings.
        if(index % 9 == 0) {
            activity.chaupaiLine1.setText(R.string.chaupai1_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai1_Hindi2);
            activity.prasangText.setText(R.string.prasang1_hindi);
            activity.arthText.setText(R.string.arth1_hindi);
        }

        if(index % 9 == 1) {
            activity.chaupaiLine1.setText(R.string.chaupai2_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai2_Hindi2);
            activity.prasangText.setText(R.string.prasang2_hindi);
            activity.arthText.setText(R.string.arth2_hindi);
        }

        if(index % 9 == 2) {
            activity.chaupaiLine1.setText(R.string.chaupai3_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai3_Hindi2);
            activity.prasangText.setText(R.string.prasang3_hindi);
            activity.arthText.setText(R.string.arth3_hindi);
        }

        if(index % 9 == 3) {
            activity.chaupaiLine1.setText(R.string.chaupai4_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai4_Hindi2);
            activity.prasangText.setText(R.string.prasang4_hindi);
            activity.arthText.setText(R.string.arth4_hindi);
        }

        if(index % 9 == 4) {
            activity.chaupaiLine1.setText(R.string.chaupai5_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai5_Hindi2);
            activity.prasangText.setText(R.string.prasang5_hindi);
            activity.arthText.setText(R.string.arth5_hindi);
        }

        if(index % 9 == 5) {
            activity.chaupaiLine1.setText(R.string.chaupai6_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai6_Hindi2);
            activity.prasangText.setText(R.string.prasang6_hindi);
            activity.arthText.setText(R.string.arth6_hindi);
        }

        if(index % 9 == 6) {
            activity.chaupaiLine1.setText(R.string.chaupai7_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai7_Hindi2);
            activity.prasangText.setText(R.string.prasang7_hindi);
            activity.arthText.setText(R.string.arth7_hindi);
        }

        if(index % 9 == 7) {
            activity.chaupaiLine1.setText(R.string.chaupai8_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai8_Hindi2);
            activity.prasangText.setText(R.string.prasang8_hindi);
            activity.arthText.setText(R.string.arth8_hindi);
        }

        if(index % 9 == 8) {
            activity.chaupaiLine1.setText(R.string.chaupai9_Hindi1);
            activity.chaupaiLine2.setText(R.string.chaupai9_Hindi2);
            activity.prasangText.setText(R.string.prasang9_hindi);
            activity.arthText.setText(R.string.arth9_hindi);
        }

        // The language button is looked up again in each new dialog and gets a toggle that holds
        // this listener, so it knows which chaupai to redraw.
        activity.chaupaiLanguageButton= (Button) activity.chaupaiDialog.findViewById(R.id.button_Language);
        activity.chaupaiLanguageButton.setOnClickListener(new LanguageToggleListener(this));

        // Cancel leaves the grid for MainActivity, while try again only closes the dialog; both
        // clear the highlight from every cell, not just this group.
        final Button cancel = (Button) activity.chaupaiDialog.findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new ChaupaiCancelListener(this));

        final Button tryagain = (Button) activity.chaupaiDialog.findViewById(R.id.button_tryagain);
        tryagain.setOnClickListener(new ChaupaiRetryListener(this));

    }
}
