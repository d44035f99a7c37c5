/*
 * Receives Firebase Cloud Messaging callbacks. A message carrying a notification with a body is
 * handed to SoulSdk.sendNotification along with its title, and each new registration token is
 * passed to sendRegistrationToServer.
 */
package com.cynevel.Soul;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cynevel.SoulSdk;

public class SoulMessagingService extends FirebaseMessagingService {
    private static final String TAG = "SoulMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages have no notification part and are only logged with their sender.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String message = remoteMessage.getNotification().getBody();
            String subject = remoteMessage.getNotification().getTitle();
            if (remoteMessage.getNotification().getBody() != null){
                SoulSdk.sendNotification(message,subject);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token){
    }
}
