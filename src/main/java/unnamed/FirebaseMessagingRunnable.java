/*
 * Runs one of two FirebaseMessaging background jobs chosen by mode. Mode 0 calls f(0L) when two
 * checks on the instance pass and k is unset; any other mode initializes proxy notifications, on
 * Android Q and later pushes the e() setting over RPC when the stored proxy_retention preference
 * is missing or differs, and requests proxied notification data when e() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

public final class FirebaseMessagingRunnable implements Runnable {
  public final int mode;
  public final FirebaseMessaging messaging;

  public FirebaseMessagingRunnable(FirebaseMessaging messaging, int mode) {
    this.mode = mode;
    this.messaging = messaging;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        boolean shouldFetch = messaging.f.i()
                && messaging.g(messaging.d());
        if (shouldFetch) {
          // k is read under the instance's monitor, so the check and the f(0L) call don't
          // interleave with other code synchronized on the same instance.
          synchronized (messaging) {
            if (!messaging.k) {
              messaging.f(0L);
            }
          }
        }
        break;
      default:
        Context context = messaging.b;
        ProxyNotifications.initialize(context);
        RpcHolder rpcHolder = messaging.c;
        boolean isRetainProxy = messaging.e();

        if (PlatformVersion.isAtLeastQ()) {
          SharedPreferences preferences = RecaptchaTokenProvider.getPreferences(context);
          boolean shouldUpdatePref = !preferences.contains("proxy_retention")
                  || preferences.getBoolean("proxy_retention", false) != isRetainProxy;
          if (shouldUpdatePref) {
            Rpc rpc2 = (Rpc)rpcHolder.rpc;
            Task task = rpc2.setRetainProxiedNotifications(isRetainProxy);
            Executor executor = new ResultLogger(3);
            ProxyRetentionListener listener2 = new ProxyRetentionListener(context, isRetainProxy);
            task.addOnSuccessListener(executor, listener2);
          }
        }
        boolean shouldFetchId = messaging.e();
        if (shouldFetchId) {
          Rpc rpc2 = (Rpc)rpcHolder.rpc;
          Task task = rpc2.getProxiedNotificationData();
          Executor executor = messaging.g;
          FcmSuccessHandler handler = new FcmSuccessHandler(messaging, 1);
          task.addOnSuccessListener(executor, handler);
        }
        break;
    }
  }
}
