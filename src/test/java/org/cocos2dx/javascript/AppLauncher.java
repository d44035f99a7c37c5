package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test: its name matches none of surefire's includes). Brings AppActivity up under
 * Robolectric, then reads lines from the file in -Dapp.input (or stdin) until its end:
 *   jsb.reflection.callStaticMethod(...)   a call from the game's JS; prints "=> value"
 *   views | click ID-or-text-or-class-or-link | type ID text | back | png FILE | wait [ms]
 * (on the newest dialog still showing, else the top screen; back sends the back key, wait runs the clock forward)
 *   result ok|cancel   ends the top screen (a sign-in screen) signed in with a test account, or cancelled
 *   network off|on     the device's network goes off or on
 * Each JS string the app hands the engine is printed as "JS ...", each log line (info and up) as
 * "LOG tag: message". Activities the app starts are
 * started as Android would; other intents are printed, and each toast as "TOAST text". When the game's
 * last screen has finished, "EXIT" is printed and the start ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final List<Activity> screens = new ArrayList<>();
    private Toast toast;
    private int logged;

    @Test
    public void run() throws Exception {
        String input = System.getProperty("app.input", "-");
        screens.add(Robolectric.buildActivity(AppActivity.class).setup().get());
        settle(0);
        System.out.println("READY " + top().getClass().getName());
        // the ads component the start injected (the in-house SDK's AdsManager once SdkXInitializer ran)
        System.out.println("ADS " + com.ixtafen.sdkx.SdkxKt.getAds().getClass().getName());
        try (BufferedReader in = input.equals("-") ? new BufferedReader(new InputStreamReader(System.in)) : Files.newBufferedReader(Paths.get(input))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    command(line);
                } catch (Throwable e) {
                    Throwable cause = e.getCause() != null && e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e;
                    if (cause instanceof java.lang.reflect.InvocationTargetException) cause = cause.getCause();
                    System.out.println("ERR " + cause);
                }
                settle(0);
                System.out.flush();
                if (screens.isEmpty()) {
                    System.out.println("EXIT no screen left: the game has ended");
                    break;
                }
            }
        }
        System.out.println("BYE");
    }

    private void command(String line) throws Exception {
        if (JsBridge.isCall(line)) {
            Object result = JsBridge.call(line);
            System.out.println("=> " + (result != null ? result : JsBridge.isVoid(line) ? "(void)" : "null"));
            return;
        }
        String[] cmd = line.split("\\s+", 3);
        switch (cmd[0]) {
            case "views": dump(topView(), ""); break;
            case "click":
                String key = cmd.length > 2 ? cmd[1] + " " + cmd[2] : cmd[1];
                View view = find(topView(), key);
                if (view != null) view.performClick();
                else if (!clickLink(topView(), key)) throw new IllegalArgumentException("no view " + key);
                break;
            case "type": ((TextView) view(topView(), cmd[1])).setText(cmd.length > 2 ? cmd[2] : ""); break;
            case "back":
                // the back key, down and up, as a device sends it to the window in front
                Dialog dialog = frontDialog();
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(event);
                    else top().dispatchKeyEvent(event);
                }
                break;
            case "png":
                View v = topView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(cmd[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + cmd[1]);
                break;
            case "wait": settle(cmd.length > 1 ? Long.parseLong(cmd[1]) : 0); break;
            case "result":
                // the screen opened for a result ends (Google's sign-in screen has already closed itself: no Play services here)
                ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult();
                if (request == null) throw new IllegalStateException("no screen waits for a result");
                if (screens.size() > 1 && request.intent.filterEquals(top().getIntent())) screens.remove(screens.size() - 1).finish();
                boolean signedIn = cmd[1].equals("ok");
                shadowOf(top()).callOnActivityResult(request.requestCode, signedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        DeviceHosts.signInResult(request.intent, signedIn));
                break;
            case "network": DeviceHosts.network(cmd[1].equals("on")); break;
            default: System.out.println("ERR unknown command: " + cmd[0]);
        }
    }

    /**
     * Runs pending work on the engine and UI threads, for ms of real time at least; the main looper's
     * clock runs forward as that time passes, so what is posted with a delay runs when it is due.
     */
    private void settle(long ms) throws Exception {
        long clock = System.currentTimeMillis(), end = clock + ms;
        while (true) {
            CountDownLatch gl = new CountDownLatch(1);
            Cocos2dxHelper.runOnGLThread(gl::countDown);
            gl.await();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            }
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) start(intent);
            screens.removeIf(a -> a.isFinishing() || a.isDestroyed());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (; logged < logs.size(); logged++) {
                if (logs.get(logged).type >= Log.INFO) System.out.println("LOG " + logs.get(logged).tag + ": " + logs.get(logged).msg);
            }
            if (clock >= end) break;
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            System.out.println("INTENT " + intent.toUri(0));
            return;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        screens.add(Robolectric.buildActivity(cls, intent).setup().get());
        System.out.println("SCREEN " + cls.getName());
    }

    private Activity top() {
        return screens.get(screens.size() - 1);
    }

    /** The newest dialog that is still showing, or null. */
    private static Dialog frontDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private View topView() {
        Dialog dialog = frontDialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private static View view(View root, String key) {
        View found = find(root, key);
        if (found == null) throw new IllegalArgumentException("no view " + key);
        return found;
    }

    private static View find(View v, String key) {
        if (v.getId() > 0 && key.equals(name(v))) return v;
        if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v.getId() <= 0 && key.equals(v.getClass().getSimpleName())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the link (clickable span) whose text is key in a text view under v. */
    private static boolean clickLink(View v, String key) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                    span.onClick(v);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickLink(((ViewGroup) v).getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && name(v) != null ? " #" + name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) text = page(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** A page's text and its links. */
    private static String page(String html) {
        StringBuilder links = new StringBuilder();
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        while (href.find()) links.append(" ").append(href.group(1));
        return " \"" + Html.fromHtml(html, 0).toString().trim().replaceAll("\\s+", " ") + "\" links:" + links;
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
