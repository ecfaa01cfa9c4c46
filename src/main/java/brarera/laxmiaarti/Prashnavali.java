/*
 * Runs a screen of 225 labelled grid buttons and two dialogs. onCreate first shows an opening
 * dialog with a Hindi and English toggle, a cancel that returns to MainActivity and a proceed that
 * just closes it. It then binds the buttons from the layout, labels and styles them, and attaches
 * a ChaupaiClickListener to each. Those listeners build the chaupai dialog through
 * showChaupaiDialog and read and write the view fields and toggle count kept here, so this
 * activity holds the state all four listener classes share. An interstitial ad is requested in
 * onCreate and offered, subject to AdFrequencyCap, when the user leaves through the chaupai cancel
 * button or the back key.
 */
package brarera.laxmiaarti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdFrequencyCap;

public class Prashnavali extends Activity {
    /**
     * Created in onCreate; showInterstitialAd reads it, so that method must not run before
     * onCreate has set it.
     */
    AdFrequencyCap adFrequencyCap;
    public Dialog openingDialog;
    /**
     * Replaced by a new Dialog on every cell tap; the dialog listeners act on whichever instance
     * is stored here last.
     */
    public Dialog chaupaiDialog;
    Button openingLanguageButton;
    Button chaupaiLanguageButton;
    TextView openingHeader;
    TextView openingDescription;
    /**
     * Views of the current chaupai dialog, assigned by ChaupaiClickListener after each new dialog
     * is built and then updated by LanguageToggleListener.
     */
    TextView dialogHeader;
    TextView chaupaiHeader;
    TextView prasangHeader;
    TextView arthHeader;
    TextView chaupaiLine1;
    TextView chaupaiLine2;
    TextView prasangText;
    TextView arthText;
    /**
     * Its parity marks the chaupai dialog's language, even for Hindi and odd for English;
     * ChaupaiClickListener resets it to 0 for each new dialog.
     */
    public int chaupaiToggleCount = 0;
    /**
     * Same parity rule for the opening dialog; it starts at 0 and is not reset here, as that
     * dialog is built once in onCreate.
     */
    public int openingToggleCount = 0;
    /**
     * Slot i holds the view with id b(i+1), filled by bindButtons; every loop over it runs from 0
     * to 224.
     */
    Button buttons[] = new Button[225];
    /**
     * Grid captions in cell order: onCreate sets labels[i] as the text of buttons[i], so the array
     * needs at least 225 entries and its order must follow bindButtons.
     */
    public String[] labels = {
            "\u0938\u0941", "\u092a\u094d\u0930", "\u0909", "\u092c\u093f", "\u0939\u094b", "\u092e\u0941",
            "\u0917", "\u092c", "\u0938\u0941", "\u0928\u0941", "\u092c\u093f", "\u0918", "\u0927\u093f", "\u0907",
            "\u0926", "\u0930", "\u0930\u0941", "\u092b", "\u0938\u093f", "\u0938\u093f", "\u0930\u0939\u093f\u0902",
            "\u092c\u0938", "\u0939\u093f", "\u092e\u0902", "\u0932", "\u0928", "\u0932", "\u092f", "\u0928",
            "\u0905\u0902", "\u0938\u0941\u091c", "\u0938\u094b", "\u0917", "\u0938\u0941", "\u0915\u0941", "\u092e",
            "\u0938", "\u0917", "\u0924", "\u0928", "\u0907", "\u0932", "\u0927\u093e", "\u092c\u0947", "\u0928\u094b",
            "\u0924\u094d\u092f", "\u0930", "\u0928", "\u0915\u0941", "\u091c\u094b", "\u092e", "\u0930\u093f",
            "\u0930", "\u0930", "\u0905", "\u0915\u0940", "\u0939\u094b", "\u0938\u0902", "\u0930\u093e", "\u092f",
            "\u092a\u0941", "\u0938\u0941", "\u0925", "\u0938\u0940", "\u091c\u0947", "\u0907", "\u0917", "\u092e",
            "\u0938\u0902", "\u0915", "\u0930\u0947", "\u0939\u094b", "\u0938", "\u0938", "\u0928\u093f", "\u0924",
            "\u0930", "\u0924", "\u0930", "\u0938", "\u0939\u0941\u0901", "\u0939", "\u092c", "\u092c", "\u092a",
            "\u091a\u093f", "\u0938", "\u0939\u093f\u0902", "\u0938", "\u0924\u0941", "\u092e", "\u0915\u093e",
            "\u093e", "\u0930", "\u0930", "\u092e", "\u092e\u093f", "\u092e\u0940", "\u092e\u094d\u0939\u093e",
            "\u093e", "\u091c\u093e", "\u0939\u0942", "\u0939\u0940\u0902", "\u093e", "\u093e", "\u0924\u093e",
            "\u0930\u093e", "\u0930\u0947", "\u0930\u0940", "\u0939\u0943", "\u0915\u093e", "\u092b", "\u0916\u093e",
            "\u091c\u0942", "\u0908", "\u0930", "\u0930\u093e", "\u092a\u0942", "\u0926", "\u0932", "\u0928\u093f",
            "\u0915\u094b", "\u091c\u094b", "\u0917\u094b", "\u0928", "\u092e\u0941", "\u091c", "\u092f",
            "\u0928\u0947", "\u092e\u0928\u093f", "\u0915", "\u091c", "\u092a", "\u0938", "\u0932", "\u0939\u093f",
            "\u0930\u093e", "\u092e\u093f", "\u0938", "\u0930\u093f", "\u0917", "\u0926", "\u0928\u094d\u092e\u0941",
            "\u0916", "\u092e", "\u0916\u093f", "\u091c\u093f", "\u092e", "\u0924", "\u091c\u0902",
            "\u0938\u093f\u0902", "\u0916", "\u0928\u0941", "\u0928", "\u0915\u094b", "\u092e\u093f",
            "\u0928\u093f\u091c", "\u0930\u094d\u0915", "\u0917", "\u0927\u0941", "\u0927", "\u0938\u0941",
            "\u0915\u093e", "\u0938", "\u0930", "\u0917\u0941", "\u092c", "\u092e", "\u0905", "\u0930\u093f",
            "\u0928\u093f", "\u092e", "\u0932", "\u093e", "\u0928", "\u095d", "\u0924\u0940", "\u0928", "\u0915",
            "\u092d", "\u0928\u093e", "\u092a\u0941", "\u0935", "\u0905", "\u093e", "\u0930", "\u0932", "\u093e",
            "\u090f", "\u0924\u0941", "\u0930", "\u0928", "\u0928\u0941", "\u0935\u0948", "\u0925", "\u0938\u093f",
            "\u0939\u0941", "\u0938\u0941", "\u092e\u094d\u0939\u093e", "\u0930\u093e", "\u0930", "\u0938", "\u0938",
            "\u0930", "\u0924", "\u0928", "\u0916", "\u093e", "\u091c", "\u093e", "\u0930", "\u093e", "\u093e",
            "\u0932\u093e", "\u0927\u0940", "\u093e", "\u0930\u0940", "\u093e", "\u0939\u0942", "\u0939\u0940\u0902",
            "\u0916\u093e", "\u091c\u0942", "\u0908", "\u0930\u093e", "\u0930\u0947"
    };

