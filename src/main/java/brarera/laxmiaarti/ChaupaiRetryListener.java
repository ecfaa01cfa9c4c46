package brarera.laxmiaarti;

import android.view.View;

/**
 * Closes the dialog and clears all highlights, so the next tap starts from an unmarked grid.
 */
class ChaupaiRetryListener implements View.OnClickListener {
    final ChaupaiClickListener clickListener;

    ChaupaiRetryListener(ChaupaiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(View view) {
        clickListener.activity.chaupaiDialog.dismiss();
        int temp;
        for(temp = 0; temp <= 224; temp = temp + 1)
            clickListener.activity.buttons[temp].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
    }
}
