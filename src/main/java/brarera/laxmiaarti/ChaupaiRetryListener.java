/*
 * Handles the chaupai dialog's try-again button: it closes the dialog and puts all 225 cells back
 * on the default background while the grid activity stays open for another pick.
 */
package brarera.laxmiaarti;

import android.view.View;

class ChaupaiRetryListener implements View.OnClickListener {
    final ChaupaiClickListener clickListener;

    ChaupaiRetryListener(ChaupaiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(View view) {
        clickListener.activity.chaupaiDialog.dismiss();
        for(int cell = 0; cell <= 224; cell++)
            clickListener.activity.buttons[cell].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
    }
}
