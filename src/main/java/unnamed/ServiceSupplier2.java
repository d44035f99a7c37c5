/*
 * Supplies a value chosen by the kind fixed at construction. Kinds 0 to 24 each call a different
 * static ServiceProvider method, and 25 builds a new ValuePair from two singleton sources. Kinds
 * 26 to 28 call three other static factories. Any other value, negatives included, falls through
 * to WebViewScreenCapture.a().
 */
package unnamed;

import com.ixtafen.sdkx.extension.TimeFetcher;
import com.inmobi.media.Vg;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.WebViewScreenCapture;
import com.unity3d.services.core.di.ServiceProvider;

public final class ServiceSupplier2 implements ValueSupplier {
    /**
     * invoke does no caching of its own; each call runs the selected branch again.
     */
    public final int kind;

    public ServiceSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServiceProvider.S1();
            case 1:
                return ServiceProvider.s3();
            case 2:
                return ServiceProvider.p();
            case 3:
                return ServiceProvider.i0();
            case 4:
                return ServiceProvider.g0();
            case 5:
                return ServiceProvider.U();
            case 6:
                return ServiceProvider.j0();
            case 7:
                return ServiceProvider.L2();
            case 8:
                return ServiceProvider.Z2();
            case 9:
                return ServiceProvider.n3();
            case 10:
                return ServiceProvider.P();
            case 11:
                return ServiceProvider.E();
            case 12:
                return ServiceProvider.W2();
            case 13:
                return ServiceProvider.J0();
            case 14:
                return ServiceProvider.V1();
            case 15:
                return ServiceProvider.u1();
            case 16:
                return ServiceProvider.B();
            case 17:
                return ServiceProvider.Z0();
            case 18:
                return ServiceProvider.K2();
            case 19:
                return ServiceProvider.C();
            case 20:
                return ServiceProvider.L0();
            case 21:
                return ServiceProvider.f2();
            case 22:
                return ServiceProvider.G0();
            case 23:
                return ServiceProvider.G1();
            case 24:
                return ServiceProvider.x0();
            case 25:
                // A new ValuePair is built on every call, so two invocations never return the same
                // instance from this branch.
                return new ValuePair(LeftSource.INSTANCE, RightSource.INSTANCE, 1);
            case 26:
                return TimeFetcher.a();
            case 27:
                return Vg.c();
            case 28:
                return WebViewAdPlayer.g();
            default:
                // The default branch also catches mistyped kinds, so an out-of-range value returns
                // this result instead of throwing.
                return WebViewScreenCapture.a();
        }
    }
}
