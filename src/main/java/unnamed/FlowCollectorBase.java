/*
 * Base for channel flows whose values come from produce, with upstream shown only in toString.
 * When capacity is -3, collect combines the caller's context with this flow's: if that changes
 * nothing it runs produce in place, and if the kindOne element still matches it runs produce
 * through withContext; otherwise it defers to ChannelFlow.collect. Each path passes the suspension
 * marker back as is and otherwise returns Unit.
 */
package unnamed;

public abstract class FlowCollectorBase extends ChannelFlow {
    public final AsyncTask2 upstream;

    public FlowCollectorBase(int i, BufferOverflow bufferOverflow, ContextElementSet contextElementSet, AsyncTask2 asyncTask2) {
        super(contextElementSet, i, bufferOverflow);
        this.upstream = asyncTask2;
    }

    @Override
    public final Object collectTo(ProducerScope producerScope, Continuation2 continuation2) {
        // The producer scope is wrapped as an emitter so produce can send into the channel.
        Object produce = produce(new SuspendEmitter(producerScope), continuation2);
        return produce == CoroutineSingletons.COROUTINE_SUSPENDED ? produce : Unit.INSTANCE;
    }

    @Override
    public final Object collect(Emitter emitter, Continuation2 continuation2) {
        int i = this.capacity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (i == -3) {
            ContextElementSet context = continuation2.getContext();
            ContextElementSet contextElementSet = this.context;
            // A fold over this flow's context decides whether FeedbackUtil.mergeContexts or a
            // plain plus builds the combined context.
            ContextElementSet plus = ((Boolean) contextElementSet.fold(Boolean.FALSE, new MapFunction(5)) ? FeedbackUtil.mergeContexts(context, contextElementSet, false) : context.plus(contextElementSet));
            if (Equality.isEqual(plus, context)) {
                Object produce = produce(emitter, continuation2);
                return produce == coroutineSingletons ? produce : Unit.INSTANCE;
            }
            ContextKey contextKey = SensitiveInputHelper.kindOne;
            if (Equality.isEqual(plus.get(contextKey), context.get(contextKey))) {
                ContextElementSet context2 = continuation2.getContext();
                // Emitters of these two types are passed as they are; any other is wrapped in a
                // SafeEmitter bound to the caller's context.
                if (!(emitter instanceof SuspendEmitter) && !(emitter instanceof NullEmitter)) {
                    emitter = new SafeEmitter(emitter, context2);
                }
                Object withContext = DeviceInfo2.withContext(plus, emitter, ThreadLocalSupport.threadState(plus), new ProduceLambda(this, null, 2), continuation2);
                return withContext == coroutineSingletons ? withContext : Unit.INSTANCE;
            }
        }
        Object collect = super.collect(emitter, continuation2);
        return collect == coroutineSingletons ? collect : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.upstream + " -> " + super.toString();
    }

    public abstract Object produce(Emitter emitter, Continuation2 continuation2);
}
