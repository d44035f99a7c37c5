/*
 * Task callback that, on an error bundle, sends notifyModuleCompleted again for the same module
 * with one retry fewer, until no retries remain.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RetryNotifyCallback extends TaskCallback {
    public final TaskClient client;
    public final int moduleId;
    public final String moduleName;
    public final int retriesLeft;

    public RetryNotifyCallback(TaskClient taskClient, TaskCompletionSource taskCompletionSource, int i, String str, int i2) {
        super(taskClient, taskCompletionSource);
        this.client = taskClient;
        this.moduleId = i;
        this.moduleName = str;
        this.retriesLeft = i2;
    }

    @Override
    public final void onError(Bundle bundle) {
        // The task source is removed from the connection first, before any retry starts.
        this.client.connection.removeTask(taskSource);
        int errorCode = bundle.getInt("error_code");
        TaskClient.LOGGER.log("onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});
        // E.g. starting with 2 gives retries with 1 and then 0, after which errors are only
        // logged; a missing error_code reads as 0.
        if (this.retriesLeft > 0) {
            this.client.notifyModuleCompleted(this.moduleId, this.retriesLeft - 1, this.moduleName);
        }
    }
}
