/*
 * Completion handler for one child of a group wait, sharing an AwaitAllState and a continuation. A
 * non-null cause tries to resume the continuation with that failure and, if the resume takes,
 * disposes the handle read from the volatile disposer field. A null cause counts as success: it
 * decrements the shared remaining counter, and the call that brings it to zero gathers each
 * child's completed value into a list and resumes with it.
 */
package unnamed;

import java.util.ArrayList;

public final class AwaitAllNode extends CoroutineJobBase {

  private volatile Object _disposer$volatile;

  // Field offset of _disposer$volatile, used for volatile reads through Unsafe.
  public static final long disposerOffset;

  public DisposableHandle handle;

  public final AwaitAllState state;

  public final Continuation3 continuation;

  public AwaitAllNode(AwaitAllState state, Continuation3 continuation) {
    super();
    this.state = state;
    this.continuation = continuation;
  }

  @Override
  public final boolean isStarted() {
    return false;
  }

  @Override
  public final void onFailure(Throwable cause) {
    int i = 0;
    Continuation3 continuation;
    if (cause != null) {
      continuation = this.continuation;
      // completeResume runs only when tryResume hands back a non-null token.
      ExceptionResult tryResumeWithException = continuation.tryResume(new CompletedExceptionally(cause, false), null);
      if (tryResumeWithException != null) {
        continuation.completeResume(tryResumeWithException);
        ChildHandle disposer = (ChildHandle) UnsafeHolder.UNSAFE.getObjectVolatile(this, disposerOffset);
        if (disposer != null) {
          disposer.dispose();
          return;
        }
        return;
      }
      return;
    } else if (AwaitAllState.remainingUpdater.decrementAndGet(this.state) == 0) {
      continuation = this.continuation;
      Async[] deferreds = this.state.children;
      ArrayList arrayList = new ArrayList(deferreds.length);
      while (i < deferreds.length) {
        arrayList.add(deferreds[i].getCompleted());
        i++;
      }
      continuation.resumeWith(arrayList);
    }
  }


  static {
    try {
      disposerOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AwaitAllNode.class.getDeclaredField("_disposer$volatile"));
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
