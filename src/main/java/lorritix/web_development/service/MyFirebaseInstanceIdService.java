/*
 * Firebase messaging service whose onMessageReceived override takes each incoming message and does
 * nothing with it.
 */
package lorritix.web_development.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
    }
}
