package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread "IxtafenSdk-<name>-<number>". Callers test that prefix to tell that they
 * already run on an SDK thread, and then do their work inline instead of queueing it.
 */
public class NamedThreadFactory2 implements ThreadFactory {
    public final String name;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public NamedThreadFactory2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "IxtafenSdk-" + name + "-" + threadNumber.getAndIncrement());
    }
}
