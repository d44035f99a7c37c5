/*
 * Drives social sign-in for the game through Firebase Authentication. It starts either a Google
 * Sign-In activity or a Facebook login activity, then exchanges the returned credential for a
 * Firebase sign-in. A single shared instance owns the FirebaseAuth handle, the Facebook callback
 * manager and the chosen provider type, and init() must run before anything else so those fields
 * exist and the Facebook result callback is registered. The host activity forwards every result to
 * onActivityResult, which routes request code 1001 to the Google path and 64206 to the registered
 * Facebook callbacks. Outcomes reach the game only as SDKWrapper events carrying a user value, an
 * ID token or an empty failure payload.
 */
package com.cynevel.Soul;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistryOwner;

import com.bakerystory.soulbox.gp.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.g;
import com.facebook.appevents.l;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.h;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.p;
import com.facebook.login.t;
import com.facebook.login.u;
import com.facebook.login.v;
import com.facebook.login.w;
import com.facebook.login.x;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.safedk.android.utils.Logger;

import io.bidmachine.a2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthCompletionListener;
import unnamed.CollectionUtils;
import unnamed.ErrorGuard;
import unnamed.ErrorReporter;
import unnamed.IdGenerator;
import unnamed.StringUtils;
import unnamed.TokenResult;
import unnamed.TypedHolder;

public class SoulAuth {
    /**
     * Shared instance, built and initialised on the first Instance() call and returned unchanged
     * afterwards.
     */
    private static SoulAuth mAuth;

    public static SoulAuth Instance(){
        if(mAuth == null){
            mAuth = new SoulAuth();
            // init runs right after construction, so every caller of Instance() gets an object
            // whose Firebase handle and Facebook callback are already in place.
            mAuth.init();
        }
        return mAuth;
    }

    private FirebaseAuth mFireAuth;
    /**
     * Provider chosen by the last authStart call. Only "google" selects Google, and anything else,
     * including the initial empty value, is handled as Facebook. authStart compares it
     * case-sensitively while signOut compares it ignoring case.
     */
    private String mAuthType = "";

    /**
     * Holds this instance's Facebook callbacks keyed by request code; facebookLoginResult fills it
     * and onActivityResult reads from it.
     */
    private CallbackManager mCallbackManager;

    public void init()
    {
        mFireAuth = FirebaseAuth.getInstance();
        // The concrete implementation is required because facebookLoginResult and onActivityResult
        // reach into its callback map directly.
        mCallbackManager = new CallbackManagerImpl();
        facebookLoginResult();
    }

    public void authStart(String type)
    {
        mAuthType = type;
        // Sign-out reads mAuthType, so the type must be stored first; this clears the previous
        // session of the named provider before a new attempt.
        signOut();
        FirebaseUser currentUser = mFireAuth.a();
        if(currentUser == null)
        {
            if(type.equals("google"))
            {
                googleAuth();
            }
            else
            {
                facebookAuth();
            }
        }
        else
        {
            // Task.getResult is called without waiting for the task; per the Tasks API it throws
            // if the task has not completed, so the token is only read here when the task is
            // already done.
            Task task = FirebaseAuth.getInstance(currentUser.A()).e(currentUser, false);
            TokenResult result = (TokenResult) task.getResult();

            String idToken = result.token;
            // Each success path in this class sends this same pair of events, first the user value
            // and then the token; the event keys must stay exactly as written, spelling included.
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID",currentUser.y());
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN",idToken);
        }
    }

    public String getType()
    {
        return mAuthType;
    }

    /**
     * On success it reports the user and ID token events and also prints the user value to
     * standard output. On failure it logs the task's exception and sends SOUl_SDK_AUTH_FAIL with
     * an empty payload.
     */
    private void handleFacebookSignIn(Task mTask)
    {
        if (mTask.isSuccessful()) {
            Log.d(SoulAuth.class.getName(),"signInWithCredential:success");
            FirebaseUser user = mFireAuth.a();

            Task task = FirebaseAuth.getInstance(user.A()).e(user, false);
            TokenResult result = (TokenResult) task.getResult();

            String idToken = result.token;

            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID",user.y());
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN",idToken);

            System.out.println("h====="+user.y());

        }
        else
        {
            Log.w(SoulAuth.class.getName(),"signInWithCredential:failure", mTask.getException());
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL","");
        }
    }

