/*
 * Holds a player, a state and three ints so that one static SimpleBasePlayer call can be made
 * later from get, which returns that call's result. variant 0 targets the androidx.media3 class,
 * and any other value targets the com.google.android.exoplayer2 class, with the same argument
 * order.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ValueSupplier2 {

    public final int variant;
    public final Object player;
    public final Object state;
    public final int positionA;
    public final int positionB;
    public final int flags;


    /**
     * The constructor's parameter order differs from the call order: the three ints come first and
     * variant comes last.
     */
    public PlayerStateSupplier(int positionA, int positionB, int flags, Object player, Object state, int variant) {
       this.variant=variant;
        this.player= player;
        this.state =state;
        this.positionA =positionA;
        this.positionB =positionB;
        this.flags =flags;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                return SimpleBasePlayer.K((SimpleBasePlayer) this.player, (SimpleBasePlayer.State) this.state, this.positionA, this.positionB, this.flags);
            }
            default: {
                return com.google.android.exoplayer2.SimpleBasePlayer.k((com.google.android.exoplayer2.SimpleBasePlayer) this.player,
                        (com.google.android.exoplayer2.SimpleBasePlayer.State) this.state, this.positionA, this.positionB, this.flags);
            }
        }
    }
}
