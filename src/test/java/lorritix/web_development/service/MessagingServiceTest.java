/*
 * Passes hand-built RemoteMessage bundles straight to the messaging service's onMessageReceived.
 * Each test then checks what the NotificationManager shadow recorded: one notification that opens
 * CodeEdit, or none.
 */
package lorritix.web_development.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import lorritix.web_development.CodeEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void notificationMessagePostsANotificationOpeningCodeEdit() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // Title and body go under gcm.n. keys along with gcm.n.e. The test expects them back as
        // the notification's title and text, with a content intent that opens CodeEdit.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New samples");
        data.putString("gcm.n.body", "Try the canvas demo");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with id 0, the id this service is expected to use.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("New samples", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the canvas demo", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(CodeEdit.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // A bundle with only a data key and no notification fields must leave the manager's count
        // at 0.
        data.putString("topic", "news");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
