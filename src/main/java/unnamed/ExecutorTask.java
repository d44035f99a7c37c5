package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * Runnable that forwards a stored target, task and argument to one of two Util helpers when run.
 * Kind 0 calls the ExoPlayer Util.b, and any other kind calls the Media3 Util.a with the same
 * three values.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final AudioRendererMediaClock target;
    public final Runnable task;
    public final Object argument;

    public ExecutorTask(final AudioRendererMediaClock target, final Runnable task, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.task = task;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> Util.b(this.target, this.task, this.argument);
            default -> androidx.media3.common.util.Util.a(this.target, this.task, this.argument);
        }
    }
}
