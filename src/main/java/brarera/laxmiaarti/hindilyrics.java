/*
 * Shows a lyrics page with the same banner setup as englishlyrics. onCreate sets the window flags,
 * inflates the layout, initializes Mobile Ads, and creates and loads the banner. It then copies
 * adHeight, which getAdSize writes during loadAd, into the container's height. It looks up four
 * lyric TextViews into local variables and wires the back button to MainActivity, and the
 * lifecycle methods forward pause, resume and destroy to the one AdView.
 */
package brarera.laxmiaarti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class hindilyrics extends Activity {

    Button backButton;

    // Banner Ad
    private LinearLayout adContainer;
    private AdView adView;
    private float heightRatio = 0.1f;
    private int adHeight;

    /**
     * Returns an adaptive banner size for the display width in dp and stores 10 percent of the
     * display height in adHeight. For example, 720 by 1600 px at density 2.0 requests a width of
     * 360 dp and sets adHeight to 160.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int widthDp = (int) (widthPixels / outMetrics.density);

        float heightPixels = outMetrics.heightPixels;

        adHeight = (int) (heightRatio * heightPixels);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //Turn screen on, dismiss keyguard and keep screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hindilyrics);


        //------Init Google AdMob Sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //---- Setup Banner Ad
        adContainer = findViewById(R.id.adView_container);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.addView(adView);
        //Gravity Center Banner Ad
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        loadAd();
        //----- Set dynamic height of adcontainer with 10% by using heightRation 0.1
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        // adHeight is non-zero here only because loadAd above has already called getAdSize; moving
        // this line before loadAd would set the height to 0.
        params.height = adHeight;
    
        //lyrics text view initialization
        TextView lyricLine1 = (TextView) findViewById(R.id.text_hindilyrics_1);
        // These are local variables, so the views can be reached only inside onCreate; each id
        // must exist in R.layout.hindilyrics, or its variable is null.
        TextView lyricLine2 = (TextView) findViewById(R.id.text_hindilyrics_2);
        TextView lyricLine3 = (TextView) findViewById(R.id.text_hindilyrics_3);
        TextView lyricLine4 = (TextView) findViewById(R.id.text_hindilyrics_4);


        backButton = (Button) findViewById(R.id.back_bttn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hindilyrics.this, MainActivity.class);
                // Brings an existing MainActivity to the front and finishes the activities above
                // it, handing it the intent through onNewIntent instead of creating a second
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                hindilyrics.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pause, resume and destroy are forwarded to the AdView created in onCreate, which is
        // non-null once onCreate has finished.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        adView.resume();
    }

}
