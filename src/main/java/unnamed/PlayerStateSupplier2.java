/*
 * Deferred supplier that, when get is called, hands the captured SimpleBasePlayer.State and
 * playWhenReady flag to one of four SimpleBasePlayer static methods picked by the kind code, and
 * returns that method's result.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier2 implements ValueSupplier2 {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final boolean playWhenReady;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, boolean playWhenReady, int kind) {
        this.kind = kind;
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final Object get() {
        var currentState = state;
        var flag = playWhenReady;
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.d0(currentState, flag);
            case 1:
                return SimpleBasePlayer.c0(currentState, flag);
            case 2:
                return SimpleBasePlayer.j0(currentState, flag);
            // Kinds 0, 1 and 2 map to d0, c0 and j0; any other kind maps to y.
            default:
                return SimpleBasePlayer.y(currentState, flag);
        }
    }
}
