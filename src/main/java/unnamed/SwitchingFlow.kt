/*
 * Collects the upstream through a collector chosen by caseIndex. Case 1 skips the first value, and
 * case 2 ends collection early by throwing an x that carries its own token.
 */
package unnamed

public class SwitchingFlow(
    val upstream: AsyncTask2,
    val caseIndex: Int
) : AsyncTask2 {
    override suspend fun collect(collector: Emitter) {
        when (caseIndex) {
            0 -> upstream.collect(SizeConstraintsCollector(collector, 0))
            1 -> {
                val nx = CounterRef()
                upstream.collect(OnceEmitter(nx, collector, 1))
            }
            2 -> {
                // A fresh token per call means only this collection's own abort is swallowed. An x
                // carrying any other token is rethrown.
                val token = Any()
                val nx = CounterRef()
                try {
                    upstream.collect(TokenCollector(nx, collector, token, 2))
                } catch (e: x) {
                    if (e.b !== token) throw e
                }
            }
            else -> upstream.collect(SizeConstraintsCollector(collector, 3))
        }
    }
}
