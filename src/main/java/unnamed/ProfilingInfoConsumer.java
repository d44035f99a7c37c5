/*
 * Receives a profiling state code, wraps it in a report and serializes it to JSON. The JSON is
 * written to the "profiling-manager-info" file of the session fixed at construction, in the store
 * held by the task's target. An IOException from encoding or writing is logged as a warning and
 * swallowed, so callers never see it.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoConsumer implements Consumer {
    public final ProfilingTask task;
    public final String sessionId;

    public ProfilingInfoConsumer(ProfilingTask task, String sessionId) {
        this.task = task;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object obj) {
        String sessionId = this.sessionId;
        Integer state = (Integer) obj;
        SessionMetadataStore store = (SessionMetadataStore) task.target;
        // Unboxing here throws NullPointerException if a null state was passed to accept.
        int stateValue = state;
        ProfilingState profilingState = new ProfilingState(stateValue);
        ProfilingReport report = new ProfilingReport(profilingState);
        try {
            String json = ProfilingInfoSerializer.INSTANCE.encode(report);
            SessionMetadataStore.writeTextFile(store.fileStore.getSessionFile(sessionId, "profiling-manager-info"), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + sessionId, e);
        }
    }
}
