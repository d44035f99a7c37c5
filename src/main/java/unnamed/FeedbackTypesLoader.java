package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads the feedback types from the server on the session's worker thread, then, on the main
 * thread, gives them to the start page as its reasons.
 */
public final class FeedbackTypesLoader implements Runnable {
    public final FeedbackPageHost host;
    public ArrayList types;

    public FeedbackTypesLoader(FeedbackPageHost host) {
        this.host = host;
    }

    /**
     * Runs twice: first on the worker (types still null), then on the main thread.
     */
    @Override
    public void run() {
        if (types == null) {
            ArrayList loaded;
            try {
                loaded = FeedbackBackend.fetchFeedbackTypes(host.session.clientHolder, host.state.appId);
            } catch (IOException e) {
                e.printStackTrace();
                loaded = new ArrayList();
            }
            types = loaded;
            host.session.handler.post(this);
            return;
        }
        if (host.dismissed) {
            return;
        }
        FeedbackGlobals.store.reasons.addAll(types);
        if (host.currentPage != null) {
            host.currentPage.onShown();
        }
    }
}
