/*
 * One Function1 that stands for three renderer callbacks and picks one by kind, passing the value
 * on together with the stored renderer.
 */
package unnamed;

import com.renlarix.sdk.mraid.MraidAdRenderer;

import kotlin.jvm.functions.Function1;

public final class MraidRendererCallback implements Function1 {
    public final int kind;
    public final MraidAdRenderer renderer;

    public MraidRendererCallback(MraidAdRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 goes to l with a Boolean, kind 1 goes to g with a Throwable, and any other kind
        // goes to e with a Boolean; a value of the wrong type fails the cast.
        return switch (this.kind) {
            case 0 -> MraidAdRenderer.l(this.renderer, (Boolean) value);
            case 1 -> MraidAdRenderer.g(this.renderer, (Throwable) value);
            default -> MraidAdRenderer.e(this.renderer, (Boolean) value);
        };
    }
}
