package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A convenience {@link Runnable} that can simplify common Task completion source operations.
 */
public abstract class TaskCompletionRunnable implements Runnable {

  @Nullable private final TaskCompletionSource completionSource;

  /** Creates a {@link TaskCompletionRunnable} with no associated completion source. */
  public TaskCompletionRunnable() {
    this.completionSource = null;
  }

  /** Creates a {@link TaskCompletionRunnable} with an associated completion source. */
  public TaskCompletionRunnable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  /**
   * Exceptions from doWork fail the task through setFailure. Errors and other non-Exception
   * throwables are not caught and propagate.
   */
  @Override
  public final void run() {
    try {
      doWork();
    } catch (Exception ex) {
      setFailure(ex);
    }
  }

  /**
   * Subclasses do their work here. Throwing an Exception fails the associated task.
   */
  public abstract void doWork();

  /**
   * A convenience method for failing the Task associated with this runnable.
   *
   * @param ex Exception to be thrown when trying to resolve the associated Task.
   */
  public void setFailure(Exception ex) {
    // Without a completion source, failures are dropped. trySetException leaves a task that has
    // already completed unchanged.
    if (completionSource != null) {
      completionSource.trySetException(ex);
    }
  }

  /** Returns the CompletionSource associated with this runnable. */
  @Nullable
  public final TaskCompletionSource getCompletionSource() {
    return completionSource;
  }
}
