/*
 * Bridges state updates to a TaskCompletionSource: a record with status 3, 4 or 5 completes the
 * task with its token.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements StateListener {

   public final TaskCompletionSource taskSource;


   public TaskResultListener(TaskCompletionSource taskSource) {
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onException(Exception exception) {
      // Returns false without touching the task source.
      return false;
   }

   @Override
   public final boolean onStateReached(TokenRecord record) {
      int status = record.status;
      if(status != 3 && status != 4 && status != 5) {
         return false;
      } else {
         // trySetResult has no effect once the task is complete, so later terminal records are
         // ignored.
         this.taskSource.trySetResult(record.token);
         return true;
      }
   }
}
