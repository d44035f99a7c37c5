/*
 * Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, which no
 * registry here serves). It answers as the service would for a test account on this device: a
 * credential that carries a provider token signs in the provider's test user, an empty one is
 * refused. The signed-in user stays current until signOut.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static FirebaseAuth sInstance = null;
    private FirebaseUser mCurrentUser = null;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public void signOut() {
        mCurrentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.getToken() == null || credential.getToken().isEmpty()) {
            Log.w(TAG, "signInWithCredential: no " + credential.getProvider() + " token");
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed."));
        }
        // one test user per provider on this device
        final FirebaseUser user = new FirebaseUser("test-" + credential.getProvider().replace(".com", "") + "-uid");
        mCurrentUser = user;
        Log.i(TAG, "signInWithCredential: " + credential.getProvider() + " user " + user.getUid());
        return Tasks.forResult(() -> user);
    }
}
