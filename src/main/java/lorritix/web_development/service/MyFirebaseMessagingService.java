/*
 * Turns each Firebase message that carries notification data into a system notification. The
 * notification shows the message's title and body, plays the default notification sound and opens
 * CodeEdit when tapped.
 */
package lorritix.web_development.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import lorritix.web_development.CodeEdit;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // A message without notification data, such as a data-only one, posts nothing.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) return;
        String body = notification.getBody();
        // FLAG_ONE_SHOT lets the tap fire only once. FLAG_IMMUTABLE is required on Android 12 and
        // later, where every PendingIntent must state its mutability.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, CodeEdit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = Objects.requireNonNull((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        // From API 26 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves that channel in place, so this can
            // run on every message. The id must match the one given to the builder below.
            manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another. setAutoCancel removes it once it is tapped.
        manager.notify(0, new NotificationCompat.Builder(this, "messages").setSmallIcon(2131231120).setContentTitle(notification.getTitle()).setContentText(body).setAutoCancel(true).setSound(defaultUri).setContentIntent(contentIntent).build());
    }
}
