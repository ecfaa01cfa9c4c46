/*
 * Shows a full-screen lyrics page with an adaptive banner ad and a back button that leads to
 * MainActivity. onCreate sets the window flags, inflates the layout and starts the Mobile Ads SDK.
 * It then creates the banner and sizes it through loadAd and getAdSize, and finally looks up
 * forty-two lyric TextViews and gives them one asset font. getAdSize also writes adHeight as a
 * side effect, and onCreate then copies that value into the container's layout height, so loadAd
 * must run before that copy. onPause, onResume and onDestroy forward the lifecycle to the single
 * AdView created in onCreate.
 */
package brarera.laxmiaarti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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

public class englishlyrics extends Activity {
    Button backButton;
    /**
     * Layout container for the banner; onCreate adds adView to it and overrides its height with
     * adHeight.
     */
    private LinearLayout adContainer;
    /**
     * Created in code in onCreate, so it is non-null in onPause, onResume and onDestroy, which all
     * call it without a check.
     */
    private AdView adView;
    /**
     * Fraction of the display height in pixels given to the banner container; 0.1 means 10
     * percent.
     */
    private float heightRatio = 0.1f;
    /**
     * Written only by getAdSize, so it stays 0 until loadAd has run; reading it earlier would give
     * the container zero height.
     */
    private int adHeight;

    /**
     * Converts the display width from pixels to dp because the adaptive banner call takes dp, and
     * sets adHeight as a side effect. Example: 1080 by 2340 px at density 2.75 gives widthDp 392
     * (1080 / 2.75 = 392.7, truncated by the cast) and adHeight 234.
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
        // The SDK picks the banner's height for the current orientation, independent of adHeight,
        // which only sizes the container around the banner.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    /**
     * The size is set before loading because an AdView needs an ad size before loadAd, and its
     * size can be set only once.
     */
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
        // Keeps the display on while this window is visible, so the lyrics stay readable without
        // touching the screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView; requesting a window feature after content is set throws
        // an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.englishlyrics);


        //------Init Google AdMob Sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty and loadAd below does not wait for it, so the ad request goes
            // out right after initialize is called.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //---- Setup Banner Ad
        adContainer = findViewById(R.id.adView_container);
        // Built in code with this Activity as context, so it belongs to this screen and is
        // released in onDestroy.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.addView(adView);
        //Gravity Center Banner Ad
        adContainer.setGravity(Gravity.CENTER_VERTICAL);
        loadAd();
        //----- Set dynamic height of adcontainer with 10% by using heightRation 0.1
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        // The params object is changed in place during onCreate, before the first layout pass, so
        // the new height is used when the view is first measured. The cast requires the
        // container's parent to be a LinearLayout.
        params.height = adHeight;

        //lyrics textview initialization
        lyricLine1 = (TextView) findViewById(R.id.text_englishlyrics_1);
        // Each id must exist in R.layout.englishlyrics; a missing one leaves its field null, and
        // the setTypeface calls below would then throw a NullPointerException.
        lyricLine2 = (TextView) findViewById(R.id.text_englishlyrics_2);
        lyricLine3 = (TextView) findViewById(R.id.text_englishlyrics_3);
        lyricLine4 = (TextView) findViewById(R.id.text_englishlyrics_4);
        lyricLine5 = (TextView) findViewById(R.id.text_englishlyrics_5);
        lyricLine6 = (TextView) findViewById(R.id.text_englishlyrics_6);
        lyricLine7 = (TextView) findViewById(R.id.text_englishlyrics_7);
        lyricLine8 = (TextView) findViewById(R.id.text_englishlyrics_8);
        lyricLine9 = (TextView) findViewById(R.id.text_englishlyrics_9);
        lyricLine10 = (TextView) findViewById(R.id.text_englishlyrics_10);
        lyricLine11 = (TextView) findViewById(R.id.text_englishlyrics_11);
        lyricLine12 = (TextView) findViewById(R.id.text_englishlyrics_12);
        lyricLine13 = (TextView) findViewById(R.id.text_englishlyrics_13);
        lyricLine14 = (TextView) findViewById(R.id.text_englishlyrics_14);
        lyricLine15 = (TextView) findViewById(R.id.text_englishlyrics_15);
        lyricLine16 = (TextView) findViewById(R.id.text_englishlyrics_16);
        lyricLine17 = (TextView) findViewById(R.id.text_englishlyrics_17);
        lyricLine18 = (TextView) findViewById(R.id.text_englishlyrics_18);
        lyricLine19 = (TextView) findViewById(R.id.text_englishlyrics_19);
        lyricLine20 = (TextView) findViewById(R.id.text_englishlyrics_20);
        lyricLine21 = (TextView) findViewById(R.id.text_englishlyrics_21);
        lyricLine22 = (TextView) findViewById(R.id.text_englishlyrics_22);
        lyricLine23 = (TextView) findViewById(R.id.text_englishlyrics_23);
        lyricLine24 = (TextView) findViewById(R.id.text_englishlyrics_24);
        lyricLine25 = (TextView) findViewById(R.id.text_englishlyrics_25);
        lyricLine26 = (TextView) findViewById(R.id.text_englishlyrics_26);
        lyricLine27 = (TextView) findViewById(R.id.text_englishlyrics_27);
        lyricLine28 = (TextView) findViewById(R.id.text_englishlyrics_28);
        lyricLine29 = (TextView) findViewById(R.id.text_englishlyrics_29);
        lyricLine30 = (TextView) findViewById(R.id.text_englishlyrics_30);
        lyricLine31 = (TextView) findViewById(R.id.text_englishlyrics_31);
        lyricLine32 = (TextView) findViewById(R.id.text_englishlyrics_32);
        lyricLine33 = (TextView) findViewById(R.id.text_englishlyrics_33);
        lyricLine34 = (TextView) findViewById(R.id.text_englishlyrics_34);
        lyricLine35 = (TextView) findViewById(R.id.text_englishlyrics_35);
        lyricLine36 = (TextView) findViewById(R.id.text_englishlyrics_36);
        lyricLine37 = (TextView) findViewById(R.id.text_englishlyrics_37);
        lyricLine38 = (TextView) findViewById(R.id.text_englishlyrics_38);
        lyricLine39 = (TextView) findViewById(R.id.text_englishlyrics_39);
        lyricLine40 = (TextView) findViewById(R.id.text_englishlyrics_40);
        lyricLine41 = (TextView) findViewById(R.id.text_englishlyrics_41);
        lyricLine42 = (TextView) findViewById(R.id.text_englishlyrics_42);
        //custom font
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Poppins-Medium.ttf");

