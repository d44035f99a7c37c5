/*
 * A runnable that, when run, passes its owner and task to one of two static methods of
 * com.ironsource.wb. Mode 0 calls e; every other mode value calls c.
 */
package unnamed;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Fixed at construction; only 0 is treated specially by run().
     */
    public final int mode;
    public final com.ironsource.wb owner;
    public final Runnable task;

    public DispatchRunnable6(com.ironsource.wb wb1, Runnable runnable, int i) {
        this.mode = i;
        this.owner = wb1;
        this.task = runnable;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Runnable runnable = this.task;
        com.ironsource.wb owner = this.owner;
        switch (i) {
            case 0:
                com.ironsource.wb.e(owner, runnable);
                return;
            default:
                com.ironsource.wb.c(owner, runnable);
                return;
        }
    }
}
