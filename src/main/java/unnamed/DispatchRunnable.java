/*
 * Bundles a listener, its ad info and a kind into a Runnable. When run, kind 0 calls handlePrimary
 * and every other kind calls handleSecondary, both with the same ad info.
 */
package unnamed;

import com.adsurge.adn.internal.listener.AdEventListener;
import com.adsurge.adn.internal.model.AdInfo;

public final class DispatchRunnable implements Runnable {

  public final AdEventListener callback;
  public final AdInfo argument;
  public final int kind;
  
  public DispatchRunnable(AdEventListener callback, AdInfo argument, int i) {
    this.kind = i;
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    AdInfo argument = this.argument;
    AdEventListener callback = this.callback;
    switch(kind) {
      case 0:
        callback.handlePrimary(argument);
        break;
      default:
        callback.handleSecondary(argument);
        break;       }
    return;
  } }
