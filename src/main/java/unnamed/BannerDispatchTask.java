/*
 * Runnable that delivers a deferred call carrying an int and a boolean to one of three targets
 * chosen by type. Two of these are static methods on DTBAdMRAIDBannerController, and the third is
 * a method on another target class.
 */
package unnamed;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class BannerDispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final int arg;
    public final boolean flag;

    public BannerDispatchTask(int arg, boolean flag, int type, Object target) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        int arg = this.arg;
        Object target = this.target;
        // Types 0 and 1 cast target to DTBAdMRAIDBannerController, and every other type casts it
        // to a different class. A mismatched target therefore throws ClassCastException when the
        // task runs, not when it is built.
        switch (type) {
            case 0:
                DTBAdMRAIDBannerController.w((DTBAdMRAIDBannerController) target, arg, flag);
                return;
            case 1:
                DTBAdMRAIDBannerController.f((DTBAdMRAIDBannerController) target, arg, flag);
                return;
            default:
                ((com.adsurge.adn.k.o) target).a(arg, flag);
                return;
        }
    }
}
