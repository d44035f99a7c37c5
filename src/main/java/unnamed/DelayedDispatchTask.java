/*
 * Packs one deferred call into a Runnable: a kind tag picks which of five methods run forwards to,
 * and target, first, second, third and index are cast to that method's parameter types. Callers
 * must pair kind with matching objects, or the casts in run throw ClassCastException. The sensor
 * constructor fixes kind at 2; the other two take kind as their last argument.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class DelayedDispatchTask implements Runnable {

    /**
     * 0 and 1 call the two OfflineLicenseHelper variants, 2 the sensor owner, 3 a load-event
     * dispatch, and any other value the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    public DelayedDispatchTask(com.applovin.impl.f0 owner, SensorEventListener sensorEventListener, Sensor sensor, int i, com.applovin.impl.sdk.o sdk) {
        this.kind = 2;
        this.target = owner;
        this.first = sensorEventListener;
        this.second = sensor;
        this.index = i;
        this.third = sdk;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OfflineLicenseHelper.d((OfflineLicenseHelper) this.target, this.index, (byte[]) this.first, (DrmLicenseCallback) this.second, (Format) this.third);
                return;
            case 1:
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.e((com.google.android.exoplayer2.drm.OfflineLicenseHelper) this.target, this.index, (byte[]) this.first, (DrmLicenseCallback) this.second, (com.google.android.exoplayer2.Format) this.third);
                return;
            case 2:
                com.applovin.impl.f0.a((com.applovin.impl.f0) this.target, (SensorEventListener) this.first, (Sensor) this.second, this.index, (com.applovin.impl.sdk.o) this.third);
                return;
            case 3: {
                io.bidmachine.media3.exoplayer.s0 owner = (io.bidmachine.media3.exoplayer.s0) this.target;
                Pair pair = (Pair) this.first;
                io.bidmachine.media3.exoplayer.source.t loadEventInfo = (io.bidmachine.media3.exoplayer.source.t) this.second;
                io.bidmachine.media3.exoplayer.source.y mediaLoadData = (io.bidmachine.media3.exoplayer.source.y) this.third;
                // The pair's first element is cast to Integer, and both halves go to q along with
                // the load event, media data and index.
                owner.c.h.q((Integer) pair.first, (io.bidmachine.media3.exoplayer.source.c0) pair.second, loadEventInfo, mediaLoadData, this.index);
                return;
            }
            default:
                ((com.adsurge.adn.k.z.a) this.target).a((Pair) this.first, (com.adsurge.adn.q.p) this.second, (com.adsurge.adn.q.s) this.third, this.index);
                return;
        }
    }

    /**
     * Fills the fields read by kinds 0 and 1: first is the license bytes, second the callback and
     * obj2 the format object of the matching player library.
     */
    public DelayedDispatchTask(Object obj, int i, byte[] bArr, DrmLicenseCallback drmLicenseCallback, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.first = bArr;
        this.second = drmLicenseCallback;
        this.third = obj2;
    }

    /**
     * Fills the fields read by kind 3 and the default branch, where first must be a Pair.
     */
    public DelayedDispatchTask(Object obj, Pair pair, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.first = pair;
        this.second = obj2;
        this.third = obj3;
        this.index = i;
    }
}
