/*
 * Wraps each emitted value with this collector's fixed index, sends it to the target, then yields.
 */
package unnamed

class IndexedCollector(
    @JvmField val flow: SendTarget<IndexedItem<Any?>>,
    @JvmField val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flow.send(IndexedItem(index, value))
        FeedbackUtil.yieldNow()
    }
}
