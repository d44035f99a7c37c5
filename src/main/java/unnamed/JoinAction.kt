/*
 * A one-argument suspending lambda that waits for job to finish and then returns Unit. invoke runs
 * a fresh copy made by create, starting from label 0. If join suspends, the later resume arrives
 * with label 1 and only rethrows a failed result.
 */
package unnamed

class JoinAction(
    @JvmField val job: JobHandle,
    completion: Continuation2?
) : SuspendLambdaBase2(1, completion), Function1<Continuation2?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation2?): Continuation2 {
        return JoinAction(job, completion)
    }

    override fun invoke(o:Continuation2?): Any? =
        (create(o) as JoinAction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                if (job.join(this) === SuspendMarkers.COROUTINE_SUSPENDED) {
                    return SuspendMarkers.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                Log2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
