package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class VolatileStateHolder
{
  // The updater finds the field "a" by name.
  public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(VolatileStateHolder.class, "a");
  /**
   * This must stay a volatile int with the name the updater looks up, or class initialization
   * fails.
   */
  public volatile int a;
}
