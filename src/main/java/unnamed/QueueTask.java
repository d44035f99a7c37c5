/*
 * Task that carries a queue, an owner and a name in public fields set by callers; each of its five
 * flag overrides returns true unconditionally.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueTask extends QueueTaskBase
{
    private static final long serialVersionUID = -176083308134819629L;

    public LinkedBlockingQueue queue;

    public QueueOwner owner;

    public String name;

    @Override
    public final boolean isAvailable()
    {
        return true;
    }

    @Override
    public final boolean isBlocking()
    {
        return true;
    }

    @Override
    public final boolean isRemovable()
    {
        return true;
    }

    @Override
    public final boolean isCancelable()
    {
        return true;
    }

    @Override
    public final boolean isPersistent()
    {
        return true;
    }
}
