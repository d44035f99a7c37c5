/*
 * Wraps a target object and an action code so that a later run(), on whatever thread executes this
 * Runnable, calls one of four static routines on the target's class.
 */
package unnamed;

public final class ActionTask implements Runnable {
    public final int action;
    public final com.ironsource.w9 target;

    public ActionTask(com.ironsource.w9 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.ironsource.w9 task = this.target;
        // Codes 0, 1 and 2 each pick their own routine; every other value, negatives included,
        // falls to the default branch.
        switch (action) {
            case 0:
                com.ironsource.w9.h(task);
                return;
            case 1:
                com.ironsource.w9.i(task);
                return;
            case 2:
                com.ironsource.w9.e(task);
                return;
            default:
                com.ironsource.w9.f(task);
                return;
        }
    }
}
