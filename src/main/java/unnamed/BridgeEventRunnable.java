/*
 * Defers one of two bridge event handler callbacks so it can run later as a Runnable, with the
 * mode choosing which one fires.
 */
package unnamed;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class BridgeEventRunnable implements Runnable {
  public final int mode;
  public final BridgeEventHandler handler;

  public BridgeEventRunnable(BridgeEventHandler handler, int mode) {
    this.mode = mode;
    this.handler = handler;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        handler.onAdSkipped();
        break;
      // Mode 0 reports a skip; any other value, not just 1, reports a stop.
      default:
        handler.onAdStopped();
        break;
    }
  }
}
