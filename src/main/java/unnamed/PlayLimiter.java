package unnamed;

/**
 * The play-time limit of a minor (the real-name form schedules it once): kind 8 runs at 20:00
 * and kind 7 at 21:00, GMT+8. What it does then is in no file (the form names its timers as
 * TaskRunnable kinds 7 and 8, which that class does not have), so it does nothing.
 */
public final class PlayLimiter implements Runnable {
    public static boolean limitScheduled;

    public final int kind;

    public PlayLimiter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
