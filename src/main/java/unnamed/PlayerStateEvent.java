/*
 * Pairs a SimpleBasePlayer.State snapshot with an integer selector as a ListenerSet.Event. The
 * listener set calls invoke once per registered listener, and each call casts that listener to
 * Player.Listener and passes it, with the same stored state, to one of 25 static SimpleBasePlayer
 * methods picked by kind. Both fields are final and nothing per listener is kept, so one instance
 * can be dispatched to every listener in turn and each sees the same state.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
   public final int kind;
   public final SimpleBasePlayer.State state;

   public PlayerStateEvent(SimpleBasePlayer.State state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void invoke(Object player) {
      int id = this.kind;
      // The cast throws ClassCastException before any method runs if the set holds anything that
      // is not a Player.Listener.
      Player.Listener listener = (Player.Listener) player;

      switch(id) {
      case 0:
         SimpleBasePlayer.L(this.state, listener);
         break;
      case 1:
         SimpleBasePlayer.G(this.state, listener);
         break;
      case 2:
         SimpleBasePlayer.j(this.state, listener);
         break;
      case 3:
         SimpleBasePlayer.b(this.state, listener);
         break;
      case 4:
         SimpleBasePlayer.V(this.state, listener);
         break;
      case 5:
         SimpleBasePlayer.f0(this.state, listener);
         break;
      case 6:
         SimpleBasePlayer.R(this.state, listener);
         break;
      case 7:
         SimpleBasePlayer.v(this.state, listener);
         break;
      case 8:
         SimpleBasePlayer.X(this.state, listener);
         break;
      case 9:
         SimpleBasePlayer.i(this.state, listener);
         break;
      case 10:
         SimpleBasePlayer.Y(this.state, listener);
         break;
      case 11:
         SimpleBasePlayer.T(this.state, listener);
         break;
      case 12:
         SimpleBasePlayer.g0(this.state, listener);
         break;
      case 13:
         SimpleBasePlayer.e(this.state, listener);
         break;
      case 14:
         SimpleBasePlayer.x(this.state, listener);
         break;
      case 15:
         SimpleBasePlayer.k0(this.state, listener);
         break;
      case 16:
         SimpleBasePlayer.D(this.state, listener);
         break;
      case 17:
         SimpleBasePlayer.C(this.state, listener);
         break;
      case 18:
         SimpleBasePlayer.e0(this.state, listener);
         break;
      case 19:
         SimpleBasePlayer.h0(this.state, listener);
         break;
      case 20:
         SimpleBasePlayer.S(this.state, listener);
         break;
      case 21:
         SimpleBasePlayer.h(this.state, listener);
         break;
      case 22:
         SimpleBasePlayer.k(this.state, listener);
         break;
      case 23:
         SimpleBasePlayer.q(this.state, listener);
         break;
      // Kind 24 and any value outside 0 to 23, negatives included, reach Q.
      default:
         SimpleBasePlayer.Q(this.state, listener);
      }
   }
}
