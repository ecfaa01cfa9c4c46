/*
 * Plays one audio track 1, 3, 7 or 11 times while highlighting the sung lyric line on two text
 * pages, and runs effects on the same screen: a cycling background, a lamp that circles with a
 * flickering flame, falling and thrown petals, and shankh and bell sounds. Each of five ViewPager
 * pages binds its views into this activity's fields and calls the matching setup method, so those
 * fields stay null until that page exists. A background thread polls the player into the static
 * playbackPosition and posts lyric and end-of-run work to the UI thread, while a main-thread loop
 * redraws the pass count and time. Firebase Remote Config values decide startup dialogs and
 * interstitial ads.
 */
package brarera.laxmiaarti;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Random;

import ads.AdFrequencyCap;

/**
 * Registered as the audio focus listener in onCreate and removed from it in onDestroy.
 */
public class MainActivity extends FragmentActivity implements AudioManager.OnAudioFocusChangeListener {

	/**
	 * Link and texts of the rating dialog. When Show_new_app_dialogue is true, showStartupDialogs
	 * replaces them from Remote Config. Because they are static, replaced values outlive this
	 * activity instance within the same process.
	 */
	private static String rateUrl = "market://details?id=com.example.aartiapp";
	private static String newAppMessage1 = "Dear User,";
	private static String newAppMessage2 = "We hope you are enjoying this app.";
	private static String newAppMessage3 = "Kindly rate us 5 star on play store";
	private static String newAppTitle = " ";
	/**
	 * Divisor applied to the launch count in showStartupDialogs: with 3 the dialog shows on
	 * launches 3, 6 and 9. It must be nonzero, since a long remainder by 0 throws
	 * ArithmeticException.
	 */
	private static long newAppFrequency = 1;

	// Declare variables/widgets
	static int playbackPosition;
	/**
	 * Static and assigned by SettingsFragment when its page view is created; setupSettingsButton
	 * needs it bound first.
	 */
	public static Button settingsButton;
	/**
	 * Launch count that incrementUseCount reads from and writes back to default preferences. Its
	 * parity and remainders choose the startup dialogs, and it also goes to the settings screen
	 * and into the feedback subject.
	 */
	static int useCounter;
	static int screenHeight;
	/**
	 * Copies of settingValue1 to settingValue3, refreshed on every pass of the timer loop and sent
	 * to the settings screen as key101 to key103, so that screen opens with the values it last
	 * returned.
	 */
	public static int settingKey101;
	public static int settingKey102;
	public static int settingKey103;

	/**
	 * Number of falling petals. Every loop over flowerViews and flowerOffsets runs up to this
	 * bound, so it must not exceed their length of 101.
	 */
	int flowerCount = 101;
	ImageView[] flowerViews = new ImageView[101];
	/**
	 * Per petal, the negated top margin chosen by placeFlowers; animateFlower adds it to that
	 * petal's fall target. A margin of -400 stores 400.
	 */
	int[] flowerOffsets = new int[101];
	/**
	 * Count of petal background refreshes: even values use fp1 to fp3 and odd values use fp4 to
	 * fp6.
	 */
	int flowerRound = 0;
	/**
	 * Current step of the lamp along its precomputed circle, from 0 to lampSegments - 1; switching
	 * the lamp off resets it to 0.
	 */
	int lampIndex = 0;
	int flowerIndex = 0;
	/**
	 * Tap counters whose parity gives the lamp and flower toggle state: an even count means the
	 * next tap switches the effect on.
	 */
	int lampToggleCount;
	int flowerToggleCount;
	/**
	 * Fall and spin time of the petal being set up. startFlowerShower assigns it before
	 * rotateFlower and animateFlower read it.
	 */
	int animDuration;
	int flowerX;
	int flowerY;
	/**
	 * Checked for null before petals are cleared, so clearing only touches petals once a shower
	 * has run.
	 */
	AnimationSet flowerAnimSet;

	Animation bellAnim;
	Animation bellAnim2;
	Button bellButton1, bellButton2, flowerButton, shankhButton;
	Animation bellSlideAnim, bellSlideAnim2, flowerAnim, shankhAnim, selectedAnim, slideAnim
	, stopSlideAnim, minimizeSlideAnim, minimizeSlideAnim2, playSlideAnim, prashnaSlideAnimation, prashnavaliAnim, findNameAnim;
	Animation buttonClickAnim;
	Animation fadeAnim;
	/**
	 * Slots 0 to 50 match the fl0 to fl50 buttons. Entries the throw loop skips stay null, and the
	 * clear loop checks for that.
	 */
	Animation[] flowerAnims = new Animation[51];
	Button[] flowerButtons = new Button[51];

	/**
	 * Both builders are created in onCreate and reused: each show method sets the message and
	 * buttons on the same builder before calling create.
	 */
	AlertDialog.Builder updateDialogBuilder, newAppDialogBuilder;
	public Intent launchIntent;
	public Intent launchServiceIntent;
	/**
	 * Main track player. createMediaPlayer creates it. It is released and set to null when a run
	 * ends or Stop is pressed, and the next play recreates it when playerReleased is 1.
	 */
	MediaPlayer mediaPlayer = null;
	MediaPlayer shankhSound = null;
	MediaPlayer bellSound = null;
	MediaPlayer bellSound2 = null;

	/**
	 * Polling thread of the current run; each play tap and startPlayback replace it with a new
	 * thread.
	 */
	private Thread musicThread;

	//variable declaration for imageswitch
	Button imageSwitchButton1;
	Button imageSwitchButton2;
	Button imageSwitchButton3;
	Button imageSwitchButton4;
	/**
	 * Backgrounds that startBackgroundCycle shows in order; imageFrame wraps to 0 at this array's
	 * length.
	 */
	int[] backgroundImages = new int[]{R.drawable.b0, R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8,
			R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12, R.drawable.b13,
			R.drawable.b14};
	int[] flameFrames = new int[]{R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5};
	ImageView backgroundImageView;
	RelativeLayout imageLayout;
	/**
	 * Reassigned by startTimerUpdates, startBackgroundCycle and startIconAnimations. Each Handler
	 * is created on the main thread without a Looper argument, so whichever one the field holds
	 * posts to the main queue.
	 */
	Handler imageHandler;
	Handler flameHandler;
	Handler lampHandler;
	int imageFrame = 0;
	int flameFrame = 0;
	/**
	 * Delay between backgrounds. It starts at 6000 ms, and the timer loop overwrites it with
	 * imageInterval on each pass, so the background cycle follows the image-switch choice.
	 */
	public int slideDelay = 6000;
	//setting variable value
	int settingValue1;
	int settingValue2;
	int settingValue3 = 1;
	/**
	 * Both take the settings screen's key4 result, which defaults to true; keepPlaying is also set
	 * to true each time the settings page view is created.
	 */
	Boolean keepScreenOn = Boolean.TRUE;
	public Boolean keepPlaying = Boolean.TRUE;
	/**
	 * Loaded from Show_Interstitial_Ad_At_Exit in showStartupDialogs.
	 */
	private Boolean showExitAd = Boolean.FALSE;

	//Repetition variable declaration
	int normalTextColor = Color.rgb(5, 74, 76);
	/**
	 * Text colour of the selected repeat or image-switch option; normalTextColor marks the other
	 * options.
	 */
	int selectedTextColor = Color.rgb(147, 13, 28);
	int borderTextColor = Color.rgb(147, 13, 28);
	int borderDarkRed = Color.rgb(69, 4, 19);
	/**
	 * Lyric colours. updateLyricColors gives the line being sung purple and the other line dark
	 * red; when a run ends, both lines go back to dark red.
	 */
	String purpleColorHex = "#800080";
	String darkRedColorHex = "#450413";
	Button repeatButton1;
	Button repeatButton2;
	Button repeatButton3;
	Button repeatButton4;
	/**
	 * Pass counts for the four repeat buttons. startTimerUpdates also uses them as thresholds for
	 * striking out choices that playback has already passed.
	 */
	int repeatOnce = 1;
	int repeatThrice = 3;
	int repeatSeven = 7;
	int repeatEleven = 11;
	/**
	 * Background intervals in ms for the four image-switch buttons.
	 */
	int duration1000 = 1000;
	int duration3000 = 3000;
	int duration5000 = 5000;
	int duration10000 = 10000;

	TextView englishText1;
	TextView englishText2;
	TextView hindiText1;
	TextView hindiText2;
	TextView totalCountH;
	TextView totalCountE;
	/**
	 * Set to 1 once mediaPlayer has been released, by Stop or at the end of a run, so the next
	 * play creates a new player. Pause sets it to 0, so the next play reuses the paused player.
	 */
	int playerReleased = 0;
	/**
	 * Chosen number of passes. Every assignment in this class also sets the matching
	 * repeatTotalTime.
	 */
	public int repeatLimit = 1;
	/**
	 * Chosen background interval. Its initial 3000 ms matches image-switch button 2.
	 */
	public int imageInterval = 3000;
	/**
	 * Pass numbers. updateLyricColors copies repeatCount into trackPosition, and the polling
	 * thread copies trackPosition into currentTrack after posting each poll, so currentTrack can
	 * trail by one poll. trackCounter is reset to 1 together with the others.
	 */
	public int trackPosition = 1;
	public int trackCounter = 1;
	public int currentTrack = 1;
	/**
	 * The counter shows this value instead of currentTrack when it is larger. Stop and the end of
	 * a run reset it to 0.
	 */
	public int playedCount = 0;
	/**
	 * Starts at 1, and each completion listener adds 1 as it restarts the track, so it is one more
	 * than the number of finished passes.
	 */
	public int repeatCount = 1;
	/**
	 * Raw audio resource used for every main player created.
	 */
	int alarmTone = R.raw.laxmiaarti;
	String ringtoneLabel = "Set As Ringtone";
	/**
	 * alarmStarted becomes 1 when the settings page takes over from the alarm. alarmPosition holds
	 * the position read by fetchAlarmValue. alarmSource takes the launch intent's KEY001 extra
	 * when that extra is present.
	 */
	int alarmStarted = 0;
	int alarmPosition = 0;
	String alarmSource = "Not through Alarm";

	//lyric time check variable (milliseconds into the track)
	int lyricMark0 = 10;
	/**
	 * These values must stay strictly ascending, the order in which updateLyricColors checks them.
	 */
	int lyricMark1 = 24706;
	int lyricMark2 = 33150;
	int lyricMark3 = 36688;
	int lyricMark4 = 42400;
	int lyricMark5 = 51734;
	int lyricMark6 = 60929;
	int lyricMark7 = 64830;
	int lyricMark8 = 70230;
	int lyricMark9 = 92694;
	int lyricMark10 = 101332;
	int lyricMark11 = 104535;
	int lyricMark12 = 110620;
	int lyricMark13 = 133561;
	int lyricMark14 = 141700;
	int lyricMark15 = 145990;
	int lyricMark16 = 151800;
	int lyricMark17 = 174000;
	int lyricMark18 = 182120;
	int lyricMark19 = 185800;
	int lyricMark20 = 191130;
	int lyricMark21 = 214000;
	int lyricMark22 = 222500;
	int lyricMark23 = 226000;
	int lyricMark24 = 232188;
	int lyricMark25 = 253900;
	int lyricMark26 = 262900;
	int lyricMark27 = 267100;
	int lyricMark28 = 272300;
	int lyricMark29 = 294600;
	int lyricMark30 = 303334;
	int lyricMark31 = 306580;
	int lyricMark32 = 313000;
	int lyricMark33 = 335000;
	int lyricMark34 = 343450;
	int lyricMark35 = 347260;
	int lyricMark36 = 352800;
	int lyricMark37 = 362800;
	int lyricMark38 = 371600;
	int lyricMark39 = 375100;

	/**
	 * Pieces of the elapsed and total time in the counter line, recomputed on every pass of the
	 * timer loop.
	 */
	public int secondsValue;
	public int minutesValue;
	public int secondsTotal;
	public int minutesTotal;
	public String secondsText = null;
	public String minutesText = null;
	public String secondsTotalText = null;
	public String minutesTotalText = null;
	/**
	 * Length of one pass in ms: 394,000 ms is 6:34. The elapsed-time formula multiplies it by the
	 * number of completed passes.
	 */
	int trackLength = 394000;
	/**
	 * Totals for 1, 3, 7 and 11 passes, displayed as 06:34, 19:42, 45:58 and 72:14.
	 */
	int repeatTime1 = 394000*1;
	int repeatTime2 = 394000*3;
	int repeatTime3 = 394000*7;
	int repeatTime4 = 394000*11;
	int repeatTotalTime = repeatTime1;
	/**
	 * Counts every tap on the play toggle, both play and pause.
	 */
	int clickCount = 0;

	//lamp related variable
	Boolean lampOn = Boolean.TRUE;
	int lampDelay;
	/**
	 * Set in initLayoutDimensions to 30% of the screen width, for example 324 px on a 1080 px
	 * screen.
	 */
	double lampRadius = 0.0;
	/**
	 * Steps per lamp circle. The fill loop writes indices 0 through lampSegments inclusive, so the
	 * value must stay at most 360 for the 361-entry arrays.
	 */
	int lampSegments = 80;
	/**
	 * Left margin that centres the lamp horizontally; it is also the horizontal centre of the
	 * circle.
	 */
	int lampCenterX;
	int lampTopOffset;
	int lampLeftOffset;
	/**
	 * Horizontal shift that centres the flame over the lamp: (lamp width - flame width) / 2. A 60
	 * px lamp with a 20 px flame gives 20.
	 */
	int flameOffset = 0;
	RelativeLayout lampFlameLayout;
	/**
	 * Created once in initLayoutDimensions. The lamp runnable and the lamp toggle change their
	 * margins in place and reapply them.
	 */
	RelativeLayout.LayoutParams lampParams;
	RelativeLayout.LayoutParams flameParams;
	Button lampButton;
	Button flameButton;
	Button flameButtonTwo;
	Path path = new Path();
	Button lampIconButton;
	/**
	 * Precomputed circle positions for the lamp and flame; only indices 0 to lampSegments are
	 * filled.
	 */
	int[] lampXs = new int[361];
	int[] lampYs = new int[361];
	int[] flameXs = new int[361];
	int[] flameYs = new int[361];

