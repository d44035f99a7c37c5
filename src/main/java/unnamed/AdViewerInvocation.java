/*
 * Holds an ad object and defers one of three static HandleInvocationsFromAdViewer calls on it
 * until invoke() runs. The kind given at construction chooses the call.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class AdViewerInvocation implements ValueSupplier {
    public final AdObject adObject;
    public final int kind;

    public AdViewerInvocation(AdObject adObject, int kind) {
        this.kind = kind;
        this.adObject = adObject;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        AdObject adObject = this.adObject;
        // Kinds 0 and 1 select fixed calls; any other value, including negatives, takes the
        // default branch.
        switch (i) {
            case 0:
                return HandleInvocationsFromAdViewer.b(adObject);
            case 1:
                return HandleInvocationsFromAdViewer.S(adObject);
            default:
                return HandleInvocationsFromAdViewer.Q(adObject);
        }
    }
}
