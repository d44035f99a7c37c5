/*
 * Runnable that performs one of three deferred actions, chosen by kind, on the stored target and
 * uses the enabled flag as its argument.
 */
package unnamed;

import io.bidmachine.media3.ui.AspectRatioFrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class DeferredAction implements Runnable
{
    public final int kind;
    public final Object target;
    public boolean enabled;

    /**
     * Used only for kind 2; enabled keeps its default of false.
     */
    public DeferredAction(final AspectRatioFrameLayout target) {
        this.kind = 2;
        this.target = target;
    }

    public DeferredAction(final int kind, final Object target, final boolean enabled)
    {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0: {
                // Applies the flag as keep-screen-on to the view obtained from the activity.
                Cocos2dxActivity.j((Cocos2dxActivity)this.target).setKeepScreenOn(this.enabled);
                return;
            }
            case 1: {
                final SessionHolder cacheHolder = (SessionHolder)this.target;
                final boolean enabled = this.enabled;
                RuntimeGuard.init();
                // Swaps the session's flag and keeps the previous value for the comparison below.
                final DiskCacheSession session = (DiskCacheSession)cacheHolder.session;
                final boolean enabled2 = session.enabled;
                session.enabled = enabled;
                // notify only when the state actually changed
                if (enabled2 != enabled) {
                    ((ConnectivityListener)session.listener).onEnabledChanged(enabled);
                }
                return;
            }
            default: {
                // Clears the flag, so later runs see false.
                this.enabled = false;
                final int resizeFlag = AspectRatioFrameLayout.e;
                return;
            }
        }
    }
}
