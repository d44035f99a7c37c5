package unnamed

import kotlin.coroutines.coroutineContext

class GuardedFlowCollector(
    @JvmField val downstream: FlowCollector,
    @JvmField val transform: FoldOperation
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }

    // Runs the transform against a context-bound wrapper, then continues with a downstream guarded collector.
    suspend fun invokeCollect() {
        val collector = SafeCollectorContext(downstream, coroutineContext)
        try {
            transform.invoke(collector)
        } finally {
            // Releasing in finally keeps the context wrapper from staying intercepted when the
            // transform throws; the downstream chain then never runs.
            collector.releaseIntercepted()
        }
        val next = downstream
        // Only guarded collectors go on running, so a chain of them runs in order, innermost last.
        if (next is GuardedFlowCollector) next.invokeCollect()
    }

}
