package unnamed

class ScopedFlowCollector(
    val scopeHolder: CoroutineFlow,
    val coroutineContext: CoroutineScope,
    val transformer: ScopeTransformer,
    val collector: Emitter
) : Emitter {
    /**
     * emit suspends until the previous child has finished, so two children never run at once.
     * UNDISPATCHED runs the new child inline up to its first suspension.
     */
    override suspend fun emit(value: Any?) {
        // cancel previous child as we're ready to accept a new value
        (scopeHolder.job as CoroutineJob?)?.apply {
            cancel(ScopeCancellationException("Child of the scoped flow was cancelled"))
            join()
        }
        // Use saved scope to launch a child
        scopeHolder.job = coroutineContext.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ScopedBlock(
                transformer,
                collector,
                value,
                null
            )
        )
    }
}
