/*
 * OkHttp EventListener that overrides nothing, so every event goes to the base class's empty
 * handlers.
 */
package unnamed;

import okhttp3.EventListener;

public final class NoOpEventListener extends EventListener {
}
