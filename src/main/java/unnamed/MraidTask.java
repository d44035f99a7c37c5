/*
 * Runnable that defers one of four static MraidAdRenderer calls on a given renderer, chosen by the
 * mode passed at construction.
 */
package unnamed;

import com.renlarix.sdk.mraid.MraidAdRenderer;

public final class MraidTask implements Runnable {
    public final int mode;
    public final MraidAdRenderer renderer;

    public MraidTask(MraidAdRenderer mraidAdRenderer, int mode) {
        this.mode = mode;
        this.renderer = mraidAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        MraidAdRenderer mraidAdRenderer = this.renderer;
        // Only modes 0, 1 and 2 have their own branch; any other value, negatives included, takes
        // the default call.
        switch(currentMode) {
            case 0:
                MraidAdRenderer.b(mraidAdRenderer);
                break;
            case 1:
                MraidAdRenderer.h(mraidAdRenderer);
                break;
            case 2:
                MraidAdRenderer.j(mraidAdRenderer);
                break;
            default:
                MraidAdRenderer.f(mraidAdRenderer);
                break;
        }
    }
}
