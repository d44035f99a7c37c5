package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bakerystory.soulbox.gp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoulWebViewTest {
    @Test
    public void loadsTheGamesPageAndClosesOnBack() {
        SoulWebView activity = start("match3");
        WebView web = activity.findViewById(R.id.soulwebview);
        assertEquals("file:///android_asset/games/match3/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(activity.isFinishing());

        // the page's script calls SoulWebGame.onClickBack()
        ((SoulWebView.WebViewInteface) shadowOf(web).getJavascriptInterface("SoulWebGame")).onClickBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesANameThatLeavesTheGamesFolder() {
        for (String name : new String[] {"../secret", "%2E%2E/secret"}) {
            SoulWebView activity = start(name);
            assertTrue(name, activity.isFinishing());
            WebView web = activity.findViewById(R.id.soulwebview);
            assertNull(name, shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Starts the screen with the extra that SoulSdk.toWebGame puts in. */
    private static SoulWebView start(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoulWebView.class)
                .putExtra("web_game_name", name);
        return Robolectric.buildActivity(SoulWebView.class, intent).setup().get();
    }
}
