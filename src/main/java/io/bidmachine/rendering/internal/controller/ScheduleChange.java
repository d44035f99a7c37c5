/*
 * Finds an element by id and, if it implements Schedulable, posts a ScheduleTask carrying delay to
 * the UI thread, which queues a scheduled task on that element. invoke builds a copy bound to the
 * given completion and runs its invokeSuspend synchronously, returning ql2.a. Unknown ids are
 * reported as "schedule" not found, and elements of another type as a mismatch against "Schedule".
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Schedulable;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import unnamed.b00;
import unnamed.dx2;
import unnamed.ls0;
import unnamed.ql2;
import unnamed.td2;
import unnamed.w00;

public final class ScheduleChange extends td2 implements ls0 {
    public final AdController controller;
    public final String elementId;
    /**
     * ScheduleTask adds this value to System.currentTimeMillis, so it is in milliseconds; a value
     * of zero or less schedules the task without waiting.
     */
    public final long delay;

    public ScheduleChange(AdController controller, String elementId, b00 completion, long delay) {
        super(2, completion);
        this.controller = controller;
        this.elementId = elementId;
        this.delay = delay;
    }

    @Override
    public final b00 create(Object value, b00 completion) {
        return new ScheduleChange(this.controller, this.elementId, completion, this.delay);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScheduleChange task = (ScheduleChange) this.create((w00) scope, (b00) continuation);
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
            controller.onElementNotFound("schedule", elementId);
        } else if (Schedulable.class.isInstance(element)) {
            if (Schedulable.class.isInstance(element)) {
                long delay = this.delay;
                // The delay is captured when the task is built, and the queueing happens later on
                // the UI thread.
                UiThreadExecutor.post(new ScheduleTask(element, delay));
            }
        } else {
            controller.onElementTypeMismatch("schedule", elementId, "Schedule");
        }

        return ql2.a;
    }
}
