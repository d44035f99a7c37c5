/*
 * Supplier that, on each get call, passes the stored media source factory to one of four static
 * ExoPlayer.Builder methods chosen by kind, and returns that method's result.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public final class PlayerBuilderSupplier2 implements ValueSupplier2 {
    public final int kind;
    public final MediaSource.Factory factory;

    public PlayerBuilderSupplier2(MediaSource.Factory factory2, int i) {
        this.kind = i;
        this.factory = factory2;
    }

    @Override // unnamed.ValueSupplier2
    public final Object get() {
        int i = this.kind;
        MediaSource.Factory factory2 = this.factory;
        // Kinds 0, 1 and 2 select r, c and e; any other value, including a negative one, selects
        // l.
        switch (i) {
            case 0:
                return ExoPlayer.Builder.r(factory2);
            case 1:
                return ExoPlayer.Builder.c(factory2);
            case 2:
                return ExoPlayer.Builder.e(factory2);
            default:
                return ExoPlayer.Builder.l(factory2);
        }
    }
}
