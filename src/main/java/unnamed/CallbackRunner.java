/*
 * Runnable that, when run, calls the static AuthDialog.onAuthFailed with the stored owner, the
 * stored task and failure code 2.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final AuthDialog owner;
    public final TaskHandle task;

    public CallbackRunner(AuthDialog callbackOwner, TaskHandle taskHandle, int i) {
        this.kind = i;
        this.owner = callbackOwner;
        this.task = taskHandle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TaskHandle taskHandle = this.task;
        AuthDialog callbackOwner = this.owner;
        // Both kinds currently do the same thing: onAuthFailed with code 2.
        switch (i) {
            case 0:
                // getClass() throws NullPointerException here if the owner is null, before the
                // callback runs.
                callbackOwner.getClass();
                AuthDialog.onAuthFailed(callbackOwner, taskHandle, 2);
                break;
            default:
                callbackOwner.getClass();
                AuthDialog.onAuthFailed(callbackOwner, taskHandle, 2);
                break;
        }
    }
}
