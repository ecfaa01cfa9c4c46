/*
 * Drives MainActivity with the instrumentation-test looper, so the test code runs off the main
 * thread. Every view action goes through Host.onMain, and Host.advance moves Robolectric's clock
 * in steps while the main thread and the player catch up. Host.start gives every raw sound a
 * length of 394000 ms, which the expected times build on. main keeps the last launched screen for
 * the teardown, which also clears the remote-config property that serverValues sets.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MainActivityTest {
    /**
     * Set by open and by the alarm test. It stays null when a test never launches the screen,
     * which the teardown checks.
     */
    private MainActivity main;

    private MainActivity open() {
        main = Host.launch(MainActivity.class, null);
        return main;
    }

    /**
     * performClick must run on the main thread that owns the views; runOnMainSync also waits until
     * the click has run.
     */
    private void click(View view) {
        Host.onMain(view::performClick);
    }

    private ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopPlayback() {
        System.clearProperty("firebase.remoteconfig.file");
        if (main != null && main.stopButton != null) {
            click(main.stopButton);
        }
    }

    @Test
    public void openingShowsFivePagesIconsServiceAndCountsLaunch() throws Exception {
        open();
        // Five pages, opening on the middle one, index 2, titled Play.
        assertEquals(5, main.pagerAdapter.getCount());
        assertEquals("Play", main.pagerAdapter.getPageTitle(2).toString());
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, main.flowerButton.getVisibility());
        // The icons start invisible and must be shown within 2600 ms of launch.
        Host.advance(2600);
        assertEquals(View.VISIBLE, main.flowerButton.getVisibility());
        assertEquals(View.VISIBLE, main.prashnavaliButton.getVisibility());
        Intent service = app().getNextStartedService();
        assertEquals(myforegroundservice.class.getName(), service.getComponent().getClassName());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("app_use_counter_string", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        myforegroundservice[] foreground = new myforegroundservice[1];
        // The service is built from the very intent the screen started it with; startCommand(0, 1)
        // passes no flags and start id 1.
        Host.onMain(() -> foreground[0] = Robolectric.buildService(myforegroundservice.class, service).create().startCommand(0, 1).get());
        Notification notification = shadowOf(foreground[0]).getLastForegroundNotification();
        assertEquals(main.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void playShowsPauseAndLyricsFollowThePosition() throws Exception {
        open();
        click(main.playToggle);
        assertEquals("Pause", main.playText.getText().toString());
        assertTrue(main.mediaPlayer.isPlaying());
        Host.advance(2000);
        assertTrue(MainActivity.playbackPosition > 0);

        ShadowTelephonyManager telephony = shadowOf(main.getSystemService(TelephonyManager.class));
        // Ringing keeps the player paused, so after the seek the position holds at 34000 ms for
        // the lyric and time checks.
        Host.onMain(() -> telephony.setCallState(TelephonyManager.CALL_STATE_RINGING));
        Host.onMain(() -> main.mediaPlayer.seekTo(34000));
        Host.advance(1000);
        assertEquals(main.getString(R.string.t3), main.englishText1.getText().toString());
        assertEquals(main.getString(R.string.th4), main.hindiText2.getText().toString());
        // Repetition 1 of 1, then position and length: 394000 ms is 6 min 34 s, so 06:34.
        assertTrue(main.totalCountE.getText().toString().matches("1 / 1 +00:34 / 06:34"));
        Host.onMain(() -> telephony.setCallState(TelephonyManager.CALL_STATE_IDLE));
        click(main.playToggle);
        assertEquals("Play", main.playText.getText().toString());
        // Pausing freezes the position through five simulated seconds, and resuming does not go
        // back.
        int paused = main.mediaPlayer.getCurrentPosition();
        Host.advance(5000);
        assertEquals(paused, main.mediaPlayer.getCurrentPosition());
        click(main.playToggle);
        assertTrue(main.mediaPlayer.isPlaying());
        assertTrue(main.mediaPlayer.getCurrentPosition() >= paused);
    }

    @Test
    public void stopResetsLyricsCountersAndButtons() throws Exception {
        open();
        // repeatButton2 picks three runs. Stop must still bring repeatLimit back to 1, hide
        // totalCountH and zero the static position.
        click(main.repeatButton2);
        click(main.playToggle);
        Host.advance(40000);
        click(main.stopButton);
        assertNull(main.mediaPlayer);
        assertEquals(main.getString(R.string.t1), main.englishText1.getText().toString());
        assertEquals(main.getString(R.string.th1), main.hindiText1.getText().toString());
        assertEquals("Play", main.playText.getText().toString());
        assertFalse(main.playToggle.isChecked());
        assertEquals(1, main.repeatLimit);
        assertEquals(View.GONE, main.totalCountH.getVisibility());
        assertEquals(0, MainActivity.playbackPosition);
    }

    @Test
    public void threeRepetitionsShowTheirTotalStrikePassedChoicesAndEndTheRun() throws Exception {
        open();
        click(main.repeatButton2);
        Host.advance(300);
        // Three runs of 394000 ms make 1182000 ms, i.e. 19 min 42 s.
        assertTrue(main.totalCountE.getText().toString().endsWith("/ 19:42"));
        click(main.playToggle);
        // Each advance of one track length ends one run. After the first, the counter reads 2 / 3
        // and the first choice is disabled; after the third, the player is released and the
        // choices reset.
        Host.advance(394000);
        assertEquals(2, main.currentTrack);
        assertTrue(main.totalCountE.getText().toString().startsWith("2 / 3"));
        assertFalse(main.repeatButton1.isEnabled());
        assertTrue(main.repeatButton2.isEnabled());
        Host.advance(394000);
        assertTrue(main.mediaPlayer.isPlaying());
        Host.advance(394000);
        assertNull(main.mediaPlayer);
        assertEquals("Play", main.playText.getText().toString());
        assertEquals(1, main.repeatLimit);
        assertTrue(main.repeatButton1.isEnabled());
    }

    @Test
    public void intervalButtonsSetTheSlideshowDelay() throws Exception {
        open();
        int[] expected = {1000, 3000, 5000, 10000};
        Button[] buttons = {main.imageSwitchButton1, main.imageSwitchButton2, main.imageSwitchButton3, main.imageSwitchButton4};
        for (int i = 0; i < 4; i++) {
            click(buttons[i]);
            Host.advance(100);
            assertEquals(expected[i], main.slideDelay);
            assertEquals(main.selectedTextColor, buttons[i].getCurrentTextColor());
        }
        int frame = main.imageFrame;
        // The last delay chosen is 10 s, so 21 s covers two switches and the frame must have
        // moved.
        Host.advance(21000);
        assertTrue(main.imageFrame != frame);
    }

    @Test
    public void lampAndFlowerTogglesShowAndHideTheirViews() throws Exception {
        open();
        click(main.lampIconButton);
        assertEquals(View.VISIBLE, main.lampButton.getVisibility());
        assertEquals(View.VISIBLE, main.flameButtonTwo.getVisibility());
        // The lamp's left margin must change within one second while lampIndex counts up.
        int left = ((android.widget.RelativeLayout.LayoutParams) main.lampButton.getLayoutParams()).leftMargin;
        Host.advance(1000);
        assertTrue(main.lampIndex > 0);
        assertTrue(left != ((android.widget.RelativeLayout.LayoutParams) main.lampButton.getLayoutParams()).leftMargin);
        click(main.lampIconButton);
        assertEquals(View.GONE, main.lampButton.getVisibility());
        assertFalse(main.lampOn);

        // Waits until the flower button is shown. View 100 has an animation, so there are at least
        // 101 flower views; an animation is kept for index 0 but not for 17.
        Host.advance(2600);
        click(main.flowerButton);
        assertEquals(View.VISIBLE, main.flowerViews[0].getVisibility());
        assertNotNull(main.flowerViews[100].getAnimation());
        assertNotNull(main.flowerAnims[0]);
        assertNull(main.flowerAnims[17]);
        click(main.flowerButton);
        assertEquals(View.INVISIBLE, main.flowerViews[0].getVisibility());
    }

    @Test
    public void shankhAndBellsPlayTheirSoundsAndAnimate() throws Exception {
        open();
        click(main.shankhButton);
        click(main.bellButton1);
        click(main.bellButton2);
        assertTrue(main.shankhSound.isPlaying());
        assertTrue(main.bellSound.isPlaying());
        assertTrue(main.bellSound2.isPlaying());
        assertNotNull(main.bellButton2.getAnimation());
    }

    @Test
    public void moreAppsOpensTheStoreOnceThenGoesHome() {
        open();
        // The first press opens the store through a market URI; the second goes to the home
        // screen.
        click(main.minimizeButton);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        click(main.minimizeButton);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void settingsButtonSendsExtrasAndItsResultComesBack() throws Exception {
        open();
        // settingsButton is static on the class. The started settings intent carries the launch
        // counter.
        click(MainActivity.settingsButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(settings.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("app_use_counter_string", 0));
        // keepPlaying is cleared first so the result must set it again: key4 true restores it, and
        // key1 7 lands in the static settingKey101.
        main.keepPlaying = false;
        Intent result = new Intent().putExtra("key4", true).putExtra("key1", 7);
        Host.onMain(() -> shadowOf(main).receiveResult(intent, android.app.Activity.RESULT_OK, result));
        Host.advance(100);
        assertTrue(main.keepPlaying);
        assertEquals(7, MainActivity.settingKey101);
    }

    @Test
    public void bookButtonsOpenTheLyricsScreensAndMainOpensAgainAfterPlaying() throws Exception {
        open();
        click(main.playToggle);
        Host.advance(1000);
        click(main.playToggle);
        click(main.hindiBookButton);
        Host.assertStarted(main, hindilyrics.class);
        click(main.englishBookButton);
        Host.assertStarted(main, englishlyrics.class);
        MainActivity first = main;
        open();
        assertFalse(main.playToggle.isChecked());
        // Stops the first screen's player, since the teardown only acts on the latest screen.
        click(first.stopButton);
    }

    @Test
    public void backOpensTheExitDialogAndItsButtonsAct() {
        open();
        Host.onMain(main::onBackPressed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's buttons keep working after No dismisses it, so the same views are clicked
        // next.
        click(dialog.findViewById(R.id.No_button));
        assertFalse(dialog.isShowing());

        // Share finds no messaging app and toasts; Rate starts ACTION_VIEW, and Feedback starts a
        // mail intent.
        click(dialog.findViewById(R.id.Share_button));
        assertEquals("WhatsApp not Installed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.Rate_button));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        click(dialog.findViewById(R.id.Feedback_button));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("feedback@aartiapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(dialog.findViewById(R.id.Yes_button));
        assertTrue(main.isFinishing());
        assertEquals(myforegroundservice.class.getName(), app().getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void featureButtonsOpenTheirScreens() {
        open();
        click(main.prashnavaliButton);
        Host.assertStarted(main, Prashnavali.class);
        click(main.dailyImageButton);
        Host.assertStarted(main, dailyimage.class);
        click(main.findNameButton);
        Host.assertStarted(main, findramnaam.class);
    }

    @Test
    public void aCallOrFocusLossPausesAndPlaybackResumesAfter() throws Exception {
        open();
        click(main.playToggle);
        Host.advance(2000);
        ShadowTelephonyManager telephony = shadowOf(main.getSystemService(TelephonyManager.class));
        // The call state is set on the main thread so the screen reacts before the next check.
        // Ringing pauses and idle resumes, just as transient focus loss and regained focus do.
        Host.onMain(() -> telephony.setCallState(TelephonyManager.CALL_STATE_RINGING));
        assertFalse(main.mediaPlayer.isPlaying());
        Host.onMain(() -> telephony.setCallState(TelephonyManager.CALL_STATE_IDLE));
        assertTrue(main.mediaPlayer.isPlaying());

        Host.onMain(() -> main.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT));
        assertFalse(main.mediaPlayer.isPlaying());
        Host.onMain(() -> main.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN));
        assertTrue(main.mediaPlayer.isPlaying());
    }

    @Test
    public void alarmBroadcastPlaysInALoopAndContinueAppTakesOver() throws Exception {
        // No screen launch runs Host.start here, so the test calls it itself for the sound length.
        Host.onMain(Host::start);
        android.app.Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent());
        Intent service = app().getNextStartedService();
        assertEquals(AlarmPlayingService.class.getName(), service.getComponent().getClassName());
        AlarmPlayingService[] alarm = new AlarmPlayingService[1];
        Host.onMain(() -> alarm[0] = Robolectric.buildService(AlarmPlayingService.class, service).create().startCommand(0, 1).get());
        assertTrue(AlarmPlayingService.mediaPlayer.isPlaying());
        assertTrue(AlarmPlayingService.mediaPlayer.isLooping());
        Notification notification = shadowOf(alarm[0]).getLastForegroundNotification();
        assertEquals("Cancel Alarm", notification.actions[0].title.toString());
        assertEquals("Continue App", notification.actions[1].title.toString());
        Host.advance(20000);
        // The alarm's position after 20 s is the point the app must resume from.
        int reached = AlarmPlayingService.getPlaybackPosition();

        Intent continueApp = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals("StopAlarm", continueApp.getStringExtra("KEY001"));
        // The continue intent carries StopAlarm under KEY001. Launching with it must stop
        // AlarmPlayingService and play at least 500 ms past that point; main is set so the
        // teardown stops it.
        main = Host.launch(MainActivity.class, continueApp);
        assertEquals(AlarmPlayingService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        assertTrue(main.mediaPlayer.isPlaying());
        assertTrue(main.mediaPlayer.getCurrentPosition() >= reached + 500);
        assertEquals(1, main.alarmStarted);
    }

    /**
     * Writes the text as a properties file and points the remote-config property at it.
     */
    private void serverValues(String text) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        System.setProperty("firebase.remoteconfig.file", file.getPath());
    }

    @Test
    public void updatePromptShowsOnTheSecondLaunchOnly() throws Exception {
        serverValues("App_Update_Request=99\n");
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Writes the counter as 1 over the first launch's count, so the next launch is counted as
        // the second, and the update dialog must show then.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("app_use_counter_string", 1).commit();
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Update Laxmi aarti App", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void newAppPromptShowsTheServerTexts() throws Exception {
        // The three message lines must be joined with blank lines, and the positive button opens
        // the configured link.
        serverValues("Show_new_app_dialogue=true\nNew_app_message_frequency=1\nNew_app_message_title=Our new app\n"
                + "New_app_message_1=Hello\nNew_app_message_2=Try it\nNew_app_message_3=Thanks\nNew_app_link=market://details?id=new.app\n");
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Our new app", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Hello\n\nTry it\n\nThanks"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Runs any work the click posted before the started activity is read.
        Host.onMain(() -> {});
        assertEquals("market://details?id=new.app", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
