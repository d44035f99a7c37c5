/*
 * Wraps a Runnable as a BaseTask with a delay and a blocking flag. run simply calls the Runnable,
 * and toString shows the Runnable's class, its hex address, the delay and whether the task blocks.
 */
package unnamed;

public final class ScheduledTask extends BaseTask
{
    public final Runnable runnable;

    public ScheduledTask(long runAfterMillis, Runnable runnable, boolean isBlocking)
    {
        super(runAfterMillis, isBlocking);
        this.runnable = runnable;
    }

    @Override
    public final void run()
    {
        this.runnable.run();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Task[");
        Runnable task = this.runnable;
        builder.append(task.getClass().getSimpleName());
        builder.append('@');
        builder.append(DebugUtils.hexAddress(task));
        builder.append(", ");
        builder.append(this.runAfterMillis);
        builder.append(", ");
        // The blocking flag is written out as "Blocking" or "Non-blocking", and ']' closes the
        // text.
        return StringBuilderUtils.appendAndBuild(builder, this.isBlocking ? "Blocking" : "Non-blocking", ']');
    }
}
