/*
 * Adapts a coroutine continuation to ReadHandle: resume continues it with Unit, and fail continues
 * it with a Failure wrapping the error, or with Unit when the error is null. In development mode
 * the constructor also records where the task was created.
 */
package unnamed;

public final class ReadTask implements ReadHandle {
    public final Continuation3 continuation;
    public Throwable created;

    public ReadTask(Continuation3 continuation) {
        this.continuation = continuation;
        String property = System.getProperty("io.ktor.development");
        // Enabled only when the io.ktor.development property parses as true, ignoring case;
        // otherwise created stays null.
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = continuation.hashCode();
            CharHelpers.checkRadix(16);
            // Tags the trace with the continuation's hash in hex, e.g. hash 255 gives "ReadTask
            // 0xff".
            String hexString = Integer.toString(hashCode, 16);
            hexString.getClass();
            Throwable th = new Throwable("ReadTask 0x".concat(hexString));
            ConfigUtils.recordCreation(th);
            this.created = th;
        }
    }

    public final Continuation2 getContinuation() {
        return this.continuation;
    }

    @Override // unnamed.ReadHandle
    public final Throwable getCreated() {
        return this.created;
    }

    @Override // unnamed.ReadHandle
    public final void fail(Throwable th) {
        Continuation2 continuation2 = getContinuation();
        Object failure;
        if (th != null) {
            failure = new Failure(th);
        } else {
            ResumeMarker.INSTANCE.getClass();
            failure = Unit.INSTANCE;
        }
        ((Continuation3) continuation2).resumeWith(failure);
    }

    @Override // unnamed.ReadHandle
    public final void resume() {
        Continuation2 continuation2 = getContinuation();
        ResumeMarker.INSTANCE.getClass();
        ((Continuation3) continuation2).resumeWith(Unit.INSTANCE);
    }
}
