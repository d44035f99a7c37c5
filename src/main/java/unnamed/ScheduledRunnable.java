/*
 * Delayed task that runs a wrapped Runnable on whichever thread calls run. The scheduled time is
 * kept by the DelayedTask base.
 */
package unnamed;

public final class ScheduledRunnable extends DelayedTask {
    public final Runnable task;
    public ScheduledRunnable(long time, Runnable runnable) {
        super(time);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Appends the runnable's own string to the base description.
        return super.toString() + this.task;
    }
}
