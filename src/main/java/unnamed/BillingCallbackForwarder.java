/*
 * Adapts the zzbb callback to a zzp by passing the int given to zza unchanged to the delegate's
 * zzb.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

// 将回调的结果码转交给 delegate
public final class BillingCallbackForwarder extends zzbb {
    public final zzp delegate;

    public BillingCallbackForwarder(zzp delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(int i) {
        this.delegate.zzb(i);
    }
}
