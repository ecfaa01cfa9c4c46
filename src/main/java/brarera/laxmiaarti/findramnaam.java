/*
 * An Android activity runs a tile-finding game on a grid of 315 buttons, with banner and
 * interstitial ads, analytics events and sharing. onCreate binds the buttons, attaches click
 * listeners and calls resetGame. resetGame gives every tile one of two alternating backgrounds,
 * then marks 11 randomly chosen, distinct tiles as targets. Tapping a target changes its image and
 * disables it. It also raises the per-round matchCount and a lifetime count kept in default
 * SharedPreferences, and the eleventh hit animates the targets and reveals the start and share
 * buttons. Start re-enables and resets the board, while share sends an image of the round counter
 * or falls back to a plain text share.
 */
package brarera.laxmiaarti;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import screenshot.ScreenshotHelper;
import screenshot.ScreenshotInit;

public class findramnaam extends Activity {

    /**
     * startButton stays invisible until the first round is completed, and then stays visible.
     * shareButton is visible from launch and only gains an animation when a round ends.
     */
    Button startButton, shareButton;
    /**
     * buttonAnimation plays on every tapped grid tile and on taps of the share and start buttons.
     * startButtonAnimation plays on both of those buttons once a round is finished.
     */
    Animation buttonAnimation, startButtonAnimation;
    /**
     * gridFadeInAnimation runs on the 11 found targets when a round ends. gridStartAnimation runs
     * on the whole grid when start is tapped. gridReverseAnimation runs on the grid at launch and
     * again after each reset.
     */
    Animation gridFadeInAnimation ,gridStartAnimation, gridReverseAnimation;
    /**
     * Boxed Boolean that is null until the first completed round in this activity instance, and is
     * set to true from then on.
     */
    private Boolean gameCompleted;
    /**
     * Holds a shuffled permutation of the grid positions 0 to 314; shuffleTargets rebuilds it on
     * every call.
     */
    ArrayList<Integer> shuffledIndices = new ArrayList<>();
    /**
     * Grid positions of the current round's targets, each in 0..314. Its length of 11 is also the
     * denominator shown in the "n / 11" round counter.
     */
    int[] targetIndices = new int[11];
    /**
     * Number of targets found in the current round, from 0 to 11. It picks the image a found
     * target gets and triggers the end of the round when it reaches 11.
     */
    int matchCount = 0;
    TextView totalCountText;
    TextView currentCountText;
    GridLayout gridLayout;

    /**
     * Lifetime number of found targets. It mirrors the preference key
     * "update_find_name_total_count_string" and is reloaded from storage on each update.
     */
    int totalCount;

    Button backButton;

    /**
     * Slot i holds the layout button with id b(i+1), so the array covers ids b1 through b315.
     */
    Button[] nameButtons = new Button[315];

    private com.google.android.gms.ads.AdView adView;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private LinearLayout adContainer;
    /**
     * Banner container height in pixels. It stays 0 until getAdSize fills it in as a side effect.
     */
    private int adContainerHeight;
    /**
     * Fraction of the display height that the banner container gets, so 0.1 means one tenth.
     */
    private float heightRatio = 0.1f;

    private FirebaseAnalytics firebaseAnalytics;

    //AdSize Code - Start
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Computes the adaptive banner size from the full display metrics and also stores the
        // container height in adContainerHeight, so any reader of that field must run after this
        // method.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = outMetrics.widthPixels;
        // Converts the width from pixels to density-independent units, which the adaptive size
        // call expects. For example, 1080 px at density 2.75 gives about 392.7, which is passed as
        // 392.
        float adWidth = adWidthPixels / density;

        // Feeds the container height. For example, 2400 px × 0.1 gives adContainerHeight = 240 px.
        int adHeightPixels = outMetrics.heightPixels;

        // Setting banner height
        adContainerHeight = (int) (heightRatio * adHeightPixels);

