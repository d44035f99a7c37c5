/*
 * Success listener for Firebase Messaging tasks whose result type depends on kind. Kind 0 expects
 * a PendingSyncTask and may schedule it, while any other kind expects a CloudMessage and handles
 * its intent. The non-zero path attaches a fresh listener of its own kind each time, so it forms a
 * chain of requests for proxied notification data.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmSuccessHandler implements OnSuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FcmSuccessHandler(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                PendingSyncTask syncTask = (PendingSyncTask) obj;
                // Nothing happens unless messaging.f.i() is true and the task's queue holds at
                // least one item.
                if (!this.messaging.f.i() || syncTask.queue.peek() == null) {
                    return;
                }
                boolean running;
                // The running flag is read under the task's own lock. The scheduling call that
                // follows happens outside that lock.
                synchronized (syncTask) {
                    running = syncTask.running;
                }
                if (!running) {
                    syncTask.schedule(0L);
                }
                return;
            default:
                CloudMessage cloudMessage = (CloudMessage) obj;
                // A null message ends the chain, and no further request is made.
                if (cloudMessage != null) {
                    ProxyMessageHandler.handleIntent(cloudMessage.getIntent());
                    ((Rpc) this.messaging.c.d).getProxiedNotificationData().addOnSuccessListener(this.messaging.g, new FcmSuccessHandler(this.messaging, 1));
                    return;
                }
                return;
        }
    }
}
