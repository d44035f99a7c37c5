/*
 * A collection view whose membership test and iteration both go through the ContainsPredicate
 * delegate. Copying ignores the delegate and walks each collection among RegistryHolder.registry's
 * values in list order. The size it reports is fixed at zero.
 */
package unnamed;

public final class KeySetView2 extends ImmutableCollectionBase {
   public final transient ContainsPredicate delegate;
   private static final long serialVersionUID = 0L;

   public KeySetView2(ContainsPredicate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean contains(Object o) {
      return this.delegate.contains(o);
   }

   @Override
   public final int copyInto(int index, Object[] array) {
      ImmutableList values = (ImmutableList)RegistryHolder.registry.values();
      IndexedIterator iterator = values.listIterator(0);

      // Each nested copyInto starts at the index the previous one returned, and the last returned
      // index is passed back to the caller.
      while(iterator.hasNext()) {
         ImmutableCollectionBase collection = (ImmutableCollectionBase)iterator.next();
         index = collection.copyInto(index, array);
      }

      return index;
   }

   @Override
   public final UnmodifiableIterator unmodifiableIterator() {
      return new ChainedIterator(this.delegate);
   }

   @Override
   public final int size() {
      return 0;
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }
}
