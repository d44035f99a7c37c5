/*
 * Handler that turns video-control messages into calls on a helper held through a weak reference.
 * message.what picks the static helper method, and arg1 is passed as the first int in every case
 * except 1000. The remaining arguments come from arg2, obj or a Rect. Codes without a case do
 * nothing here, and every message is then passed on to the base handleMessage.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxVideoHelper;

public final class VideoEventHandler extends Handler
{
    /**
     * Must be set before messages arrive. If the helper has been collected, get() yields null, and
     * that null is passed on.
     */
    public WeakReference helperRef;

    @Override
    public final void handleMessage(final Message message)
    {
        final Cocos2dxVideoHelper helper = (Cocos2dxVideoHelper)this.helperRef.get();
        switch (message.what)
        {
            case 1: {
                Cocos2dxVideoHelper.d(helper, message.arg1);
                break;
            }
            case 3: {
                // The Rect is unpacked as left, top, right and bottom.
                final Rect rect = (Rect)message.obj;
                Cocos2dxVideoHelper.h(helper, message.arg1, rect.left, rect.top, rect.right, rect.bottom);
                break;
            }
            case 4: {
                Cocos2dxVideoHelper.l(helper, message.arg1);
                break;
            }
            case 5: {
                Cocos2dxVideoHelper.c(helper, message.arg1);
                break;
            }
            case 7: {
                Cocos2dxVideoHelper.m(helper, message.arg1);
                break;
            }
            case 9: {
                // For codes 9, 11 and 12, an arg2 of 1 means true and any other value means false.
                if (message.arg2 == 1) {
                    Cocos2dxVideoHelper.j(helper, message.arg1, true);
                }
                else {
                    Cocos2dxVideoHelper.j(helper, message.arg1, false);
                }
                break;
            }
            case 13: {
                // arg2 carries tenths: 7 gives 0.7f and 15 gives 1.5f.
                Cocos2dxVideoHelper.k(helper, message.arg1, (float)message.arg2 / 10.0f);
                break;
            }
            case 1000: {
                // Code 1000 is the only one that calls the helper without an arg1 value.
                Cocos2dxVideoHelper.n(helper);
                break;
            }
            case 8: {
                Cocos2dxVideoHelper.e(helper, message.arg1, message.arg2);
                break;
            }
            case 12: {
                if (message.arg2 == 1) {
                    Cocos2dxVideoHelper.f(helper, message.arg1, true);
                }
                else {
                    Cocos2dxVideoHelper.f(helper, message.arg1, false);
                }
                break;
            }
            case 0: {
                Cocos2dxVideoHelper.b(helper, message.arg1);
                break;
            }
            case 2: {
                // obj must be a String here.
                Cocos2dxVideoHelper.i(helper, message.arg1, message.arg2, (String)message.obj);
                break;
            }
            case 11: {
                if (message.arg2 == 1) {
                    Cocos2dxVideoHelper.g(helper, message.arg1, true);
                }
                else {
                    Cocos2dxVideoHelper.g(helper, message.arg1, false);
                }
                break;
            }
        }
        super.handleMessage(message);
    }
}
