/*
 * A task continuation that either runs a recaptcha action on the client produced by the previous
 * task or turns that task's failure into a new task. A config-related failure becomes a successful
 * task holding an empty string, and any other failure is passed on as a failed task. The
 * reportManager argument is only null-checked, not kept.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.zzad;

import java.util.Objects;

public final class RecaptchaContinuation implements Continuation {
    public final Object action;

    public RecaptchaContinuation(ReportManager reportManager, RecaptchaAction recaptchaAction) {
        this.action = recaptchaAction;
        Objects.requireNonNull(reportManager);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // On success the previous result must be a RecaptchaTasksClient, and the returned task is
        // its executeTask for the stored action.
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.action);
        }
        Exception exception = task.getException();
        Preconditions.checkNotNull(exception);
        // Config errors are swallowed. Both paths return the same empty-string task, and the
        // message is logged only when INFO logging is enabled for the tag.
        if (exception instanceof RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception.getMessage())));
                return Tasks.forResult("");
            }
            return Tasks.forResult("");
        }
        // Any other exception is passed on unchanged as a failed task.
        return Tasks.forException(exception);
    }

    public RecaptchaContinuation(zzad value) {
        Preconditions.checkNotNull(value);
        this.action = value;
    }
}