	//flower related variable
	Button stopButton;
	Button minimizeButton;
	Button englishBookButton;
	Button hindiBookButton;
	/**
	 * Largest throw distance for the flower buttons: the image area size minus one flower.
	 */
	int flowerMaxHeight;
	int flowerMaxWidth;
	float flowerIconHeightPx;
	float flowerIconWidthPx;
	/**
	 * Display size recorded by initLayoutDimensions; getScreenWidth and getScreenHeight read the
	 * display metrics afresh on each call.
	 */
	int screenWidth;
	float lampHeight;
	float lampWidth;
	float flameHeight;
	float flameWidth;
	float flowerHeight;
	float flowerWidth;
	//on play toggle
	ToggleButton playToggle;
	TextView playText;
	TextView stopText;
	TextView minimizeText;
	TextView moreFeatureText;
	String feedbackEmail = "feedback@aartiapp.example";
	String appName = "Laxmi aarti App";

	/**
	 * Stays 0 until the More App button is first tapped; after that, the same button goes to the
	 * home screen.
	 */
	private int moreAppState = 0;

	private AudioManager audioManager;
	private int versionCode;
	private AdView bannerAdView;
	/**
	 * 10% of the screen height in px. computeAdSize sets it, and onCreate applies it to the banner
	 * container.
	 */
	private int adHeight;
	private float heightRatio = 0.1f;
	/**
	 * The loaded interstitial, or null when none is ready or after it has been dismissed or failed
	 * to show.
	 */
	private InterstitialAd interstitialAd;
	String appStoreUrl = "market://details?id=com.example.aartiapp";
	/**
	 * Set by the startActivity and finish overrides and cleared at the end of onPause, so onPause
	 * can tell when the pause comes from this activity's own navigation.
	 */
	private boolean leavingApp = false;

	private RelativeLayout adContainer;
	ViewPager viewPager;
	/**
	 * Layout ids handed to each page as section_number, in the same order as the cases in getItem.
	 */
	public int[] pageLayouts = new int[]
			{ R.layout.flow_0_imageswitching, R.layout.flow_1_repetition,R.layout.flow_2_setting,R.layout.flow_3_hinditext, R.layout.flow_4_englishtext};
	Dialog exitDialog;
	Button shareButton;
	Button rateButton;
	Button feedbackButton;
	Button dailyImageButton;
	Button prashnavaliButton;
	Button findNameButton;
	/**
	 * Gate checked before each interstitial is shown.
	 */
	AdFrequencyCap adCounter;
	/**
	 * Banner inside the exit dialog, created in setupExitDialog. onPause and onResume use it, so
	 * setupExitDialog must run in onCreate first.
	 */
	AdView dialogAdView;
	SectionsPagerAdapter pagerAdapter;
	Button yesButton;
	Button noButton;
	TextView adsTextView;
	SharedPreferences preferences;
	private FirebaseAnalytics analytics;
	private FirebaseRemoteConfig remoteConfig;
	PackageInfo packageInfo;

