/*
 * Wraps a Recyclable so it can be locked against recycling. recycle() while locked only records
 * the request, and unlock() then carries it out. Both state changes are synchronized and call
 * stateVerifier.release() first. A recycled wrapper gives up its resource and returns itself to
 * the shared POOL.
 */
package unnamed;

public final class LockedResource implements Recyclable, ReleaseGuardProvider {
   public static final FactoryPool POOL = ObjectPoolFactory.create(20, new EmptyResponseBody());
   public Recyclable resource;
   public boolean isLocked;
   public boolean isRecycled;
   public final ReleaseGuard stateVerifier = new ReleaseGuard();

   @Override
   public final Class getElementClass() {
      return this.resource.getElementClass();
   }

   public final synchronized void unlock() {
      this.stateVerifier.release();
      // Unlocking twice throws, so each unlock must match exactly one lock.
      if (!this.isLocked) {
         throw new IllegalStateException("Already unlocked");
      } else {
         this.isLocked = false;
         // A recycle requested while locked runs now that isLocked is false.
         if (this.isRecycled) {
            this.recycle();
         }

      }
   }

   @Override
   public final ReleaseGuard getReleaseGuard() {
      return this.stateVerifier;
   }

   @Override
   public final Object get() {
      return this.resource.get();
   }

   @Override
   public final int getSize() {
      return this.resource.getSize();
   }

   @Override
   public final synchronized void recycle() {
      this.stateVerifier.release();
      this.isRecycled = true;
      // While locked, only the flag is set. The getters delegate to resource, so they must not be
      // called after this branch nulls it.
      if (!this.isLocked) {
         this.resource.recycle();
         this.resource = null;
         POOL.release(this);
      }

   }
}
