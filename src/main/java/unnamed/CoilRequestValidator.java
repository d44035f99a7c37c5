/*
 * Checks an image request before loading. It rejects data that is an unbuilt RequestBuilder2 or a
 * Compose ImageBitmap, ImageVector or Painter, and it requires the request's target to be null.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CoilRequestValidator {
   public static final void validateRequest(RequestContext request) {
      Object data = request.data;
      // The builder check runs first, so a builder gets a hint to call build rather than a generic
      // type error.
      if (!(data instanceof RequestBuilder2)) {
         if (data instanceof ImageBitmap) {
            // throwUnsupportedType never returns, so the throw null after it is never reached.
            CoilRequestValidator.throwUnsupportedType("ImageBitmap");
            throw null;
         }
         if (data instanceof ImageVector) {
            CoilRequestValidator.throwUnsupportedType("ImageVector");
            throw null;
         }
         if (data instanceof Painter) {
            CoilRequestValidator.throwUnsupportedType("Painter");
            throw null;
         }
         if (request.target == null) {
            return;
         }
         Preconditions3.fail("request.target must be null.");
         return;
      }
      Preconditions3.fail("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
   }

   /**
    * Always throws IllegalArgumentException. For "Painter" the message reads: Unsupported type:
    * Painter. If you wish to display this Painter, use androidx.compose.foundation.Image.
    */
   public static void throwUnsupportedType(String type) {
      String hint = "If you wish to display this " + type + ", use androidx.compose.foundation.Image.";
      throw new IllegalArgumentException("Unsupported type: " + type + ". " + hint);
   }
}
