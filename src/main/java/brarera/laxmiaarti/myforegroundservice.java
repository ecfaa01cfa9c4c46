/*
 * Runs as a started foreground service that shows a low-importance notification, which reopens
 * MainActivity when tapped. onStartCommand builds the PendingIntent and the notification,
 * registers the channel on API 26 and up, and then calls startForeground. onDestroy removes the
 * notification.
 */
package brarera.laxmiaarti;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class myforegroundservice extends Service {
    public myforegroundservice() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null;
    }

        @Override
    public void onDestroy() {
            stopForegroundNotification();
    }

    private void stopForegroundNotification() {
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent;
        // Android 12 and up require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE is
        // used there; older versions take 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        }

        // This channel id must match the one registered below, or on API 26 and up the
        // notification has no valid channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "some_channel_id")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.notification_text))
                .setContentText("(App by Example Apps)")
                .setTicker(getString(R.string.notification_text))
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "some_channel_id";
            String channelName = "Laxmi Aarti";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Example Apps");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering a channel that already exists does not create a duplicate, so repeated
            // starts reuse it.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // startForeground rejects an id of 0, so any non-zero constant works here.
        int NOTIFICATION_ID = 1980;

            startForeground(NOTIFICATION_ID, notification);
            // If the system kills the process, the service is not restarted until something starts
            // it again.
            return START_NOT_STICKY;
        }
    }
