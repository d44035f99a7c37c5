/*
 * ValueSupplier whose invoke returns the result of one of eight static no-argument calls, picked
 * by the index given at construction; nothing is stored, so each invoke makes the call again.
 */
package unnamed;

public final class SdkValueSupplier implements ValueSupplier {
    public final int index;

    public SdkValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return com.inmobi.media.x5.b();
            case 1:
                return com.inmobi.media.x5.B();
            case 2:
                return com.inmobi.media.x5.c();
            case 3:
                return com.inmobi.media.x5.a();
            case 4:
                return com.inmobi.media.yb.a();
            case 5:
                return com.inmobi.media.za.a();
            case 6:
                return com.inmobi.media.zc.d();
            // Index 7 and any value outside 0 to 6 end up here.
            default:
                return com.inmobi.media.zc.b();
        }
    }
}
