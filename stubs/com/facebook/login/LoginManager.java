/*
 * Stand-in for the Facebook SDK's LoginManager (Facebook Login is not used from a registry here: its
 * POM names the SDK's core as a jar, and the SDK calls Facebook's servers when it starts). As the
 * SDK does, logIn starts Facebook's login screen for a result with request code 64206; the screen
 * answers RESULT_OK with the test account's access token in the extra "access_token", or
 * RESULT_CANCELED, and the registered callback gets success, cancel or error.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final String TAG = "LoginManager";
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static LoginManager sInstance = null;

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i(TAG, "logIn " + permissions);
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        Log.i(TAG, "logOut");
    }
}
