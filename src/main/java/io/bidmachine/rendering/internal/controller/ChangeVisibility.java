/*
 * Looks up an element of an ad controller by id and, on the UI thread, hides it (kind 0) or shows
 * it (any other kind). create copies the fields under a new completion, invoke runs that copy's
 * invokeSuspend at once and returns ql2.a, and invokeSuspend resolves the element and posts a
 * ProgressTask of kind 0 or 1. That task hands the element to visibilityController, not to
 * controller, along with whether parameter is non-null. The lookup and its error reports go
 * through controller.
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

/**
 * Hides (kind 0) or shows (kind 1) an ad form element.
 */
public final class ChangeVisibility extends td2 implements ls0 {
    public final int kind;
    public final AdController controller;
    public final String elementId;
    /**
     * Receives the changeVisibility call made by the posted ProgressTask; it may differ from
     * controller, which is used only for the lookup and error reporting.
     */
    public final AdController visibilityController;
    public final Integer parameter;

    public ChangeVisibility(AdController controller, String elementId, b00 completion, AdController visibilityController, Integer parameter, int kind) {
        super(2, completion);
        this.kind = kind;
        this.controller = controller;
        this.elementId = elementId;
        this.visibilityController = visibilityController;
        this.parameter = parameter;
    }

    @Override
    public final b00 create(Object value, b00 completion) {
        // Any kind other than 0 becomes 1 in the copy, so only 0 hides and every other value
        // shows.
        switch (kind) {
            case 0:
                return new ChangeVisibility(controller, elementId, completion, visibilityController, parameter, 0);
            default:
                return new ChangeVisibility(controller, elementId, completion, visibilityController, parameter, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ql2 result = ql2.a;
        b00 completion = (b00) continuation;
        ((ChangeVisibility) this.create((w00) scope, completion)).invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdController target = this.visibilityController;
        Integer parameter = this.parameter;
        AdController controller = this.controller;
        String elementId = this.elementId;
        switch (kind) {
            case 0: {
                dx2.c0(result);
                Object element = controller.findElement(elementId);
                if (element == null) {
                    // A missing element is reported under the action name "hide", and nothing is
                    // posted.
                    controller.onElementNotFound("hide", elementId);
                } else if (AdForm.class.isInstance(element)) {
                    if (AdForm.class.isInstance(element)) {
                        // The view work is deferred to the UI thread, so this method has returned
                        // ql2.a before it runs.
                        UiThreadExecutor.post(new ProgressTask(element, target, parameter, 0));
                    }
                } else {
                    // An element that exists but is not an AdForm is reported as a mismatch
                    // against the expected type name "VisibilityChanger".
                    controller.onElementTypeMismatch("hide", elementId, "VisibilityChanger");
                }

                return ql2.a;
            }
            default: {
                dx2.c0(result);
                Object element = controller.findElement(elementId);
                if (element == null) {
                    controller.onElementNotFound("show", elementId);
                } else if (AdForm.class.isInstance(element)) {
                    if (AdForm.class.isInstance(element)) {
                        UiThreadExecutor.post(new ProgressTask(element, target, parameter, 1));
                    }
                } else {
                    controller.onElementTypeMismatch("show", elementId, "VisibilityChanger");
                }

                return ql2.a;
            }
        }
    }
}
