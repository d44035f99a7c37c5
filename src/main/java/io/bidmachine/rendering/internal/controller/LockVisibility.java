/*
 * Finds an element by id and, if it is an AdForm, posts a LockVisibilityTask to the UI thread that
 * sets its visibility and then locks it. invoke builds a copy bound to the given completion
 * through create and runs that copy's invokeSuspend synchronously, returning ql2.a. Unknown ids
 * and non-AdForm elements are reported to the controller under the action name "lockVisibility".
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import unnamed.b00;
import unnamed.dx2;
import unnamed.ls0;
import unnamed.ql2;
import unnamed.td2;
import unnamed.w00;

public final class LockVisibility extends td2 implements ls0 {
    public final AdController controller;
    public final String elementId;
    public final boolean visible;

    public LockVisibility(AdController controller, String elementId, b00 completion, boolean visible) {
        super(2, completion);
        this.controller = controller;
        this.elementId = elementId;
        this.visible = visible;
    }

    @Override
    public final b00 create(Object value, b00 continuation) {
        return new LockVisibility(controller, elementId, continuation, visible);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LockVisibility task = (LockVisibility) this.create((w00) coroutineScope, (b00) continuation);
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
            controller.onElementNotFound("lockVisibility", elementId);
        } else if (AdForm.class.isInstance(element)) {
            if (AdForm.class.isInstance(element)) {
                // The visible flag is captured when the task is built, so the task applies the
                // value this instance held when it was posted.
                UiThreadExecutor.post(new LockVisibilityTask(element, this.visible));
            }
        } else {
            // The mismatch names "VisibilityChanger" as the expected type, the same name that the
            // hide, show and unlock actions use.
            controller.onElementTypeMismatch("lockVisibility", elementId, "VisibilityChanger");
        }

        return ql2.a;
    }
}
