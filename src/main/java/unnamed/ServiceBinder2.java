/*
 * Binder that only carries a reference to an ExtractionForegroundService, so code receiving this
 * binder can reach the service through the service field.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ServiceBinder2 extends Binder {
    public final ExtractionForegroundService service;

    public ServiceBinder2(ExtractionForegroundService extractionForegroundService) {
        this.service = extractionForegroundService;
    }
}
