/*
 * Plays a looping audio resource in a foreground service, with a notification offering Cancel
 * Alarm and Continue App actions. onCreate creates the shared static MediaPlayer. Each
 * onStartCommand builds the notification, creates its channel on Android O and later, starts
 * playback and enters the foreground. The Cancel action sends an intent with action STOP back to
 * this same service, which leaves the foreground and kills the app process. Tapping the
 * notification or Continue opens MainActivity.
 */
package brarera.laxmiaarti;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class AlarmPlayingService extends Service {

    /**
     * Static so that getPlaybackPosition can read it without a service instance; it stays null
     * until onCreate has run.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Action set on the Cancel action's intent; onStartCommand compares each incoming action
     * against it to recognise a cancel.
     */
    String stopAction="STOP";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
               mediaPlayer = MediaPlayer.create(this,  R.raw.laxmiaarti);
        // Looping repeats the audio until the player is stopped in onDestroy or the process ends.
        mediaPlayer.setLooping(true);

    }

    // Fetch the current playback position
    public static int getPlaybackPosition() {

        return mediaPlayer.getCurrentPosition();
    }

    // Leave the foreground state
    private void stopPlaybackAndForeground() {
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        stopPlaybackAndForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //the notification's cancel action stops this service
        if(stopAction.equals(intent.getAction())){
            Log.d("Cancel_Notification","called to cancel service");
            stopForeground(true);
            // Ending the app process also ends the looping playback, since the player lives in
            // this process.
            android.os.Process.killProcess(android.os.Process.myPid());


        }


        Intent stopIntent= new Intent(this, AlarmPlayingService.class);
        stopIntent.setAction(stopAction);

        int cancelCurrent;
        int immutableFlag;
        // From Android 12 (S), a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added only there. FLAG_CANCEL_CURRENT is set on both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cancelCurrent = PendingIntent.FLAG_CANCEL_CURRENT;
            immutableFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            cancelCurrent = PendingIntent.FLAG_CANCEL_CURRENT;
            immutableFlag = 0;
        }
        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier stop PendingIntent is dropped
        // before a new one is made.
        PendingIntent cancelIntent=PendingIntent.getService(this,0,stopIntent,immutableFlag | cancelCurrent);
        Intent mainIntent=new Intent (this, MainActivity.class);
        mainIntent.putExtra("KEY001", "StopAlarm");
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instance instead of stacking a
        // new one, and clears activities above it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent;
        PendingIntent continueIntent;
        // The notification tap and the Continue action both open MainActivity with the same
        // intent. FLAG_ONE_SHOT lets each PendingIntent be sent once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            continueIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
            continueIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        //build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel_id")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.notification_text))
                .setContentText("(App by Acme Apps)")
                .setTicker(getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(getResources(), R.drawable.bnotification)))
                .addAction(R.drawable.li, "Cancel Alarm", cancelIntent)
                .addAction(R.drawable.li, "Continue App", continueIntent);

        Notification notification= builder.build();

        // Notification channels exist only from Android O. Creating the same id again on later
        // starts does not add a second channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("my_channel_id", "my Channel", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Acme Apps");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
             }

        mediaPlayer.start();
        int NOTIFY_ID=2101;
        // The fixed notification ID means repeated start requests replace the same notification
        // instead of adding new ones.
        startForeground(NOTIFY_ID,notification);
        // If the system kills the service, it is not recreated until another start request
        // arrives.
        return Service.START_NOT_STICKY;



    }
}
