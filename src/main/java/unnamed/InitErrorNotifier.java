/*
 * Runnable that reports a stored initialization failure to the listener by wrapping the throwable
 * in an error init result and passing it to onInitialized.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/** Notifies the listener that error happened during initialization. */
public final class InitErrorNotifier implements Runnable {
  public final AudienceNetworkAds.InitListener listener;
  public final Throwable error;

  public InitErrorNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    listener.onInitialized(DynamicLoaderFactory.createErrorInitResult(error));
  }
}
