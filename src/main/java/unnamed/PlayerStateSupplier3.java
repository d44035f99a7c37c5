/*
 * Captures a player, a media item list, a state, an index and a position so that get can later
 * pass them to a static SimpleBasePlayer helper. Kind 0 targets the media3 player class, and any
 * other value targets the ExoPlayer 2 class. The target and the state must come from the matching
 * library, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import java.util.List;

public final class PlayerStateSupplier3 implements ValueSupplier2 {
  public final Object target;
  public final int index;
  public final Object state;
  public final List items;
  public final long position;
  public final int kind;
  public PlayerStateSupplier3(
          Object target,
          List items,
          Object state,
          int index,
          long position,
          int kind) {
    this.kind = kind;
    this.target = target;
    this.items = items;
    this.state = state;
    this.index = index;
    this.position = position;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        SimpleBasePlayer player = (SimpleBasePlayer) target;
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.state;
        return SimpleBasePlayer.a(player, items, state, index, position);
      }
      default: {
        com.google.android.exoplayer2.SimpleBasePlayer player = (com.google.android.exoplayer2.SimpleBasePlayer) target;
        com.google.android.exoplayer2.SimpleBasePlayer.State state = (com.google.android.exoplayer2.SimpleBasePlayer.State) this.state;
        return com.google.android.exoplayer2.SimpleBasePlayer.v(player, items, state, index, position);
      }
    }
  }
}
