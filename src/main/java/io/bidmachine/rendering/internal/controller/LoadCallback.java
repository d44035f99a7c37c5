/*
 * Receives the result of loading an element. On a successful CallbackResult it hands a
 * NativeAdTask (kind 1) for that element to cp1.k, with the pending state's scope and session
 * context. After every result, successful or not, it notifies the controller's listener. Errors go
 * only to c.c and do not notify the listener.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.nativead.tasks.NativeAdTask;
import io.bidmachine.rendering.internal.state.PendingAdState;
import io.bidmachine.util.CallbackResult;
import io.bidmachine.util.ResultCallback;
import unnamed.cp1;

public final class LoadCallback implements ResultCallback {
    public final AdController controller;
    public final String elementId;

    public LoadCallback(AdController controller, String elementId) {
        this.controller = controller;
        this.elementId = elementId;
    }

    @Override
    public final void onError(Throwable error) {
        io.bidmachine.media3.common.audio.c.c(error);
    }

    @Override
    public final void onSuccess(Object value) {
        CallbackResult result = (CallbackResult) value;
        boolean success = result.success;
        AdController controller = this.controller;
        if (success) {
            PendingAdState state = controller.state;
            cp1.k(state.getScope(), state.session.getContext(), null, new NativeAdTask(controller, this.elementId, null, result, 1), 2);
        }

        ControllerListener listener = controller.listener;
        // The listener is optional; when it is null, the notification is skipped.
        if (listener != null) {
            listener.onChanged();
        }
    }
}