    /**
     * Gives each cell its own listener carrying its index, so a tap needs no search for which
     * button was pressed. Must run after bindButtons, since every slot is dereferenced here.
     */
    public void setButtonListeners() {
        for(int buttonIndex = 0; buttonIndex <= 224; buttonIndex++) {
            buttons[buttonIndex].setOnClickListener(new ChaupaiClickListener(this, buttonIndex));
        }
    }

    /**
     * Shrinks the text of a few cells below the common size set in onCreate. It has to run after
     * that loop, which would otherwise overwrite these sizes. Cells 20, 21, 30, 98, 129, 142 and
     * 198 get the lesser size and cell 156 the smallest.
     */
    public void adjustSpecialTextSizes() {
        // The division turns the dimen's pixels back into dp before it is applied as sp; for
        // instance, 30 px on a density of 2.0 becomes 15.
        buttons[20].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[21].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[30].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[98].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[129].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[142].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        buttons[198].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_lesser_size)/
                getResources().getDisplayMetrics().density)));

        // Cell 156 alone takes the very_less size.
        buttons[156].setTextSize(((int)(getResources().getDimension(R.dimen.prashnavalitext_very_less_size)/
                getResources().getDisplayMetrics().density)));

    }

    /**
     * Maps slot i to the layout view with id b(i+1). It requires setContentView with the
     * prashnavali layout first, since findViewById searches the activity's current content.
     */
    public void bindButtons() {
        buttons[0] = (Button)findViewById(R.id.b1);
        buttons[1] = (Button)findViewById(R.id.b2);
        buttons[2] = (Button)findViewById(R.id.b3);
        buttons[3] = (Button)findViewById(R.id.b4);
        buttons[4] = (Button)findViewById(R.id.b5);
        buttons[5] = (Button)findViewById(R.id.b6);
        buttons[6] = (Button)findViewById(R.id.b7);
        buttons[7] = (Button)findViewById(R.id.b8);
        buttons[8] = (Button)findViewById(R.id.b9);

        buttons[9] = (Button)findViewById(R.id.b10);
        buttons[10] = (Button)findViewById(R.id.b11);
        buttons[11] = (Button)findViewById(R.id.b12);
        buttons[12] = (Button)findViewById(R.id.b13);
        buttons[13] = (Button)findViewById(R.id.b14);
        buttons[14] = (Button)findViewById(R.id.b15);
        buttons[15] = (Button)findViewById(R.id.b16);
        buttons[16] = (Button)findViewById(R.id.b17);
        buttons[17] = (Button)findViewById(R.id.b18);
        buttons[18] = (Button)findViewById(R.id.b19);
        buttons[19] = (Button)findViewById(R.id.b20);

        buttons[20] = (Button)findViewById(R.id.b21);
        buttons[21] = (Button)findViewById(R.id.b22);
        buttons[22] = (Button)findViewById(R.id.b23);
        buttons[23] = (Button)findViewById(R.id.b24);
        buttons[24] = (Button)findViewById(R.id.b25);
        buttons[25] = (Button)findViewById(R.id.b26);
        buttons[26] = (Button)findViewById(R.id.b27);
        buttons[27] = (Button)findViewById(R.id.b28);
        buttons[28] = (Button)findViewById(R.id.b29);
        buttons[29] = (Button)findViewById(R.id.b30);

        buttons[30] = (Button)findViewById(R.id.b31);
        buttons[31] = (Button)findViewById(R.id.b32);
        buttons[32] = (Button)findViewById(R.id.b33);
        buttons[33] = (Button)findViewById(R.id.b34);
        buttons[34] = (Button)findViewById(R.id.b35);
        buttons[35] = (Button)findViewById(R.id.b36);
        buttons[36] = (Button)findViewById(R.id.b37);
        buttons[37] = (Button)findViewById(R.id.b38);
        buttons[38] = (Button)findViewById(R.id.b39);
        buttons[39] = (Button)findViewById(R.id.b40);

        buttons[40] = (Button)findViewById(R.id.b41);
        buttons[41] = (Button)findViewById(R.id.b42);
        buttons[42] = (Button)findViewById(R.id.b43);
        buttons[43] = (Button)findViewById(R.id.b44);
        buttons[44] = (Button)findViewById(R.id.b45);
        buttons[45] = (Button)findViewById(R.id.b46);
        buttons[46] = (Button)findViewById(R.id.b47);
        buttons[47] = (Button)findViewById(R.id.b48);
        buttons[48] = (Button)findViewById(R.id.b49);
        buttons[49] = (Button)findViewById(R.id.b50);

        buttons[50] = (Button)findViewById(R.id.b51);
        buttons[51] = (Button)findViewById(R.id.b52);
        buttons[52] = (Button)findViewById(R.id.b53);
        buttons[53] = (Button)findViewById(R.id.b54);
        buttons[54] = (Button)findViewById(R.id.b55);
        buttons[55] = (Button)findViewById(R.id.b56);
        buttons[56] = (Button)findViewById(R.id.b57);
        buttons[57] = (Button)findViewById(R.id.b58);
        buttons[58] = (Button)findViewById(R.id.b59);
        buttons[59] = (Button)findViewById(R.id.b60);

        buttons[60] = (Button)findViewById(R.id.b61);
        buttons[61] = (Button)findViewById(R.id.b62);
        buttons[62] = (Button)findViewById(R.id.b63);
        buttons[63] = (Button)findViewById(R.id.b64);
        buttons[64] = (Button)findViewById(R.id.b65);
        buttons[65] = (Button)findViewById(R.id.b66);
        buttons[66] = (Button)findViewById(R.id.b67);
        buttons[67] = (Button)findViewById(R.id.b68);
        buttons[68] = (Button)findViewById(R.id.b69);
        buttons[69] = (Button)findViewById(R.id.b70);

        buttons[70] = (Button)findViewById(R.id.b71);
        buttons[71] = (Button)findViewById(R.id.b72);
        buttons[72] = (Button)findViewById(R.id.b73);
        buttons[73] = (Button)findViewById(R.id.b74);
        buttons[74] = (Button)findViewById(R.id.b75);
        buttons[75] = (Button)findViewById(R.id.b76);
        buttons[76] = (Button)findViewById(R.id.b77);
        buttons[77] = (Button)findViewById(R.id.b78);
        buttons[78] = (Button)findViewById(R.id.b79);
        buttons[79] = (Button)findViewById(R.id.b80);

        buttons[80] = (Button)findViewById(R.id.b81);
        buttons[81] = (Button)findViewById(R.id.b82);
        buttons[82] = (Button)findViewById(R.id.b83);
        buttons[83] = (Button)findViewById(R.id.b84);
        buttons[84] = (Button)findViewById(R.id.b85);
        buttons[85] = (Button)findViewById(R.id.b86);
        buttons[86] = (Button)findViewById(R.id.b87);
        buttons[87] = (Button)findViewById(R.id.b88);
        buttons[88] = (Button)findViewById(R.id.b89);
        buttons[89] = (Button)findViewById(R.id.b90);

        buttons[90] = (Button)findViewById(R.id.b91);
        buttons[91] = (Button)findViewById(R.id.b92);
        buttons[92] = (Button)findViewById(R.id.b93);
        buttons[93] = (Button)findViewById(R.id.b94);
        buttons[94] = (Button)findViewById(R.id.b95);
        buttons[95] = (Button)findViewById(R.id.b96);
        buttons[96] = (Button)findViewById(R.id.b97);
        buttons[97] = (Button)findViewById(R.id.b98);
        buttons[98] = (Button)findViewById(R.id.b99);
        buttons[99] = (Button)findViewById(R.id.b100);

        buttons[100] = (Button)findViewById(R.id.b101);
        buttons[101] = (Button)findViewById(R.id.b102);
        buttons[102] = (Button)findViewById(R.id.b103);
        buttons[103] = (Button)findViewById(R.id.b104);
        buttons[104] = (Button)findViewById(R.id.b105);
        buttons[105] = (Button)findViewById(R.id.b106);
        buttons[106] = (Button)findViewById(R.id.b107);
        buttons[107] = (Button)findViewById(R.id.b108);
        buttons[108] = (Button)findViewById(R.id.b109);
        buttons[109] = (Button)findViewById(R.id.b110);

        buttons[110] = (Button)findViewById(R.id.b111);
        buttons[111] = (Button)findViewById(R.id.b112);
        buttons[112] = (Button)findViewById(R.id.b113);
        buttons[113] = (Button)findViewById(R.id.b114);
        buttons[114] = (Button)findViewById(R.id.b115);
        buttons[115] = (Button)findViewById(R.id.b116);
        buttons[116] = (Button)findViewById(R.id.b117);
        buttons[117] = (Button)findViewById(R.id.b118);
        buttons[118] = (Button)findViewById(R.id.b119);
        buttons[119] = (Button)findViewById(R.id.b120);

        buttons[120] = (Button)findViewById(R.id.b121);
        buttons[121] = (Button)findViewById(R.id.b122);
        buttons[122] = (Button)findViewById(R.id.b123);
        buttons[123] = (Button)findViewById(R.id.b124);
        buttons[124] = (Button)findViewById(R.id.b125);
        buttons[125] = (Button)findViewById(R.id.b126);
        buttons[126] = (Button)findViewById(R.id.b127);
        buttons[127] = (Button)findViewById(R.id.b128);
        buttons[128] = (Button)findViewById(R.id.b129);
        buttons[129] = (Button)findViewById(R.id.b130);

        buttons[130] = (Button)findViewById(R.id.b131);
        buttons[131] = (Button)findViewById(R.id.b132);
        buttons[132] = (Button)findViewById(R.id.b133);
        buttons[133] = (Button)findViewById(R.id.b134);
        buttons[134] = (Button)findViewById(R.id.b135);
        buttons[135] = (Button)findViewById(R.id.b136);
        buttons[136] = (Button)findViewById(R.id.b137);
        buttons[137] = (Button)findViewById(R.id.b138);
        buttons[138] = (Button)findViewById(R.id.b139);
        buttons[139] = (Button)findViewById(R.id.b140);

        buttons[140] = (Button)findViewById(R.id.b141);
        buttons[141] = (Button)findViewById(R.id.b142);
        buttons[142] = (Button)findViewById(R.id.b143);
        buttons[143] = (Button)findViewById(R.id.b144);
        buttons[144] = (Button)findViewById(R.id.b145);
        buttons[145] = (Button)findViewById(R.id.b146);
        buttons[146] = (Button)findViewById(R.id.b147);
        buttons[147] = (Button)findViewById(R.id.b148);
        buttons[148] = (Button)findViewById(R.id.b149);
        buttons[149] = (Button)findViewById(R.id.b150);

        buttons[150] = (Button)findViewById(R.id.b151);
        buttons[151] = (Button)findViewById(R.id.b152);
        buttons[152] = (Button)findViewById(R.id.b153);
        buttons[153] = (Button)findViewById(R.id.b154);
        buttons[154] = (Button)findViewById(R.id.b155);
        buttons[155] = (Button)findViewById(R.id.b156);
        buttons[156] = (Button)findViewById(R.id.b157);
        buttons[157] = (Button)findViewById(R.id.b158);
        buttons[158] = (Button)findViewById(R.id.b159);
        buttons[159] = (Button)findViewById(R.id.b160);

        buttons[160] = (Button)findViewById(R.id.b161);
        buttons[161] = (Button)findViewById(R.id.b162);
        buttons[162] = (Button)findViewById(R.id.b163);
        buttons[163] = (Button)findViewById(R.id.b164);
        buttons[164] = (Button)findViewById(R.id.b165);
        buttons[165] = (Button)findViewById(R.id.b166);
        buttons[166] = (Button)findViewById(R.id.b167);
        buttons[167] = (Button)findViewById(R.id.b168);
        buttons[168] = (Button)findViewById(R.id.b169);
        buttons[169] = (Button)findViewById(R.id.b170);

        buttons[170] = (Button)findViewById(R.id.b171);
        buttons[171] = (Button)findViewById(R.id.b172);
        buttons[172] = (Button)findViewById(R.id.b173);
        buttons[173] = (Button)findViewById(R.id.b174);
        buttons[174] = (Button)findViewById(R.id.b175);
        buttons[175] = (Button)findViewById(R.id.b176);
        buttons[176] = (Button)findViewById(R.id.b177);
        buttons[177] = (Button)findViewById(R.id.b178);
        buttons[178] = (Button)findViewById(R.id.b179);
        buttons[179] = (Button)findViewById(R.id.b180);

        buttons[180] = (Button)findViewById(R.id.b181);
        buttons[181] = (Button)findViewById(R.id.b182);
        buttons[182] = (Button)findViewById(R.id.b183);
        buttons[183] = (Button)findViewById(R.id.b184);
        buttons[184] = (Button)findViewById(R.id.b185);
        buttons[185] = (Button)findViewById(R.id.b186);
        buttons[186] = (Button)findViewById(R.id.b187);
        buttons[187] = (Button)findViewById(R.id.b188);
        buttons[188] = (Button)findViewById(R.id.b189);
        buttons[189] = (Button)findViewById(R.id.b190);

        buttons[190] = (Button)findViewById(R.id.b191);
        buttons[191] = (Button)findViewById(R.id.b192);
        buttons[192] = (Button)findViewById(R.id.b193);
        buttons[193] = (Button)findViewById(R.id.b194);
        buttons[194] = (Button)findViewById(R.id.b195);
        buttons[195] = (Button)findViewById(R.id.b196);
        buttons[196] = (Button)findViewById(R.id.b197);
        buttons[197] = (Button)findViewById(R.id.b198);
        buttons[198] = (Button)findViewById(R.id.b199);
        buttons[199] = (Button)findViewById(R.id.b200);

        buttons[200] = (Button)findViewById(R.id.b201);
        buttons[201] = (Button)findViewById(R.id.b202);
        buttons[202] = (Button)findViewById(R.id.b203);
        buttons[203] = (Button)findViewById(R.id.b204);
        buttons[204] = (Button)findViewById(R.id.b205);
        buttons[205] = (Button)findViewById(R.id.b206);
        buttons[206] = (Button)findViewById(R.id.b207);
        buttons[207] = (Button)findViewById(R.id.b208);
        buttons[208] = (Button)findViewById(R.id.b209);
        buttons[209] = (Button)findViewById(R.id.b210);

        buttons[210] = (Button)findViewById(R.id.b211);
        buttons[211] = (Button)findViewById(R.id.b212);
        buttons[212] = (Button)findViewById(R.id.b213);
        buttons[213] = (Button)findViewById(R.id.b214);
        buttons[214] = (Button)findViewById(R.id.b215);
        buttons[215] = (Button)findViewById(R.id.b216);
        buttons[216] = (Button)findViewById(R.id.b217);
        buttons[217] = (Button)findViewById(R.id.b218);
        buttons[218] = (Button)findViewById(R.id.b219);
        buttons[219] = (Button)findViewById(R.id.b220);

        buttons[220] = (Button)findViewById(R.id.b221);
        buttons[221] = (Button)findViewById(R.id.b222);
        buttons[222] = (Button)findViewById(R.id.b223);
        buttons[223] = (Button)findViewById(R.id.b224);
        buttons[224] = (Button)findViewById(R.id.b225);
    }

    /**
     * Holds the loaded ad, or null when none is ready; the callbacks below set it and
     * showInterstitialAd checks it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requests an ad asynchronously: the call returns at once and the field stays null until
     * onAdLoaded runs.
     */
    public void loadInterstitialAd() {
        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, so later show attempts do nothing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // This callback clears the field after the ad is dismissed or fails to
                        // show, so showInterstitialAd will not try the same ad again.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                });
    }

    /**
     * Creates a new non-cancelable panel dialog with the chaupai layout, shows it, then dims the
     * activity behind it to half. Because the content view is set here, callers can look up its
     * views only after this returns.
     */
    public void showChaupaiDialog() {
        chaupaiDialog = new Dialog(this, android.R.style.Theme_Light_Panel);
        // The feature must be requested before setContentView, or the platform throws.
        chaupaiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chaupaiDialog.setContentView(R.layout.dialog);
        chaupaiDialog.show();
        // With setCancelable false, back presses and outside taps do not close the dialog; its
        // cancel and try-again buttons dismiss it instead.
        chaupaiDialog.setCancelable(false);
        // Window attributes are read, changed and written back; the 0.5 dimAmount takes effect
        // together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams layoutParams = chaupaiDialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        chaupaiDialog.getWindow().setAttributes(layoutParams);
        chaupaiDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Builds the opening dialog the same way but with a stronger dim of 0.85; onCreate calls it
     * before looking up that dialog's views.
     */
    public void showOpeningDialog() {
        openingDialog = new Dialog(this, android.R.style.Theme_Light_Panel);
        openingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        openingDialog.setContentView(R.layout.prashnavali_opening_dialog);
        openingDialog.show();
        openingDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = openingDialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.85f;
        openingDialog.getWindow().setAttributes(layoutParams);
        openingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shows the ad only when one is loaded and the frequency cap allows it, and records the
     * showing afterwards; otherwise it does nothing.
     */
    void showInterstitialAd() {

        // The null check comes first, so the cap is consulted only when an ad is ready.
        if (interstitialAd != null && adFrequencyCap.canShowAd()) {
            interstitialAd.show(Prashnavali.this);
            adFrequencyCap.markAdShown();
        }

    }

    /**
     * Returns to the MainActivity below, which closes this activity, and then tries an ad. The
     * default back handling is never called.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Prashnavali.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP makes a running MainActivity receive the intent and closes the
        // activities stacked above it, instead of opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // startActivity only queues the switch, so the ad attempt still runs from this activity
        // right afterwards.
        showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid layout must be set before bindButtons looks up its views.
        setContentView(R.layout.prashnavali);

        // The opening dialog is created first because the lookups below read its views.
        showOpeningDialog();

        // The cap must exist before any path can call showInterstitialAd.
        adFrequencyCap = new AdFrequencyCap();
        loadInterstitialAd();



        // The opening dialog starts in Hindi, matching openingToggleCount at 0.
        openingHeader = (TextView) openingDialog.findViewById(R.id.openingdialogheader);
        openingDescription = (TextView) openingDialog.findViewById(R.id.openingdialog_description);
        openingHeader.setText(R.string.opening_dialog_Header_Hindi);
        openingDescription.setText(R.string.opening_dialog_description_Hindi);
        openingDescription.setTextSize((int)(getResources().getDimension(R.dimen.openingdialogdescriptionhinditextsize)/
                getResources().getDisplayMetrics().density));

        openingLanguageButton = (Button) openingDialog.findViewById(R.id.openingdialog_button_Language);
        openingLanguageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An even count means Hindi is showing, so this branch switches to English and
                // labels the button with the language a next press returns to. The first press
                // takes the count from 0 to 1 and shows English; the second takes it from 1 to 2
                // and shows Hindi.
                if(openingToggleCount % 2 == 0) {
                    openingLanguageButton.setText("Hindi");
                    openingDescription.setTextSize((int)(getResources().getDimension(R.dimen.openingdialogdescriptionenglishtextsize)/
                            getResources().getDisplayMetrics().density));
                    openingHeader.setText(R.string.opening_dialog_Header_English);
                    openingDescription.setText(R.string.opening_dialog_description_English);
                }
                else {
                    openingLanguageButton.setText("English");
                    openingDescription.setTextSize((int)(getResources().getDimension(R.dimen.openingdialogdescriptionhinditextsize)/
                            getResources().getDisplayMetrics().density));
                    openingHeader.setText(R.string.opening_dialog_Header_Hindi);
                    openingDescription.setText(R.string.opening_dialog_description_Hindi);
                }
                // Incremented after the texts change, so the next press sees the other parity.
                openingToggleCount++;
            }
        });

        // Dismisses the dialog first, then returns to the MainActivity below, which closes this
        // activity.
        final Button cancel = (Button) openingDialog.findViewById(R.id.openingdialog_button_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openingDialog.dismiss();
                Intent intent = new Intent(Prashnavali.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Proceed only closes the dialog and leaves the grid beneath usable.
        Button proceed = (Button) openingDialog.findViewById(R.id.openingdialog_button_proceed);
        proceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openingDialog.dismiss();
            }
         });

        // Order matters from here: the views are bound, then given a common label, colour,
        // background and size, then a few sizes are overridden, and finally listeners are
        // attached.
        bindButtons();
        for(int buttonIndex = 0; buttonIndex <= 224; buttonIndex++) {
            // labels[i] becomes the caption of cell i; the background set here is the same one
            // that cancel and try again restore.
            buttons[buttonIndex].setText(labels[buttonIndex]);
            buttons[buttonIndex].setTextColor(Color.parseColor("#450413"));
            buttons[buttonIndex].setBackgroundResource(R.drawable.shapeforprashnavalibuttonsindrawable);
            // Pixels divided by density give dp, truncated to int and applied as sp, as in the
            // dialogs.
            buttons[buttonIndex].setTextSize((int)(getResources().getDimension(R.dimen.prashnavalitextsize)/
                    getResources().getDisplayMetrics().density));

        }

        adjustSpecialTextSizes();
        // Listeners are attached after all styling; each holds this activity, so taps work through
        // the shared fields above.
        setButtonListeners();
    }


}
