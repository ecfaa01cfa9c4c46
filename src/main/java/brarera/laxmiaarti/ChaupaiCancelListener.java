/*
 * Handles the chaupai dialog's cancel button. It closes the dialog and returns all 225 grid cells
 * to the default background. It then brings MainActivity forward, reusing a running instance, and
 * offers an interstitial ad.
 */
package brarera.laxmiaarti;

import android.content.Intent;
import android.view.View;

class ChaupaiCancelListener implements View.OnClickListener {
    final ChaupaiClickListener clickListener;

    ChaupaiCancelListener(ChaupaiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(View view) {
        clickListener.activity.chaupaiDialog.dismiss();
        for(int cell = 0; cell <= 224; cell++)
            clickListener.activity.buttons[cell].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
        Intent intent = new Intent(clickListener.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        clickListener.activity.startActivity(intent);
        clickListener.activity.showInterstitialAd();
    }
}
