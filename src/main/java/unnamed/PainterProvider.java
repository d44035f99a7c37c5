/*
 * Abstract source of a Compose Painter that subclasses supply on demand.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterProvider {
    public abstract Painter getPainter();
}
