package lorritix.web_development.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import m4.u_2;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    /**
     * This override is empty, so any message delivered to this service is dropped and no
     * notification is shown.
     */
    @Override
    public final void c(u_2 message) {
    }
}
