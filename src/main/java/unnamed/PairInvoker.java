/*
 * A two-argument function object whose kind selects one of two actions, both of which return Unit.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PairInvoker extends FunctionLambda implements FoldOperation {
    public final Object captured;
    public final int kind;

    public PairInvoker(Object obj, int i) {
        super(2);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.captured;
        switch (i) {
            // Kind 0 ignores the first argument and schedules a runnable built from the Integer
            // and the captured List on an executor. An exception from scheduling is swallowed, so
            // the caller still gets Unit.
            case 0:
                Integer num2 = (Integer) obj2;
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(10, num2, (List) obj3);
                try {
                    com.facebook.r.c().execute(dispatchRunnable2);
                } catch (Exception unused) {
                    // dispatch failures are ignored
                }
                return unit;
            default:
                io.bidmachine.rendering.internal.detector.brokencreative.a brokenCreativeTracker = (io.bidmachine.rendering.internal.detector.brokencreative.a) obj;
                io.bidmachine.rendering.model.o renderingBidderModelWrapper = (io.bidmachine.rendering.model.o) obj2;
                io.bidmachine.rendering.internal.detector.brokencreative.b detectBroken = (io.bidmachine.rendering.internal.detector.brokencreative.b) obj3;
                // Any other kind records the second argument as a broken item if it is not null
                // and removes the tracker from the active list. It then invokes the callback with
                // all broken items once no trackers remain and the boolean in c_3 is false.
                CopyOnWriteArrayList brokenItems = detectBroken.k;
                if (renderingBidderModelWrapper != null) {
                    brokenItems.add(renderingBidderModelWrapper);
                }
                CopyOnWriteArrayList brokenCreativeTrackers = detectBroken.j;
                brokenCreativeTrackers.remove(brokenCreativeTracker);
                if (brokenCreativeTrackers.isEmpty() && !detectBroken.c_3.get()) {
                    detectBroken.g.invoke(brokenItems);
                }
                return unit;
        }
    }
}
