/*
 * Wraps a ThreadPoolExecutor so that it can be used both as an ExecutorService and an
 * AutoCloseable. Every ExecutorService method forwards directly to the wrapped pool. close() adds
 * an orderly shutdown that blocks until the pool terminates, escalating to shutdownNow on the
 * first interrupt.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConcurrentExecutorService implements ExecutorService, AutoCloseable {
    public volatile static int counter;
    public final ThreadPoolExecutor executor;

    public ConcurrentExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor executor = this.executor;
            // An already terminated pool makes close return at once, with no shutdown call.
            boolean terminated = executor.isTerminated();
            if (!terminated) {
                // Stops accepting tasks while letting queued and running ones finish.
                shutdown();
                boolean interrupted = false;
                // Keep waiting until terminated; the first interrupt forces an immediate shutdown.
                while (true) {
                    if (!terminated) {
                        try {
                            // Waits in one-day slices, and the loop repeats until a wait reports
                            // termination.
                            terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Later interrupts are only absorbed, and the wait continues until the
                            // pool ends.
                            if (!interrupted) {
                                shutdownNow();
                                interrupted = true;
                            }
                        }
                    } else {
                        break;
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status so the caller still sees the interrupt after
                    // close returns.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void shutdown() {
        this.executor.shutdown();
    }

    /**
     * Returns the queued tasks that never started.
     */
    public List<Runnable> shutdownNow() {
        return this.executor.shutdownNow();
    }

    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    public Future<?> submit(Runnable task) {
        return this.executor.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return this.executor.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return this.executor.submit(task);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return this.executor.invokeAll(tasks);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.invokeAll(tasks, timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(tasks);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(tasks, timeout, unit);
    }

    public void execute(Runnable command) {
        this.executor.execute(command);
    }

    /**
     * The text is the wrapped executor's own description.
     */
    public String toString() {
        return this.executor.toString();
    }
}
