/*
 * Captures a video index and an event so that the native Cocos2dxVideoHelper callback runs later,
 * on whichever thread executes this Runnable.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxVideoHelper;

public final class VideoCallbackRunnable implements Runnable {
    public final int index;
    public final int event;

    public VideoCallbackRunnable(int index, int event) {
        this.index = index;
        this.event = event;
    }

    @Override
    public final void run() {
        Cocos2dxVideoHelper.nativeExecuteVideoCallback(this.index, this.event);
    }
}
