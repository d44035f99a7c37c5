/*
 * Lazily builds one value and keeps it in the volatile cache field. Double-checked locking lets
 * only the first caller inside the lock build it. Both methods fill the same field, so whichever
 * runs first decides what it holds, and getDiskCache casts that value to DiskStore.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LazyDiskCache implements ValueSupplier {
   public volatile Object cache;
   public final Object factory;

   public LazyDiskCache() {
      this.factory = new AtomicBoolean(false);
   }

   public DiskStore getDiskCache() {
      if ((DiskStore)this.cache == null) {
         synchronized (this) {
            if ((DiskStore)this.cache == null) {
               // Needs a factory that is a MultiTaskHolder whose delegate is a ContextHolder.
               File cacheDir = ((ContextHolder)((MultiTaskHolder)this.factory).delegate).context.getCacheDir();
               FileDiskStore store = null;
               File file;
               if (cacheDir == null) {
                  file = null;
               } else {
                  file = new File(cacheDir, "image_manager_disk_cache");
               }
               // A null cache dir, or a directory that neither exists nor can be created, leaves
               // store null here.
               this.cache = file != null && (file.isDirectory() || file.mkdirs()) ? new FileDiskStore(file) : store;
            }
            // Falls back to a DefaultScope, so this method never returns null.
            if ((DiskStore)this.cache == null) {
               this.cache = new DefaultScope(7);
            }
         }
      }

      return (DiskStore)this.cache;
   }

   @Override
   public Object get() {
      if (this.cache == null) {
         synchronized (this) {
            if (this.cache == null) {
               Object value = ((ValueSupplier)this.factory).get();
               // The factory result is checked before it is published, so other threads never see
               // a half-initialized value through the volatile field.
               AdjustIdProvider.checkNotNull(value, "Argument must not be null");
               this.cache = value;
            }
         }
      }

      return this.cache;
   }

   public LazyDiskCache(Object factory) {
      this.factory = factory;
   }
}
