/*
 * Supplies a value derived from one boolean, chosen by the type code. Type 0 returns the flag
 * itself, boxed as a Boolean; types 1 to 3 and any other code each pass it to a different static
 * method.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class FlagSupplier implements ValueSupplier {
    public final int type;
    public final boolean flag;

    public FlagSupplier(boolean flag, int type) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.flag;
            case 1:
                return WebViewAdPlayer.a(this.flag);
            case 2:
                return WebViewAdPlayer.k(this.flag);
            case 3:
                return WebViewAdPlayer.d(this.flag);
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k.a(this.flag);
        }
    }
}
