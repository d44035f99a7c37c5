/*
 * Relays ad-close and obstruction-change callbacks to static hooks on the MRAID renderer it holds.
 * Each hook is passed the renderer, so every event reaches that one instance.
 */
package unnamed;

import com.renlarix.sdk.ad.rendering.ExtendedController;
import com.renlarix.sdk.mraid.MraidAdRenderer;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;

import java.util.List;

public final class AdRendererListener implements ExtendedController.AdCloseListener, ViewTreeInspector.ObstructionsChangeListener {

   public final MraidAdRenderer renderer;

   public AdRendererListener(MraidAdRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onAdClosed() {
      MraidAdRenderer.d(renderer);
   }

   @Override
   public void onChanged(List obstructions) {
      MraidAdRenderer.a(renderer, obstructions);
   }
}
