/*
 * Serves as a task continuation whose behaviour is chosen by the constructor's kind. Kind 0 takes
 * a pair of strings from the finished task, gathers the app's API key, application ID and resolved
 * sender ID, and sends a registration request through the cloud messaging client. Any other kind
 * takes a token result and chains a token fetch from the provider's store. In both cases a failed
 * input task becomes a failed task, and the follow-up step runs on the given executor.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

public final class FcmTokenContinuation implements Continuation
{
    public final int kind;
    public final ServiceProvider2 provider;
    public final ExecutorService executor;
    
    public FcmTokenContinuation(final ServiceProvider2 provider, final ExecutorService executor, final int kind) {
        this.kind = kind;
        this.provider = provider;
        this.executor = executor;
    }
    
    @Override
    public final Object then(final Task task) {
        final int kind = this.kind;
        final ExecutorService executor = this.executor;
        final ServiceProvider2 serviceProvider2 = this.provider;
        switch (kind) {
            default: {
                if (!task.isSuccessful()) {
                    return Tasks.forException(ServiceProvider2.taskException(task));
                }
                return ((FidDatabase)(FidStore)serviceProvider2.viewInfos).fetchToken().continueWithTask(executor, new TaskStep(serviceProvider2, ((TokenResult)task.getResult()).token));
            }
            case 0: {
                if (!task.isSuccessful()) {
                    return Tasks.forException(ServiceProvider2.taskException(task));
                }
                final String first = (String)((Pair)task.getResult()).first;
                final String second = (String)((Pair)task.getResult()).second;
                final AppHandle app = (AppHandle)serviceProvider2.activities;
                // The app handle is validated before each read of its options.
                app.ensureValid();
                final AppOptions options = app.options;
                final String apiKey = options.apiKey;
                app.ensureValid();
                final String applicationId = options.applicationId;
                final String senderId = SenderIdResolver.resolve(app);
                // The next step receives the first string of the pair together with the value 6.
                return ((CloudMessagingClient)serviceProvider2.handler).register(new RegisterRequest(senderId, applicationId, apiKey, first, second, "fcm-25.1.2")).continueWith(executor, new TaskStep(first, 6));
            }
        }
    }
}
