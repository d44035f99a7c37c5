/*
 * Network-type listener that passes each new network type to one of two bandwidth meter classes,
 * chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    public final int kind;
    public final Object meter;


    public NetworkTypeListener(Object o, int i) {
        this.kind = i;
        this.meter = o;
    }

    @Override
    public final void onNetworkTypeChanged(final int n) {
        switch (kind) {
            // Every kind except 0 casts meter to ExperimentalBandwidthMeter; kind must match the
            // meter's actual class or the cast throws ClassCastException.
            default: {
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) this.meter, n);
                return;
            }
            case 0:  {
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) this.meter, n);
                return;
            }
        }
    }
}
