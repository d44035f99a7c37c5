/*
 * Runnable that passes its target to one of five static methods on the same class, chosen by type.
 * This defers the action to whichever thread runs the task.
 */
package unnamed;

public final class ServiceActionTask implements Runnable {
    public final int type;
    public final com.ironsource.x2 target;

    public ServiceActionTask(com.ironsource.x2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.ironsource.x2 target = this.target;
        // Types 0 to 3 each map to one method, and any other value, including negatives, takes the
        // default branch.
        switch (type) {
            case 0:
                com.ironsource.x2.N(target);
                return;
            case 1:
                com.ironsource.x2.P(target);
                return;
            case 2:
                com.ironsource.x2.I(target);
                return;
            case 3:
                com.ironsource.x2.M(target);
                return;
            default:
                com.ironsource.x2.L(target);
                return;
        }
    }
}
