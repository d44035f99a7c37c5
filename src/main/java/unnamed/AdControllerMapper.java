/*
 * Adapts static AdController callbacks to a Kotlin one-argument function. The selector fixed at
 * construction picks which callback receives the controller and the argument, and that callback's
 * result is returned unchanged.
 */
package unnamed;

import com.renlarix.sdk.AdController;
import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;

import kotlin.jvm.functions.Function1;

public final class AdControllerMapper implements Function1 {
    public final AdController controller;
    public final int selector;

    public AdControllerMapper(AdController adController, int i) {
        this.selector = i;
        this.controller = adController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        AdController adController = this.controller;
        // Selectors 0 and 2 expect a BaseError, and 1 and every other value expect a
        // ParsedAdMarkupResponse, so an argument of the wrong type throws ClassCastException at
        // the cast.
        switch (i) {
            case 0:
                return AdController.f(adController, (BaseError) obj);
            case 1:
                return AdController.e(adController, (ParsedAdMarkupResponse) obj);
            case 2:
                return AdController.a(adController, (BaseError) obj);
            default:
                return AdController.c(adController, (ParsedAdMarkupResponse) obj);
        }
    }
}
