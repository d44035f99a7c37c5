/*
 * Routes the completion of a Play services Task to one of two static SoulAuth sign-in handlers,
 * passing the stored SoulAuth instance and the finished task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cynevel.Soul.SoulAuth;

public final class AuthCompletionListener implements OnCompleteListener {
    public final SoulAuth auth;
    public final int kind;
    public AuthCompletionListener(SoulAuth soulAuth,
                                  int kind) {

        this.kind = kind;
        this.auth = soulAuth;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 0 selects the Facebook handler, and every other value selects the Firebase handler.
        switch (kind) {
            case 0:
                SoulAuth.onFacebookSignInComplete(auth, task);
                break;
            default:
                SoulAuth.onFirebaseSignInComplete(auth, task);
                break;
        }
    }
}
