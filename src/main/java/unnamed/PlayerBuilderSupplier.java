/*
 * Supplies a value built from a fixed LoadControl on each get(): kind 0 calls ExoPlayer.Builder.u,
 * and any other kind calls ExoPlayer.Builder.a.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;

public final class PlayerBuilderSupplier implements ValueSupplier2 {
    public final int kind;
    public final LoadControl loadControl;

    public PlayerBuilderSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.u(this.loadControl);
            default:
                return ExoPlayer.Builder.a(this.loadControl);
        }
    }
}
