/*
 * Saved state of a suspended copyTo call, holding its collector, output stream and remaining count
 * between resumptions.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamCopyContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public OutputStream output;
    public long remaining;
    public Object result;
    public int label;

    public StreamCopyContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit of label flags this as a resumption when control re-enters copyTo
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return RangeErrorFactory.copyTo(null, null, 0L, this);
    }
}