    /**
     * Success and failure steps match handleFacebookSignIn, except that nothing is printed to
     * standard output.
     */
    private void handleFirebaseSignIn(Task mTask)
    {
        if (mTask.isSuccessful()) {
            Log.d(SoulAuth.class.getName(),"signInWithCredential:success");
            // After a successful credential sign-in the shared FirebaseAuth holds the new user, so
            // the user is read from there rather than from the task.
            FirebaseUser user = mFireAuth.a();

            Task task = FirebaseAuth.getInstance(user.A()).e(user, false);
            TokenResult result = (TokenResult) task.getResult();

            String idToken = result.token;

            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_UID",user.y());
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_TOEKN",idToken);

        }
        else
        {
            Log.w(SoulAuth.class.getName(),"signInWithCredential:failure", mTask.getException());
            SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL","");
        }
    }

    /**
     * Firebase is signed out on every call. After that, only one provider is signed out: Google
     * through a newly built client, or otherwise Facebook.
     */
    public void signOut()
    {
        FirebaseAuth.getInstance().d();
        if(mAuthType.equalsIgnoreCase("google"))
        {
            getGoogleClient().signOut();
        }
        else
        {
            // Facebook logout: clear the current tokens and profile
            LoginManager loginManager = LoginManager.getInstance();
            Date defaultDate = AccessToken.m;
            com.facebook.g.f.d().c(null, true);
            com.facebook.appevents.j.s(null);
            com.facebook.i.f.e().a(null, true);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so express_login_allowed reads false right away.
            SharedPreferences.Editor editor = loginManager.a_4.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        }
    }

    /**
     * Launches the Google sign-in intent with request code 1001, which is the code
     * onActivityResult matches to parse the Google account.
     */
    public void googleAuth()
    {
        Intent signInIntent = getGoogleClient().getSignInIntent();
        // The result only reaches this class if the host activity forwards its onActivityResult
        // call here.
        componentActivityStartActivityForResult(SDKWrapper.getInstance().getActivity(), signInIntent, 1001);
    }

