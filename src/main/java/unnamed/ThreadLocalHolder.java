/*
 * Keeps per-thread loops in one static ThreadLocal, so repeated calls on a thread get back the
 * same BaseEventLoop.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal instances = new ThreadLocal();

    // Lazily creates one event loop per thread.
    public static BaseEventLoop getCurrent() {
        var threadLocal = instances;
        BaseEventLoop loop = (BaseEventLoop)threadLocal.get();
        if (loop==null) {
            // The new loop is tied to the calling thread, the same thread whose ThreadLocal slot
            // then stores it.
            loop = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
