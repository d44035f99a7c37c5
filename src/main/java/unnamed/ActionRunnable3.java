/*
 * Runnable that passes its stored ActionData to its ActionHandler when run. The kind value picks a
 * switch branch, but both branches make the same handle call, so every kind behaves alike.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final ActionHandler handler;
    public final ActionData data;

    public ActionRunnable3(ActionHandler handler, ActionData data, int i) {
        this.kind = i;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ActionData actionData = this.data;
        ActionHandler actionHandler = this.handler;
        switch (i) {
            case 0:
                actionHandler.handle(actionData);
                return;
            default:
                actionHandler.handle(actionData);
                return;
        }
    }
}
