/*
 * Runnable that calls one of two static methods on a stored MRAID controller, picked by an index
 * fixed at construction.
 */
package unnamed;

import com.amazon.device.ads.DTBAdMRAIDController;

public final class MraidRunner implements Runnable {
    public final int index;
    public final DTBAdMRAIDController controller;

    public MraidRunner(DTBAdMRAIDController controller, int i) {
        this.index = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int index = this.index;
        DTBAdMRAIDController controller = this.controller;

        switch (index) {
            case 0:
                DTBAdMRAIDController.a(controller);
                break;
            // Only index 0 selects a; every other value, 1 and negatives included, selects c.
            default:
                DTBAdMRAIDController.c(controller);
                break;
        }
    }
}