    /**
     * Builds a Facebook read-permission login request by hand, logs a login-start event, registers
     * a static result callback and starts FacebookActivity for result. If that activity cannot be
     * resolved or started, it reports the failure to LoginManager and throws FacebookException.
     */
    public void facebookAuth()
    {
        LoginManager loginManager = LoginManager.getInstance();
        Activity activity = Cocos2dxHelper.getActivity();
        Collection<String> permissions = Arrays.asList("public_profile");
        // publish or manage permissions are rejected for a read request
        if (permissions != null)
        {
            for (String permission : permissions)
            {
                w companion = LoginManager.b;
                // A permission that w.a flags makes the method report an error and return without
                // starting any activity; every other permission passes through.
                if (!w.a(permission))
                {
                    continue;
                }
                ErrorReporter.report(StringUtils.concat("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                return;
            }
        }
        p loginConfiguration = new p((List) permissions, 0);
        if (activity instanceof ActivityResultRegistryOwner)
        {
            Log.w(LoginManager.d,
                    "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        String challenge = (String) loginConfiguration.d_3;
        // challengeMethod starts at 2 and becomes 1 only if a2.s returns without a
        // FacebookException. On that exception, the challenge stays the raw d_3 value with method
        // 2.
        int challengeMethod = 2;
        try
        {
            challenge = a2.s(challenge);
            challengeMethod = 1;
        }
        catch (FacebookException ignored) {}
        String authId;
        // authId is generated once here and reused for the login-start event bundle, so the
        // request and the event carry the same id.
        LoginClient.Request request = new LoginClient.Request(CollectionUtils.fromIterable((Iterable) (Set) loginConfiguration.b_3), FacebookSdk.getApplicationId(), authId = IdGenerator.randomId(),
                (String) loginConfiguration.c_3, (String) loginConfiguration.d_3, challenge, challengeMethod);
        Date defaultDate = AccessToken.m;
        request.g = g.q();
        request.k = null;
        request.l = false;
        request.n = false;
        request.o = false;
        t loginLogger = x.a.a(activity);
        // request.n was set to false just above, so eventName is fb_mobile_login_start here.
        String eventName = request.n ? "foa_mobile_login_start" : "fb_mobile_login_start";
        // log the login start event unless logging is disabled for this logger
        if (!ErrorGuard.disabled.contains(loginLogger))
        {
            // Any failure while building or sending the event goes to ErrorGuard.handle instead of
            // aborting the login. A JSONException only drops the 6_extras entry, and the event is
            // still sent.
            try
            {
                ScheduledExecutorService worker = t.d;
                Bundle bundle = com.facebook.appevents.j.j(authId);
                try
                {
                    JSONObject extras = new JSONObject();
                    extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                    extras.put("request_code", com.bytedance.sdk.openadsdk.core.a.a(1));
                    // Permissions are flattened into one comma-separated string, for example
                    // public_profile.
                    extras.put("permissions", TextUtils.join(",", (Iterable) request.c));
                    extras.put("default_audience", com.bytedance.sdk.openadsdk.core.a.y(3));
                    extras.put("isReauthorize", request.g);
                    String facebookVersion = loginLogger.c;
                    // facebookVersion is added only when the logger has one, so the extras may
                    // lack that key.
                    if (facebookVersion != null)
                    {
                        extras.put("facebookVersion", facebookVersion);
                    }
                    extras.put("target_app", com.bytedance.sdk.openadsdk.core.a.h(1));
                    bundle.putString("6_extras", extras.toString());
                }
                catch (JSONException ignored) {}
                loginLogger.b.a(bundle, eventName);
            }
            catch (Throwable e)
            {
                ErrorGuard.handle(loginLogger, e);
            }
        }
        l lock = CallbackManagerImpl.b;
        int requestCode = com.bytedance.sdk.openadsdk.core.a.a(1);
        v loginCallback = new v(loginManager);
        // The static callback map is shared with the static lookup in onActivityResult, so both
        // sides access it under CallbackManagerImpl.b.
        synchronized (lock)
        {
            HashMap staticCallbacks = CallbackManagerImpl.c;
            // An existing entry for this code is kept, so the first registration wins and later
            // logins do not replace it.
            if (!staticCallbacks.containsKey(requestCode))
            {
                staticCallbacks.put(requestCode, loginCallback);
            }
        }
        Intent intent = new Intent();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        // The intent targets FacebookActivity explicitly. The request travels as a parcelable
        // inside a nested bundle stored under com.facebook.LoginFragment:Request.
        intent.setAction(com.bytedance.sdk.openadsdk.core.a.z(request.b));
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        // resolveActivity returns null when nothing matches the intent. In that case, or if
        // starting the activity throws ActivityNotFoundException, control falls through to the
        // failure path below.
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null)
        {
            try
            {
                activityStartActivityForResult(activity, intent,
                        com.bytedance.sdk.openadsdk.core.a.a(1));
                return;
            }
            catch (ActivityNotFoundException ignored) {}
        }
        FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
        // LoginManager.b is told of the failure along with the request before the same exception
        // is thrown to the caller.
        LoginManager.b(activity, 3, null, exception, false, request);
        throw exception;
    }

    /**
     * Builds a new client on every call. The client requests an ID token for the
     * default_web_client_id resource plus the email; that ID token is what firebaseAuth exchanges
     * with Firebase.
     */
    private GoogleSignInClient getGoogleClient() {
        String defaultWebClientId =
                Cocos2dxHelper.getActivity().getString(R.string.default_web_client_id);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(defaultWebClientId)
                .requestEmail().build();

        return GoogleSignIn.getClient(SDKWrapper.getInstance().getActivity(), gso);
    }

    /**
     * The host activity must call this with every activity result. Request codes other than the
     * two handled here, even from unrelated activities, are reported as SOUl_SDK_AUTH_FAIL.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        switch (requestCode)
        {
            case 1001:
                // if 1001 : login google
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                try {
                    // getResult(ApiException.class) throws ApiException for a failed or cancelled
                    // sign-in, which sends control to the catch block. A success with a null ID
                    // token does nothing further and sends no event.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Log.e(SoulAuth.class.getName(), "account.getIdToken()");
                    String idToken = account.getIdToken();
                    if(idToken!=null){
                        firebaseAuth(idToken);
                        Log.e(SoulAuth.class.getName(), "idToken received");
                    }
                } catch (ApiException e) {
                    Log.e(SoulAuth.class.getName(), "task.getException()."+task.getException().toString());
                    // The failure event is sent for every status code; the switch below only
                    // chooses the log message.
                    SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL","");
                    switch (e.getStatusCode())
                    {
                        case CommonStatusCodes.CANCELED:
                            Log.d(SoulAuth.class.getName(), "One-tap dialog was closed.");
                            break;

                        case CommonStatusCodes.NETWORK_ERROR:
                            Log.d(SoulAuth.class.getName(), "One-tap encountered a network error.");
                            break;

                        default:
                            String errorMessage = e.getLocalizedMessage();
                            Log.d(SoulAuth.class.getName(), "Couldn't get credential from result."
                                    + errorMessage);
                    }
                }

                break;
            // The first callback found handles the result and the other one is not called. With no
            // callback manager the method returns without sending even the failure event.
            case 64206:
                // Facebook login result: instance callbacks first, then static ones
                if (this.mCallbackManager != null) {
                    h callback = (h) ((CallbackManagerImpl) this.mCallbackManager).a.get(requestCode);
                    if (callback != null) {
                        callback.a(resultCode, intent);
                        break;
                    }
                    h staticCallback;
                    // Read under the same lock that facebookAuth holds when adding to the static
                    // map.
                    synchronized (CallbackManagerImpl.b) {
                        staticCallback = (h) CallbackManagerImpl.c.get(requestCode);
                    }
                    if (staticCallback != null) {
                        staticCallback.a(resultCode, intent);
                    }
                    break;
                } else return;
            default:
                SDKWrapper.getInstance().event("SOUl_SDK_AUTH_FAIL","");
                return;
        }
    }

    /**
     * Exchanges the token's f value for a Firebase credential and signs in. Completion runs on the
     * Cocos2dx activity through AuthCompletionListener with argument 0, whereas firebaseAuth
     * passes 1.
     */
    public void handleFacebookAccessToken(AccessToken token) {
        String accessToken = token.f;
        FacebookAuthCredential credential = new FacebookAuthCredential(accessToken);
        mFireAuth.c(credential)
                .addOnCompleteListener(Cocos2dxHelper.getActivity(), new AuthCompletionListener(this,0));
    }

    /**
     * Registers, in this instance's callback map, a Facebook login callback that hands results to
     * a TypedHolder bound to this object; init calls it once.
     */
    public void facebookLoginResult() {
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager callbackManager = this.mCallbackManager;
        TypedHolder resultCallback = new TypedHolder(this,20);
        if (callbackManager instanceof CallbackManagerImpl) {
            CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
            int requestCode = com.bytedance.sdk.openadsdk.core.a.a(1);
            u loginCallback = new u(loginManager, resultCallback);
            Integer key = requestCode;
            callbackManagerImpl.a.put(key, loginCallback);
            return;
        }
        ErrorReporter.report("Unexpected CallbackManager, please use the provided Factory.");
    }

    /**
     * Wraps the Google ID token, with null as the second argument, in a Firebase credential;
     * completion runs on the SDKWrapper activity.
     */
    private void firebaseAuth(String idToken)
    {
        GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
        mFireAuth.c(credential).addOnCompleteListener(SDKWrapper.getInstance().getActivity(),new AuthCompletionListener(this,1));
    }

    /**
     * These static bridges let completion listeners reach the private handlers of a given
     * instance.
     */
    public static void onFacebookSignInComplete(SoulAuth sou,Task task)
    {
        sou.handleFacebookSignIn(task);
    }

    public static void onFirebaseSignInComplete(SoulAuth sou,Task task)
    {
        sou.handleFirebaseSignIn(task);
    }

    /**
     * Logs the call and then starts the activity for result. A null intent is ignored, so no
     * activity starts, no error is raised and no result ever arrives.
     */
    public static void activityStartActivityForResult(Activity activity, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Counterpart for a ComponentActivity, used for the Google sign-in intent, with the same
     * null-intent rule.
     */
    public static void componentActivityStartActivityForResult(ComponentActivity activity,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
