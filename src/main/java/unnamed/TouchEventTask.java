/*
 * Runnable that delivers one touch, with its pointer id and coordinates, to the object returned by
 * Cocos2dxGLSurfaceView.a for the stored view, so the touch is handled on whatever thread runs the
 * task.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public final class TouchEventTask implements Runnable {
    public final Cocos2dxGLSurfaceView view;
    public final int pointerId;
    public final float x;
    public final float y;
    public final int action;

    public TouchEventTask(Cocos2dxGLSurfaceView cocos2dxGLSurfaceView, int i, float f, float f2, int i2) {
        action = i2;
        view = cocos2dxGLSurfaceView;
        pointerId = i;
        x = f;
        y = f2;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 are delivered as a down, and 2 and every other value as an up.
        switch (action) {
            case 0:
                Cocos2dxGLSurfaceView.a(view).handleActionDown(pointerId, x, y);
                return;
            case 1:
                Cocos2dxGLSurfaceView.a(view).handleActionDown(pointerId, x, y);
                return;
            case 2:
                Cocos2dxGLSurfaceView.a(view).handleActionUp(pointerId, x, y);
                return;
            default:
                Cocos2dxGLSurfaceView.a(view).handleActionUp(pointerId, x, y);
                return;
        }
    }
}
