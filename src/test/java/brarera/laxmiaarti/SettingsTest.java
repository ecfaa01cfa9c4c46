/*
 * Robolectric tests of the settings screen, checked through the system services the screen uses.
 * They cover the alarm (one-shot or daily scheduling, cancelling on untick, refusal without
 * notification permission) and the ringtone checkbox (setting, vibrate on untick, Do Not Disturb,
 * failed copy, the write-settings request). They also cover the link and share buttons and what
 * back saves and returns. Every click idles the main looper so that posted work such as toasts and
 * dialogs has run before the assertions. Alarms are read from the application's AlarmManager
 * shadow, so an alarm set by one screen instance can be seen and cancelled from another.
 */
package brarera.laxmiaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private settings open() {
        return Robolectric.buildActivity(settings.class).setup().get();
    }

    /**
     * Idling the main looper after the click lets any dialog, toast or activity start posted by
     * the handler finish first.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the time picker through its button, takes the newest dialog, sets the time and
     * confirms it. The screen's time-set listener then schedules the alarm and updates the
     * displayed time.
     */
    private void pickTime(settings screen, int hour, int minute) {
        click(screen, R.id.pickTime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the expected trigger time: today at hour:minute:00, or the same time tomorrow when
     * that is not strictly later than now. If it is now 08:00, next(7, 30) is tomorrow 07:30 and
     * next(23, 59) is today 23:59. Milliseconds are not cleared, so callers allow up to one second
     * of difference.
     */
    private static long next(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        long now = at.getTimeInMillis();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        if (at.getTimeInMillis() <= now) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        return at.getTimeInMillis();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(context.getSystemService(AlarmManager.class));
    }

    @Test
    public void pickedTimeSchedulesTheNextOccurrenceOnceOrDailyAndUntickingCancels() {
        // Without POST_NOTIFICATIONS the alarm checkbox unticks itself, as the permission test
        // below shows, so the grant must come before any tick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings screen = open();
        click(screen, R.id.check_Alarm);
        pickTime(screen, 7, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertTrue(Math.abs(next(7, 30) - alarm.getTriggerAtMs()) < 1000);
        // An interval of 0 marks a one-shot alarm; the daily mode below sets
        // AlarmManager.INTERVAL_DAY.
        assertEquals(0, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm's PendingIntent uses request code 19000, which lets a later screen cancel the
        // same alarm.
        assertEquals(19000, shadowOf(alarm.operation).getRequestCode());
        // Hours and minutes are zero-padded, so 7:30 shows as "07:30".
        assertEquals("07:30", ((TextView) screen.findViewById(R.id.displayTime)).getText().toString());

        // Choosing repeat and picking a new time replaces the earlier alarm rather than adding
        // one, so exactly one alarm stays scheduled.
        click(screen, R.id.radiorepeat);
        pickTime(screen, 23, 59);
        alarm = alarms().peekNextScheduledAlarm();
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(Math.abs(next(23, 59) - alarm.getTriggerAtMs()) < 1000);

        click(screen, R.id.check_Alarm);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void untickingInANewScreenCancelsTheSavedAlarm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings screen = open();
        // Here the time is picked before the box is ticked, and back saves that state for the next
        // screen.
        pickTime(screen, 5, 20);
        click(screen, R.id.check_Alarm);
        screen.onBackPressed();

        settings reopened = open();
        // The reopened screen restores the saved tick. Unticking it cancels an alarm that the
        // earlier instance scheduled.
        assertTrue(((CheckBox) reopened.findViewById(R.id.check_Alarm)).isChecked());
        click(reopened, R.id.check_Alarm);
        reopened.onBackPressed();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void withoutNotificationPermissionTheAlarmIsNotSet() {
        settings screen = open();
        click(screen, R.id.check_Alarm);
        // With the permission missing, the tick is undone and no alarm is scheduled.
        assertFalse(((CheckBox) screen.findViewById(R.id.check_Alarm)).isChecked());
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals("Please grant notification permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneIsSetWhenAllowedVibrateWhenUntickedAndRefusedUnderDoNotDisturb() {
        // Robolectric lets the app write system settings by default, so the ringtone is set
        // without a permission request.
        assertTrue(android.provider.Settings.System.canWrite(context));
        settings screen = open();
        CheckBox ringtone = screen.findViewById(R.id.check_ringtone);
        click(screen, R.id.check_ringtone);
        assertTrue(ringtone.isChecked());
        android.net.Uri set = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        assertEquals("file", set.getScheme());
        // The ringtone is a file URI to the copied audio, whose path ends in the package-named
        // folder and file.
        assertTrue(set.getPath().endsWith("brarera/laxmiaarti.mp3"));
        assertEquals("Laxmi Aarti set as Ringtone", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.check_ringtone);
        // Unticking the ringtone box puts the ringer into vibrate mode.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, context.getSystemService(AudioManager.class).getRingerMode());

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // With policy access granted and the interruption filter at NONE, Do Not Disturb is on and
        // the screen refuses the change and unticks.
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        click(screen, R.id.check_ringtone);
        assertFalse(ringtone.isChecked());
        assertEquals("Turn off Do Not Disturb Mode to change Ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCopySetsNoRingtoneAndSaysSo() throws Exception {
        // Making external storage point at a plain file makes the audio copy fail. The ringtone
        // stays unset and the box is unticked.
        java.io.File notADirectory = java.io.File.createTempFile("storage", ".txt");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(notADirectory.toPath());
        settings screen = open();
        click(screen, R.id.check_ringtone);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
        assertFalse(((CheckBox) screen.findViewById(R.id.check_ringtone)).isChecked());
        assertEquals("Ringtone feature is not working, Please grant permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWriteSettingsTheSystemScreenIsAskedAndARefusalUnticks() {
        // Marking the write-settings app-op as errored makes canWrite false. Ticking then starts
        // the system's manage-write-settings screen for a result.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        settings screen = open();
        click(screen, R.id.check_ringtone);
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        // A cancelled result unticks the box and reports that no ringtone was set.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(((CheckBox) screen.findViewById(R.id.check_ringtone)).isChecked());
        assertEquals("Permission not granted, Ringtone not set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkAndShareButtonsSendTheirIntents() {
        settings screen = open();
        click(screen, R.id.button_privacypolicy);
        assertEquals("https", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        // Each of these five buttons opens a market: URI; the privacy policy opens an https one.
        int[] store = {R.id.button_Facebook, R.id.button_Googleplus, R.id.button_More, R.id.button_Rate, R.id.button_update};
        for (int id : store) {
            click(screen, id);
            assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        }
        click(screen, R.id.button_Share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("brarera.laxmiaarti"));
        click(screen, R.id.button_Feedback);
        assertEquals("feedback@apps.example", shadowOf(screen).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(screen, R.id.button_find_name);
        Host.assertStarted(screen, findramnaam.class);
        // The update button's label includes the installed version name, read from the package
        // info.
        assertTrue(((TextView) screen.findViewById(R.id.button_update)).getText().toString().contains("installed ver.- 1.0"));

        // With the messaging package absent, a toast is shown and nothing starts. Once installed,
        // the share goes out as a chooser wrapping an intent aimed at that package.
        click(screen, R.id.button_Share_whatsapp);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(context.getPackageManager()).installPackage(whatsapp);
        click(screen, R.id.button_Share_whatsapp);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", inner.getPackage());

        click(screen, R.id.button_Adfree);
        // The ad-free button starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backSavesTheStateAndReturnsKey4() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<settings> controller = Robolectric.buildActivity(settings.class).setup();
        settings screen = controller.get();
        click(screen, R.id.check_Alarm);
        pickTime(screen, 9, 5);
        // Back sets RESULT_OK with key4 true and finishes the screen. The saved tick and time come
        // back in the reopened screen as "09:05".
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("key4", false));
        assertTrue(screen.isFinishing());

        settings reopened = open();
        assertTrue(((CheckBox) reopened.findViewById(R.id.check_Alarm)).isChecked());
        assertEquals("09:05", ((TextView) reopened.findViewById(R.id.displayTime)).getText().toString());
    }
}
