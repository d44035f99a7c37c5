/*
 * Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served here): the
 * signed-in test user, whose ID token is issued at once.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("test-id-token-" + mUid));
    }
}
