/*
 * Abstract coroutine context element that exposes an Executor and can be closed; subclasses supply
 * both.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableExecutorScope extends CoroutineContextElement implements Closeable, AutoCloseable {
    static {
        CoroutineContextElement.Key.getClass();
    }

    public abstract Executor getExecutor();
}
