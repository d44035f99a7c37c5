/*
 * Deferred action chosen by type: type 0 formats an elapsed-time message for a label, and any
 * other type records a one-time duration on a NetworkRequest.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.os.SystemClock;

import io.bidmachine.util.network.NetworkRequest;

import unnamed.Duration;
import unnamed.DurationUtils;
import unnamed.FunctionLambda;
import unnamed.RouteLogFormatter;
import unnamed.TimeUnit;
import unnamed.Unit;
import unnamed.ValueSupplier;

public final class TimingAction extends FunctionLambda implements ValueSupplier {
    public final int type;
    public final Object payload;
    public final long startTimeMs;

    /**
     * startTimeMs must come from the clock the chosen type reads: System.currentTimeMillis for
     * type 0 and SystemClock.elapsedRealtime otherwise.
     */
    public TimingAction(Object payload, long startTimeMs, int type) {
        super(0);
        this.type = type;
        this.payload = payload;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append((String) payload).append(" took ");
                // With startTimeMs 1000 and a current time of 1250, the payload and " took " are
                // followed by 250 and " ms".
                return RouteLogFormatter.appendElapsed(System.currentTimeMillis() - startTimeMs, " ms", sb);
            default:
                NetworkRequest worker = (NetworkRequest) payload;
                // Only the first measurement is stored
                if (worker.duration == null) {
                    // The elapsed milliseconds are converted to a Duration value before being
                    // stored.
                    long elapsed = DurationUtils.toDuration(SystemClock.elapsedRealtime() - startTimeMs,
                            TimeUnit.MILLISECONDS);
                    worker.duration = new Duration(elapsed);
                }
                return Unit.INSTANCE;
        }
    }
}
