/*
 * Runs the wrapped task only if the target CardAdapter is not cancelled at the moment it executes;
 * both mode values behave the same way.
 */
package unnamed;

public final class PrioritizedRunnable implements Runnable {
  public final int mode;
  public final CardAdapter target;
  public final Runnable task;

  public PrioritizedRunnable(CardAdapter target, Runnable task, int mode) {
    this.mode = mode;
    this.target = target;
    this.task = task;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        if (!target.cancelled) {
          task.run();
          break;
        }
        break;
      default:
        if (!target.cancelled) {
          task.run();
          break;
        }
    }
  }
}
