/*
 * Signs the player in with Google or Facebook and exchanges the provider token for a Firebase
 * credential. It reports the outcome to the game as events on the SDK wrapper: UID and token
 * events on success, a fail event otherwise. Instance creates and initialises the single object,
 * which includes registering the Facebook login callback. authStart launches the chosen provider's
 * flow. The host activity must forward its activity results to onActivityResult, which sends
 * Google results to firebaseAuth and Facebook results to the callback manager, ending in
 * handleFacebookAccessToken.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bakerystory.soulbox.gp.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SoulAuth {
    private FirebaseAuth mFireAuth;
    private static SoulAuth mAuth;
    private CallbackManager mCallbackManager;
    /**
     * Holds the provider chosen by the last authStart call; any value other than "google" is
     * treated as Facebook.
     */
    private String mAuthType = "";

    /**
     * Creates and initialises the instance on first use, so every caller gets an object whose
     * Firebase handle and Facebook callback are already set up.
     */
    public static SoulAuth Instance() {
        if (mAuth == null) {
            mAuth = new SoulAuth();
            mAuth.init();
        }
        return mAuth;
    }

    public void authStart(String type) {
        mAuthType = type;
        // mAuthType is updated first, so signOut logs out of the provider now being requested.
        signOut();
        FirebaseUser currentUser = mFireAuth.getCurrentUser();

        if (currentUser == null) {
            if (type.equals("google")) {
                googleAuth();
            } else {
                facebookAuth();
            }
        } else {
            // When a Firebase user is present, no provider flow starts: its UID and ID token go
            // straight to the game, and the token is not force-refreshed.
            final Task<GetTokenResult> tokenResultTask = currentUser.getIdToken(false);
            String idToken = tokenResultTask.getResult().getToken();
            String uid = currentUser.getUid();
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID", uid);
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN", idToken);
        }
    }

    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        if (mAuthType.equals("google")) {
            // Any type other than Google is logged out through the Facebook LoginManager.
            getGoogleClient().signOut();
        } else {
            LoginManager.getInstance().logOut();
        }
    }

    private GoogleSignInClient getGoogleClient() {
        // Requesting an ID token with the web client id is what lets account.getIdToken return a
        // value in onActivityResult, which firebaseAuth needs.
        String clientId = Cocos2dxHelper.getActivity().getString(R.string.default_web_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(SDKWrapper.getInstance().getActivity(), gso);
    }

    public String getType() {
        return mAuthType;
    }

    public void googleAuth() {
        // onActivityResult checks for this same request code to route the result, so the two
        // values must match.
        Intent signInIntent = getGoogleClient().getSignInIntent();
        // 1001: Google sign-in request code
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(SDKWrapper.getInstance().getActivity(),
                signInIntent, 1001);
    }

    public void facebookAuth() {
        // Only public_profile is requested. The result comes back through onActivityResult and the
        // callback registered in facebookLoginResult.
        LoginManager.getInstance().logInWithReadPermissions(Cocos2dxHelper.getActivity(), Arrays.asList("public_profile"));
    }

    protected void init() {
        //创建firebase实例
        mFireAuth = FirebaseAuth.getInstance();
        // The callback manager must exist before facebookLoginResult registers with it, which is
        // why this order matters.
        mCallbackManager = CallbackManager.Factory.create();
        facebookLoginResult();
    }

    private void firebaseAuth(String id) {
        // The Google ID token is enough for the credential, so the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(id, null);
        mFireAuth.signInWithCredential(credential)
                .addOnCompleteListener(SDKWrapper.getInstance().getActivity(), task -> {
                            if (task.isSuccessful()) {
                                // Sign in success, report the signed-in user's information
                                Log.d(SoulAuth.class.getName(), "signInWithCredential:success");
                                FirebaseUser user = mFireAuth.getCurrentUser();
                                final Task<GetTokenResult> tokenResultTask = user.getIdToken(false);
                                String idToken = tokenResultTask.getResult().getToken();
                                // The UID event is sent before the token event, the same order
                                // used in authStart and the Facebook path.
                                String uid = user.getUid();
                                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID", uid);
                                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN", idToken);
                            } else {
                                // Sign in failed
                                Log.w(SoulAuth.class.getName(), "signInWithCredential:failure", task.getException());
                                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
                            }
                        }
                );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used by googleAuth.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.e(SoulAuth.class.getName(), "account.getIdToken()");
                String idToken = account.getIdToken();
                // With a null token nothing is reported, neither success nor failure.
                if (idToken != null) {
                    firebaseAuth(idToken);
                    Log.e(SoulAuth.class.getName(), "idToken received");
                }
            } catch (ApiException e) {
                Log.e(SoulAuth.class.getName(), "task.getException()." + task.getException().toString());
                // Every Google failure sends the fail event before the status code is checked; the
                // switch below only picks the log message.
                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
                switch (e.getStatusCode()) {
                    case CommonStatusCodes.CANCELED:
                        Log.d(SoulAuth.class.getName(), "One-tap dialog was closed.");
                        break;
                    case CommonStatusCodes.NETWORK_ERROR:
                        Log.d(SoulAuth.class.getName(), "One-tap encountered a network error.");
                        break;
                    default:
                        Log.d(SoulAuth.class.getName(), "Couldn't get credential from result." + e.getLocalizedMessage());
                        break;
                }
            }
        } else if (requestCode == 64206) {
            // Facebook login request code
            if (mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Any other request code that reaches this method is reported to the game as an auth
            // failure.
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
        }
    }

    public void facebookLoginResult() {
        // Registered once from init. Facebook results reach this callback only if onActivityResult
        // passes them to the same callback manager.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null loginResult produces no event at all.
                if (loginResult != null) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    if (accessToken != null) {
                        handleFacebookAccessToken(accessToken);
                    } else {
                        Log.e(SoulAuth.class.getName(), "授权失败");
                        SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
                    }
                }
            }

            @Override
            public void onCancel() {
                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(SoulAuth.class.getName(), "facebook:onError" + exception.getMessage());
                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
            }
        });
    }

    protected void handleFacebookAccessToken(AccessToken token) {
        // The Facebook access token string becomes the Firebase credential; success and failure
        // send the same events as the Google path.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mFireAuth.signInWithCredential(credential)
                .addOnCompleteListener(Cocos2dxHelper.getActivity(), task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, report the signed-in user's information
                        Log.d(SoulAuth.class.getName(), "signInWithCredential:success");
                        FirebaseUser user = mFireAuth.getCurrentUser();

                        final Task<GetTokenResult> tokenResultTask = user.getIdToken(false);
                        String idToken = tokenResultTask.getResult().getToken();
                        String uid = user.getUid();
                        SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID", uid);
                        SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN", idToken);
                        System.out.println("h=====" + uid);
                    } else {
                        Log.w(SoulAuth.class.getName(), "signInWithCredential:failure", task.getException());
                        SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL", "");
                    }
                });
    }

    /**
     * Returns without starting anything when the intent is null. Otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick and then starts the activity with the given request code.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        activity.startActivityForResult(intent, requestCode);
    }
}
