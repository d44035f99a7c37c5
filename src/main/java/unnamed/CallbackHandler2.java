/*
 * Completion node that forwards the completion cause to a stored function and always reports
 * itself as not started.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHandler2 extends CompletionNode {

    public final Function1 callback;

    public CallbackHandler2(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void invoke(final Throwable t) {
        this.callback.invoke(t);
    }

    @Override
    public final boolean isStarted() {
        return false;
    }
}
