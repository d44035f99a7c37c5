/*
 * Wraps a downstream Emitter and handles each emitted value by stage, keeping a mutable state
 * object that SwitchingFlow supplies. Stage 0 forwards each value and records any failure on the
 * CoroutineFlow. Stage 1 drops the first value and forwards every value after it. Any other stage
 * emits START once, on the first positive number.
 */
package unnamed

import java.io.Serializable

class OnceEmitter : Emitter {
    constructor(downstream: Emitter, state: CoroutineFlow) {
        this.downstream = downstream
        this.stage = 0
        this.state = state
    }

    val state: Serializable
    val downstream: Emitter
    val stage: Int

    /**
     * The state's concrete type must match the stage, or the casts in emit fail.
     */
    constructor(state: Serializable, downstream: Emitter, stage: Int) {
        this.state = state
        this.downstream = downstream
        this.stage = stage
    }

    suspend fun emitStartIfFirst(i: Int) {
        if (i > 0) {
            val d = state as BooleanHolder
            if (!d.value) {
                d.value = true
                downstream.emit(EmitStart.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> try {
                downstream.emit(value)
            } catch (e: Throwable) {
                (state as CoroutineFlow).failure = e
                throw e
            }
            1 -> {
                val d = state as CounterRef
                // The count stops at 1, so exactly one value is dropped.
                if (d.count >= 1) {
                    downstream.emit(value)
                } else {
                    d.count++
                }
            }
            else -> emitStartIfFirst((value as Number).toInt())
        }
    }
}
