/*
 * Connects the app to Google Play Games through Google Sign-In and keeps the per-account games
 * clients used for popups, player info and leaderboard scores. init must run first, since it
 * builds the sign-in client that signIn, signOut and startSignInIntent all use and stores the
 * layout where game popups are shown. A sign-in attempt ends either in onConnected, which builds
 * the leaderboards, achievements, games and players clients for the account, or in onDisconnected,
 * which drops the leaderboards and achievements clients. signIn runs on every onResume, and the
 * interactive flow returns through onActivityResult.
 */
package com.cynevel.Soul;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;

public class SoulGameCenter {
    /**
     * Request code that ties the result of startSignInIntent to onActivityResult; results with any
     * other code are ignored there.
     */
    private static final int RC_SIGN_IN = 9001;
    private final static String TAG = "SoulGameCenter";
    private static SoulGameCenter mInstace = null;
    private FrameLayout mLayout = null;

    private GamesClient gamesClient;
    private GoogleSignInClient mGoogleSignInClient;
    private LeaderboardsClient mLeaderboardsClient;
    private AchievementsClient mAchievementsClient;
    private PlayersClient mPlayersClient;

    /**
     * Creates the shared instance on the first call, with no locking.
     */
    public static SoulGameCenter getInstance(){
        if(mInstace == null){
            mInstace = new SoulGameCenter();
        }
        return mInstace;
    }

    public void init(FrameLayout layout){
        Log.e(TAG,"初始化 google 游戏中心");
        mLayout = layout;
        // The client asks for the default games sign-in scopes plus the saved-games snapshots
        // scope, and is bound to the activity held by SDKWrapper.
        mGoogleSignInClient = GoogleSignIn.getClient(SDKWrapper.getInstance().getActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Games.SCOPE_GAMES_SNAPSHOTS)
                        .build());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // Decodes the account from the returned intent; getResult throws ApiException when sign-in
        // failed or was cancelled, and that case is handled as a disconnect.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            onConnected(account);
        } catch (ApiException apiException) {
            onDisconnected();
        }
    }

    public void onResume(){
        signIn();
    }

    public void onShowLeaderboardsRequested(){
    }

    public void signIn() {
        Log.e(TAG,"登陆google 游戏中心");
        AppActivity activity = SDKWrapper.getInstance().getActivity();
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        final GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(activity);

        // When the last signed-in account already holds every scope of the default games options,
        // it is used directly. Otherwise a silent sign-in is tried and its result is delivered to
        // onSignInResult on the activity. If silent sign-in fails, nothing interactive is started
        // here; that takes a call to startSignInIntent.
        if (GoogleSignIn.hasPermissions(lastAccount, signInOption.getScopeArray())) {
            //已经授权，直接登录上
            onConnected(lastAccount);
        } else {
            //没有授权,尝试静默登录
            mGoogleSignInClient
                    .silentSignIn()
                    .addOnCompleteListener(activity, task -> SoulGameCenter.this.onSignInResult(task));
        }
    }

    public void signOut(){
        AppActivity activity = SDKWrapper.getInstance().getActivity();
        // Whatever the outcome, onSignOutResult ends in onDisconnected.
        mGoogleSignInClient
                .signOut()
                .addOnCompleteListener(
                        activity,
                        task -> SoulGameCenter.this.onSignOutResult(task));
    }

    public void startSignInIntent() {
        // The result comes back through onActivityResult with RC_SIGN_IN, so the hosting activity
        // has to forward its onActivityResult calls here.
        SDKWrapper.getInstance()
                .getActivity()
                .startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void onSignInResult(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            Log.e(TAG, "signInSilently(): success");
            onConnected(task.getResult());
        } else {
            Log.e(TAG, "signInSilently(): failure", task.getException());
            onDisconnected();
        }
    }

    private void onSignOutResult(Task<Void> task){
        boolean isSuccessful = task.isSuccessful();
        Log.d(TAG, "signOut(): " + (isSuccessful ? "success" : "failed"));
        onDisconnected();
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.e(TAG, "onConnected(): connected to Google APIs");
        AppActivity activity = SDKWrapper.getInstance().getActivity();
        mLeaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);
        mAchievementsClient = Games.getAchievementsClient(activity, googleSignInAccount);
        gamesClient = Games.getGamesClient(activity,googleSignInAccount);

        // Game popups are drawn into the layout given to init; this is null if init was never
        // called.
        gamesClient.setViewForPopups(mLayout);
        String appid = gamesClient.getAppId();
        Log.e(TAG, "APP_ID: "+appid);
        mPlayersClient = Games.getPlayersClient(activity,googleSignInAccount);

        // The player lookup is asynchronous and only logs the name and icon; the static method
        // reference keeps the callback free of instance state.
        mPlayersClient.getCurrentPlayer().addOnCompleteListener(SoulGameCenter::logPlayerInfoImpl);
    }

    private static void logPlayerInfoImpl(Task<Player> player){
        // These placeholders are what gets logged when the player request fails.
        String google_name = "???";
        Uri iconUrl = Uri.parse("????");
        if(player.isSuccessful()){
            google_name = player.getResult().getDisplayName();
            iconUrl = player.getResult().getIconImageUri();
        }else{
            Exception ex = player.getException();
        }
        Log.e(TAG,"google_name: "+google_name);
        Log.e(TAG,"iconUrl: "+iconUrl);
    }

    private void onDisconnected() {
        Log.e(TAG, "onDisconnected()");
        // gamesClient and mPlayersClient keep their last values. Clearing the leaderboards client
        // is what makes submitScore skip uploads.
        mAchievementsClient = null;
        mLeaderboardsClient = null;
    }

    public void submitScore(String leaderboard,int score){
        // Scores are dropped, not queued, while no leaderboards client exists, yet the log line
        // below is written either way.
        if(mLeaderboardsClient!=null){
            mLeaderboardsClient.submitScore(leaderboard, score);
        }
        Log.e(TAG,"上传分数:"+leaderboard+"    分数："+score);
    }

}
