package unnamed;

import java.util.TimerTask;

/**
 * Kind 1: the purchase verifier's timer tick, which asks the verify server about the orders still
 * being verified (PurchaseCheckTask).
 */
public final class IndexingTask extends TimerTask {
    public final PurchaseVerifier verifier;
    public final int kind;

    public IndexingTask(PurchaseVerifier verifier, int kind) {
        this.verifier = verifier;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PurchaseCheckTask(verifier).run();
    }
}
