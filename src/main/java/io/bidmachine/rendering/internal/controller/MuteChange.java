/*
 * Resolves an element by id on the controller and, if it implements Mutable, posts a MuteTask to
 * the UI thread that calls mute or unmute with parameter. create copies the fields under a new
 * completion, invoke runs the copy's invokeSuspend at once and returns ql2.a, and all lookups and
 * error reports go through controller. The action names "mute" and "unmute" label any failure
 * report.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Mutable;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import unnamed.b00;
import unnamed.dx2;
import unnamed.ls0;
import unnamed.ql2;
import unnamed.td2;
import unnamed.w00;

/**
 * Mutes (kind 0) or unmutes (kind 1) an element.
 */
public final class MuteChange extends td2 implements ls0 {
    public final int kind;
    public final AdController controller;
    public final String elementId;
    /**
     * Passed through unchanged, null included, to Mutable.mute or unmute; this class never reads
     * its value.
     */
    public final Integer parameter;

    public MuteChange(AdController controller, String elementId, b00 completion, Integer parameter, int kind) {
        super(2, completion);
        this.kind = kind;
        this.controller = controller;
        this.elementId = elementId;
        this.parameter = parameter;
    }

    @Override
    public final b00 create(Object value, b00 completion) {
        int kind = this.kind;
        String elementId = this.elementId;
        AdController controller = this.controller;
        Integer parameter;
        // Only kind 0 stays 0; any other value becomes 1 in the copy, which MuteTask still treats
        // as unmute.
        switch (kind) {
            case 0:
                parameter = this.parameter;
                return new MuteChange(controller, elementId, completion, parameter, 0);
            default:
                parameter = this.parameter;
                return new MuteChange(controller, elementId, completion, parameter, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        ql2 result = ql2.a;
        b00 completion = (b00) continuation;
        // Both branches do the same work; the copy's own kind decides between mute and unmute in
        // invokeSuspend.
        switch (kind) {
            case 0:
                MuteChange muteTask = (MuteChange) this.create((w00) scope, completion);
                muteTask.invokeSuspend(result);
                return result;
            default:
                MuteChange unmuteTask = (MuteChange) this.create((w00) scope, completion);
                unmuteTask.invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Integer parameter = this.parameter;
        AdController controller = this.controller;
        String elementId = this.elementId;
        Object element;
        switch (kind) {
            case 0:
                dx2.c0(result);
                element = controller.findElement(elementId);
                if (element == null) {
                    controller.onElementNotFound("mute", elementId);
                } else if (Mutable.class.isInstance(element)) {
                    if (Mutable.class.isInstance(element)) {
                        // MuteTask kind 0 calls mute, later on the UI thread, after this method
                        // has returned.
                        UiThreadExecutor.post(new MuteTask(element, parameter, 0));
                    }
                } else {
                    // An element that exists but is not Mutable is reported against the expected
                    // type "Mutable", and nothing is posted.
                    controller.onElementTypeMismatch("mute", elementId, "Mutable");
                }

                return ql2.a;
            default:
                dx2.c0(result);
                element = controller.findElement(elementId);
                if (element == null) {
                    controller.onElementNotFound("unmute", elementId);
                } else if (Mutable.class.isInstance(element)) {
                    if (Mutable.class.isInstance(element)) {
                        // MuteTask kind 1 calls unmute with the same parameter.
                        UiThreadExecutor.post(new MuteTask(element, parameter, 1));
                    }
                } else {
                    controller.onElementTypeMismatch("unmute", elementId, "Mutable");
                }

                return ql2.a;
        }
    }
}