        // Calculating the adaptive banner size
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }
    //AdSize Code - Ends

    private void loadBannerAd() {
        // Builds a default ad request. Calling getAdSize here both sets the banner size before
        // loadAd and fills adContainerHeight, which onCreate reads right after this method
        // returns.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private void shareImage(File file){
        // The authority is the app package name plus a fixed suffix and must match a FileProvider
        // declared for the app. FileProvider.getUriForFile throws IllegalArgumentException when no
        // configured path covers the file.
        String authority = getApplicationContext().getPackageName() + ".my.package.name.provider";
        Uri uri = FileProvider.getUriForFile(this, authority, file);
        // Caption sent along with the image. It is the same message and store link that
        // shareToWhatsApp sends as plain text.
        String text ="जो ध्यावे लक्ष्मी माता का नाम, उसके पूरे हो सब काम"+"\n\n" +
                "Download Laxmi Aarti app from Google Play Store \n" +
                "https://play.google.com/store/apps/details?id=example.laxmiaarti";
        Intent intent = new Intent();
        String subject = "Laxmi Aarti: App by Devotion Apps";
        intent.setAction(Intent.ACTION_SEND);
        // The wildcard type lets any app that handles ACTION_SEND receive the mixed payload of
        // image stream and text.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Grants the receiving app temporary read access to the content URI; without this flag it
        // cannot open the shared file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starts the send intent directly, without a chooser. If no app can handle it,
        // ActivityNotFoundException is caught and only a toast appears.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e1) {
            Toast.makeText(this, "Sharing on Whatsapp failed, Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    //Share screenshot option code - Start
    private void shareScreenshot() {
        // Captures only the currentCountText view, so the shared image shows the "n / 11" round
        // counter rather than the grid.
        Bitmap bitmap = ScreenshotHelper.captureView(currentCountText);
        // A null bitmap means the capture produced nothing. In that case a "Failed" toast appears
        // and a text-only share is offered instead of an image.
        if (bitmap != null) {
            String fileName = "screenshotramnaam.jpg";
            String directory = ScreenshotHelper.getScreenshotDirectory(this);
            // Saves under the fixed name "screenshotramnaam.jpg" in the helper's directory. The
            // resulting File goes straight to shareImage, whose FileProvider lookup needs that
            // directory to be a configured path.
            File imageFile = ScreenshotHelper.saveBitmap(bitmap, fileName, directory);
            shareImage(imageFile);
        } else {
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            // Falls back to the text share, which itself shows a toast and stops if the target
            // package is not installed.
            shareToWhatsApp();
        }
    }
    ///Share screenshot option code - End

    //Click counter code - start
    private void updateCounter() {
        // Read-modify-write on the stored count: the value is read from preferences on each call,
        // so the field never drifts from storage.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        totalCount = preferences.getInt("update_find_name_total_count_string", 0);
        SharedPreferences.Editor editor = preferences.edit();
        totalCount++;
        editor.putInt("update_find_name_total_count_string", totalCount);
        // commit writes synchronously on the calling UI thread, so the new count is stored before
        // the label and the milestone checks below use it.
        editor.commit();

        // Update the TextView to reflect the new value
        totalCountText.setText(totalCount + "");

        // Milestones use exact equality. Because the stored count grows by exactly one per call,
        // each of 11, 100, 1000 and 5000 is passed once while stored data is kept. For example, a
        // stored 99 becomes 100 on the next found target and logs "Name_Find_one_hundred"; 101
        // logs nothing.
        if(totalCount == 11){
            Bundle bundle = new Bundle();
            bundle.putString("Name_Find_eleven", "Name_Find_eleven");
            firebaseAnalytics.logEvent("Name_Find_eleven", bundle);
        }
        // Same pattern as the first milestone: a Bundle whose key and value are the event name,
        // logged under that same name.
        if(totalCount == 100){
            Bundle bundle = new Bundle();
            bundle.putString("Name_Find_one_hundred", "Name_Find_one_hundred");
            firebaseAnalytics.logEvent("Name_Find_one_hundred", bundle);
        }
        if(totalCount == 1000){
            Bundle bundle = new Bundle();
            bundle.putString("Name_Find_one_thousand", "Name_Find_one_thousand");
            firebaseAnalytics.logEvent("Name_Find_one_thousand", bundle);
        }
        if(totalCount == 5000){
            Bundle bundle = new Bundle();
            bundle.putString("Name_Find_five_thousand", "Name_Find_five_thousand");
            firebaseAnalytics.logEvent("Name_Find_five_thousand", bundle);
        }
    }
    //Click counter code - end

    //Whatsapp share code - start
    private void shareToWhatsApp() {
        // Text-only share aimed at the package "com.whatsapp", used as the fallback when no
        // screenshot bitmap is available.
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so this call
            // serves as the installed check. Only if it succeeds is the intent restricted to that
            // package.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, "जो ध्यावे लक्ष्मी माता का नाम, उसके पूरे हो सब काम"
                    + "\n\n" +
                    "Download Laxmi Aarti app from Google Play Store " + "https://play.google.com/store/apps/details?id=example.laxmiaarti");
            // The chooser wraps an intent already limited to one package, so the list offers that
            // app only.
            startActivity(Intent.createChooser(intent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }
    //Whatsapp share code - End

    //Reset code - start
    public void resetGame() {

        // Paints every tile by parity: even positions such as 0 and 314 get findnamejay, and odd
        // positions such as 1 get findnameshree. This also clears the found-target images from the
        // previous round.
        for (int i = 0; i < 315; i++) {
            if (i % 2 == 0) {
                nameButtons[i].setBackgroundResource(R.drawable.findnamejay);
            }
            if (i % 2 == 1) {
                nameButtons[i].setBackgroundResource(R.drawable.findnameshree);
            }
        }

        // Targets are drawn only after the base pass so their findnameram background overrides the
        // parity one. This method does not restore clickability; the end of gridStartAnimation
        // re-enables all tiles before it calls resetGame.
        shuffleTargets();
        for (int i = 0; i < 11; i++) {
            nameButtons[targetIndices[i]].setBackgroundResource(R.drawable.findnameram);
        }
        // Resets the round counter only. The "n / 11" label is not updated here, so callers that
        // need it refreshed set the text themselves.
        matchCount = 0;
    }
    //Reset code - end

    //Screen height function code - start
    public int getScreenHeight() {
        // Full display height in pixels, taken from the resources' display metrics; onCreate uses
        // it to size the grid.
        return getResources().getDisplayMetrics().heightPixels;
    }
    //Screen height function code - end

    //Screen width function code - start
    public int getScreenWidth() {
        // Full display width in pixels, from the same metrics source as getScreenHeight.
        return getResources().getDisplayMetrics().widthPixels;
    }
    //Screen width function code - end

    //Target button shuffle code - start
    public void shuffleTargets() {

        // Start from a fresh list so the 11 targets are always distinct
        shuffledIndices.clear();
        // Fills the list with every grid position 0..314 before shuffling, so any tile can become
        // a target.
        for (int i = 0; i < 315; i++) {
            shuffledIndices.add(i);
        }

        // Collections.shuffle with its default random source produces a uniformly random order of
        // the 315 positions.
        Collections.shuffle(shuffledIndices);

        // Takes the first 11 entries of the permutation as targets. Because a permutation has no
        // repeats, no tile is picked twice in a round.
        for (int i = 0; i < 11; i++) {
            targetIndices[i] = shuffledIndices.get(i);
        }
    }
    //Target button shuffle code - end

    //Button-ID match code - start
    public void bindButtons() {

        // Maps layout id bN to slot N-1, for example b1 to 0 and b315 to 314. All 315 slots must
        // be filled before setButtonListeners and resetGame run, because both dereference every
        // entry.
        nameButtons[0] = (Button) findViewById(R.id.b1);
        nameButtons[1] = (Button) findViewById(R.id.b2);
        nameButtons[2] = (Button) findViewById(R.id.b3);
        nameButtons[3] = (Button) findViewById(R.id.b4);
        nameButtons[4] = (Button) findViewById(R.id.b5);
        nameButtons[5] = (Button) findViewById(R.id.b6);
        nameButtons[6] = (Button) findViewById(R.id.b7);
        nameButtons[7] = (Button) findViewById(R.id.b8);
        nameButtons[8] = (Button) findViewById(R.id.b9);
        nameButtons[9] = (Button) findViewById(R.id.b10);

        nameButtons[10] = (Button) findViewById(R.id.b11);
        nameButtons[11] = (Button) findViewById(R.id.b12);
        nameButtons[12] = (Button) findViewById(R.id.b13);
        nameButtons[13] = (Button) findViewById(R.id.b14);
        nameButtons[14] = (Button) findViewById(R.id.b15);
        nameButtons[15] = (Button) findViewById(R.id.b16);
        nameButtons[16] = (Button) findViewById(R.id.b17);
        nameButtons[17] = (Button) findViewById(R.id.b18);
        nameButtons[18] = (Button) findViewById(R.id.b19);
        nameButtons[19] = (Button) findViewById(R.id.b20);

        nameButtons[20] = (Button) findViewById(R.id.b21);
        nameButtons[21] = (Button) findViewById(R.id.b22);
        nameButtons[22] = (Button) findViewById(R.id.b23);
        nameButtons[23] = (Button) findViewById(R.id.b24);
        nameButtons[24] = (Button) findViewById(R.id.b25);
        nameButtons[25] = (Button) findViewById(R.id.b26);
        nameButtons[26] = (Button) findViewById(R.id.b27);
        nameButtons[27] = (Button) findViewById(R.id.b28);
        nameButtons[28] = (Button) findViewById(R.id.b29);
        nameButtons[29] = (Button) findViewById(R.id.b30);

        nameButtons[30] = (Button) findViewById(R.id.b31);
        nameButtons[31] = (Button) findViewById(R.id.b32);
        nameButtons[32] = (Button) findViewById(R.id.b33);
        nameButtons[33] = (Button) findViewById(R.id.b34);
        nameButtons[34] = (Button) findViewById(R.id.b35);
        nameButtons[35] = (Button) findViewById(R.id.b36);
        nameButtons[36] = (Button) findViewById(R.id.b37);
        nameButtons[37] = (Button) findViewById(R.id.b38);
        nameButtons[38] = (Button) findViewById(R.id.b39);
        nameButtons[39] = (Button) findViewById(R.id.b40);

        nameButtons[40] = (Button) findViewById(R.id.b41);
        nameButtons[41] = (Button) findViewById(R.id.b42);
        nameButtons[42] = (Button) findViewById(R.id.b43);
        nameButtons[43] = (Button) findViewById(R.id.b44);
        nameButtons[44] = (Button) findViewById(R.id.b45);
        nameButtons[45] = (Button) findViewById(R.id.b46);
        nameButtons[46] = (Button) findViewById(R.id.b47);
        nameButtons[47] = (Button) findViewById(R.id.b48);
        nameButtons[48] = (Button) findViewById(R.id.b49);
        nameButtons[49] = (Button) findViewById(R.id.b50);

        nameButtons[50] = (Button) findViewById(R.id.b51);
        nameButtons[51] = (Button) findViewById(R.id.b52);
        nameButtons[52] = (Button) findViewById(R.id.b53);
        nameButtons[53] = (Button) findViewById(R.id.b54);
        nameButtons[54] = (Button) findViewById(R.id.b55);
        nameButtons[55] = (Button) findViewById(R.id.b56);
        nameButtons[56] = (Button) findViewById(R.id.b57);
        nameButtons[57] = (Button) findViewById(R.id.b58);
        nameButtons[58] = (Button) findViewById(R.id.b59);
        nameButtons[59] = (Button) findViewById(R.id.b60);

        nameButtons[60] = (Button) findViewById(R.id.b61);
        nameButtons[61] = (Button) findViewById(R.id.b62);
        nameButtons[62] = (Button) findViewById(R.id.b63);
        nameButtons[63] = (Button) findViewById(R.id.b64);
        nameButtons[64] = (Button) findViewById(R.id.b65);
        nameButtons[65] = (Button) findViewById(R.id.b66);
        nameButtons[66] = (Button) findViewById(R.id.b67);
        nameButtons[67] = (Button) findViewById(R.id.b68);
        nameButtons[68] = (Button) findViewById(R.id.b69);
        nameButtons[69] = (Button) findViewById(R.id.b70);

        nameButtons[70] = (Button) findViewById(R.id.b71);
        nameButtons[71] = (Button) findViewById(R.id.b72);
        nameButtons[72] = (Button) findViewById(R.id.b73);
        nameButtons[73] = (Button) findViewById(R.id.b74);
        nameButtons[74] = (Button) findViewById(R.id.b75);
        nameButtons[75] = (Button) findViewById(R.id.b76);
        nameButtons[76] = (Button) findViewById(R.id.b77);
        nameButtons[77] = (Button) findViewById(R.id.b78);
        nameButtons[78] = (Button) findViewById(R.id.b79);
        nameButtons[79] = (Button) findViewById(R.id.b80);

        nameButtons[80] = (Button) findViewById(R.id.b81);
        nameButtons[81] = (Button) findViewById(R.id.b82);
        nameButtons[82] = (Button) findViewById(R.id.b83);
        nameButtons[83] = (Button) findViewById(R.id.b84);
        nameButtons[84] = (Button) findViewById(R.id.b85);
        nameButtons[85] = (Button) findViewById(R.id.b86);
        nameButtons[86] = (Button) findViewById(R.id.b87);
        nameButtons[87] = (Button) findViewById(R.id.b88);
        nameButtons[88] = (Button) findViewById(R.id.b89);
        nameButtons[89] = (Button) findViewById(R.id.b90);

        nameButtons[90] = (Button) findViewById(R.id.b91);
        nameButtons[91] = (Button) findViewById(R.id.b92);
        nameButtons[92] = (Button) findViewById(R.id.b93);
        nameButtons[93] = (Button) findViewById(R.id.b94);
        nameButtons[94] = (Button) findViewById(R.id.b95);
        nameButtons[95] = (Button) findViewById(R.id.b96);
        nameButtons[96] = (Button) findViewById(R.id.b97);
        nameButtons[97] = (Button) findViewById(R.id.b98);
        nameButtons[98] = (Button) findViewById(R.id.b99);
        nameButtons[99] = (Button) findViewById(R.id.b100);

        nameButtons[100] = (Button) findViewById(R.id.b101);
        nameButtons[101] = (Button) findViewById(R.id.b102);
        nameButtons[102] = (Button) findViewById(R.id.b103);
        nameButtons[103] = (Button) findViewById(R.id.b104);
        nameButtons[104] = (Button) findViewById(R.id.b105);
        nameButtons[105] = (Button) findViewById(R.id.b106);
        nameButtons[106] = (Button) findViewById(R.id.b107);
        nameButtons[107] = (Button) findViewById(R.id.b108);
        nameButtons[108] = (Button) findViewById(R.id.b109);
        nameButtons[109] = (Button) findViewById(R.id.b110);

        nameButtons[110] = (Button) findViewById(R.id.b111);
        nameButtons[111] = (Button) findViewById(R.id.b112);
        nameButtons[112] = (Button) findViewById(R.id.b113);
        nameButtons[113] = (Button) findViewById(R.id.b114);
        nameButtons[114] = (Button) findViewById(R.id.b115);
        nameButtons[115] = (Button) findViewById(R.id.b116);
        nameButtons[116] = (Button) findViewById(R.id.b117);
        nameButtons[117] = (Button) findViewById(R.id.b118);
        nameButtons[118] = (Button) findViewById(R.id.b119);
        nameButtons[119] = (Button) findViewById(R.id.b120);

        nameButtons[120] = (Button) findViewById(R.id.b121);
        nameButtons[121] = (Button) findViewById(R.id.b122);
        nameButtons[122] = (Button) findViewById(R.id.b123);
        nameButtons[123] = (Button) findViewById(R.id.b124);
        nameButtons[124] = (Button) findViewById(R.id.b125);
        nameButtons[125] = (Button) findViewById(R.id.b126);
        nameButtons[126] = (Button) findViewById(R.id.b127);
        nameButtons[127] = (Button) findViewById(R.id.b128);
        nameButtons[128] = (Button) findViewById(R.id.b129);
        nameButtons[129] = (Button) findViewById(R.id.b130);

        nameButtons[130] = (Button) findViewById(R.id.b131);
        nameButtons[131] = (Button) findViewById(R.id.b132);
        nameButtons[132] = (Button) findViewById(R.id.b133);
        nameButtons[133] = (Button) findViewById(R.id.b134);
        nameButtons[134] = (Button) findViewById(R.id.b135);
        nameButtons[135] = (Button) findViewById(R.id.b136);
        nameButtons[136] = (Button) findViewById(R.id.b137);
        nameButtons[137] = (Button) findViewById(R.id.b138);
        nameButtons[138] = (Button) findViewById(R.id.b139);
        nameButtons[139] = (Button) findViewById(R.id.b140);

        nameButtons[140] = (Button) findViewById(R.id.b141);
        nameButtons[141] = (Button) findViewById(R.id.b142);
        nameButtons[142] = (Button) findViewById(R.id.b143);
        nameButtons[143] = (Button) findViewById(R.id.b144);
        nameButtons[144] = (Button) findViewById(R.id.b145);
        nameButtons[145] = (Button) findViewById(R.id.b146);
        nameButtons[146] = (Button) findViewById(R.id.b147);
        nameButtons[147] = (Button) findViewById(R.id.b148);
        nameButtons[148] = (Button) findViewById(R.id.b149);
        nameButtons[149] = (Button) findViewById(R.id.b150);

        nameButtons[150] = (Button) findViewById(R.id.b151);
        nameButtons[151] = (Button) findViewById(R.id.b152);
        nameButtons[152] = (Button) findViewById(R.id.b153);
        nameButtons[153] = (Button) findViewById(R.id.b154);
        nameButtons[154] = (Button) findViewById(R.id.b155);
        nameButtons[155] = (Button) findViewById(R.id.b156);
        nameButtons[156] = (Button) findViewById(R.id.b157);
        nameButtons[157] = (Button) findViewById(R.id.b158);
        nameButtons[158] = (Button) findViewById(R.id.b159);
        nameButtons[159] = (Button) findViewById(R.id.b160);

        nameButtons[160] = (Button) findViewById(R.id.b161);
        nameButtons[161] = (Button) findViewById(R.id.b162);
        nameButtons[162] = (Button) findViewById(R.id.b163);
        nameButtons[163] = (Button) findViewById(R.id.b164);
        nameButtons[164] = (Button) findViewById(R.id.b165);
        nameButtons[165] = (Button) findViewById(R.id.b166);
        nameButtons[166] = (Button) findViewById(R.id.b167);
        nameButtons[167] = (Button) findViewById(R.id.b168);
        nameButtons[168] = (Button) findViewById(R.id.b169);
        nameButtons[169] = (Button) findViewById(R.id.b170);

        nameButtons[170] = (Button) findViewById(R.id.b171);
        nameButtons[171] = (Button) findViewById(R.id.b172);
        nameButtons[172] = (Button) findViewById(R.id.b173);
        nameButtons[173] = (Button) findViewById(R.id.b174);
        nameButtons[174] = (Button) findViewById(R.id.b175);
        nameButtons[175] = (Button) findViewById(R.id.b176);
        nameButtons[176] = (Button) findViewById(R.id.b177);
        nameButtons[177] = (Button) findViewById(R.id.b178);
        nameButtons[178] = (Button) findViewById(R.id.b179);
        nameButtons[179] = (Button) findViewById(R.id.b180);

        nameButtons[180] = (Button) findViewById(R.id.b181);
        nameButtons[181] = (Button) findViewById(R.id.b182);
        nameButtons[182] = (Button) findViewById(R.id.b183);
        nameButtons[183] = (Button) findViewById(R.id.b184);
        nameButtons[184] = (Button) findViewById(R.id.b185);
        nameButtons[185] = (Button) findViewById(R.id.b186);
        nameButtons[186] = (Button) findViewById(R.id.b187);
        nameButtons[187] = (Button) findViewById(R.id.b188);
        nameButtons[188] = (Button) findViewById(R.id.b189);
        nameButtons[189] = (Button) findViewById(R.id.b190);

        nameButtons[190] = (Button) findViewById(R.id.b191);
        nameButtons[191] = (Button) findViewById(R.id.b192);
        nameButtons[192] = (Button) findViewById(R.id.b193);
        nameButtons[193] = (Button) findViewById(R.id.b194);
        nameButtons[194] = (Button) findViewById(R.id.b195);
        nameButtons[195] = (Button) findViewById(R.id.b196);
        nameButtons[196] = (Button) findViewById(R.id.b197);
        nameButtons[197] = (Button) findViewById(R.id.b198);
        nameButtons[198] = (Button) findViewById(R.id.b199);
        nameButtons[199] = (Button) findViewById(R.id.b200);

        nameButtons[200] = (Button) findViewById(R.id.b201);
        nameButtons[201] = (Button) findViewById(R.id.b202);
        nameButtons[202] = (Button) findViewById(R.id.b203);
        nameButtons[203] = (Button) findViewById(R.id.b204);
        nameButtons[204] = (Button) findViewById(R.id.b205);
        nameButtons[205] = (Button) findViewById(R.id.b206);
        nameButtons[206] = (Button) findViewById(R.id.b207);
        nameButtons[207] = (Button) findViewById(R.id.b208);
        nameButtons[208] = (Button) findViewById(R.id.b209);
        nameButtons[209] = (Button) findViewById(R.id.b210);

        nameButtons[210] = (Button) findViewById(R.id.b211);
        nameButtons[211] = (Button) findViewById(R.id.b212);
        nameButtons[212] = (Button) findViewById(R.id.b213);
        nameButtons[213] = (Button) findViewById(R.id.b214);
        nameButtons[214] = (Button) findViewById(R.id.b215);
        nameButtons[215] = (Button) findViewById(R.id.b216);
        nameButtons[216] = (Button) findViewById(R.id.b217);
        nameButtons[217] = (Button) findViewById(R.id.b218);
        nameButtons[218] = (Button) findViewById(R.id.b219);
        nameButtons[219] = (Button) findViewById(R.id.b220);

        nameButtons[220] = (Button) findViewById(R.id.b221);
        nameButtons[221] = (Button) findViewById(R.id.b222);
        nameButtons[222] = (Button) findViewById(R.id.b223);
        nameButtons[223] = (Button) findViewById(R.id.b224);
        nameButtons[224] = (Button) findViewById(R.id.b225);
        nameButtons[225] = (Button) findViewById(R.id.b226);
        nameButtons[226] = (Button) findViewById(R.id.b227);
        nameButtons[227] = (Button) findViewById(R.id.b228);
        nameButtons[228] = (Button) findViewById(R.id.b229);
        nameButtons[229] = (Button) findViewById(R.id.b230);

        nameButtons[230] = (Button) findViewById(R.id.b231);
        nameButtons[231] = (Button) findViewById(R.id.b232);
        nameButtons[232] = (Button) findViewById(R.id.b233);
        nameButtons[233] = (Button) findViewById(R.id.b234);
        nameButtons[234] = (Button) findViewById(R.id.b235);
        nameButtons[235] = (Button) findViewById(R.id.b236);
        nameButtons[236] = (Button) findViewById(R.id.b237);
        nameButtons[237] = (Button) findViewById(R.id.b238);
        nameButtons[238] = (Button) findViewById(R.id.b239);
        nameButtons[239] = (Button) findViewById(R.id.b240);

        nameButtons[240] = (Button) findViewById(R.id.b241);
        nameButtons[241] = (Button) findViewById(R.id.b242);
        nameButtons[242] = (Button) findViewById(R.id.b243);
        nameButtons[243] = (Button) findViewById(R.id.b244);
        nameButtons[244] = (Button) findViewById(R.id.b245);
        nameButtons[245] = (Button) findViewById(R.id.b246);
        nameButtons[246] = (Button) findViewById(R.id.b247);
        nameButtons[247] = (Button) findViewById(R.id.b248);
        nameButtons[248] = (Button) findViewById(R.id.b249);
        nameButtons[249] = (Button) findViewById(R.id.b250);

        nameButtons[250] = (Button) findViewById(R.id.b251);
        nameButtons[251] = (Button) findViewById(R.id.b252);
        nameButtons[252] = (Button) findViewById(R.id.b253);
        nameButtons[253] = (Button) findViewById(R.id.b254);
        nameButtons[254] = (Button) findViewById(R.id.b255);
        nameButtons[255] = (Button) findViewById(R.id.b256);
        nameButtons[256] = (Button) findViewById(R.id.b257);
        nameButtons[257] = (Button) findViewById(R.id.b258);
        nameButtons[258] = (Button) findViewById(R.id.b259);
        nameButtons[259] = (Button) findViewById(R.id.b260);

        nameButtons[260] = (Button) findViewById(R.id.b261);
        nameButtons[261] = (Button) findViewById(R.id.b262);
        nameButtons[262] = (Button) findViewById(R.id.b263);
        nameButtons[263] = (Button) findViewById(R.id.b264);
        nameButtons[264] = (Button) findViewById(R.id.b265);
        nameButtons[265] = (Button) findViewById(R.id.b266);
        nameButtons[266] = (Button) findViewById(R.id.b267);
        nameButtons[267] = (Button) findViewById(R.id.b268);
        nameButtons[268] = (Button) findViewById(R.id.b269);
        nameButtons[269] = (Button) findViewById(R.id.b270);

        nameButtons[270] = (Button) findViewById(R.id.b271);
        nameButtons[271] = (Button) findViewById(R.id.b272);
        nameButtons[272] = (Button) findViewById(R.id.b273);
        nameButtons[273] = (Button) findViewById(R.id.b274);
        nameButtons[274] = (Button) findViewById(R.id.b275);
        nameButtons[275] = (Button) findViewById(R.id.b276);
        nameButtons[276] = (Button) findViewById(R.id.b277);
        nameButtons[277] = (Button) findViewById(R.id.b278);
        nameButtons[278] = (Button) findViewById(R.id.b279);
        nameButtons[279] = (Button) findViewById(R.id.b280);

        nameButtons[280] = (Button) findViewById(R.id.b281);
        nameButtons[281] = (Button) findViewById(R.id.b282);
        nameButtons[282] = (Button) findViewById(R.id.b283);
        nameButtons[283] = (Button) findViewById(R.id.b284);
        nameButtons[284] = (Button) findViewById(R.id.b285);
        nameButtons[285] = (Button) findViewById(R.id.b286);
        nameButtons[286] = (Button) findViewById(R.id.b287);
        nameButtons[287] = (Button) findViewById(R.id.b288);
        nameButtons[288] = (Button) findViewById(R.id.b289);
        nameButtons[289] = (Button) findViewById(R.id.b290);

        nameButtons[290] = (Button) findViewById(R.id.b291);
        nameButtons[291] = (Button) findViewById(R.id.b292);
        nameButtons[292] = (Button) findViewById(R.id.b293);
        nameButtons[293] = (Button) findViewById(R.id.b294);
        nameButtons[294] = (Button) findViewById(R.id.b295);
        nameButtons[295] = (Button) findViewById(R.id.b296);
        nameButtons[296] = (Button) findViewById(R.id.b297);
        nameButtons[297] = (Button) findViewById(R.id.b298);
        nameButtons[298] = (Button) findViewById(R.id.b299);
        nameButtons[299] = (Button) findViewById(R.id.b300);

        nameButtons[300] = (Button) findViewById(R.id.b301);
        nameButtons[301] = (Button) findViewById(R.id.b302);
        nameButtons[302] = (Button) findViewById(R.id.b303);
        nameButtons[303] = (Button) findViewById(R.id.b304);
        nameButtons[304] = (Button) findViewById(R.id.b305);
        nameButtons[305] = (Button) findViewById(R.id.b306);
        nameButtons[306] = (Button) findViewById(R.id.b307);
        nameButtons[307] = (Button) findViewById(R.id.b308);
        nameButtons[308] = (Button) findViewById(R.id.b309);
        nameButtons[309] = (Button) findViewById(R.id.b310);

        nameButtons[310] = (Button) findViewById(R.id.b311);
        nameButtons[311] = (Button) findViewById(R.id.b312);
        nameButtons[312] = (Button) findViewById(R.id.b313);
        nameButtons[313] = (Button) findViewById(R.id.b314);
        nameButtons[314] = (Button) findViewById(R.id.b315);
    }
    //Button-ID match code - Ends

    //Grid button click listeners code - start
    public void setButtonListeners() {

        // Registers one listener per tile. Each listener captures its own final index so it knows
        // which tile it belongs to.
        for (int i = 0; i < 315; i++) {
            final int index = i;
            nameButtons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Every tap animates the tile, whether it is a target or not; a non-target tap
                    // does nothing more.
                    nameButtons[index].startAnimation(buttonAnimation);

                    // Checks membership by comparing the index against all 11 entries of
                    // targetIndices. Because targets are distinct, at most one comparison can
                    // match.
                    if (index == targetIndices[0] || index == targetIndices[1] || index == targetIndices[2] || index == targetIndices[3] || index == targetIndices[4]|| index == targetIndices[5]|| index == targetIndices[6]|| index == targetIndices[7]|| index == targetIndices[8]|| index == targetIndices[9]|| index == targetIndices[10]) {

                        // The image depends on how many targets were found before this one. With
                        // matchCount 0..5, the 1st to 6th finds get the first image; the 7th to
                        // 11th get the blue variant.
                        if (matchCount < 6) {
                            nameButtons[index].setBackgroundResource(R.drawable.meditationimage1_jairaghunandan);
                        } else {
                            nameButtons[index].setBackgroundResource(R.drawable.meditationimage1blue_jairaghunandan);
                        }
                        // A matchCount of 10 means this is the eleventh find. It gets the blue
                        // image, which is the same result the else branch already gave.
                        if(matchCount == 10){
                            nameButtons[index].setBackgroundResource(R.drawable.meditationimage1blue_jairaghunandan);
                        }

                        // Disabling the tile stops a second tap on the same target from counting
                        // twice. The tile becomes clickable again only at the end of
                        // gridStartAnimation.
                        nameButtons[index].setClickable(false);
                        matchCount++;
                        // Shows progress as matchCount over 11. For example, after the fourth find
                        // the label reads "4 / 11".
                        currentCountText.setText(matchCount + " / " + targetIndices.length);

                        // Runs once per found target, so a fully completed round adds 11 to the
                        // lifetime count.
                        updateCounter();

                        // The eleventh find ends the round: all target tiles run
                        // gridFadeInAnimation.
                        if (matchCount == 11) {
                            gameCompleted = true;
                            for (int j = 0; j < 11; j++) {
                                // One shared Animation instance is started on all 11 target tiles.
                                // Its end listener makes the start button visible and animates
                                // both the start and share buttons.
                                nameButtons[targetIndices[j]].startAnimation(gridFadeInAnimation);
                            }
                        }

                    }

                }
            });
        }

    }
    //Grid button click listeners code - End

    //Interstitial add
    public void loadInterstitialAd() {
        // Requests an interstitial ad once. The loaded ad is kept in interstitialAd, and the field
        // is null whenever no ad is ready.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // Keeps the loaded ad so it can be shown later, and attaches the
                        // full-screen callbacks to this same instance.
                        interstitialAd = ad;

                        // An interstitial can be shown only once. Clearing the field on dismissal
                        // or on a failed show stops a spent ad from being reused.
                        ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd = null; // Reset the ad
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null; // Reset the ad
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        // A failed load leaves no usable ad, so the field is set to null.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this activity, the same as the on-screen back button.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps below depend on their order: the layout must be set before any findViewById
        // call, and the banner must load before the container height is read.
        super.onCreate(savedInstanceState);
        // Inflates the layout that provides the grid, the counters, the buttons and the ad
        // container.
        setContentView(R.layout.findramnaam);

        new ScreenshotInit();

        //Google ads init
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion listener is empty, and loadBannerAd is called right after initialize
            // returns rather than inside this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create an ad container and add the ad view to it
        adContainer = findViewById(R.id.adView_container);
        // The banner view is created in code and added to the container from the layout; the
        // container centres it vertically.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);

        // Load the banner ad
        loadBannerAd();

        // Set the height of the container dynamically
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        // adContainerHeight is only set inside getAdSize during loadBannerAd, so this assignment
        // must stay after that call or the height would be 0. The layout params object is changed
        // in place.
        layoutParams.height = adContainerHeight;

        // Loads one interstitial at startup; the field is cleared again after it is dismissed or
        // fails to show.
        loadInterstitialAd();

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The on-screen back button closes the activity, matching onBackPressed.
        backButton = (Button) findViewById(R.id.back_bttn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The order bind, then listeners, then reset is required because the later two use every
        // nameButtons slot. The listeners read buttonAnimation, currentCountText and the other
        // fields only when clicked, so those fields can be assigned further down.
        bindButtons();
        setButtonListeners();
        resetGame();

        //Grid fade out - start
        gridReverseAnimation = AnimationUtils.loadAnimation(this, R.anim.ramnaamgridanimation_reverse);
        // The reverse animation has no end actions; it only plays on the grid at launch and after
        // each reset.
        gridReverseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                // Called when the animation starts
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
                // Called when the animation repeats
            }
        });
        //Grid fade out - end

        startButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.ramnaamfindstartanimation);
        // buttonAnimation gives feedback on tiles and control buttons. startButtonAnimation draws
        // attention to start and share once a round ends.
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.meditationcontrolbuttonsanimation);

        //Grid fade in - start
        gridFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ramnaamgridanimation);
        // gridFadeInAnimation is the animation played on the found targets at the end of a round.
        gridFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                // Called when the animation starts
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // The start button first appears here, so a new round cannot be started until the
                // completion animation has ended.
                startButton.setVisibility(View.VISIBLE);
                startButton.startAnimation(startButtonAnimation);
                shareButton.startAnimation(startButtonAnimation);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
                // Called when the animation repeats
            }
        });
        //Grid fade in - end

        //Grid fade in at start - start
        gridStartAnimation = AnimationUtils.loadAnimation(this, R.anim.ramnaamgridanimation);
        // With fillAfter false, the grid returns to its normal appearance after the animation
        // instead of holding the final frame.
        gridStartAnimation.setFillAfter(false);
        gridStartAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                // Called when the animation starts
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // Re-enables all 315 tiles, including the 11 disabled last round, before resetGame
                // paints a new set of targets.
                for (int i = 0; i < 315; i++) {
                    nameButtons[i].setClickable(true);
                }
                resetGame();
                gridLayout.startAnimation(gridReverseAnimation);
                // resetGame has just set matchCount to 0, so the label shows "0 / 11" for the new
                // round.
                currentCountText.setText(matchCount + " / " + targetIndices.length);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
                // Called when the animation repeats
            }
        });
        //Grid fade in at start - end

        gridLayout = (GridLayout) findViewById(R.id.gridlayout);

        // Sizes the grid to the full display width and height in pixels, using RelativeLayout
        // params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth(), getScreenHeight());
        gridLayout.setLayoutParams(params);

        // Setting the padding around the layout
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.ramnaam_layout_margin_top_bottom);
        // The same dimension resource is used for padding on all four sides of the grid.
        int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.ramnaam_layout_margin_top_bottom);
        int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.ramnaam_layout_margin_top_bottom);
        int paddingRight = getResources().getDimensionPixelOffset(R.dimen.ramnaam_layout_margin_top_bottom);

        gridLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // The counter views are found here, after the grid listeners were registered; the
        // listeners only read these fields when a tile is tapped.
        currentCountText = (TextView) findViewById(R.id.textView_currentcount);
        totalCountText = (TextView) findViewById(R.id.textView_totalcount);
        // Share captures the round counter image, or falls back to text, and then logs
        // "Name_find_Share".
        shareButton = findViewById(R.id.ramnaam_find_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Animation code - start
                shareButton.startAnimation(buttonAnimation);
                //Animation code - end
                shareScreenshot();

                // The share event is logged as soon as the share flow has been started, whatever
                // the user then picks.
                Bundle bundle = new Bundle();
                bundle.putString("Name_find_Share", "Name_find_Share");
                firebaseAnalytics.logEvent("Name_find_Share", bundle);
            }
        });

        startButton = findViewById(R.id.ramnaam_find_start);
        // Hidden at launch; it becomes visible only when gridFadeInAnimation ends after an
        // eleventh find.
        startButton.setVisibility(View.INVISIBLE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the attention animation left running on the share button since the round
                // ended. The start tap then plays gridStartAnimation on the grid, and its end
                // listener resets the board.
                shareButton.clearAnimation();

                //Animation code - start
                startButton.startAnimation(buttonAnimation);
                //Animation code - end

                gridLayout.startAnimation(gridStartAnimation);
            }
        });

        // Initialize the TextViews
        TextView nameTextView = (TextView) findViewById(R.id.textView_currentcount_text);
        TextView totalTextView = (TextView) findViewById(R.id.textView_totalcount_text);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Shows the stored lifetime count at launch, using the same key that updateCounter writes,
        // so the total carries over between sessions.
        totalCount = defaultSharedPreferences.getInt("update_find_name_total_count_string", 0);
        totalCountText.setText(totalCount + "");

        // Plays the reverse grid animation once at launch, on the board that resetGame has already
        // prepared.
        gridLayout.startAnimation(gridReverseAnimation);
    }

    //Banner ad code - start
    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity is destroyed. The null check covers
        // the case where onCreate did not get far enough to create it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // Pauses the banner while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the activity has resumed, mirroring the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        // Only delegates to the platform; there are no start-time actions.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only delegates to the platform; the banner's pause is handled in onPause instead.
        super.onStop();
    }
    //Banner ad code - end
}
