package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.collection.LruCache;

import com.ixtafen.feedback.view.FeedbackAnimView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One feedback dialog's session: what it will send, the client for the feedback server, a worker
 * thread for the requests and a cache of screenshot thumbnails (once ComponentContainer kind 1 and
 * its showAfterAnimation).
 */
public final class FeedbackSession {
    public final FeedbackPageSpec spec;
    /**
     * The user's identifier, sent with the feedback.
     */
    public final String name;
    public final FeedbackState state;
    public final HttpClientHolder clientHolder;
    public final ExecutorService executor;
    public final Handler handler;
    public final LruCache bitmaps;

    /**
     * The HTTP client uses 30-second connect, read and write timeouts.
     */
    public FeedbackSession(FeedbackPageSpec feedbackPageSpec, String name, FeedbackState feedbackState) {
        // One worker, which ends when idle for 30 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.bitmaps = new LruCache(8);
        this.handler = new Handler(Looper.getMainLooper());
        HttpClientHolder clientHolder = new HttpClientHolder();
        clientHolder.client = new OkHttpClient.Builder().writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).connectTimeout(30L, TimeUnit.SECONDS).build();
        this.clientHolder = clientHolder;
        this.spec = feedbackPageSpec;
        this.name = name;
        this.state = feedbackState;
    }

    /**
     * 4 is View.INVISIBLE, which keeps the button's space, and 0 is View.VISIBLE. The task gets
     * the application context.
     */
    public void showAfterAnimation(Button button, FeedbackAnimView feedbackAnimView, Runnable runnable, boolean local) {
        button.setVisibility(4);
        feedbackAnimView.setVisibility(0);
        feedbackAnimView.showLoading();
        Context context = feedbackAnimView.getContext().getApplicationContext();
        FeedbackTask task = new FeedbackTask(this, local, context, feedbackAnimView, runnable, button);
        executor.execute(task);
    }

    /**
     * Called when the in-app question closes: left without continuing, it keeps no screenshots.
     */
    public void save(boolean continued) {
        if (!continued) {
            state.screenshots.clear();
        }
    }
}
