package unnamed;

/**
 * The in-house SDK's shared executors.
 */
public final class SdkExecutors {
    public static final ExecutorPool pool = new ExecutorPool();

    private SdkExecutors() {
    }
}
