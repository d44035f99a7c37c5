/*
 * Keeps sessions in a map keyed by integer id, next to three injected stores and a lock. runLocked
 * holds that lock around any operation it is given. getSession takes no lock itself; only work
 * passed to runLocked runs under the lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorSessionStore
{
  public static final LogWriter LOG = new LogWriter("ExtractorSessionStoreView");
  public final PackStorage primaryStore;
  public final ValueProvider2 secondaryStore;
  public final IndexStore indexStore;
  /**
   * HashMap is not thread-safe; the lock taken in runLocked is the only guard this class provides.
   */
  public final HashMap sessions;
  public final ReentrantLock lock;
  
  public ExtractorSessionStore(PackStorage primaryStore, ValueProvider2 secondaryStore, IndexStore indexStore)
  {
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
    this.indexStore = indexStore;
    this.sessions = new HashMap();
    this.lock = new ReentrantLock();
  }
  
  public final Session getSession(int sessionId)
  {
    Integer key = sessionId;
    Session session = (Session)this.sessions.get(key);
    if (session != null) {
      return session;
    }
    // A missing id raises SessionNotFoundException carrying the id; id 7 gives "Could not find
    // session 7 while trying to get it", and null is never returned.
    String message = String.format("Could not find session %d while trying to get it", new Object[] { key });
    throw new SessionNotFoundException(message, sessionId);
  }
  
  public final Object runLocked(SessionOperation operation)
  {
    ReentrantLock sessionLock = this.lock;
    try
    {
      // The lock is reentrant, so an operation can call runLocked again on the same thread;
      // finally releases it even if execute throws.
      sessionLock.lock();
      return operation.execute();
    }
    finally
    {
      sessionLock.unlock();
    }
  }
}
