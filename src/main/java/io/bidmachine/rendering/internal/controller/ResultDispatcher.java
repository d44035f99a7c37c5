/*
 * Delivers a value to a target on the UI thread, chosen by kind. Kind 0 passes the value inside a
 * CallbackResult to a ScheduleController's onResult, kind 1 passes an IabEvent to an AdForm, and
 * any other kind passes a String to an EventReceiver. target and payload must match the types cast
 * for their kind, or run throws ClassCastException.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.IabEvent;
import io.bidmachine.rendering.internal.EventReceiver;
import io.bidmachine.rendering.internal.ScheduleController;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.util.CallbackResult;

public final class ResultDispatcher implements io.bidmachine.rendering.internal.UiTask {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackResult res = (CallbackResult) payload;
                ((ScheduleController) target).onResult(res.value);
                return;
            case 1:
                ((AdForm) target).onIabEvent((IabEvent) payload);
                return;
            default:
                ((EventReceiver) target).onEvent((String) payload);
        }
    }
}
