package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of the SDK's own pools. Kind 0 makes the file download worker, any other kind a
 * worker of the shared pool. Both carry the "IxtafenSdk" prefix, so work started on them counts
 * as running on an SDK thread.
 */
public class ThreadFactoryImpl implements ThreadFactory {
    public final int kind;
    public AtomicInteger threadNumber = new AtomicInteger(1);

    public ThreadFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = kind == 0 ? "IxtafenSdk-Download-" : "IxtafenSdk-Pool-";
        return new Thread(runnable, name + threadNumber.getAndIncrement());
    }
}
