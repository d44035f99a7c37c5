/*
 * Iterates over the receiving side of a ResultQueue. hasNext either finds an element that is ready
 * now or suspends the caller's continuation until an element arrives or the queue closes. The
 * received element is parked in state, and getNext hands it out and resets state, so each getNext
 * must follow a hasNext. state is a one-slot buffer shared by the two methods. continuation holds
 * the suspended caller only while it waits, and onCancellation forwards cancellation to it.
 */
package unnamed;

public final class ChannelIteratorImpl implements CancellableWaiter {
    public final ResultQueue channel;
    /**
     * The suspended caller of hasNext; set before the waiting tryReceive and cleared once an
     * element or a close has been delivered to it.
     */
    public ResumableContinuation continuation;
    /**
     * NO_RESULT means nothing is buffered, CLOSED means hasNext saw the queue closed, and any
     * other value is an element fetched by hasNext but not yet taken by getNext.
     */
    public Object state = ChannelSymbols.NO_RESULT;

    public ChannelIteratorImpl(ResultQueue resultQueue) {
        this.channel = resultQueue;
    }

    /**
     * Hands out the element buffered by hasNext; a buffered CLOSED turns into the channel's
     * receive exception, and an empty slot means hasNext was skipped.
     */
    public final Object getNext() {
        try {
            Object current = this.state;
            StateMarker noResult = ChannelSymbols.NO_RESULT;
            if (current != noResult) {
                // The slot is emptied before returning or throwing, so one element is never
                // returned twice and the next hasNext goes back to the queue.
                this.state = noResult;
                if (current == ChannelSymbols.CLOSED) {
                    Throwable error = this.channel.getReceiveException();
                    int recoveryToken = ExceptionRecovery.token;
                    throw error;
                }
                return current;
            }
            LogUtils.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            // Throwables leave the method as they are, without being wrapped, through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a Boolean when the answer is known at once; when it has to wait, it returns the
     * result of the suspended continuation instead.
     */
    public final Object hasNext(BaseContinuation baseContinuation) {
        try {
            Object current = this.state;
            StateMarker noResult = ChannelSymbols.NO_RESULT;
            boolean hasValue = true;
            // A buffered element means an earlier hasNext already received it, so repeated hasNext
            // calls return true without consuming more; CLOSED also re-enters the loop and checks
            // the queue again.
            if (current == noResult || current == ChannelSymbols.CLOSED) {
                ResultQueue resultQueue = this.channel;
                ReceiveSegment segment = (ReceiveSegment) ResultQueue.receiveSegmentUpdater.get(resultQueue);
                while (true) {
                    // On close, a stored cause is thrown; without a cause the answer is false and
                    // CLOSED stays in state so getNext can report it.
                    if (resultQueue.isClosedForReceive()) {
                        this.state = ChannelSymbols.CLOSED;
                        Throwable cause = resultQueue.getCloseCause();
                        if (cause != null) {
                            int recoveryToken = ExceptionRecovery.token;
                            throw cause;
                        }
                        hasValue = false;
                        break;
                    }
                    // Each attempt claims its own receiver index atomically and splits it into
                    // segment id and cell, e.g. with a segment size of 32, index 70 gives segment
                    // 2, cell 6.
                    long index = ResultQueue.receiversUpdater.getAndIncrement(resultQueue);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cell = (int) (index % segmentSize);
                    ReceiveSegment target;
                    // The cached segment is reused when its id matches; a null from findSegment
                    // restarts the loop, which claims a fresh index.
                    if (segment.id != segmentId) {
                        target = resultQueue.findSegment(segmentId, segment);
                        if (target == null) {
                            continue;
                        }
                    } else {
                        target = segment;
                    }
                    // The first attempt passes no waiter. FAILED means the cell can't be used and
                    // the loop moves on, SUSPEND_NO_WAITER means the caller must wait, SUSPEND is
                    // treated as unreachable, and any other value is the element.
                    Object result = resultQueue.tryReceive(target, cell, index, null);
                    StateMarker suspend = ChannelSymbols.SUSPEND;
                    if (result != suspend) {
                        StateMarker failed = ChannelSymbols.FAILED;
                        if (result == failed) {
                            // cleanPrev is called on a failed cell only when its index lies below
                            // bufferEnd.
                            if (index < resultQueue.bufferEnd()) {
                                target.cleanPrev();
                            }
                            segment = target;
                            continue;
                        }
                        if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                            // A cancellable continuation around the intercepted caller is built so
                            // that the same cell can be tried again with this iterator as its
                            // waiter.
                            ResumableContinuation suspended = Defaults.createCancellable(Continuations.intercepted(baseContinuation));
                            waiting: {
                                try {
                                    // Stored before the waiting tryReceive so that onCancellation,
                                    // which reads this field, can reach the continuation.
                                    this.continuation = suspended;
                                    Object suspendedResult = resultQueue.tryReceive(target, cell, index, this);
                                    // SUSPEND with a waiter means the waiter is now parked in the
                                    // cell; the segment and cell go to the continuation so a
                                    // cancellation can find that cell.
                                    if (suspendedResult == suspend) {
                                        onCancellation(target, cell);
                                    } else {
                                        if (suspendedResult == failed) {
                                            if (index < resultQueue.bufferEnd()) {
                                                target.cleanPrev();
                                            }
                                            // Retry loop: like the outer loop, but it always
                                            // passes this as the waiter and delivers its outcome
                                            // by resuming the suspended continuation instead of
                                            // returning.
                                            ReceiveSegment retrySegment = (ReceiveSegment) ResultQueue.receiveSegmentUpdater.get(resultQueue);
                                            while (true) {
                                                if (resultQueue.isClosedForReceive()) {
                                                    ResumableContinuation continuation = this.continuation;
                                                    continuation.getClass();
                                                    this.continuation = null;
                                                    this.state = ChannelSymbols.CLOSED;
                                                    Throwable cause = resultQueue.getCloseCause();
                                                    if (cause == null) {
                                                        // A close without a cause resumes the caller with
                                                        // false; a close with a cause resumes it with a
                                                        // FailureResult carrying that cause.
                                                        continuation.resumeWith(Boolean.FALSE);
                                                        break waiting;
                                                    }
                                                    continuation.resumeWith(new FailureResult(cause));
                                                    break waiting;
                                                }
                                                long retryIndex = ResultQueue.receiversUpdater.getAndIncrement(resultQueue);
                                                long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCell = (int) (retryIndex % retrySegmentSize);
                                                ReceiveSegment retryTarget;
                                                if (retrySegment.id != retrySegmentId) {
                                                    retryTarget = resultQueue.findSegment(retrySegmentId, retrySegment);
                                                    if (retryTarget == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    retryTarget = retrySegment;
                                                }
                                                Object retryResult = resultQueue.tryReceive(retryTarget, retryCell, retryIndex, this);
                                                if (retryResult == ChannelSymbols.SUSPEND) {
                                                    onCancellation(retryTarget, retryCell);
                                                    break waiting;
                                                }
                                                if (retryResult == ChannelSymbols.FAILED) {
                                                    if (retryIndex < resultQueue.bufferEnd()) {
                                                        retryTarget.cleanPrev();
                                                    }
                                                    retrySegment = retryTarget;
                                                    continue;
                                                }
                                                // With a waiter supplied, tryReceive is not expected
                                                // to answer SUSPEND_NO_WAITER, so that answer is
                                                // raised as an error.
                                                if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retryTarget.cleanPrev();
                                                this.state = retryResult;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            target.cleanPrev();
                                            this.state = suspendedResult;
                                            this.continuation = null;
                                        }
                                        // Reached after an element was stored in state, either at
                                        // once or in the retry loop; closes and fresh suspensions
                                        // leave through break waiting and skip this resume.
                                        suspended.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // Any throwable releases the continuation before it is
                                    // rethrown.
                                    suspended.release();
                                    throw th;
                                }
                            }
                            // The Boolean is delivered through the continuation, so its result is
                            // returned here rather than hasValue.
                            return suspended.getResult();
                        }
                        // An element received on the first attempt is stored, and the loop ends
                        // with hasValue still true.
                        target.cleanPrev();
                        this.state = result;
                        break;
                    }
                    LogUtils.fail("unreachable");
                    return null;
                }
            }
            return hasValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCancellation(ReferenceCountedNode reference, int index) {
        ResumableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.onCancellation(reference, index);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
