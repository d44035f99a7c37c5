/*
 * A value object for a successfully loaded image: a Painter plus the ImageResult, with equality
 * defined over both.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class SuccessState extends PainterProvider {
    public final Painter painter;
    public final ImageResult result;

    public SuccessState(Painter painter, ImageResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SuccessState) {
            SuccessState that = (SuccessState) other;
            // painter is compared through Equality.areEqual, and result through its own equals.
            return Equality.areEqual(this.painter, that.painter) && this.result.equals(that.result);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the painter hash plus the result hash; for example, 31 * 2 + 5 =
        // 67.
        int hash = this.painter.hashCode() * 31;
        return this.result.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
