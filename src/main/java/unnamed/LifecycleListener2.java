/*
 * Callback pair that receives a ResultHolder on start and on stop.
 */
package unnamed;

public interface LifecycleListener2 {
    void onStarted(final ResultHolder holder);

    void onStopped(final ResultHolder holder);
}