	// pauses the aarti while a call is ringing or active and resumes it afterwards
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Ringing and an active call both pause the track. playbackPosition and the toggle are
			// left unchanged, so the idle state can resume playback.
			if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				// Resumes only if something has played (position above 0) and the toggle still
				// shows playing. A track the user paused or stopped stays silent after the call.
				// The idle state also arrives on registering, before this screen has its player.
				if (mediaPlayer != null) {
					if (playbackPosition > 0 && playToggle.isChecked()) {
						mediaPlayer.start();
					}
				}
			}
		}
	};

	/**
	 * Supplies the five pages. Each fragment is created here with its layout id, and the fragments
	 * then bind their views into the enclosing activity.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			// Returned only for positions outside 0 to 4, which getCount never requests.
			Fragment fragment = new Fragment();
			Bundle args;

			switch (position) {
				case 0:
					fragment = new ImageSwitchFragment();
					args = new Bundle();
					args.putInt("section_number", pageLayouts[position]);
					fragment.setArguments(args);
					break;
				case 1:
					fragment = new RepetitionFragment();
					args = new Bundle();
					args.putInt("section_number", pageLayouts[position]);
					fragment.setArguments(args);
					break;
				case 2:
					fragment = new SettingsFragment();
					args = new Bundle();
					args.putInt("section_number", pageLayouts[position]);
					fragment.setArguments(args);
					break;
				case 3:
					fragment = new HindiTextFragment();
					args = new Bundle();
					args.putInt("section_number", pageLayouts[position]);
					fragment.setArguments(args);
					break;
				case 4:
					fragment = new EnglishTextFragment();
					args = new Bundle();
					args.putInt("section_number", pageLayouts[position]);
					fragment.setArguments(args);
					break;
				default:
					return fragment;
			}
			// A retained fragment keeps its instance when the activity is recreated. Its
			// onCreateView still runs again and rebinds the new activity's fields.
			fragment.setRetainInstance(true);
			return fragment;
		}

		@Override
		public int getCount() {
			// Must match the cases in getItem and getPageTitle.
			return 5;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return getString(R.string.title_section1);
				case 1:
					return getString(R.string.title_section2);
				case 2:
					return getString(R.string.title_section3);
				case 3:
					return getString(R.string.title_section4);
				case 4:
					return getString(R.string.title_section5);
			}
			return null;
		}
	}

	// one full turn of the petal over its fall duration
	private void rotateFlower(int i) {
		// A pivot of 0.5, 0.5 relative to the view spins each petal about its own centre. The
		// duration and the target set come from the animDuration and flowerAnimSet fields, so the
		// caller must set those first.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		rotateAnimation.setDuration(animDuration);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		flowerAnimSet.addAnimation(rotateAnimation);
	}

	//method for rate us
	private void showRateDialog()
	{
		// Setting Dialog Message
		newAppDialogBuilder
				.setMessage("\n"+newAppMessage1+"\n\n"+newAppMessage2+"\n\n"+newAppMessage3)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Opens rateUrl, which New_app_link may have replaced.
								Intent marketIntent2 = new Intent(Intent.ACTION_VIEW,Uri.parse(rateUrl));
								startActivity(marketIntent2);
							}
						})
				.setNegativeButton("Remind Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// Showing Alert Dialog
		AlertDialog alertDialog = newAppDialogBuilder.create();
		// The title defaults to a single space; New_app_message_title may replace it.
		alertDialog.setTitle(newAppTitle);
		alertDialog.show();
	}
	//method for updating dialogue
	private void showUpdateDialog()
	{
		// Setting Dialog Message
		updateDialogBuilder
				.setMessage("New version of this app is available on Google Play Store. It is recommended to update to the latest version. Click OK to upgrade now?")
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Opens appStoreUrl, which is fixed in this class.
								Intent marketIntent2 = new Intent(Intent.ACTION_VIEW,Uri.parse(appStoreUrl));
								startActivity(marketIntent2);
							}
						})
				.setNegativeButton("Remind Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// Showing Alert Dialog
		AlertDialog alertDialog = updateDialogBuilder.create();
		alertDialog.setTitle("Update " +appName);
		alertDialog.show();
	}

	private void hideStopButton(){
		// Stop starts hidden; slideInButtons reveals it on the first play.
		stopButton.setVisibility(View.GONE);
	}

	private void animateFlower(int i) {

		// initialize the random number
		Random random = new Random();
		// Horizontal drift in [-W/4, W/4). For W = 1080 this is nextInt(540) - 270, giving -270 to
		// 269 px.
		int xOffset = random.nextInt((getScreenWidth() / 4) * 2) - (getScreenWidth() / 4);
		// One band of 2.5% of the screen height, for example 50 px on a 2000 px screen.
		int flowerBottomHeight = (((getScreenHeight() * 25) / (1000)));
		int yRandom = 0;
		// check the duration and assign the limit of distance up / down
		if (animDuration <= 8000) {
			if (animDuration < 10000) {
				yRandom = random.nextInt(flowerBottomHeight);
			}
		}
		if (animDuration >= 10000) {
			int nextInt = random.nextInt(flowerBottomHeight);
			yRandom = nextInt + (flowerBottomHeight);
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The fall starts at the view's current x and y. It ends at the image area height minus
		// one petal size (W/12), plus flowerOffsets[i] and minus yRandom, drifting sideways by
		// xOffset.
		TranslateAnimation travelFlowers = new TranslateAnimation(flowerViews[i].getX(), flowerViews[i].getX() + xOffset, flowerViews[i].getY(), imageLayout.getHeight()-(getScreenWidth()/12)+flowerOffsets[i]-yRandom);
		travelFlowers.setDuration(animDuration);
		travelFlowers.setInterpolator(new LinearInterpolator());
		flowerAnimSet.addAnimation(travelFlowers);
	}
	private void shareOnWhatsApp(){
		PackageManager pm = getPackageManager();
		try
		{
			// Plain-text share limited to the messaging app's package, whose presence is checked
			// first.
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			//Check if package exists or not. If not then code
			//in catch block will be called
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try the best Laxmi Aarti app available on Google play store, I am loving it and I am sure you will like it too. Install app from                               https://play.google.com/store/apps/details?id=com.example.aartiapp");
			startActivity(Intent.createChooser(waIntent, "Share with"));

		}
		catch (PackageManager.NameNotFoundException e)
		{
			// getPackageInfo throws NameNotFoundException when that package is not installed,
			// which leads here.
			Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
					.show();
		}
	}

	private int incrementUseCount() {
		// Reads the stored count (0 if absent), stores the count plus one and returns it, so the
		// first launch gives 1.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		useCounter = prefs.getInt("app_use_counter_string", 0);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt("app_use_counter_string", ++useCounter);
		// commit writes synchronously, so the new count is saved before onCreate continues.
		editor.commit();
		return useCounter;
	}
	private void updateLyricColors() {

		// Runs on the UI thread once per poll; this is where the completion count becomes the pass
		// number that the end check reads.
		trackPosition = repeatCount;

		if(playbackPosition>lyricMark0&&playbackPosition<lyricMark1){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark1&&playbackPosition<lyricMark2){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark2&&playbackPosition<lyricMark3){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark3&&playbackPosition<lyricMark4){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark4&&playbackPosition<lyricMark5){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark5&&playbackPosition<lyricMark6){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark6&&playbackPosition<lyricMark7){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark7&&playbackPosition<lyricMark8){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark8&&playbackPosition<lyricMark9){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark9&&playbackPosition<lyricMark10){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark10&&playbackPosition<lyricMark11){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark11&&playbackPosition<lyricMark12){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark12&&playbackPosition<lyricMark13){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark13&&playbackPosition<lyricMark14){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark14&&playbackPosition<lyricMark15){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark15&&playbackPosition<lyricMark16){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark16&&playbackPosition<lyricMark17){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark17&&playbackPosition<lyricMark18){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark18&&playbackPosition<lyricMark19){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark19&&playbackPosition<lyricMark20){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark20&&playbackPosition<lyricMark21){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark21&&playbackPosition<lyricMark22){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark22&&playbackPosition<lyricMark23){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark23&&playbackPosition<lyricMark24){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark24&&playbackPosition<lyricMark25){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark25&&playbackPosition<lyricMark26){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark26&&playbackPosition<lyricMark27){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark27&&playbackPosition<lyricMark28){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark28&&playbackPosition<lyricMark29){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark29&&playbackPosition<lyricMark30){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark30&&playbackPosition<lyricMark31){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}

		if(playbackPosition>lyricMark31&&playbackPosition<lyricMark32){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark32&&playbackPosition<lyricMark33){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark33&&playbackPosition<lyricMark34){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark34&&playbackPosition<lyricMark35){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark35&&playbackPosition<lyricMark36){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark36&&playbackPosition<lyricMark37){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark37&&playbackPosition<lyricMark38){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark38&&playbackPosition<lyricMark39){
			englishText1.setTextColor(Color.parseColor(purpleColorHex));
			hindiText1.setTextColor(Color.parseColor(purpleColorHex));
			englishText2.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		}
		if(playbackPosition>lyricMark39){
			englishText2.setTextColor(Color.parseColor(purpleColorHex));
			hindiText2.setTextColor(Color.parseColor(purpleColorHex));
			englishText1.setTextColor(Color.parseColor(darkRedColorHex));
			hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
		}
		// Each couplet spans two intervals: from mark 2n to mark 2n + 2 the lines show t(2n+1),
		// t(2n+2), th(2n+1) and th(2n+2). At 40,000 ms, between marks 3 and 4, that is t3 and t4.
		if(playbackPosition>lyricMark0&&playbackPosition<lyricMark1){
			englishText1.setText(R.string.t1);englishText2.setText(R.string.t2);
			hindiText1.setText(R.string.th1);hindiText2.setText(R.string.th2);
		}
		if(playbackPosition>lyricMark1&&playbackPosition<lyricMark2){
			englishText1.setText(R.string.t1);englishText2.setText(R.string.t2);
			hindiText1.setText(R.string.th1);hindiText2.setText(R.string.th2);
		}
		if(playbackPosition>lyricMark2&&playbackPosition<lyricMark3){
			englishText1.setText(R.string.t3);englishText2.setText(R.string.t4);
			hindiText1.setText(R.string.th3);hindiText2.setText(R.string.th4);
		}
		if(playbackPosition>lyricMark3&&playbackPosition<lyricMark4){
			englishText1.setText(R.string.t3);englishText2.setText(R.string.t4);
			hindiText1.setText(R.string.th3);hindiText2.setText(R.string.th4);
		}
		if(playbackPosition>lyricMark4&&playbackPosition<lyricMark5){
			englishText1.setText(R.string.t5);englishText2.setText(R.string.t6);
			hindiText1.setText(R.string.th5);hindiText2.setText(R.string.th6);
		}
		if(playbackPosition>lyricMark5&&playbackPosition<lyricMark6){
			englishText1.setText(R.string.t5);englishText2.setText(R.string.t6);
			hindiText1.setText(R.string.th5);hindiText2.setText(R.string.th6);
		}
		if(playbackPosition>lyricMark6&&playbackPosition<lyricMark7){
			englishText1.setText(R.string.t7);englishText2.setText(R.string.t8);
			hindiText1.setText(R.string.th7);hindiText2.setText(R.string.th8);
		}
		if(playbackPosition>lyricMark7&&playbackPosition<lyricMark8){
			englishText1.setText(R.string.t7);englishText2.setText(R.string.t8);
			hindiText1.setText(R.string.th7);hindiText2.setText(R.string.th8);
		}
		if(playbackPosition>lyricMark8&&playbackPosition<lyricMark9){
			englishText1.setText(R.string.t9);englishText2.setText(R.string.t10);
			hindiText1.setText(R.string.th9);hindiText2.setText(R.string.th10);
		}
		if(playbackPosition>lyricMark9&&playbackPosition<lyricMark10){
			englishText1.setText(R.string.t9);englishText2.setText(R.string.t10);
			hindiText1.setText(R.string.th9);hindiText2.setText(R.string.th10);
		}
		if(playbackPosition>lyricMark10&&playbackPosition<lyricMark11){
			englishText1.setText(R.string.t11);englishText2.setText(R.string.t12);
			hindiText1.setText(R.string.th11);hindiText2.setText(R.string.th12);
		}
		if(playbackPosition>lyricMark11&&playbackPosition<lyricMark12){
			englishText1.setText(R.string.t11);englishText2.setText(R.string.t12);
			hindiText1.setText(R.string.th11);hindiText2.setText(R.string.th12);
		}
		if(playbackPosition>lyricMark12&&playbackPosition<lyricMark13){
			englishText1.setText(R.string.t13);englishText2.setText(R.string.t14);
			hindiText1.setText(R.string.th13);hindiText2.setText(R.string.th14);
		}
		if(playbackPosition>lyricMark13&&playbackPosition<lyricMark14){
			englishText1.setText(R.string.t13);englishText2.setText(R.string.t14);
			hindiText1.setText(R.string.th13);hindiText2.setText(R.string.th14);
		}
		if(playbackPosition>lyricMark14&&playbackPosition<lyricMark15){
			englishText1.setText(R.string.t15);englishText2.setText(R.string.t16);
			hindiText1.setText(R.string.th15);hindiText2.setText(R.string.th16);
		}
		if(playbackPosition>lyricMark15&&playbackPosition<lyricMark16){
			englishText1.setText(R.string.t15);englishText2.setText(R.string.t16);
			hindiText1.setText(R.string.th15);hindiText2.setText(R.string.th16);
		}
		if(playbackPosition>lyricMark16&&playbackPosition<lyricMark17){
			englishText1.setText(R.string.t17);englishText2.setText(R.string.t18);
			hindiText1.setText(R.string.th17);hindiText2.setText(R.string.th18);
		}
		if(playbackPosition>lyricMark17&&playbackPosition<lyricMark18){
			englishText1.setText(R.string.t17);englishText2.setText(R.string.t18);
			hindiText1.setText(R.string.th17);hindiText2.setText(R.string.th18);
		}
		if(playbackPosition>lyricMark18&&playbackPosition<lyricMark19){
			englishText1.setText(R.string.t19);englishText2.setText(R.string.t20);
			hindiText1.setText(R.string.th19);hindiText2.setText(R.string.th20);
		}
		if(playbackPosition>lyricMark19&&playbackPosition<lyricMark20){
			englishText1.setText(R.string.t19);englishText2.setText(R.string.t20);
			hindiText1.setText(R.string.th19);hindiText2.setText(R.string.th20);
		}
		if(playbackPosition>lyricMark20&&playbackPosition<lyricMark21){
			englishText1.setText(R.string.t21);englishText2.setText(R.string.t22);
			hindiText1.setText(R.string.th21);hindiText2.setText(R.string.th22);
		}
		if(playbackPosition>lyricMark21&&playbackPosition<lyricMark22){
			englishText1.setText(R.string.t21);englishText2.setText(R.string.t22);
			hindiText1.setText(R.string.th21);hindiText2.setText(R.string.th22);
		}
		if(playbackPosition>lyricMark22&&playbackPosition<lyricMark23){
			englishText1.setText(R.string.t23);englishText2.setText(R.string.t24);
			hindiText1.setText(R.string.th23);hindiText2.setText(R.string.th24);
		}
		if(playbackPosition>lyricMark23&&playbackPosition<lyricMark24){
			englishText1.setText(R.string.t23);englishText2.setText(R.string.t24);
			hindiText1.setText(R.string.th23);hindiText2.setText(R.string.th24);
		}
		if(playbackPosition>lyricMark24&&playbackPosition<lyricMark25){
			englishText1.setText(R.string.t25);englishText2.setText(R.string.t26);
			hindiText1.setText(R.string.th25);hindiText2.setText(R.string.th26);
		}
		if(playbackPosition>lyricMark25&&playbackPosition<lyricMark26){
			englishText1.setText(R.string.t25);englishText2.setText(R.string.t26);
			hindiText1.setText(R.string.th25);hindiText2.setText(R.string.th26);
		}
		if(playbackPosition>lyricMark26&&playbackPosition<lyricMark27){
			englishText1.setText(R.string.t27);englishText2.setText(R.string.t28);
			hindiText1.setText(R.string.th27);hindiText2.setText(R.string.th28);
		}
		if(playbackPosition>lyricMark27&&playbackPosition<lyricMark28){
			englishText1.setText(R.string.t27);englishText2.setText(R.string.t28);
			hindiText1.setText(R.string.th27);hindiText2.setText(R.string.th28);
		}
		if(playbackPosition>lyricMark28&&playbackPosition<lyricMark29){
			englishText1.setText(R.string.t29);englishText2.setText(R.string.t30);
			hindiText1.setText(R.string.th29);hindiText2.setText(R.string.th30);
		}
		if(playbackPosition>lyricMark29&&playbackPosition<lyricMark30){
			englishText1.setText(R.string.t29);englishText2.setText(R.string.t30);
			hindiText1.setText(R.string.th29);hindiText2.setText(R.string.th30);
		}
		if(playbackPosition>lyricMark30&&playbackPosition<lyricMark31){
			englishText1.setText(R.string.t31);englishText2.setText(R.string.t32);
			hindiText1.setText(R.string.th31);hindiText2.setText(R.string.th32);
		}

		if(playbackPosition>lyricMark31&&playbackPosition<lyricMark32){
			englishText1.setText(R.string.t31);englishText2.setText(R.string.t32);
			hindiText1.setText(R.string.th31);hindiText2.setText(R.string.th32);
		}
		if(playbackPosition>lyricMark32&&playbackPosition<lyricMark33){
			englishText1.setText(R.string.t33);englishText2.setText(R.string.t34);
			hindiText1.setText(R.string.th33);hindiText2.setText(R.string.th34);
		}
		if(playbackPosition>lyricMark33&&playbackPosition<lyricMark34){
			englishText1.setText(R.string.t33);englishText2.setText(R.string.t34);
			hindiText1.setText(R.string.th33);hindiText2.setText(R.string.th34);
		}
		if(playbackPosition>lyricMark34&&playbackPosition<lyricMark35){
			englishText1.setText(R.string.t35);englishText2.setText(R.string.t36);
			hindiText1.setText(R.string.th35);hindiText2.setText(R.string.th36);
		}
		if(playbackPosition>lyricMark35&&playbackPosition<lyricMark36){
			englishText1.setText(R.string.t35);englishText2.setText(R.string.t36);
			hindiText1.setText(R.string.th35);hindiText2.setText(R.string.th36);
		}
		if(playbackPosition>lyricMark36&&playbackPosition<lyricMark37){
			englishText1.setText(R.string.t37);englishText2.setText(R.string.t38);
			hindiText1.setText(R.string.th37);hindiText2.setText(R.string.th38);
		}
		if(playbackPosition>lyricMark37&&playbackPosition<lyricMark38){
			englishText1.setText(R.string.t37);englishText2.setText(R.string.t38);
			hindiText1.setText(R.string.th37);hindiText2.setText(R.string.th38);
		}
		if(playbackPosition>lyricMark38&&playbackPosition<lyricMark39){
			englishText1.setText(R.string.t39);englishText2.setText(R.string.t40);
			hindiText1.setText(R.string.th39);hindiText2.setText(R.string.th40);
		}
		// After lyricMark39 the final couplet stays on screen.
		if(playbackPosition>lyricMark39){
			englishText1.setText(R.string.t39);englishText2.setText(R.string.t40);
			hindiText1.setText(R.string.th39);hindiText2.setText(R.string.th40);
		}
	}
	private void  fetchRemoteConfig()
	{

		// fetchAndActivate honours the 3600 s minimum interval set in onCreate. The listener is
		// tied to this activity, so it is dropped if the activity stops before the task completes.
		remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
			@Override
			public void onComplete(Task<Boolean> task) {
				// The result is not checked. showStartupDialogs runs after success or failure and
				// reads whichever values are active.
				task.isSuccessful();
				showStartupDialogs();
			}
		});
	}

	private AdSize computeAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// Width in dp for the adaptive banner: 1080 px at density 2.75 gives 392 dp.
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		float heightPixels = outMetrics.heightPixels;
		// onCreate relies on this side effect for the banner container: 10% of screen height, or
		// 200 px on a 2000 px screen.
		adHeight = (int)(heightRatio*heightPixels);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	private int getVersionCode(){
		try {
			// If the lookup fails, versionCode keeps its previous value, which is 0 on the first
			// call.
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private void slideOutButtons() {
		// These three stay in front of the stop and minimize buttons while those slide behind
		// them.
		playToggle.bringToFront();
		lampIconButton.bringToFront();
		flameButton.bringToFront();
		// Moves Stop left by its margin plus the play button width, to the point where
		// slideInButtons starts it.
		stopSlideAnim = new TranslateAnimation(0, -(getResources().getDimension(R.dimen.stop_button_margin_left)+ getResources().getDimension(R.dimen.play_button_width)), 0, 0);
		stopSlideAnim.setDuration(500);
		stopSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		stopSlideAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				// The label is cleared while the button moves. At the end it is restored but
				// hidden, so the next slide-in can show it again.
				stopText.setText("");
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				stopButton.setVisibility(View.GONE);
				stopButton.clearAnimation();
				stopText.setText("Stop");
				stopText.setVisibility(View.GONE);
			}
		});

		stopButton.startAnimation(stopSlideAnim);
		stopSlideAnim.setFillEnabled(true);
		stopSlideAnim.setFillAfter(true);
		// Moves minimize left by the screen width minus the listed margins and widths;
		// slideInButtons uses the same distance in reverse.
		minimizeSlideAnim = new TranslateAnimation(0, -(screenWidth-getResources().getDimension(R.dimen.actionmenu_icon_margin_right)-getResources().getDimension(R.dimen.actionmenu_icon_width)-getResources().getDimension(R.dimen.play_button_margin_left)-getResources().getDimension(R.dimen.minimize_icon_margin_Right)-getResources().getDimension(R.dimen.minimize_icon_width)), 0, 0);
		minimizeSlideAnim.setDuration(500);
		minimizeSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		minimizeSlideAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				minimizeText.setText("");
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				minimizeButton.setVisibility(View.GONE);
				minimizeButton.clearAnimation();
				minimizeText.setText("Minimize");
				minimizeText.setVisibility(View.GONE);
			}
		});

		minimizeButton.startAnimation(minimizeSlideAnim);
		minimizeSlideAnim.setFillEnabled(true);
		minimizeSlideAnim.setFillAfter(true);
		// With the controls hidden, both lyric lines drop to the non-highlighted colour.
		englishText2.setTextColor(Color.parseColor(darkRedColorHex));
		hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
		englishText1.setTextColor(Color.parseColor(darkRedColorHex));
		hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
	}

	private void loadBannerAd() {

		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = computeAdSize();
		bannerAdView.setAdSize(adSize);
		bannerAdView.loadAd(adRequest);
	}

	private void goToHome() {

		// Brings up the launcher on top of this task; this activity is not finished.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory( Intent.CATEGORY_HOME );
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(homeIntent);

	}
	private void sendFeedbackEmail() {

		// The subject combines the app name, device maker and model, and the launch count, for
		// example "Laxmi aarti App (maker-model_5)" on the fifth launch.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("plain/text");
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
		i.putExtra(Intent.EXTRA_SUBJECT,appName+" ("+android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL + "_" + useCounter+")");
		startActivity(i);

	}

	private void slideInButtons() {

		// Slides in only while Stop is hidden, so later play taps do not replay the animation.
		if(!stopButton.isShown()) {
			slideAnim = new TranslateAnimation(-(getResources().getDimension(R.dimen.stop_button_margin_left) + getResources().getDimension(R.dimen.play_button_width)), 0, 0, 0);
			playToggle.bringToFront();
			lampIconButton.bringToFront();
			flameButton.bringToFront();
			slideAnim.setDuration(500);
			slideAnim.setInterpolator(new AccelerateDecelerateInterpolator());

			slideAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					stopButton.setVisibility(View.VISIBLE);
					stopButton.clearAnimation();
					stopText.setVisibility(View.VISIBLE);

				}
			});

			stopButton.startAnimation(slideAnim);
			slideAnim.setFillEnabled(true);
			slideAnim.setFillAfter(true);
			minimizeSlideAnim2 = new TranslateAnimation(-(screenWidth - getResources().getDimension(R.dimen.actionmenu_icon_margin_right) - getResources().getDimension(R.dimen.actionmenu_icon_width) - getResources().getDimension(R.dimen.play_button_margin_left) - getResources().getDimension(R.dimen.minimize_icon_margin_Right) - getResources().getDimension(R.dimen.minimize_icon_width)), 0, 0, 0);
			minimizeSlideAnim2.setDuration(500);
			minimizeSlideAnim2.setInterpolator(new AccelerateDecelerateInterpolator());

			minimizeSlideAnim2.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					// The label depends on moreAppState: "More App" until that button's first tap,
					// then "Minimize".
					if (moreAppState == 0) {
						minimizeText.setText("More App");
					} else {
						minimizeText.setText("Minimize");
					}
					minimizeText.setVisibility(View.VISIBLE);
					minimizeButton.setVisibility(View.VISIBLE);
					minimizeButton.clearAnimation();

				}
			});

			minimizeButton.startAnimation(minimizeSlideAnim2);
			minimizeSlideAnim2.setFillEnabled(true);
			minimizeSlideAnim2.setFillAfter(true);
			// Zero distance, so the toggle stays in place for 500 ms.
			playSlideAnim = new TranslateAnimation(0, 0, 0, 0);
			playSlideAnim.setDuration(500);
			playSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());

			playSlideAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {

				}
			});

			playToggle.startAnimation(playSlideAnim);
			playSlideAnim.setFillEnabled(true);
			playSlideAnim.setFillAfter(true);
		}
	}

	public void positionIcons() {
		Resources resources = getResources();
		// Pins the flower and shankh icons to the bottom corners of the image area by giving each
		// a top margin of the area height minus the icon height; the three other buttons stack
		// above them, separated by icon_vertical_margin.
		this.imageLayout = (RelativeLayout) findViewById(R.id.image);
		this.flowerIconHeightPx = resources.getDimension(R.dimen.flower_icon_height);
		this.flowerIconWidthPx = resources.getDimension(R.dimen.flower_icon_width);
		RelativeLayout.LayoutParams flowerIconLayout = new RelativeLayout.LayoutParams((int) this.flowerIconWidthPx, (int) this.flowerIconHeightPx);
		flowerIconLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		flowerIconLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		flowerIconLayout.setMargins(0, (int) (this.imageLayout.getHeight() - this.flowerIconHeightPx), 0, 0);
		float shankhHeightPx = resources.getDimension(R.dimen.shankh_icon_height);
		float shankhWidthPx = resources.getDimension(R.dimen.shankh_icon_width);
		RelativeLayout.LayoutParams shankhLayout = new RelativeLayout.LayoutParams((int) shankhWidthPx, (int) shankhHeightPx);
		shankhLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		shankhLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		shankhLayout.setMargins(0, (int) (this.imageLayout.getHeight() - shankhHeightPx), 0, 0);

		RelativeLayout.LayoutParams PrashnavaliButtonLayout = new RelativeLayout.LayoutParams((int) resources.getDimension(R.dimen.prashnavaliiconwidth), (int) resources.getDimension(R.dimen.prashnavaliiconheight));
		PrashnavaliButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		PrashnavaliButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// One slot above the flower icon. With an area height of 1500, icon 120, button 100 and
		// gap 20, the top margin is 1500 - 120 - 100 - 20 = 1260.
		PrashnavaliButtonLayout.setMargins(0, (int) (this.imageLayout.getHeight() - this.flowerIconHeightPx - resources.getDimension(R.dimen.prashnavaliiconheight) - resources.getDimension(R.dimen.icon_vertical_margin)), 0, 0);
		RelativeLayout.LayoutParams FindRamNaamButtonLayout = new RelativeLayout.LayoutParams((int) resources.getDimension(R.dimen.prashnavaliiconwidth), (int) resources.getDimension(R.dimen.prashnavaliiconheight));
		FindRamNaamButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		FindRamNaamButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Two slots above the flower icon. With the same sizes: 1500 - 120 - 200 - 40 = 1140.
		FindRamNaamButtonLayout.setMargins(0, (int) (this.imageLayout.getHeight() - this.flowerIconHeightPx - resources.getDimension(R.dimen.prashnavaliiconheight) * 2.0f - resources.getDimension(R.dimen.icon_vertical_margin) * 2.0f), 0, 0);
		RelativeLayout.LayoutParams DailyImageButtonLayout = new RelativeLayout.LayoutParams((int) resources.getDimension(R.dimen.prashnavaliiconwidth), (int) resources.getDimension(R.dimen.prashnavaliiconheight));
		DailyImageButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		DailyImageButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Above the shankh icon, using otherapp_layout_height_width as the step.
		DailyImageButtonLayout.setMargins(0, (int) (this.imageLayout.getHeight() - shankhHeightPx - resources.getDimension(R.dimen.icon_vertical_margin) - resources.getDimension(R.dimen.otherapp_layout_height_width)), 0, 0);
		// Before the first layout pass getHeight() is 0, and the margins above would turn negative
		// and place the icons above the area. The params are therefore applied only once the area
		// has a height.
		if (this.imageLayout.getHeight() > 0) {
			flowerButton.setLayoutParams(flowerIconLayout);
			shankhButton.setLayoutParams(shankhLayout);
			prashnavaliButton.setLayoutParams(PrashnavaliButtonLayout);
			dailyImageButton.setLayoutParams(DailyImageButtonLayout);
			findNameButton.setLayoutParams(FindRamNaamButtonLayout);
		}
	}

	public void placeFlowers() {
		int i = 0;
		// Each petal gets a W/12 square at a random margin. On a 1080 x 2000 screen, x falls in
		// -180 to 899 and y in -1060 to 239, so most petals start above the top edge.
		while (i < flowerCount) {
			this.flowerX = (int) randomX(getScreenWidth());
			this.flowerY = (int) randomY(getScreenHeight());
			if (this.flowerY < 0) {
				this.flowerOffsets[i] = -this.flowerY;
			} else {
				this.flowerOffsets[i] = -this.flowerY;
			}
			RelativeLayout.LayoutParams layoutFlower = new RelativeLayout.LayoutParams(getScreenWidth() / 12, getScreenWidth() / 12);
			layoutFlower.setMargins(this.flowerX, this.flowerY, 0, 0);
			this.flowerViews[i].setLayoutParams(layoutFlower);
			i++;
		}
	}

	public void startFlowerShower() {

		// Backgrounds and positions are chosen again for every shower, so each shower starts from
		// new places with the other petal set.
		changeFlowerBackgrounds();
		placeFlowers();
		Bundle fBundle = new Bundle();

		// analytics is assigned in onCreate after this handler is installed; the shower only runs
		// on a tap, by which time analytics is set.
		fBundle.putString("Shower_flower_petals", "Shower_flower_petals");
		analytics.logEvent("Shower_flower_petals", fBundle);
		this.flowerIndex = 0;
		while (this.flowerIndex < flowerCount) {
			this.flowerViews[this.flowerIndex].setVisibility(View.VISIBLE);
			// Starting angle of 8° per index, so the 101 petals span 0° to 800°.
			this.flowerViews[this.flowerIndex].setRotation(this.flowerIndex * 8);
			// A new set for each petal: rotateFlower and animateFlower add to
			// whatever set the field holds at that moment.
			this.flowerAnimSet = new AnimationSet(true);
			// calculate the duration
			Random random = new Random();
			// 6000 to 11,999 ms. This value sets the spin time and picks the landing band in
			// animateFlower.
			this.animDuration = random.nextInt(6000) + 6000;
			rotateFlower(this.flowerIndex);
			animateFlower(this.flowerIndex);
			// Petals keep their landing place until the flower button clears them.
			this.flowerAnimSet.setFillAfter(true);
			this.flowerViews[this.flowerIndex].startAnimation(this.flowerAnimSet);
			this.flowerIndex++;
		}
	}

	public void stopAlarmService(){
		// Stops the alarm's playback service. The alarm path calls this after reading the alarm
		// position.
		stopService(new Intent(this , AlarmPlayingService.class));
	}
	public void startPlayback(){
		// Same start sequence as the play toggle, used when the alarm launches this screen. It
		// checks the toggle itself because no tap took place.
		slideInButtons();
		playToggle.setBackgroundResource(R.drawable.pause);
		playText.setText("Pause");
		stopButton.setBackgroundResource(R.drawable.stop);
		playToggle.setChecked(true);
		// Recreates the player only if the last one was released; otherwise the player from
		// createMediaPlayer is used.
		if(playerReleased == 1) {
			mediaPlayer = MediaPlayer.create(this, alarmTone);
		}

		// Starts nothing if the pass number is already past the limit.
		if(trackPosition<=repeatLimit) {

			// Restarts from 0 after each pass. The count added here becomes trackPosition at the
			// next poll. With repeatLimit 3, the third completion makes repeatCount 4, and the
			// following polls end the run.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
					repeatCount++;
				}
			});
			// Starts from the position fetchAlarmValue stored in alarmPosition, 500 ms further on. If
			// fetchAlarmValue has not run, alarmPosition is 0 and playback begins at 500 ms.
			mediaPlayer.seekTo(alarmPosition+500);
			mediaPlayer.start();

			// Background poller; every view change it makes goes through runOnUiThread.
			musicThread = new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						// The loop ends when the player is set to null, when the position passes
						// the duration, or when a call throws.
						while (mediaPlayer != null && playbackPosition<=mediaPlayer.getDuration()) {

							try {
								Thread.sleep(307);
								// The current position in ms; polling runs every 307 ms.
								playbackPosition = mediaPlayer.getCurrentPosition();
							} catch (Exception e) {
								break;
							}

							if (playbackPosition >= 0) {
								playbackPosition = mediaPlayer.getCurrentPosition();
								// Views may only be changed on the UI thread, so each poll posts
								// one runnable there.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										updateLyricColors();
										totalCountH.setVisibility(View.VISIBLE);
										totalCountE.setVisibility(View.VISIBLE);

										// With repeatLimit 3, this is reached once currentTrack is
										// 4. The block below returns everything to the
										// first-launch state: one pass selected, counters at 1,
										// lyric lines reset and controls hidden.
										if (currentTrack > repeatLimit) {
											if (remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished")) {
												showInterstitialAd();
											}
											mediaPlayer.release();
											playerReleased = 1;
											englishText1.setText(R.string.t1);
											englishText2.setText(R.string.t2);
											hindiText1.setText(R.string.th1);
											hindiText2.setText(R.string.th2);
											repeatCount = 1;
											playedCount = 0;
											repeatButton1.setEnabled(true);
											repeatButton2.setEnabled(true);
											repeatButton3.setEnabled(true);
											repeatButton1.setTextColor(selectedTextColor);
											repeatButton2.setTextColor(normalTextColor);
											repeatButton3.setTextColor(normalTextColor);
											repeatButton4.setTextColor(normalTextColor);
											repeatButton1.getPaint().setStrikeThruText(false);
											repeatButton2.getPaint().setStrikeThruText(false);
											repeatButton3.getPaint().setStrikeThruText(false);
											englishText1.setTextColor(Color.parseColor(darkRedColorHex));
											hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
											englishText2.setTextColor(Color
													.parseColor(darkRedColorHex));
											hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
											// repeatLimit and repeatTotalTime return to the
											// one-pass pair together.
											repeatLimit = repeatOnce;
											repeatTotalTime = repeatTime1;
											mediaPlayer = null;
											totalCountH.setVisibility(View.GONE);
											totalCountE.setVisibility(View.GONE);
											trackPosition=1;
											currentTrack=1;
											trackCounter=1;
											playToggle.setBackgroundResource(R.drawable.play);
											playText.setText("Play");
											playToggle.setChecked(false);
											slideOutButtons();
										}
									}
								});

							}
							// Copied after posting, from the trackPosition most recently set on
							// the UI thread.
							currentTrack = trackPosition;

						}
					} catch (Exception e) {
						// A call on a released or nulled player ends the loop.
					}
				}
			});
			musicThread.start();
		}
	}

	public void showStartupDialogs(){

		// Called only from the Remote Config completion listener, so it sees the fetched values
		// when the fetch succeeded.
		showExitAd = remoteConfig.getBoolean("Show_Interstitial_Ad_At_Exit");

		// The update dialog appears only when the configured App_Update_Request exceeds this
		// build's version code, and only on even launch counts (2, 4, 6 and so on).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (remoteConfig.getLong("App_Update_Request") > getVersionCode()) {
				if (useCounter % 2 == 0) {
					showUpdateDialog();
				}
			}
		}
		//app opening dialog
		if( remoteConfig.getBoolean("Show_new_app_dialogue")==true){
			// When this is enabled, the rating dialog's link, texts, title and frequency all come
			// from config and replace the static defaults.
			rateUrl = remoteConfig.getString("New_app_link");
			newAppMessage1 = remoteConfig.getString("New_app_message_1");
			newAppMessage2 = remoteConfig.getString("New_app_message_2");
			newAppMessage3 = remoteConfig.getString("New_app_message_3");
			newAppTitle = remoteConfig.getString("New_app_message_title");
			newAppFrequency = remoteConfig.getLong("New_app_message_frequency");

			// With frequency 3, launch 6 shows the dialog and launch 7 does not.
			if(useCounter % newAppFrequency == 0){
				showRateDialog();
			}
		}

	}
	public void changeFlowerBackgrounds() {
		int i = 0;
		while (i < flowerCount) {
			// Within a set, images are assigned in turn by i % 3: index 0 gets the first, 1 the
			// second, 2 the third, and 3 the first again.
			if (this.flowerRound % 2 == 0) {
				if (i % 3 == 0) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp1);
				}
				if (i % 3 == 1) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp2);
				}
				if (i % 3 == 2) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp3);
				}
			} else {
				if (i % 3 == 0) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp4);
				}
				if (i % 3 == 1) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp5);
				}
				if (i % 3 == 2) {
					this.flowerViews[i].setBackgroundResource(R.drawable.fp6);
				}
			}
			i++;
		}
		this.flowerRound++;
	}
	public void bindTextViews(){
		// Fragments later replace these fields with the views from their own pages.
		this.englishText1 =  (TextView) findViewById(R.id.text_english_1);
		this.englishText2 =  (TextView) findViewById(R.id.text_english_2);
		this.hindiText1 =  (TextView) findViewById(R.id.text_hindi_1);
		this.hindiText2 =  (TextView) findViewById(R.id.text_hindi_2);
		this.totalCountH =  (TextView) findViewById(R.id.totalcount_h);
		this.totalCountE =  (TextView) findViewById(R.id.totalcount_e);
	}
	public void setupSwitchButton3(){
		// Selects a 5000 ms background interval; the timer loop copies imageInterval into
		// slideDelay.
		imageSwitchButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imageInterval = duration5000;
				imageSwitchButton1.setTextColor(normalTextColor);
				imageSwitchButton2.setTextColor(normalTextColor);
				imageSwitchButton3.setTextColor(selectedTextColor);
				imageSwitchButton4.setTextColor(normalTextColor);
				// The animation is reloaded on every tap and stored in the shared selectedAnim
				// field.
				selectedAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.third);
				imageSwitchButton3.startAnimation(selectedAnim);
				imageSwitchButton1.clearAnimation();
				imageSwitchButton2.clearAnimation();
				imageSwitchButton4.clearAnimation();
			}
		});

	}
	public void setupShankhSound(){
		// The animation and the player are created once here, and each tap replays both.
		this.shankhAnim = AnimationUtils.loadAnimation(this, R.anim.shankhandfloweranimation);
		this.shankhSound = MediaPlayer.create(this, R.raw.shankhsound);
		this.shankhButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shankhButton.startAnimation(shankhAnim);
				// Calling start on a player that has finished plays it again from the beginning;
				// while it is still playing, the call has no effect.
				shankhSound.start();
			}
		});
	}
	/**
	 * Shown only when an ad has loaded and adCounter permits it; markAdShown records it right after
	 * show.
	 */
	void showInterstitialAd(){
		if (interstitialAd != null ) {
			if(adCounter.canShowAd()) {
				interstitialAd.show(MainActivity.this);
				adCounter.markAdShown();
			}
		}
	}

	public void setupSwitchButton2() {
		imageSwitchButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 3000 ms, which is also the starting choice.
				imageInterval = duration3000;
				imageSwitchButton1.setTextColor(normalTextColor);
				imageSwitchButton2.setTextColor(selectedTextColor);
				imageSwitchButton3.setTextColor(normalTextColor);
				imageSwitchButton4.setTextColor(normalTextColor);
				selectedAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.third);
				imageSwitchButton2.startAnimation(selectedAnim);
				imageSwitchButton1.clearAnimation();
				imageSwitchButton3.clearAnimation();
				imageSwitchButton4.clearAnimation();
			}
		});
	}
	public void setupStopButton() {
		stopButton.setOnClickListener(new View.OnClickListener() {
			// Hides the controls, releases the player and resets the same state as the natural end
			// of a run. Unlike that end, it also zeroes playbackPosition and shows no
			// interstitial.
			public void onClick(View v) {
				slideOutButtons();
				playToggle.setChecked(false);
				if (mediaPlayer != null) {
					mediaPlayer.release();
				}
				musicThread = null;
				// A value of 0 blocks the call-idle and audio-focus resume checks, which require a
				// position above 0.
				playbackPosition=0;
				playToggle.setBackgroundResource(R.drawable.play);
				playText.setText("Play");
				englishText1.setText(R.string.t1);
				englishText2.setText(R.string.t2);
				hindiText1.setText(R.string.th1);
				hindiText2.setText(R.string.th2);
				repeatCount = 1;
				playedCount = 0;
				repeatButton1.setEnabled(true);
				repeatButton2.setEnabled(true);
				repeatButton3.setEnabled(true);
				repeatButton1.setTextColor(selectedTextColor);
				repeatButton2.setTextColor(normalTextColor);
				repeatButton3.setTextColor(normalTextColor);
				repeatButton4.setTextColor(normalTextColor);
				repeatButton1.getPaint().setStrikeThruText(false);
				repeatButton2.getPaint().setStrikeThruText(false);
				repeatButton3.getPaint().setStrikeThruText(false);
				englishText1.setTextColor(Color.parseColor(darkRedColorHex));
				hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
				englishText2.setTextColor(Color
						.parseColor(darkRedColorHex));
				hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
				repeatLimit = repeatOnce;
				repeatTotalTime = repeatTime1;
				totalCountH.setVisibility(View.GONE);
				totalCountE.setVisibility(View.GONE);
				mediaPlayer = null;
				trackPosition = 1;
				currentTrack = 1;
				trackCounter = 1;
				stopButton.setEnabled(true);
				// Marks the player as gone so that the next play creates a new one.
				playerReleased = 1;
			}
		});

	}
	public void setupRepeatButton3(){
		// repeatLimit and repeatTotalTime change together: seven passes, 2,758,000 ms, shown as
		// 45:58.
		repeatButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				repeatLimit = repeatSeven;
				repeatButton1.setTextColor(normalTextColor);
				repeatButton2.setTextColor(normalTextColor);
				repeatButton3.setTextColor(selectedTextColor);
				repeatButton4.setTextColor(normalTextColor);
				repeatButton3.startAnimation(fadeAnim);
				repeatTotalTime = repeatTime3;
				repeatButton1.clearAnimation();
				repeatButton2.clearAnimation();
				repeatButton4.clearAnimation();
			}
		});
	}

	public void setupRepeatButton2(){
		repeatButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Three passes: 1,182,000 ms, shown as 19:42.
				repeatLimit =repeatThrice ;
				repeatButton1.setTextColor(normalTextColor);
				repeatButton2.setTextColor(selectedTextColor);
				repeatButton3.setTextColor(normalTextColor);
				repeatButton4.setTextColor(normalTextColor);
				repeatButton2.startAnimation(fadeAnim);
				repeatTotalTime = repeatTime2;
				repeatButton1.clearAnimation();
				repeatButton3.clearAnimation();
				repeatButton4.clearAnimation();
			}
		});
	}
	public void restoreSettingFlag()
	{
		// Copies keepScreenOn into keepPlaying. onActivityResult calls this after storing the
		// settings result.
		keepPlaying = this.keepScreenOn;

	}
	public void setupSettingsButton(){

		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The settings screen receives the stored settings, the launch count and whether
				// the alarm started this run; its result returns under request code 0.
				Intent viewIntent = new Intent(MainActivity.this,settings.class);
				Bundle extras = new Bundle();
				extras.putInt("key101",settingKey101);
				extras.putInt("key102", settingKey102);
				extras.putInt("key103", settingKey103);
				extras.putInt("app_use_counter_string",useCounter);
				extras.putInt("AppStartByAlarm",alarmStarted);
				viewIntent.putExtras(extras);
				startActivityForResult(viewIntent,0);
			}
		});
	}

	public void setupLampButton(){
		this.lampIconButton.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View v) {
				// An even tap count switches the lamp on. Both branches end by incrementing
				// lampToggleCount.
				if ((lampToggleCount % 2) == 0) {
					Bundle bundle = new Bundle();

					bundle.putString("Lamp_on", "Lamp_on");
					analytics.logEvent("Lamp_on", bundle);
					lampIconButton.setBackgroundResource(R.drawable.lamp11);
					flameButton.setVisibility(View.GONE);
					// precompute the circular path the lamp and its flame travel
					for (int i = 0; i <= lampSegments; i++) {
						// Integer division gives angles in whole degrees: i * 360 / 80, so i = 1
						// gives 4°, i = 3 gives 13° and i = 80 gives 360°.
						double radians = Math.toRadians((i * 360) / lampSegments);
						// x = centre - R sin θ and y = bottom - R + R cos θ. θ = 0° is the lowest
						// point, 90° the left edge and 180° the top, so on screen the lamp moves
						// clockwise. With R = 324, θ = 90° gives x = lampCenterX - 324.
						lampXs[i] = (int) (lampCenterX - lampRadius * Math.sin(radians));
						lampYs[i] = (int) (imageLayout.getHeight() - lampRadius - lampHeight + lampRadius * Math.cos(radians));
						flameXs[i] = lampXs[i] + flameOffset;
						// The flame sits flameOffset to the right of the lamp's left edge and one
						// flame height above the lamp.
						flameYs[i] = (int) (lampYs[i] - flameHeight);
					}
					lampOn = Boolean.TRUE;
					// The lamp starts at the lowest point of the circle.
					lampParams.setMargins(lampCenterX, (int) (imageLayout.getHeight() - lampHeight), 0, 0);
					lampButton.setLayoutParams(lampParams);
					lampFlameLayout.setVisibility(View.VISIBLE);
					lampButton.setVisibility(View.VISIBLE);
					flameParams.setMargins(lampCenterX + flameOffset, (int) (imageLayout.getHeight() - lampHeight - flameHeight), 0, 0);
					flameButtonTwo.setLayoutParams(flameParams);
					flameButtonTwo.setVisibility(View.VISIBLE);
					final Runnable lampRunnable = new Runnable() {
						public void run() {
							// Switching off sets lampOn to false, so the runnable stops reposting
							// on its next run.
							if (lampOn) {
								lampDelay = 20000;
								// Reposted first, every 50 ms, so 80 steps make a 4 s lap.
								lampHandler.postDelayed(this, 50);
								lampParams.setMargins(lampXs[lampIndex], lampYs[lampIndex], 0, 0);
								flameParams.setMargins(flameXs[lampIndex], flameYs[lampIndex], 0, 0);
								lampButton.setLayoutParams(lampParams);
								// Wraps on reaching lampSegments, so only indices 0 to 79 are
								// used; index 80 holds the same point as index 0.
								if (lampIndex <= lampSegments) {
									lampIndex++;
								}
								if (lampIndex == lampSegments) {
									lampIndex = 0;
								}
							}
						}
					};
					lampHandler.postDelayed(lampRunnable, 50);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("Lamp_off", "Lamp_off");
					analytics.logEvent("Lamp_off", bundle);
					// Switching off parks the lamp at the lowest point and resets the index, so
					// the next switch-on starts there.
					lampParams.setMargins(lampCenterX, (int) (imageLayout.getHeight() - lampHeight), 0, 0);
					lampButton.setLayoutParams(lampParams);
					lampIndex = 0;
					lampDelay = 5000000;
					lampOn = Boolean.FALSE;
					lampButton.setVisibility(View.GONE);
					flameButtonTwo.setVisibility(View.GONE);
					lampIconButton.setBackgroundResource(R.drawable.lamp1);
					flameButton.setVisibility(View.VISIBLE);
				}
				lampToggleCount++;
			}
		});
	}
	public void setupFlowerIconButton(){

		this.flowerAnim = AnimationUtils.loadAnimation(this, R.anim.shankhandfloweranimation);
		this.flowerButton.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View v) {
				// An odd tap count clears the thrown flowers and hides the petals; an even count
				// starts a new shower and a new throw.
				if(((flowerToggleCount %2) != 0)){
						for(int i = 0; i <= 50; i++) {
							if (flowerAnims[i] != null) {
								flowerButtons[i].clearAnimation();
							}
						}
						for (int i = 0; i < flowerCount; i++) {
							if (flowerAnimSet != null){
								flowerViews[i].clearAnimation();
							}
							flowerViews[i].setVisibility(View.INVISIBLE);
						}
				}else {
					startFlowerShower();
					flowerButton.startAnimation(flowerAnim);
					// Image area size minus one flower, so a thrown flower ends inside the area.
					flowerMaxWidth = (int) (imageLayout.getWidth() - flowerWidth);
					flowerMaxHeight = (int) (imageLayout.getHeight() - flowerHeight);

					// throw the flowers along a parabola, skipping every other one in the middle
					for ( int i = 0;i <= 50; i++) {
						// Skips the odd indices 17 to 33, nine buttons in all, so 42 of the 51
						// flowers are thrown.
						if (i >= 16 && i <= 34 && (i % 2 != 0)) {
							continue;
						}
						// X starts and ends at i/50 of the width, so only Y moves, to H - 4H(x -
						// W/2)²/W². That is 0 at both edges and H in the middle. With W = 1000 and
						// H = 800: i = 0 gives 0, i = 25 gives 800, and i = 10 (x = 200) gives 800
						// - 800·90000·4/1,000,000 = 512. The product is evaluated in long, as H·W²
						// passes the int range on wide screens.
						flowerAnims[i] = new TranslateAnimation(0, flowerMaxWidth * i / 50, 0, flowerMaxWidth * i / 50, 0, 0, 0, -(long) flowerMaxHeight * ((flowerMaxWidth * i / 50) - flowerMaxWidth / 2) * ((flowerMaxWidth * i / 50) - flowerMaxWidth / 2) * 4 / (flowerMaxWidth * flowerMaxWidth) + flowerMaxHeight);
						// Each throw takes 6.5 s, and setFillAfter keeps each flower at its end
						// point until the flowers are cleared.
						flowerAnims[i].setDuration(6500);
						flowerButtons[i].startAnimation(flowerAnims[i]);
						flowerAnims[i].setFillAfter(true);
						flowerButtons[i].setVisibility(View.GONE);
					}
				}
				flowerToggleCount++;
			}
		});
	}
	public void bindFlowerButtons(){
		// Index i takes the view with id fl<i>. The 51 entries match the array length and the 0 to
		// 50 loops in setupFlowerIconButton.
		flowerButtons[0] = (Button) findViewById(R.id.fl0);
		flowerButtons[1] = (Button) findViewById(R.id.fl1);
		flowerButtons[2] = (Button) findViewById(R.id.fl2);
		flowerButtons[3] = (Button) findViewById(R.id.fl3);
		flowerButtons[4] = (Button) findViewById(R.id.fl4);
		flowerButtons[5] = (Button) findViewById(R.id.fl5);
		flowerButtons[6] = (Button) findViewById(R.id.fl6);
		flowerButtons[7] = (Button) findViewById(R.id.fl7);
		flowerButtons[8] = (Button) findViewById(R.id.fl8);
		flowerButtons[9] = (Button) findViewById(R.id.fl9);
		flowerButtons[10] = (Button) findViewById(R.id.fl10);
		flowerButtons[11] = (Button) findViewById(R.id.fl11);
		flowerButtons[12] = (Button) findViewById(R.id.fl12);
		flowerButtons[13] = (Button) findViewById(R.id.fl13);
		flowerButtons[14] = (Button) findViewById(R.id.fl14);
		flowerButtons[15] = (Button) findViewById(R.id.fl15);
		flowerButtons[16] = (Button) findViewById(R.id.fl16);
		flowerButtons[17] = (Button) findViewById(R.id.fl17);
		flowerButtons[18] = (Button) findViewById(R.id.fl18);
		flowerButtons[19] = (Button) findViewById(R.id.fl19);
		flowerButtons[20] = (Button) findViewById(R.id.fl20);
		flowerButtons[21] = (Button) findViewById(R.id.fl21);
		flowerButtons[22] = (Button) findViewById(R.id.fl22);
		flowerButtons[23] = (Button) findViewById(R.id.fl23);
		flowerButtons[24] = (Button) findViewById(R.id.fl24);
		flowerButtons[25] = (Button) findViewById(R.id.fl25);
		flowerButtons[26] = (Button) findViewById(R.id.fl26);
		flowerButtons[27] = (Button) findViewById(R.id.fl27);
		flowerButtons[28] = (Button) findViewById(R.id.fl28);
		flowerButtons[29] = (Button) findViewById(R.id.fl29);
		flowerButtons[30] = (Button) findViewById(R.id.fl30);
		flowerButtons[31] = (Button) findViewById(R.id.fl31);
		flowerButtons[32] = (Button) findViewById(R.id.fl32);
		flowerButtons[33] = (Button) findViewById(R.id.fl33);
		flowerButtons[34] = (Button) findViewById(R.id.fl34);
		flowerButtons[35] = (Button) findViewById(R.id.fl35);
		flowerButtons[36] = (Button) findViewById(R.id.fl36);
		flowerButtons[37] = (Button) findViewById(R.id.fl37);
		flowerButtons[38] = (Button) findViewById(R.id.fl38);
		flowerButtons[39] = (Button) findViewById(R.id.fl39);
		flowerButtons[40] = (Button) findViewById(R.id.fl40);
		flowerButtons[41] = (Button) findViewById(R.id.fl41);
		flowerButtons[42] = (Button) findViewById(R.id.fl42);
		flowerButtons[43] = (Button) findViewById(R.id.fl43);
		flowerButtons[44] = (Button) findViewById(R.id.fl44);
		flowerButtons[45] = (Button) findViewById(R.id.fl45);
		flowerButtons[46] = (Button) findViewById(R.id.fl46);
		flowerButtons[47] = (Button) findViewById(R.id.fl47);
		flowerButtons[48] = (Button) findViewById(R.id.fl48);
		flowerButtons[49] = (Button) findViewById(R.id.fl49);
		flowerButtons[50] = (Button) findViewById(R.id.fl50);
	}
	public void createFlowerViews(){
		// Creates flowerCount image views at runtime inside dynamic_flowers; they stay hidden
		// until a shower.
		RelativeLayout dynamicFlowerLayout = (RelativeLayout) findViewById(R.id.dynamic_flowers);
		for (int i = 0; i < flowerCount; i++) {
			this.flowerViews[i] = new ImageView(this);
			dynamicFlowerLayout.addView(this.flowerViews[i]);
			this.flowerViews[i].setVisibility(View.INVISIBLE);
		}
		// The round is reset to 0 afterwards, so the first shower, which calls
		// changeFlowerBackgrounds again, also uses fp1 to fp3.
		changeFlowerBackgrounds();
		this.flowerRound = 0;
		placeFlowers();
	}
	public void createMediaPlayer(){
		// SettingsFragment calls this every time its view is created.
		mediaPlayer = MediaPlayer.create(MainActivity.this, alarmTone);
	}
	public void setupSwitchButton4() {
		imageSwitchButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 10,000 ms, the slowest background interval.
				imageInterval = duration10000;
				imageSwitchButton1.setTextColor(normalTextColor);
				imageSwitchButton2.setTextColor(normalTextColor);
				imageSwitchButton3.setTextColor(normalTextColor);
				imageSwitchButton4.setTextColor(selectedTextColor);
				selectedAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.third);
				imageSwitchButton4.startAnimation(selectedAnim);
				imageSwitchButton1.clearAnimation();
				imageSwitchButton2.clearAnimation();
				imageSwitchButton3.clearAnimation();
			}
		});
	}
	public void setupEnglishBookButton(){
		englishBookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,englishlyrics.class);
				startActivityForResult(intent,0);
			}
		});
	}

	public void setupSwitchButton1(){
		imageSwitchButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as the other image-switch buttons: store the interval, colour this
				// button as selected, replay its animation and clear the animations on the rest.
				imageInterval = duration1000;
				imageSwitchButton1.setTextColor(selectedTextColor);
				imageSwitchButton2.setTextColor(normalTextColor);
				imageSwitchButton3.setTextColor(normalTextColor);
				imageSwitchButton4.setTextColor(normalTextColor);
				selectedAnim= AnimationUtils.loadAnimation(MainActivity.this, R.anim.third);
				Log.d("click", "clicked"+selectedAnim);
				imageSwitchButton1.startAnimation(selectedAnim);
				imageSwitchButton2.clearAnimation();
				imageSwitchButton3.clearAnimation();
				imageSwitchButton4.clearAnimation();
			}
		});
	}

	@SuppressLint("NewApi")
	public void initLayoutDimensions() {
		// Records the screen size, the lamp circle radius and centre, and the initial lamp and
		// flame params; onCreate calls it once.
		Resources resources = getResources();
		this.flowerHeight = resources.getDimension(R.dimen.flower_height);
		this.flowerWidth = resources.getDimension(R.dimen.flower_width);
		this.imageLayout = (RelativeLayout) findViewById(R.id.image);
		this.lampButton = (Button) findViewById(R.id.lamp);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		try {
			// On platforms without getSize the call throws NoSuchMethodError, and the older width
			// and height getters are used instead.
			display.getSize(size);
		} catch (NoSuchMethodError err) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		this.screenWidth = size.x;
		screenHeight =size.y;
		this.lampHeight = resources.getDimension(R.dimen.lamp_height);
		this.lampWidth = resources.getDimension(R.dimen.lamp_width);
		int lampHeightInt = (int) this.lampHeight;
		int lampWidthInt = (int) this.lampWidth;
		this.flameHeight = resources.getDimension(R.dimen.flame_height);
		this.flameWidth = resources.getDimension(R.dimen.flame_width);
		int flameHeightInt = (int) this.flameHeight;
		int flameWidthInt = (int) this.flameWidth;
		// The radius is 30% of the width, so the circle spans 60% of the screen width.
		this.lampRadius = this.screenWidth * 0.6d / 2;
		this.lampCenterX = (int) ((this.screenWidth - this.lampWidth) / 2);
		int lampAreaHeight = screenHeight * 3 / 5;
		this.lampTopOffset = (int) ((screenHeight / 4) - this.lampHeight);
		this.lampLeftOffset = (int) ((this.lampLeftOffset + this.lampTopOffset) / 2 - this.lampHeight);
		this.lampFlameLayout = (RelativeLayout) findViewById(R.id.lampflame);
		this.lampParams = new RelativeLayout.LayoutParams(lampWidthInt, lampHeightInt);
		// The image area has not been laid out during onCreate, so getHeight() is 0 here and these
		// margins put the lamp above the area. The lamp toggle recomputes them from the measured
		// height.
		this.lampParams.setMargins(this.lampCenterX, (int) (this.imageLayout.getHeight() - this.lampHeight), 0, 0);
		this.lampButton.setLayoutParams(this.lampParams);
		this.flameOffset = (int) (resources.getDimension(R.dimen.lamp_width) - resources.getDimension(R.dimen.flame_width)) / 2;
		this.flameParams = new RelativeLayout.LayoutParams(flameWidthInt, flameHeightInt);
		this.flameParams.setMargins(this.lampCenterX + this.flameOffset, (int) (this.imageLayout.getHeight() - this.lampHeight - this.flameHeight), 0, 0);
		this.flameButtonTwo.setLayoutParams(this.flameParams);
		// Created on the main thread, so the lamp movement runs there.
		this.lampHandler = new Handler();
	}
	@Override
	public void finish() {
		// Marks the following onPause as caused by leaving.
		leavingApp = true;
		super.finish();
	}
	public void setupWindowFlags(){
		// Dismisses the keyguard and turns the screen on when the activity is shown, and keeps the
		// screen on while it is visible.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must come before setContentView or Android throws, which is why
		// onCreate calls this method first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setupRepeatButton4(){
		repeatButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Eleven passes: 4,334,000 ms, shown as 72:14.
				repeatLimit = repeatEleven;
				repeatButton1.setTextColor(normalTextColor);
				repeatButton2.setTextColor(normalTextColor);
				repeatButton3.setTextColor(normalTextColor);
				repeatButton4.setTextColor(selectedTextColor);
				repeatButton4.startAnimation(fadeAnim);
				repeatTotalTime = repeatTime4;
				repeatButton1.clearAnimation();
				repeatButton2.clearAnimation();
				repeatButton3.clearAnimation();
			}
		});
	}
	public float randomX(float maxX) {
		// Returns a whole value in [-W/6, 5W/6): 1080 gives -180 to 899. maxX must be at least 1,
		// since nextInt(0) throws.
		return new Random().nextInt((int)maxX) - (maxX/6.0f);
	}

	public float randomY(float maxY) {
		// The cast applies to maxY first, and * 65 / 100 then runs in int arithmetic. For 2000
		// this gives nextInt(1300) - 1060, a range of -1060 to 239.
		return new Random().nextInt((int)maxY*65/100) - (maxY*53.0f/100);
	}

	/**
	 * Changes the flame frame every 100 ms after an initial 250 ms. flameFrame wraps to 0 when it
	 * reaches 4, so indices 0 to 3 are shown, a 400 ms loop. The repost comes before the work.
	 */
	public void startLampFlicker(){
		flameHandler = new Handler();
		Runnable flameFlickerRunnable = new Runnable() {
			@Override
			public void run() {
				flameHandler.postDelayed(this, 100);
				flameButton.setBackgroundResource(flameFrames[flameFrame]);
				flameButtonTwo.setBackgroundResource(flameFrames[flameFrame]);
				if (flameFrame < 4) {
					flameFrame++;
				}
				if (flameFrame == 4) {
					flameFrame = 0;
				}
			}
		};
		flameHandler.postDelayed(flameFlickerRunnable, 250);
	}
	public void startTimerUpdates(){
		imageHandler = new Handler();
		Runnable updateTimerRunnable = new Runnable() {
			@Override
			public void run() {

				// Reposts with no delay, so the loop runs again as soon as the main queue is free;
				// nothing in this class removes it.
				imageHandler.postDelayed(this, 0);
				// strike out repetition choices that playback has already passed
				if (currentTrack > repeatSeven) {
					repeatButton1.setEnabled(false);
					repeatButton2.setEnabled(false);
					repeatButton3.setEnabled(false);
					repeatButton1.getPaint().setStrikeThruText(true);
					repeatButton2.getPaint().setStrikeThruText(true);
					repeatButton3.getPaint().setStrikeThruText(true);
				}
				// With currentTrack 4, this check and the next strike out buttons 1 and 2; above 7
				// the check before this one also strikes out button 3.
				if (currentTrack > repeatThrice) {
					repeatButton1.setEnabled(false);
					repeatButton2.setEnabled(false);
					repeatButton1.getPaint().setStrikeThruText(true);
					repeatButton2.getPaint().setStrikeThruText(true);
				}
				if (currentTrack > repeatOnce) {
					repeatButton1.setEnabled(false);
					repeatButton1.getPaint().setStrikeThruText(true);
				}
				// The interval and settings are copied here, so changes take effect on the next
				// pass of this loop.
				slideDelay = imageInterval;
				settingKey101 = settingValue1;
				settingKey102 = settingValue2;
				settingKey103 = settingValue3;
				// Elapsed time over the whole run: completed passes times trackLength, plus the
				// position in the current pass. Pass 2 at 30,000 ms gives 424 s, shown as 07:04.
				secondsValue = (((trackPosition-1)*(trackLength)+playbackPosition)/1000%60);
				minutesValue = ((trackPosition-1)*(trackLength)+playbackPosition)/1000/60;

				if(secondsValue<10)
					secondsText="0"+secondsValue;
				else
					secondsText=""+secondsValue;
				if(minutesValue<10)
					minutesText="0"+minutesValue;
				else
					minutesText=""+minutesValue;

				// Total for the chosen pass count. Eleven passes give 4334 s: 72 minutes and 14
				// seconds.
				secondsTotal = ((repeatTotalTime/1000)%(60));
				minutesTotal = (repeatTotalTime/1000)/((60));
				if(secondsTotal<10)
					secondsTotalText="0"+secondsTotal;
				else
					secondsTotalText=""+secondsTotal;
				if(minutesTotal<10)
					minutesTotalText="0"+minutesTotal;
				else
					minutesTotalText=""+minutesTotal;
				// The line reads, for example, "2 / 3            07:04 / 19:42". playedCount
				// replaces currentTrack when it is larger.
				if (playedCount-currentTrack>0) {
					totalCountH.setText(playedCount + " / " + repeatLimit + "            " + minutesText + ":" + secondsText + " / " + minutesTotalText + ":" + secondsTotalText);
					totalCountE.setText("" + playedCount + " / " + repeatLimit + "            " + minutesText + ":" + secondsText + " / " + minutesTotalText + ":" + secondsTotalText);
				} else {
					totalCountH.setText(currentTrack + " / " + repeatLimit + "            " + minutesText + ":" + secondsText + " / " + minutesTotalText + ":" + secondsTotalText);
					totalCountE.setText("" + currentTrack + " / " + repeatLimit + "            " + minutesText + ":" + secondsText + " / " + minutesTotalText + ":" + secondsTotalText);
				}
			}
		};
		imageHandler.postDelayed(updateTimerRunnable, 0);
	}
	/**
	 * Shows backgroundImages 0 to 14 and then starts again from 0. The first image appears after 2000
	 * ms, then a new one every slideDelay ms, which the timer loop sets from the image-switch
	 * choice. An OutOfMemoryError while decoding is swallowed, so the previous background stays
	 * and the cycle continues.
	 */
	public void startBackgroundCycle(){
		RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.image1);
		imageHandler=new Handler();
		Runnable runnableCode =new Runnable() {
			@Override
			public void run() {
				try{
					backgroundImageView.setBackgroundResource(backgroundImages[imageFrame]);
				}catch(OutOfMemoryError e){
				}
				if(imageFrame<backgroundImages.length){
					imageFrame++;
				}
				if(imageFrame==(backgroundImages.length))
					imageFrame=0;
				imageHandler.postDelayed(this, slideDelay);
			}
		};
		imageHandler.postDelayed(runnableCode, 2000);
	}
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 0 is shared by the settings screen and both lyric screens, and only an OK
		// result is read. key3 defaults to 0 here, although settingValue3 starts at 1.
		if (requestCode == 0) {
			if (resultCode ==RESULT_OK){
				Bundle extras = intent.getExtras();
				settingValue1 = extras.getInt("key1", 0);
				settingValue2 = extras.getInt("key2", 0);
				settingValue3 = extras.getInt("key3", 0);
				this.keepScreenOn = intent.getBooleanExtra("key4", true);
				this.keepPlaying = keepScreenOn;
				restoreSettingFlag();
			}
		}
	}
	@Override
	public void onAudioFocusChange(int focusChange) {
		try {
			// Positive focus values are gains and negative ones are losses, so every loss,
			// transient or permanent, pauses the track.
			if (focusChange > 0) {
				if (playbackPosition > 0 && playToggle.isChecked()) {
					if (mediaPlayer != null) {
						mediaPlayer.start();
					}
				}
			} else {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			}
		}catch(IllegalStateException exception)
		{
			exception.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		try {
			showExitAd.booleanValue();
		} catch (NullPointerException e) {

		}

		// Back opens the exit dialog without calling super, so closing the activity goes through
		// the dialog's Yes button.
		exitDialog.show();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags and the no-title feature must be set before setContentView.
		setupWindowFlags();
		this.setContentView(R.layout.title_layout);
		adCounter = new AdFrequencyCap();
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		adContainer = (RelativeLayout) findViewById(R.id.adView_container);
		bannerAdView = new AdView(this);
		bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adContainer.addView(bannerAdView);
		adContainer.setGravity(Gravity.CENTER_VERTICAL);
		loadBannerAd();

		RelativeLayout.LayoutParams adContainerHeightParam = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
		// computeAdSize set adHeight inside loadBannerAd above. The height goes into the existing
		// params before the first layout.
		adContainerHeightParam.height = adHeight;

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Focus changes arrive in onAudioFocusChange, and call-state changes go to
		// phoneStateListener.
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		// Create the adapter that will return a fragment for each of the five
		// sections of the activity.
		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// Opens on page 2, which holds the playback controls.
		viewPager.setCurrentItem(2);
		// Four offscreen pages keep all five pages alive, so every fragment creates its view and
		// binds its fields even if it is never shown. The playback and timer code touch views from
		// several pages.
		viewPager.setOffscreenPageLimit(4);

		PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pager_title_strip);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(selectedTextColor);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.flameButtonTwo = (Button) findViewById(R.id.flame);
		Button buttonForFlower = (Button) findViewById(R.id.Buttonforflower);
		this.flowerButton = (Button) findViewById(R.id.flowericon);
		this.shankhButton = (Button) findViewById(R.id.shankhicon);
		this.bellButton1 = (Button) findViewById(R.id.bellicon);
		this.bellButton2 = (Button) findViewById(R.id.bellicon1);
		this.prashnavaliButton = (Button) findViewById(R.id.prashnavali);
		this.dailyImageButton = (Button) findViewById(R.id.daily_image);
		// Hidden until the flower icon's slide-in ends in startIconAnimations.
		this.dailyImageButton.setVisibility(View.INVISIBLE);
		this.prashnavaliAnim = AnimationUtils.loadAnimation(this, R.anim.prashnavalianimation);
		setupDailyImageButton();
		this.findNameButton = (Button) findViewById(R.id.findname);
		this.findNameButton.setVisibility(View.INVISIBLE);
		this.findNameAnim = AnimationUtils.loadAnimation(this, R.anim.prashnavalianimation);
		setupFindNameButton();
		this.buttonClickAnim = AnimationUtils.loadAnimation(this, R.anim.meditationcontrolbuttonsanimation);
		this.bellButton1.setVisibility(View.INVISIBLE);
		this.bellButton2.setVisibility(View.INVISIBLE);
		this.flowerButton.setVisibility(View.INVISIBLE);
		this.shankhButton.setVisibility(View.INVISIBLE);
		this.prashnavaliButton.setVisibility(View.INVISIBLE);
		this.prashnaSlideAnimation = AnimationUtils.loadAnimation(this, R.anim.prashnavalianimation);
		setupPrashnaButton();
		setupBellButton1();
		setupBellButton2();
		this.backgroundImageView = (ImageView) findViewById(R.id.imageView1);

		loadAnimations();
		Button minimizeIcon = (Button) findViewById(R.id.minimize);
		bindTextViews();
		// Reads flameButtonTwo, which is bound near the top of this method.
		initLayoutDimensions();
		// The icons slide in after 2000 ms; positionIcons applies positions only if the area has a
		// height by then.
		startIconAnimations();
		// Must run before setupFlowerIconButton, whose loops use the flowerButtons entries.
		bindFlowerButtons();
		createFlowerViews();
		setupFlowerIconButton();
		setupShankhSound();
		// Counts this launch before showStartupDialogs reads useCounter.
		incrementUseCount();
		imageLayout = (RelativeLayout) findViewById(R.id.image);
		analytics = FirebaseAnalytics.getInstance(this);
		this.launchIntent= getIntent();
		// Starts a separate service with playlist and shuffle extras; the exit dialog's Yes button
		// stops it.
		launchServiceIntent = new Intent(this, myforegroundservice.class);
		launchServiceIntent.putExtra("EXTRA_PLAYLIST" , "main");
		launchServiceIntent.putExtra("EXTRA_SHUFFLE" , true);
		this.startService(launchServiceIntent);
		// Code for remote configuration using Google Firebase
		this.remoteConfig = FirebaseRemoteConfig.getInstance();
		// At most one backend fetch per hour; earlier calls reuse the cached values.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(3600)
				.build();
		remoteConfig.setConfigSettingsAsync(configSettings);
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		fetchRemoteConfig();
		updateDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		newAppDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		// setupExitDialog reads remoteConfig, so it must follow the assignment above. It sees the
		// values active at this moment, not the results of the fetch just started.
		setupExitDialog();

		// Read before the fetch completes, so this uses the previously activated or default value.
		if(remoteConfig.getBoolean("Load_Interstitial_Ad")){
			loadInterstitialAd();
		}
	}
	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		bannerAdView.destroy();
		super.onDestroy();
		audioManager.abandonAudioFocus(this);
		Process.killProcess(Process.myPid());
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("counterforsplash", 0);
		editor.commit();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}
	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only platforms older than ECLAIR need this; later ones call onBackPressed on their own.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);

	}
	@Override
	protected void onPause() {
		// Pauses both banners. dialogAdView exists because setupExitDialog ran in onCreate.
		bannerAdView.pause();
		dialogAdView.pause();
		super.onPause();
		if (!leavingApp) {
			if (this.keepPlaying) {

			}
		}
		// Cleared so that the next pause is judged afresh.
		leavingApp = false;
	}
	@Override
	public void onResume() {
		super.onResume();
		bannerAdView.resume();
		dialogAdView.resume();
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	public void startIconAnimations(){
		// After 2000 ms, bell 1 and the shankh slide in from the left and bell 2 and the flower
		// icon from the right, each over 500 ms. When the flower slide ends, the three other
		// buttons animate in and become visible.
		imageHandler = new Handler();
		Runnable runnableCode = new Runnable() {
			@Override
			public void run() {
				bellSlideAnim = new TranslateAnimation(-getResources().getDimension(R.dimen.bell_icon_width), 0, 0, 0);
				bellSlideAnim.setDuration(500);
				bellSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());

				bellButton1.startAnimation(bellSlideAnim);
				bellSlideAnim.setFillEnabled(true);
				bellSlideAnim.setFillAfter(true);

				bellSlideAnim2 = new TranslateAnimation(getResources().getDimension(R.dimen.bell_icon_width), 0, 0, 0);
				bellSlideAnim2.setDuration(500);
				bellSlideAnim2.setInterpolator(new AccelerateDecelerateInterpolator());

				bellButton2.startAnimation(bellSlideAnim2);
				bellSlideAnim2.setFillEnabled(true);
				bellSlideAnim2.setFillAfter(true);


				Animation shankhSlideAnim = new TranslateAnimation(-getResources().getDimension(R.dimen.shankh_icon_width), 0, 0, 0);
				shankhSlideAnim.setDuration(500);
				shankhSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());

				shankhButton.startAnimation(shankhSlideAnim);
				shankhSlideAnim.setFillEnabled(true);
				shankhSlideAnim.setFillAfter(true);
				Animation flowerSlideAnim = new TranslateAnimation(getResources().getDimension(R.dimen.flower_icon_width), 0, 0, 0);
				flowerSlideAnim.setDuration(500);
				flowerSlideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
				flowerSlideAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {

						prashnavaliButton.startAnimation(prashnaSlideAnimation);
						prashnavaliButton.setVisibility(View.VISIBLE);
						dailyImageButton.startAnimation(prashnavaliAnim);
						dailyImageButton.setVisibility(View.VISIBLE);
						findNameButton.startAnimation(findNameAnim);
						findNameButton.setVisibility(View.VISIBLE);
					}
				});

				flowerButton.startAnimation(flowerSlideAnim);
				flowerSlideAnim.setFillEnabled(true);
				flowerSlideAnim.setFillAfter(true);
				bellButton1.setVisibility(View.VISIBLE);
				bellButton2.setVisibility(View.VISIBLE);
				positionIcons();
				flowerButton.setVisibility(View.VISIBLE);
				shankhButton.setVisibility(View.VISIBLE);
			}
		};
		imageHandler.postDelayed(runnableCode, 2000);
	}
	public void setupMoreAppButton(){
		minimizeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap opens the store search and turns this button into a home button.
				// moreAppState then stays nonzero, so later taps go to the home screen.
				if(moreAppState == 0) {
					Intent marketIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Publisher\""));
					startActivity(marketIntent2);
					minimizeButton.setBackgroundResource(R.drawable.home);
					minimizeText.setText("Minimize");
				}else{
					goToHome();
				}
				moreAppState++;
			}
		});
	}

	public void setupBellButton2(){
		this.bellAnim = AnimationUtils.loadAnimation(this, R.anim.bellanimation);
		this.bellSound2 = MediaPlayer.create(this, R.raw.bell);
		this.bellButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bellButton2.startAnimation(bellAnim);
				bellSound2.start();
			}
		});
	}
	public void setupHindiBookButton(){
		hindiBookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,hindilyrics.class);
				startActivityForResult(intent,0);
			}
		});
	}
	public void setupBellButton1(){
		this.bellAnim2 = AnimationUtils.loadAnimation(this, R.anim.bellanimation);
		this.bellSound = MediaPlayer.create(this, R.raw.bell);
		this.bellButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bellButton1.startAnimation(bellAnim2);
				bellSound.start();
			}
		});
	}
	public void loadAnimations(){

		//Android Animation
		AnimationUtils.loadAnimation(this, R.anim.first);
		// The repeat buttons replay fadeAnim, and selectedAnim fills the field that the
		// image-switch buttons reload on each tap.
		this.fadeAnim = AnimationUtils.loadAnimation(this, R.anim.second);
		this.selectedAnim = AnimationUtils.loadAnimation(this, R.anim.third);
		AnimationUtils.loadAnimation(this, R.anim.fourth);
		AnimationUtils.loadAnimation(this, R.anim.fifth);
	}

	@Override
	public void startActivity (Intent intent) {
		// Every screen this activity opens marks the next onPause as caused by the activity
		// itself.
		leavingApp = true;
		super.startActivity (intent);
	}

	public static class EnglishTextFragment extends Fragment implements View.OnClickListener {

		public EnglishTextFragment() {
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// Binds the English lines, the English counter (hidden until playback) and the book
			// button into the activity.
			View rootViewEnglish = inflater.inflate(R.layout.flow_4_englishtext, container, false);
			((MainActivity)getActivity()).englishText1 =  (TextView) rootViewEnglish.findViewById(R.id.text_english_1);
			((MainActivity)getActivity()).englishText2 =  (TextView) rootViewEnglish.findViewById(R.id.text_english_2);
			((MainActivity)getActivity()).totalCountE =  (TextView) rootViewEnglish.findViewById(R.id.totalcount_e);
			((MainActivity)getActivity()).totalCountE.setVisibility(View.GONE);
			((MainActivity)getActivity()).englishBookButton = (Button) rootViewEnglish.findViewById(R.id.englishbook);
			((MainActivity)getActivity()).setupEnglishBookButton();
			return rootViewEnglish;
		}
		@Override
		public void onClick(View v) {

		}

	}
	public static class HindiTextFragment extends Fragment implements View.OnClickListener {

		public HindiTextFragment() {
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View rootViewHindi = inflater.inflate(R.layout.flow_3_hinditext, container, false);
			((MainActivity)getActivity()).hindiText1 =  (TextView) rootViewHindi.findViewById(R.id.text_hindi_1);
			((MainActivity)getActivity()).hindiText2 =  (TextView) rootViewHindi.findViewById(R.id.text_hindi_2);
			// The font is loaded from assets every time this page view is created.
			Typeface hindiFont = Typeface.createFromAsset(((MainActivity)getActivity()).getAssets(),"fonts/Lakshmi.ttf");
			((MainActivity)getActivity()).hindiText1.setTypeface(hindiFont);
			((MainActivity)getActivity()).hindiText2.setTypeface(hindiFont);
			((MainActivity)getActivity()).totalCountH =  (TextView) rootViewHindi.findViewById(R.id.totalcount_h);
			((MainActivity)getActivity()).totalCountH.setVisibility(View.GONE);
			((MainActivity)getActivity()).hindiBookButton = (Button) rootViewHindi.findViewById(R.id.hindibook);
			((MainActivity)getActivity()).setupHindiBookButton();
			return rootViewHindi;
		}

		@Override
		public void onClick(View v) {

		}
	}

	public static class SettingsFragment extends Fragment implements View.OnClickListener {

		public SettingsFragment() {
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			((MainActivity)getActivity()).keepPlaying = Boolean.TRUE;
			// KEY001 on the launch intent records how the activity was started. It is copied only
			// when present, so otherwise alarmSource keeps its default.
			if (((MainActivity)getActivity()).launchIntent.getStringExtra("KEY001") != null) {
				((MainActivity)getActivity()).alarmSource = ((MainActivity)getActivity()).launchIntent.getStringExtra("KEY001");
			}
			View rootViewSettings = inflater.inflate(R.layout.flow_2_setting, container, false);
			// All playback controls are bound before any setup call that uses them.
			// createMediaPlayer must come before the alarm branch and setupPlayToggle, which start
			// or reuse that player.
			MainActivity.settingsButton = (Button) rootViewSettings.findViewById(R.id.Buttonforactionmenu);
			((MainActivity)getActivity()).setupSettingsButton();
			((MainActivity)getActivity()).lampIconButton = (Button) rootViewSettings.findViewById(R.id.Buttonforother);
			((MainActivity)getActivity()).lampIconButton.setBackgroundResource(R.drawable.lamp1);
			((MainActivity)getActivity()).flameButton = (Button) rootViewSettings.findViewById(R.id.Buttonforflame);
			((MainActivity)getActivity()).minimizeButton = (Button) rootViewSettings.findViewById(R.id.Buttonforminimizeapp);
			((MainActivity)getActivity()).minimizeButton.setBackgroundResource(R.drawable.m);
			((MainActivity)getActivity()).setupMoreAppButton();
			((MainActivity)getActivity()).stopButton = (Button) rootViewSettings.findViewById(R.id.stopbutton);
			((MainActivity)getActivity()).stopButton.setTextColor(Color.TRANSPARENT);
			((MainActivity)getActivity()).playToggle = (ToggleButton) rootViewSettings.findViewById(R.id.toggleButtontoplay);
			((MainActivity)getActivity()).playText = (TextView) rootViewSettings.findViewById(R.id.playtext);
			((MainActivity)getActivity()).stopText = (TextView) rootViewSettings.findViewById(R.id.stoptext);
			((MainActivity)getActivity()).minimizeText = (TextView) rootViewSettings.findViewById(R.id.minimizetext);
			((MainActivity)getActivity()).moreFeatureText = (TextView) rootViewSettings.findViewById(R.id.morefeaturetext);
			((MainActivity)getActivity()).playToggle.setBackgroundResource(R.drawable.play);
			((MainActivity)getActivity()).playText.setText("Play");
			((MainActivity)getActivity()).playToggle.setTextColor(Color.TRANSPARENT);
			((MainActivity)getActivity()).hideStopButton();
			((MainActivity)getActivity()).createMediaPlayer();
			// started from the alarm: stop the alarm service and continue playback here
			if (((MainActivity)getActivity()).alarmSource.equals("StopAlarm")) {
				((MainActivity)getActivity()).fetchAlarmValue();
				((MainActivity)getActivity()).stopAlarmService();
				((MainActivity)getActivity()).startPlayback();
				((MainActivity)getActivity()).alarmStarted = 1;
			}
			((MainActivity)getActivity()).setupPlayToggle();
			((MainActivity)getActivity()).setupStopButton();
			((MainActivity)getActivity()).startLampFlicker();
			((MainActivity)getActivity()).setupLampButton();
			return rootViewSettings;
		}

		@Override
		public void onClick(View v) {

		}
	}

	public static class RepetitionFragment extends Fragment implements View.OnClickListener {

		public RepetitionFragment() {
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// Starts with button 1 selected and nothing struck out, matching repeatLimit 1.
			// startTimerUpdates needs these buttons bound.
			View rootViewRepetition = inflater.inflate(R.layout.flow_1_repetition, container, false);
			((MainActivity)getActivity()).repeatButton1 = (Button) rootViewRepetition.findViewById(R.id.repeat_button_1);
			((MainActivity)getActivity()).repeatButton2 = (Button) rootViewRepetition.findViewById(R.id.repeat_button_2);
			((MainActivity)getActivity()).repeatButton3 = (Button) rootViewRepetition.findViewById(R.id.repeat_button_3);
			((MainActivity)getActivity()).repeatButton4 = (Button) rootViewRepetition.findViewById(R.id.repeat_button_4);
			((MainActivity)getActivity()).repeatButton1.setTextColor(((MainActivity)getActivity()).selectedTextColor);
			((MainActivity)getActivity()).repeatButton2.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).repeatButton3.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).repeatButton4.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).repeatButton1.getPaint().setStrikeThruText(false);
			((MainActivity)getActivity()).repeatButton2.getPaint().setStrikeThruText(false);
			((MainActivity)getActivity()).repeatButton3.getPaint().setStrikeThruText(false);
			((MainActivity)getActivity()).setupRepeatButton1();
			((MainActivity)getActivity()).setupRepeatButton2();
			((MainActivity)getActivity()).setupRepeatButton3();
			((MainActivity)getActivity()).setupRepeatButton4();
			((MainActivity)getActivity()).startTimerUpdates();
			return rootViewRepetition;
		}

		@Override
		public void onClick(View v) {

		}
	}

	public static class ImageSwitchFragment extends Fragment implements View.OnClickListener {

		public ImageSwitchFragment() {
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// The page starts with button 2 selected, matching imageInterval's initial 3000 ms, and
			// starts the background cycle.
			View rootViewImageSwitch = inflater.inflate(R.layout.flow_0_imageswitching, container, false);
			((MainActivity)getActivity()).imageSwitchButton1 = (Button) rootViewImageSwitch.findViewById(R.id.imageswitch_button_1);
			((MainActivity)getActivity()).imageSwitchButton2 = (Button) rootViewImageSwitch.findViewById(R.id.imageswitch_button_2);
			((MainActivity)getActivity()).imageSwitchButton3 = (Button) rootViewImageSwitch.findViewById(R.id.imageswitch_button_3);
			((MainActivity)getActivity()).imageSwitchButton4 = (Button) rootViewImageSwitch.findViewById(R.id.imageswitch_button_4);
			((MainActivity)getActivity()).imageSwitchButton1.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).imageSwitchButton2.setTextColor(((MainActivity)getActivity()).selectedTextColor);
			((MainActivity)getActivity()).imageSwitchButton3.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).imageSwitchButton4.setTextColor(((MainActivity)getActivity()).normalTextColor);
			((MainActivity)getActivity()).setupSwitchButton1();
			((MainActivity)getActivity()).setupSwitchButton2();
			((MainActivity)getActivity()).setupSwitchButton3();
			((MainActivity)getActivity()).setupSwitchButton4();
			((MainActivity)getActivity()).startBackgroundCycle();
			return rootViewImageSwitch;
		}

		@Override
		public void onClick(View v) {

		}
	}

	public void setupDailyImageButton(){
		dailyImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the daily image screen and logs an analytics event.
				dailyImageButton.startAnimation(buttonClickAnim);
				Intent dailyImageIntent = new Intent(MainActivity.this, dailyimage.class);
				startActivity(dailyImageIntent);
				Bundle bundle = new Bundle();
				bundle.putString("Daily_image_started", "Daily_image_started");
				analytics.logEvent("Daily_image_started", bundle);
			}
		});
	}
	public void setupFindNameButton(){
		findNameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findNameButton.startAnimation(buttonClickAnim);
				Intent findNameIntent = new Intent(MainActivity.this, findramnaam.class);
				startActivity(findNameIntent);
			}
		});
	}

	public void setupExitDialog(){
		// Full-screen dialog with a transparent background that dims what is behind it by 70%; a
		// touch outside does not dismiss it.
		exitDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		exitDialog.getWindow().getAttributes().dimAmount = 0.7f;
		exitDialog.setContentView(R.layout.exitscreen);
		exitDialog.setCanceledOnTouchOutside(false);

		shareButton = (Button) exitDialog.findViewById(R.id.Share_button);
		rateButton = (Button) exitDialog.findViewById(R.id.Rate_button);
		feedbackButton = (Button) exitDialog.findViewById(R.id.Feedback_button);
		yesButton = (Button) exitDialog.findViewById(R.id.Yes_button);
		noButton = (Button) exitDialog.findViewById(R.id.No_button);
		// for exit dialog more app by our team
		TextView startTextText = (TextView) exitDialog.findViewById(R.id.exit_text);
		adsTextView = (TextView) exitDialog.findViewById(R.id.textView_ads);
		// A value of 0 hides the ads caption. This is read before the fetch started in onCreate
		// completes.
		long moreAppByTeam = remoteConfig.getLong("More_app_by_our_team");
		if (moreAppByTeam == 0)
			adsTextView.setVisibility(View.INVISIBLE);

		dialogAdView = (AdView) exitDialog.findViewById(R.id.adView_dialog);
		AdRequest adRequest = new AdRequest.Builder().build();
		dialogAdView.loadAd(adRequest);

		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes resets counterforsplash, finishes the activity, stops the service started in
				// onCreate and ends the process.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("counterforsplash", 0);
				editor.commit();
				finish();
				if(launchServiceIntent != null){
					MainActivity.this.stopService(launchServiceIntent);
				}
				Process.killProcess(Process.myPid());
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.cancel();
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareOnWhatsApp();
			}
		});
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(appStoreUrl));
				startActivity(marketIntent);

			}
		});
		feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendFeedbackEmail();
			}
		});
	}

	public void setupPrashnaButton(){
		prashnavaliButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prashnavaliButton.startAnimation(buttonClickAnim);
				Intent prashnavaliIntent = new Intent(MainActivity.this, Prashnavali.class);
				startActivity(prashnavaliIntent);
			}
		});
	}

	public void loadInterstitialAd(){
		// Only onCreate loads an interstitial, and only when Load_Interstitial_Ad is true. After
		// one dismissal or failed show, interstitialAd stays null for the rest of this activity.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						interstitialAd = null;
					}
					@Override
					public void onAdLoaded(InterstitialAd interstitial) {
						// The callbacks below clear the field once the ad closes or fails to show,
						// so showInterstitialAd cannot show the same ad twice.
						interstitialAd = interstitial;
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								interstitialAd = null;
							}
							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								interstitialAd = null;
							}

							@Override
							public void onAdImpression() {

							}
						});
					}
				});
	}

	public int getScreenHeight() {
		// Read from the current display metrics on each call, unlike the fields set in
		// initLayoutDimensions.
		return getResources().getDisplayMetrics().heightPixels;
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	public void setupRepeatButton1(){

		repeatButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One pass: 394,000 ms, shown as 06:34. A finished run also returns to this
				// choice.
				repeatLimit = repeatOnce;
				repeatButton1.setTextColor(selectedTextColor);
				repeatButton2.setTextColor(normalTextColor);
				repeatButton3.setTextColor(normalTextColor);
				repeatButton4.setTextColor(normalTextColor);
				Log.d("click", "clickedfir"+selectedAnim);
				repeatTotalTime = repeatTime1;
				repeatButton1.startAnimation(fadeAnim);
				repeatButton2.clearAnimation();
				repeatButton3.clearAnimation();
				repeatButton4.clearAnimation();
			}
		});
	}
	public void fetchAlarmValue(){
		// Takes the position exposed by the alarm service; startPlayback seeks to it plus 500 ms.
		alarmPosition = AlarmPlayingService.getPlaybackPosition();
	}
	public void setupPlayToggle(){
		playToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCount++;
				// ToggleButton flips its checked state before the click listener runs, so checked
				// here means the user has just chosen play.
				if (playToggle.isChecked()) {
					slideInButtons();
					playToggle.setBackgroundResource(R.drawable.pause);
					playText.setText("Pause");
					stopButton.setBackgroundResource(R.drawable.stop);
					// After Stop or the end of a run the old player is gone, so a new one is
					// created here.
					if(playerReleased == 1) {
						mediaPlayer = MediaPlayer.create(MainActivity.this, alarmTone);
					}
					if(trackPosition<=repeatLimit) {
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.seekTo(0);
								mp.start();
								repeatCount++;
							}
						});
						// No seek here: a reused player continues from where it was paused, and a
						// new player starts from 0.
						mediaPlayer.start();
						totalCountH.setVisibility(View.VISIBLE);
						totalCountE.setVisibility(View.VISIBLE);
						stopButton.setEnabled(true);
						musicThread = new Thread(new Runnable() {

							@Override
							public void run() {

								try {
									while (mediaPlayer != null && playbackPosition <= mediaPlayer.getDuration()) {

										try {
											// Polls every 387 ms, compared with 307 ms in
											// startPlayback.
											Thread.sleep(387);
											playbackPosition = mediaPlayer.getCurrentPosition();
										} catch (Exception e) {
											break;
										}

										if (playbackPosition >= 0) {
											playbackPosition = mediaPlayer.getCurrentPosition();
											runOnUiThread(new Runnable() {


												@Override
												public void run() {

													updateLyricColors();
													if (currentTrack > repeatLimit) {
														if (remoteConfig.getBoolean("Show_Interstitial_at_Music_Finished")) {
															showInterstitialAd();
														}
														mediaPlayer.release();
														playerReleased = 1;
														englishText1.setText(R.string.t1);
														englishText2.setText(R.string.t2);
														hindiText1.setText(R.string.th1);
														hindiText2.setText(R.string.th2);
														repeatCount = 1;
														playedCount = 0;
														repeatButton1.setEnabled(true);
														repeatButton2.setEnabled(true);
														repeatButton3.setEnabled(true);
														repeatButton1.setTextColor(selectedTextColor);
														repeatButton2.setTextColor(normalTextColor);
														repeatButton3.setTextColor(normalTextColor);
														repeatButton4.setTextColor(normalTextColor);
														repeatButton1.getPaint().setStrikeThruText(false);
														repeatButton2.getPaint().setStrikeThruText(false);
														repeatButton3.getPaint().setStrikeThruText(false);
														englishText1.setTextColor(Color.parseColor(darkRedColorHex));
														hindiText1.setTextColor(Color.parseColor(darkRedColorHex));
														englishText2.setTextColor(Color
																.parseColor(darkRedColorHex));
														hindiText2.setTextColor(Color.parseColor(darkRedColorHex));
														repeatLimit = repeatOnce;
														repeatTotalTime = repeatTime1;
														mediaPlayer = null;
														totalCountH.setVisibility(View.GONE);
														totalCountE.setVisibility(View.GONE);
														trackPosition=1;
														currentTrack=1;
														trackCounter=1;
														playToggle.setBackgroundResource(R.drawable.play);
														playText.setText("Play");
														playToggle.setChecked(false);
														slideOutButtons();
													}
												}
											});

										}
										currentTrack = trackPosition;
									}
								} catch (Exception e) {
									// A call on a released or nulled player ends the loop.
								}
							}
						});
						musicThread.start();
					}
				} else {
					if ((useCounter <= 1 && clickCount == 1)) {
					}
					playToggle.setBackgroundResource(R.drawable.play);
					playText.setText("Play");
					slideInButtons();
					// Pause keeps the player. The interrupt below wakes the polling sleep with
					// InterruptedException, which its inner catch turns into a break.
					mediaPlayer.pause();
					// The next play starts a new polling thread, so this one is ended here.
					musicThread.interrupt();
					// A value of 0 tells the next play to reuse this paused player.
					playerReleased = 0;
				}
			}
		});
	}

}
