/*
 * Runs each task either on the calling thread or by posting it to the main-thread handler, chosen
 * by mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectOrMainExecutor implements Executor {
    public static final DirectOrMainExecutor DIRECT = new DirectOrMainExecutor(0);
    public final int mode;

    public DirectOrMainExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            // Only mode 1 posts to the main handler; modes 0 and 2, and any other value, run the
            // task at once on the caller's thread.
            case 0:
            case 2:
            default:
                runnable.run();
                return;
            case 1:
                Logger2.mainHandler().post(runnable);
                return;
        }
    }
}