        // One Typeface is loaded once and shared by all forty-two views; createFromAsset throws if
        // fonts/Poppins-Medium.ttf is not in the assets.
        lyricLine1.setTypeface(face);
        lyricLine2.setTypeface(face);
        lyricLine3.setTypeface(face);
        lyricLine4.setTypeface(face);
        lyricLine5.setTypeface(face);
        lyricLine6.setTypeface(face);
        lyricLine7.setTypeface(face);
        lyricLine8.setTypeface(face);
        lyricLine9.setTypeface(face);
        lyricLine10.setTypeface(face);
        lyricLine11.setTypeface(face);
        lyricLine12.setTypeface(face);
        lyricLine13.setTypeface(face);
        lyricLine14.setTypeface(face);
        lyricLine15.setTypeface(face);
        lyricLine16.setTypeface(face);
        lyricLine17.setTypeface(face);
        lyricLine18.setTypeface(face);
        lyricLine19.setTypeface(face);
        lyricLine20.setTypeface(face);
        lyricLine21.setTypeface(face);
        lyricLine22.setTypeface(face);
        lyricLine23.setTypeface(face);
        lyricLine24.setTypeface(face);
        lyricLine25.setTypeface(face);
        lyricLine26.setTypeface(face);
        lyricLine27.setTypeface(face);
        lyricLine28.setTypeface(face);
        lyricLine29.setTypeface(face);
        lyricLine30.setTypeface(face);
        lyricLine31.setTypeface(face);
        lyricLine32.setTypeface(face);
        lyricLine33.setTypeface(face);
        lyricLine34.setTypeface(face);
        lyricLine35.setTypeface(face);
        lyricLine36.setTypeface(face);
        lyricLine37.setTypeface(face);
        lyricLine38.setTypeface(face);
        lyricLine39.setTypeface(face);
        lyricLine40.setTypeface(face);
        lyricLine41.setTypeface(face);
        lyricLine42.setTypeface(face);

        backButton = (Button) findViewById(R.id.back_bttn);
        // Each press returns to the MainActivity below, which closes this screen, so repeated use
        // stacks no activities.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(englishlyrics.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
                // and SINGLE_TOP hands the intent to that instance through onNewIntent instead of
                // recreating it; if the task has no MainActivity, a new one is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                englishlyrics.this.startActivity(intent);
            }
        });
    }

    //Lyrics Textviews
    static TextView lyricLine1;
    /**
     * Like lyricLine1, this field and those that follow are static, so they belong to the class
     * rather than to one screen; each onCreate overwrites all of them with the views of the newest
     * instance.
     */
    static TextView lyricLine2;
    static TextView lyricLine3;
    static TextView lyricLine4;
    static TextView lyricLine5;
    static TextView lyricLine6;
    static TextView lyricLine7;
    static TextView lyricLine8;
    static TextView lyricLine9;
    static TextView lyricLine10;
    static TextView lyricLine11;
    static TextView lyricLine12;
    static TextView lyricLine13;
    static TextView lyricLine14;
    static TextView lyricLine15;
    static TextView lyricLine16;
    static TextView lyricLine17;
    static TextView lyricLine18;
    static TextView lyricLine19;
    static TextView lyricLine20;
    static TextView lyricLine21;
    static TextView lyricLine22;
    static TextView lyricLine23;
    static TextView lyricLine24;
    static TextView lyricLine25;
    static TextView lyricLine26;
    static TextView lyricLine27;
    static TextView lyricLine28;
    static TextView lyricLine29;
    static TextView lyricLine30;
    static TextView lyricLine31;
    static TextView lyricLine32;
    static TextView lyricLine33;
    static TextView lyricLine34;
    static TextView lyricLine35;
    static TextView lyricLine36;
    static TextView lyricLine37;
    static TextView lyricLine38;
    static TextView lyricLine39;
    static TextView lyricLine40;
    static TextView lyricLine41;
    static TextView lyricLine42;

    @Override
    protected void onDestroy() {
        // Releases the banner before the Activity is torn down; adView is assigned only in
        // onCreate, so this is the instance that was loaded there.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the ad while the screen is not in the foreground, before the superclass does its
        // own pause work.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Called after super.onResume, the reverse of the order in onPause, so the ad restarts
        // once the Activity is back in the foreground.
        adView.resume();
    }

}
