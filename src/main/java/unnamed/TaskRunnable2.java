/*
 * Runs subclass work through execute and passes any thrown Exception to an optional
 * TaskCompletionSource via trySetException. Without a source the exception is dropped, and Errors
 * are not caught.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {
    public final TaskCompletionSource<?> completionSource;

    public TaskRunnable2() {
        this.completionSource = null;
    }

    public TaskRunnable2(TaskCompletionSource<?> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exc) {
            TaskCompletionSource<?> taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.trySetException(exc);
            }
        }
    }

    public abstract void execute();
}
