package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SoulMessagingServiceTest {
    @Test
    public void passesOnlyANotificationWithABody() {
        SoulMessagingService service = Robolectric.buildService(SoulMessagingService.class).create().get();

        service.onMessageReceived(message("gcm.notification.e", "1", "gcm.notification.title", "Bakery", "gcm.notification.body", "Your cakes are ready"));
        assertEquals(List.of("Your cakes are ready"), notificationLogs());

        // a title with no body, and a data-only message, are not passed on
        ShadowLog.clear();
        service.onMessageReceived(message("gcm.notification.e", "1", "gcm.notification.title", "Bakery"));
        service.onMessageReceived(message("score", "12"));
        assertTrue(notificationLogs().isEmpty());
    }

    /** FCM marks a notification message with "gcm.notification.e" = "1". */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/news");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /** What SoulSdk.sendNotification logged. */
    private static List<String> notificationLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Notification")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
