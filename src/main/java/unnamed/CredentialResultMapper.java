/*
 * Adapts a Kotlin Function1 to java.util.function.Function. Each apply call passes its argument
 * and the stored function to one companion helper chosen by kind: kinds 0 and 1 go to
 * BeginCreateCredentialUtil, kinds 2 through 8 go to BeginGetCredentialUtil, and any other value
 * goes to PendingIntentHandler. The helper's return value is passed back unchanged.
 */
package unnamed;

import androidx.credentials.provider.PendingIntentHandler;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class CredentialResultMapper implements Function {
    public final Function1 function;
    /**
     * Kind is fixed at construction, so a given instance always routes to the same helper.
     */
    public final int kind;

    public CredentialResultMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        var kind = this.kind;
        var function = this.function;
        switch (kind) {
            case 0:
                var companion = BeginCreateCredentialUtil.Companion;
                return companion.a(obj, function);
            case 1:
                var companion2 = BeginCreateCredentialUtil.Companion;
                return companion2.c(obj, function);
            case 2:
                var companion3 = BeginGetCredentialUtil.Companion;
                return companion3.i(obj, function);
            case 3:
                var companion4 = BeginGetCredentialUtil.Companion;
                return companion4.f(obj, function);
            case 4:
                var companion5 = BeginGetCredentialUtil.Companion;
                return companion5.d(obj, function);
            case 5:
                var companion6 = BeginGetCredentialUtil.Companion;
                return companion6.e(obj, function);
            case 6:
                var companion7 = BeginGetCredentialUtil.Companion;
                return companion7.c(obj, function);
            case 7:
                var companion8 = BeginGetCredentialUtil.Companion;
                return companion8.h(obj, function);
            case 8:
                var companion9 = BeginGetCredentialUtil.Companion;
                return companion9.g(obj, function);
            // Any kind outside 0 to 8, including negative values, lands here without an error.
            default:
                var companion10 = PendingIntentHandler.Companion;
                return companion10.a(obj, function);
        }
    }
}
