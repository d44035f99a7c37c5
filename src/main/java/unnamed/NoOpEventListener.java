package unnamed;

import org.cocos2dx.okhttp3.EventListener;

/**
 * Overrides nothing, so every event keeps the base class behavior.
 */
public final class NoOpEventListener extends EventListener {
}
