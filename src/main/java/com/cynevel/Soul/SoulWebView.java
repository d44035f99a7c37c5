/*
 * Shows one bundled HTML game in a full-screen WebView. The game's folder name arrives in the
 * launching intent, and it is checked before anything is loaded. The WebView is then set up with
 * JavaScript, file, DOM-storage and database access. A bridge object is exposed to the page so
 * game script can show ads, read the reward state, record events and close the screen. If the name
 * is missing or rejected, the activity finishes before the WebView is configured.
 */
package com.cynevel.Soul;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bakerystory.soulbox.gp.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.cocos2dx.javascript.SDKWrapper;

import java.io.File;
import java.io.IOException;

public class SoulWebView extends AppCompatActivity {
    /**
     * Intent extra key that callers use to pass the game folder name.
     */
    public static final String WEB_GAME_NAME = "web_game_name";
    private String mWebGame = "";
    private AppCompatActivity that = null;
    /**
     * When full is false, nothing is changed.
     */
    public static void NavigationBarStatusBar(Activity context, boolean full)
    {
        if (full)
        {
            // Hides the status and navigation bars with sticky immersive mode, and lays the
            // content out behind them.
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    public void hide() {
        finish();
    }

    /**
     * Rejects null or empty names. A name is also rejected if it resolves outside the base folder.
     */
    private static boolean isInGamesFolder(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // Percent-escapes are decoded and backslashes become slashes before the check. This way,
        // encoded or Windows-style separators cannot slip past it.
        String path = Uri.decode(name).replace('\\', '/');
        try {
            File base = new File("/games").getCanonicalFile();
            File target = new File(base, path).getCanonicalFile();
            // The separator is appended to the base path, so only paths strictly below the base
            // pass. For example, "puzzle" gives /games/puzzle and is accepted. "../etc" gives /etc
            // and "" normalises to /games, so both fail.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can locate the WebView.
        setContentView(R.layout.soul_web_view);
        NavigationBarStatusBar(this, true);
        that = this;
        Intent intent = getIntent();
        if (intent != null) {
            mWebGame = intent.getStringExtra(WEB_GAME_NAME);
            Log.e("SoulWebView", String.valueOf(mWebGame));
            // A missing extra yields null, which the check rejects.
            if (!isInGamesFolder(mWebGame)) {
                finish();
                return;
            }
            WebView soulWebView = (WebView)findViewById(R.id.soulwebview);
            WebSettings webSettings = soulWebView.getSettings();
            webSettings.setJavaScriptEnabled(true); //支持js
            webSettings.setAllowContentAccess(true); //支持内容访问
            webSettings.setAllowFileAccess(true); //支持文件访问
            webSettings.setAllowFileAccessFromFileURLs(true);


            //打开数据库
            webSettings.setDatabaseEnabled(true);
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            //设置地理位置数据路径库，不设置这个方法又会报错。
            webSettings.setGeolocationDatabasePath(dir);
            //打开dom存储
            webSettings.setDomStorageEnabled(true);
            //打开地理位置功能的权限
            webSettings.setGeolocationEnabled(true);





            WebViewInteface mInteface = new WebViewInteface();
            // Page script reaches the methods of WebViewInteface through the global name
            // SoulWebGame.
            soulWebView.addJavascriptInterface(mInteface, "SoulWebGame");
            soulWebView.setWebViewClient(new WebViewClient());
            // The validated name becomes a directory under the app's assets, and its index.html is
            // loaded.
            soulWebView.loadUrl("file:///android_asset/games/" + mWebGame + "/index.html");
        }
    }


    public class WebViewInteface {
        @JavascriptInterface
        public void onShowInter(String pos, String value) {
            // Like onShowReward: the ad is shown on the UI thread, not the WebView's bridge thread.
            SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulAd.getInstance().showInterstitial(value));
            // The event is recorded at once on the bridge thread, while the ad call waits for the
            // UI thread.
            SoulEvnt.onEventObject(pos, value);
        }

        @JavascriptInterface
        public int isRewarded() {
            // Passes through the reward state from SoulAd unchanged as an int.
            return SoulAd.getInstance().isRewarded();
        }

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void onClickBack() {
            // Closes this game screen from script, the same as hide().
            finish();
        }

        @JavascriptInterface
        public void onShowReward(String pos, String value) {
            // The ad and its event both run on the UI thread of the activity held by SDKWrapper,
            // not on this one.
            SDKWrapper.getInstance().getActivity().runOnUiThread(() -> {
                        SoulAd.getInstance().playReward(value);
                        SoulEvnt.onEventObject(pos, value);
                    }
            );
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is reported with a fixed tag before normal dispatch. The result of super is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch("org.coco2dx", me);
        return super.dispatchTouchEvent(me);
    }
}
