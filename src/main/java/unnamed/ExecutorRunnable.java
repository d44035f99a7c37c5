/*
 * Wraps a Runnable and runs it in one of several ways chosen by type: at lowered thread priority,
 * with exceptions caught and logged, or plainly. toString exposes the wrapped task's own
 * description for types 2 and 3.
 */
package unnamed;

import android.os.Process;

public final class ExecutorRunnable implements Runnable {
    public final int type;
    public final Runnable task;

    public ExecutorRunnable(Runnable task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        int type = this.type;
        Runnable task = this.task;
        switch (type) {
            case 0:
                // Sets the calling thread to background priority (10) before the task runs; the
                // priority is not restored afterwards.
                Process.setThreadPriority(10);
                task.run();
                return;
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    Utils.logException(e, "Executor", "Background execution failure.");
                    return;
                }
            case 2:
                task.run();
                return;
            default:
                task.run();
                return;
        }
    }

    @Override
    public String toString() {
        int type = this.type;
        Runnable task = this.task;
        // Types 2 and 3 report the wrapped task's string, so logs name the real work; other types
        // use Object's default form.
        switch (type) {
            case 2:
                return task.toString();
            case 3:
                return task.toString();
            default:
                return super.toString();
        }
    }
}
