/*
 * Captures every argument of one image-rendering call, so the composition runtime can rerun that
 * call through invoke. invoke replays the stored values with refreshed flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public final class ImageComposableWrapper implements PairFunction {
    public final Alignment alignment;
    public final int changedBits;
    public final int defaultBits;
    public final Function1 callback;
    public final ContentScale contentScale;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final ImageSource painter;

    public ImageComposableWrapper(ImageSource painter, Modifier modifier, Function1 callback, Alignment alignment, ContentScale contentScale, int changedFlags, int changedBits, int defaultBits) {
        this.painter = painter;
        this.modifier = modifier;
        this.callback = callback;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = 1;
        Composer composer_ = (Composer) composer;
        ((Integer)changed).intValue();
        // The incoming changed argument is unboxed but not used. The stored flags get bit 0 set
        // first, so a stored 6 becomes 7 before updateChangedFlags adjusts it.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | i);
        int defaultBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        ImageComposable.render(this.painter, this.modifier, this.callback, this.alignment, this.contentScale, this.changedFlags, composer_, changedBits, defaultBits);
        // Returns the unit singleton, because the runtime expects a value from this two-argument
        // function.
        return UnitValue.INSTANCE;
    }
}
