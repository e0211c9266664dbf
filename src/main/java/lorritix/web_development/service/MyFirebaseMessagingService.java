package lorritix.web_development.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import lorritix.web_development.CodeEdit;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

import m4.j_2;
import m4.p_2;
import m4.u_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void c(u_2 message) {
        // Build the notification payload from the message data if it has not been parsed yet
        if (message.s == null && p_2.l(message.f)) {
            message.s = new j_2(new p_2(message.f));
        }
        // Throws when the message had no parseable notification data, which ends handling before
        // anything is posted.
        j_2 notification = (j_2) Objects.requireNonNull(message.s);
        String str = (String) message.s.b;
        // Request code 0 means every message reuses the same PendingIntent back to CodeEdit.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, CodeEdit.class).addFlags(67108864), 1140850688);
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        ((NotificationManager) Objects.requireNonNull((NotificationManager) getSystemService("notification"))).notify(0, new Notification.Builder(this).setSmallIcon(2131231120).setContentTitle((String) notification.a).setContentText(str).setAutoCancel(true).setSound(defaultUri).setContentIntent(activity).build());
    }
}
