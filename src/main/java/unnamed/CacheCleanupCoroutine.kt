/*
 * Merges the latest values of several flows into one collector, and separately deletes cache files
 * whose summed score falls below the threshold of a chosen bucket. combine feeds every source into
 * a shared channel and reads it in rounds, emitting only once each source has produced something.
 * cleanup picks one bucket, scores each file not listed in cacheManager.k, and removes those that
 * score too low.
 */
package unnamed

import io.bidmachine.util.cache.a
import io.bidmachine.util.cache.c
import io.bidmachine.util.cache.g
import io.bidmachine.util.cache.h
import io.bidmachine.util.cache.i
import io.bidmachine.util.cache.o
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CacheCleanupCoroutine {

	/**
	 * Collects all [sources] concurrently and, once every source has produced a value, calls
	 * [transform] on [collector] with the latest values. If [target] returns an array, the latest
	 * values are copied into it and that array is passed instead.
	 */
	suspend fun combine(
		sources: Array<out Flow<Any?>>,
		target: () -> Array<Any?>?,
		transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
		collector: FlowCollector<Any?>,
	): Unit = coroutineScope {
		when (sources.size) {
			0 -> return@coroutineScope
			else -> combineLatestImpl(sources, sources.size, target, transform, collector)
		}
	}

	private suspend fun CoroutineScope.combineLatestImpl(
		sources: Array<out Flow<Any?>>,
		size: Int,
		target: () -> Array<Any?>?,
		transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
		collector: FlowCollector<Any?>,
	) {
		// The sentinel fill lets null pass as a real value while still counting each slot's first
		// arrival.
		val array = arrayOfNulls<Any>(size).apply { fill(UNINITIALIZED) }
		val results = Channel<IndexedValue<Any?>>(size)
		// Only the last source to finish closes the channel, so receiveCatching fails and the loop
		// returns only after all sources end.
		val remainingKeysCount = AtomicInteger(size)
		var remaining = size

		// Launch combinations
		sources.forEachIndexed { index, source ->
			launch {
				try {
					source.collect { value -> results.send(IndexedValue(index, value)) }
				} finally {
					// The last finished source closes the channel
					if (remainingKeysCount.decrementAndGet() == 0) results.close()
				}
			}
		}

		// A round drains queued updates until some index repeats. Example: queued
		// (0,a),(1,b),(0,c) gives array [c,b] and a single transform call.
		var version: Byte = 0
		val collectKeys = ByteArray(size)
		while (true) {
			++version
			var update = results.receiveCatching().getOrNull() ?: return
			// Service the results that are already available, at most one per source in a round
			while (true) {
				val (index, value) = update
				val prevValue = array[index]
				array[index] = value
				if (prevValue === UNINITIALIZED) remaining--
				if (collectKeys[index] == version) {
					break
				}
				collectKeys[index] = version
				update = results.tryReceive().getOrNull() ?: break
			}
			// Nothing is emitted until every slot has left UNINITIALIZED.
			if (remaining == 0) {
				val output = target()
				if (output == null) {
					collector.transform(array)
				} else {
					array.copyInto(output)
					collector.transform(output)
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	suspend fun CoroutineScope.cleanup(cache: a, cacheManager: o) {
		// An empty bucket list stops the cleanup before any file is read.
		if ((cache.c.d_3 as List<c>).isEmpty()) {
			cacheManager.e.c("MediaFileCacheManager", g.h)
			return
		}
		val freeSpace = cacheManager.c.b.b()
		// With freeSpace, the first bucket whose range [b, c) contains freeSpace.d is chosen.
		// Without it, the bucket with the largest b is chosen.
		val maxBucket = if (freeSpace != null) {
			(cache.c.d_3 as List<c>).firstOrNull { bucket: c ->
				bucket.b <= freeSpace.d && freeSpace.d < bucket.c
			}
		} else {
			(cache.c.d_3 as List<c>).maxByOrNull { bucket: c ->
				bucket.b
			}
		}

		if (maxBucket == null) {
			cacheManager.e.c("MediaFileCacheManager", LogMessageFactory(freeSpace, 18))
			return
		}

		val deletedFiles = Ref.IntRef()
		cacheManager.a.listFiles(CacheFileFilter(cacheManager))?.forEach { file ->
			// Skip files that are currently in use
			if (synchronized(cacheManager.j) { cacheManager.k[file.path] == null }) {
				val logContainer = cacheManager.e()
				val log = logContainer.b(file)
				if (log != null) {
					val timeScore = maxBucket.d.a(System.currentTimeMillis() - log.g.time)
					val sizeScore = with(maxBucket.e) {
						// A zero a yields a size score of 0.0 instead of dividing by zero.
						// Otherwise, for example, a=100, b=2.0 and log.d=50 gives 2.0*0.5=1.0.
						if (a == 0L) {
							0.0
						} else {
							b * (log.d / a).coerceIn(0.0, 1.0)
						}
					}
					// A type without a slash gives "", so it uses f, not g.
					val typeScore = if (log.b.substringBefore('/', "") == "video") {
						maxBucket.g/*video*/
					} else {
						maxBucket.f
					}.a(log.c)

					// A file is deleted only when its summed score is strictly below maxBucket.a.
					if (timeScore + sizeScore + typeScore < maxBucket.a) {
						deletedFiles.element++
						cacheManager.e().a(file)
						io.bidmachine.media3.common.audio.c.m(file)
						cacheManager.e.c("MediaFileCacheManager", h(file, 0))
					}
				}
			}
		}

		// The count of deleted files is passed on once, after every file has been checked.
		cacheManager.e.c("MediaFileCacheManager", i(deletedFiles, 0))

		with(cacheManager.e()) {
			// d is cleared only while holding the lock on c.
			synchronized(this.c) {
				this.d.clear()
			}
		}
	}

	companion object {
		// Marks slots that have not received a value yet
		private val UNINITIALIZED = Any()
	}
}
