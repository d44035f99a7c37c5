/*
 * Forwards a progress update to an element found by id. If the element implements Progressable, a
 * ProgressDispatch carrying current, total and factor is posted to the UI thread, where
 * setProgress is called. invoke builds a copy bound to the given completion and runs its
 * invokeSuspend synchronously, returning ql2.a. A missing id is reported as "progress" not found,
 * and an element of another type as a mismatch against "Progress".
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Progressable;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import unnamed.b00;
import unnamed.dx2;
import unnamed.ls0;
import unnamed.ql2;
import unnamed.td2;
import unnamed.w00;

public final class ProgressChange extends td2 implements ls0 {
    public final AdController controller;
    public final String elementId;
    /**
     * current, total and factor are passed on unchanged, with no range or ratio check here, so a
     * zero total reaches setProgress as it is.
     */
    public final long current;
    public final long total;
    public final float factor;

    public ProgressChange(AdController controller, String elementId, b00 completion, long current, long total, float factor) {
        super(2, completion);
        this.controller = controller;
        this.elementId = elementId;
        this.current = current;
        this.total = total;
        this.factor = factor;
    }

    @Override
    public final b00 create(Object value, b00 completion) {
        long total = this.total;
        float factor = this.factor;
        return new ProgressChange(this.controller, this.elementId, completion, this.current, total, factor);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProgressChange task = (ProgressChange) this.create((w00) scope, (b00) continuation);
        ql2 result = ql2.a;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dx2.c0(result);
        AdController controller = this.controller;
        String elementId = this.elementId;
        Object element = controller.findElement(elementId);
        if (element == null) {
            controller.onElementNotFound("progress", elementId);
        } else if (Progressable.class.isInstance(element)) {
            if (Progressable.class.isInstance(element)) {
                long total = this.total;
                float factor = this.factor;
                long current = this.current;
                // The values are read from this copy's fields, which create took from the original
                // instance.
                UiThreadExecutor.post(new ProgressDispatch(element, current, total, factor));
            }
        } else {
            controller.onElementTypeMismatch("progress", elementId, "Progress");
        }

        return ql2.a;
    }
}
