package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tries each fetcher in list order until one yields non-null data, and gathers the failures of
 * those before it.
 */
public final class FallbackDataFetcher implements SourceFetcher, ResultCallback {
    public ResultCallback fetchCallback;
    public boolean cancelled;
    public final ArrayList fetchers;
    public List exceptions;
    public int currentIndex;
    public FetchRequest requestScope;
    public final ObjectPool listPool;

    public FallbackDataFetcher(ArrayList fetchers, ObjectPool listPool) {
        this.listPool = listPool;
        // An empty list is rejected, as data class and source are always read from the first
        // fetcher.
        if (fetchers.isEmpty()) {
            Preconditions3.fail("Must not be empty.");
            throw null;
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override // unnamed.SourceFetcher
    public final Class getDataClass() {
        return ((SourceFetcher) fetchers.get(0)).getDataClass();
    }

    @Override // unnamed.SourceFetcher
    public final void cleanup() {
        List acquire = this.exceptions;
        if (acquire != null) {
            this.listPool.release(acquire);
        }
        this.exceptions = null;
        Iterator iter = fetchers.iterator();
        while (iter.hasNext()) {
            ((SourceFetcher) iter.next()).cleanup();
        }
    }

    @Override // unnamed.SourceFetcher
    public final int getDataSource() {
        return ((SourceFetcher) fetchers.get(0)).getDataSource();
    }

    @Override // unnamed.SourceFetcher
    public final void cancel() {
        this.cancelled = true;
        Iterator iter = fetchers.iterator();
        while (iter.hasNext()) {
            ((SourceFetcher) iter.next()).cancel();
        }
    }

    @Override // unnamed.SourceFetcher
    public final void loadData(FetchRequest request, ResultCallback fetchCallback) {
        this.requestScope = request;
        this.fetchCallback = fetchCallback;
        if (this.exceptions == null) {
            this.exceptions = (List) this.listPool.acquire();
        }
        ((SourceFetcher) this.fetchers.get(this.currentIndex)).loadData(request, this);
        // A cancel that arrived while the current fetcher was starting is passed on to all
        // fetchers.
        if (this.cancelled) {
            cancel();
        }
    }

    // Moves on to the next fetcher, or reports all collected failures after the last one
    public final void startNextOrFail() {
        if (this.cancelled) {
            return;
        }
        int index = this.currentIndex;
        ArrayList fetchers = this.fetchers;
        // With three fetchers, indexes 0, 1 and 2 are tried in turn, and a failure at index 2
        // reports all collected exceptions.
        if (index < fetchers.size() - 1) {
            this.currentIndex++;
            loadData(this.requestScope, this.fetchCallback);
        } else {
            AdjustIdProvider.checkNotNull(this.exceptions);
            // The exceptions are copied, so releasing the pooled list in cleanup leaves the
            // reported list intact.
            this.fetchCallback.onLoadFailed(new FetchException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }

    @Override // unnamed.ResultCallback
    public final void onDataReady(Object obj) {
        // Null data counts as a miss, so the next fetcher is tried with no exception recorded.
        if (obj != null) {
            this.fetchCallback.onDataReady(obj);
        } else {
            startNextOrFail();
        }
    }

    @Override // unnamed.ResultCallback
    public final void onLoadFailed(Exception exception) {
        List errors = this.exceptions;
        AdjustIdProvider.requireNonNull(errors, "Argument must not be null");
        ((List) errors).add(exception);
        startNextOrFail();
    }
}
