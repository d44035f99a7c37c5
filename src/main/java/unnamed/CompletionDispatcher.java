/*
 * Routes a media player's completion event to one of two handlers, chosen by the kind fixed at
 * construction, and casts the target to the type that handler expects.
 */
package unnamed;

import android.media.MediaPlayer;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                com.chartboost.sdk.impl.a1.a((com.chartboost.sdk.impl.a1)target, mediaPlayer);
                break;
            // Every kind other than 0 lands here, so the target must then be of the second type or
            // the cast fails.
            default:
                com.inmobi.media.fn.a((com.inmobi.media.fn)target, mediaPlayer);
        }
    }
}
