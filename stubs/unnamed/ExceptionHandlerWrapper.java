/*
 * Stand-in for the TikTok Business SDK's crash handler (renamed into unnamed by the app's build):
 * it logs an uncaught exception and hands it on to the handler that was there before.
 */
package unnamed;

import android.util.Log;

public class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("TikTokBusinessSdk", "uncaught", error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
