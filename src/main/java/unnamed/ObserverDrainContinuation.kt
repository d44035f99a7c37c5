package unnamed

class ObserverDrainContinuation(private val owner: StateOwner) {
  suspend operator fun invoke(v: ResultConsumer<Any?>) {
    val o1 = owner.currentState()
    // A child handle is delivered by itself. Only a marker state carries a node list to walk.
    if (o1 is ChildHandle) {
      v.deliver(o1.child)
      return
    }
    if (o1 !is StateMarker) {
      return
    }
    // No attached list means there is nothing to deliver.
    val s: EmptyState = o1.nodeList() ?: return
    var de: StateBase = s.firstNode() as StateBase
    // Walks the node ring until it arrives back at the list head
    while (de != s) {
      if (de is ChildHandle) {
        v.deliver(de.child)
      }
      de = de.nextNode()
    }
  }
}
