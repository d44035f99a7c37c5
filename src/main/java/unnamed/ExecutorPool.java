package unnamed;

import java.util.concurrent.Executors;

/**
 * The scheduler delayed SDK work (such as PurchaseVerifier's recheck) runs on.
 */
public final class ExecutorPool {
    public final Object scheduler = Executors.newSingleThreadScheduledExecutor();
}
