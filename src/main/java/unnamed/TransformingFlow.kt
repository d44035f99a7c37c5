package unnamed

/**
 * Wraps each collector in a GuardedFlowCollector with the transform, then collects upstream into
 * that wrapper.
 */
class TransformingFlow(
    @JvmField val upstream: ComposedInterface,
    @JvmField val transform: FoldOperation
) : ComposedInterface {
    override suspend fun collect(collector: FlowCollector) {
        val guarded = GuardedFlowCollector(collector, transform);
        return upstream.collect(guarded);
    }
}
