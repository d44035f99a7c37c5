package unnamed

// Delivers the source, then each running result of applying the mapper to the previous result and the next item.
suspend inline fun ResultConsumer.deliverMapped(source: SourceFlow, items: ItemList, crossinline mapper: MapFunction) {
    // For source s and items [a, b] this delivers s, m(s, a), then m(m(s, a), b); no items
    // delivers only s.
    var accumulator = source
    deliver(accumulator)
    for (value in items) {
        accumulator = mapper(accumulator, value)
        deliver(accumulator)
    }
}
