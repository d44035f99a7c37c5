/*
 * Lifecycle contract for a request: state queries, clearing, pausing, resuming and merging with
 * another request.
 */
package unnamed;

public interface Request2 {
    boolean isCompleted();

    boolean isFailed();

    boolean isCancelled();

    void clear();

    boolean merge(Request2 request);

    boolean isRunning();

    void resume();

    void pause();
}
