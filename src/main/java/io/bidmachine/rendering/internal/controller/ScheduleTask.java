/*
 * Runs on the UI thread and queues a new ScheduledTask for the target ScheduleController. The task
 * is added to pendingTasks and given the delay and a fire time of now plus the delay, then posted.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ScheduleController;
import io.bidmachine.rendering.internal.ScheduledTask;
import io.bidmachine.rendering.utils.UiThreadExecutor;

public final class ScheduleTask implements io.bidmachine.rendering.internal.UiTask {
    public final Object target;
    public final long delay;

    public ScheduleTask(Object target, long delay) {
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final void run() {
        ScheduleController schedule = (ScheduleController) this.target;
        ScheduledTask task = new ScheduledTask(schedule);
        schedule.pendingTasks.add(task);
        long delay = task.delay = this.delay;
        // Example: a delay of 3000 ms gives a fireTime 3000 ms after the current wall-clock time.
        task.fireTime = System.currentTimeMillis() + delay;
        long taskDelay = task.delay;
        // A delay of zero or less posts the task without waiting.
        if (taskDelay > 0L) {
            UiThreadExecutor.postDelayed(task, taskDelay);
            return;
        }
        UiThreadExecutor.post(task);
    }
}
