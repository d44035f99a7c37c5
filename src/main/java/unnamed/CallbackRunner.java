package unnamed;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final CallbackOwner owner;
    public final TaskHandle task;

    public CallbackRunner(CallbackOwner callbackOwner, TaskHandle taskHandle, int i) {
        this.kind = i;
        this.owner = callbackOwner;
        this.task = taskHandle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TaskHandle taskHandle = this.task;
        CallbackOwner callbackOwner = this.owner;
        // Both kinds currently do the same thing: showFailure with code 2.
        switch (i) {
            case 0:
                // getClass() acts as a null check, throwing before showFailure runs.
                callbackOwner.getClass();
                CallbackOwner.showFailure(callbackOwner, taskHandle, 2);
                break;
            default:
                callbackOwner.getClass();
                CallbackOwner.showFailure(callbackOwner, taskHandle, 2);
                break;
        }
    }
}
