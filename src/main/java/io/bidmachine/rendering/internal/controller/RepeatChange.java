/*
 * Resolves an element by id on the controller and posts an ActionTask to the UI thread. Kind 0
 * needs a Repeatable and posts ActionTask kind 4; kind 1 needs an AdForm and posts ActionTask kind
 * 9. create copies the controller and element id under a new completion, and invoke runs the
 * copy's invokeSuspend at once and returns ql2.a. Failures are reported to the controller under
 * the action names "repeat" and "unlockVisibility".
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Repeatable;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import unnamed.b00;
import unnamed.dx2;
import unnamed.ls0;
import unnamed.ql2;
import unnamed.td2;
import unnamed.w00;

/**
 * Repeats an element (kind 0) or unlocks the visibility of an element (kind 1).
 */
public final class RepeatChange extends td2 implements ls0 {
    public final int kind;
    public final AdController controller;
    public final String elementId;

    public RepeatChange(AdController controller, String elementId, b00 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.controller = controller;
        this.elementId = elementId;
    }

    @Override
    public final b00 create(Object value, b00 completion) {
        int kind = this.kind;
        String elementId = this.elementId;
        AdController controller = this.controller;
        // Any kind other than 0 becomes 1 in the copy, so the copy always either repeats or
        // unlocks.
        switch (kind) {
            case 0:
                return new RepeatChange(controller, elementId, completion, 0);
            default:
                return new RepeatChange(controller, elementId, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        ql2 result = ql2.a;
        b00 completion = (b00) continuation;
        RepeatChange task;
        // Both branches are identical; the kind held by the copy chooses the action in
        // invokeSuspend.
        switch (kind) {
            case 0:
                task = (RepeatChange) this.create((w00) scope, completion);
                task.invokeSuspend(result);
                return result;
            default:
                task = (RepeatChange) this.create((w00) scope, completion);
                task.invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String elementId = this.elementId;
        AdController controller = this.controller;
        Object element;
        switch (kind) {
            case 0:
                dx2.c0(result);
                element = controller.findElement(elementId);
                if (element == null) {
                    // A missing element is reported, and nothing is posted.
                    controller.onElementNotFound("repeat", elementId);
                } else if (Repeatable.class.isInstance(element)) {
                    if (Repeatable.class.isInstance(element)) {
                        // ActionTask carries out the action later on the UI thread, after this
                        // method has returned.
                        UiThreadExecutor.post(new ActionTask(element, 4));
                    }
                } else {
                    // A mismatch reports "Repeatable" as the expected type name.
                    controller.onElementTypeMismatch("repeat", elementId, "Repeatable");
                }

                return ql2.a;
            default:
                dx2.c0(result);
                element = controller.findElement(elementId);
                if (element == null) {
                    controller.onElementNotFound("unlockVisibility", elementId);
                } else if (AdForm.class.isInstance(element)) {
                    if (AdForm.class.isInstance(element)) {
                        UiThreadExecutor.post(new ActionTask(element, 9));
                    }
                } else {
                    // Unlocking checks the same AdForm type and reports the same expected name,
                    // "VisibilityChanger", as hiding, showing and locking.
                    controller.onElementTypeMismatch("unlockVisibility", elementId, "VisibilityChanger");
                }

                return ql2.a;
        }
    }
}
