/*
 * A listener that AdState registers on itself in its constructor; it turns each event code into a
 * readable name and passes "Event: <name>" to c.b together with the owning state's logger.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.controller.AdLogger;

public final class StateEventLogger implements StateListener {

    public final AdState state;

    /**
     * Keeps its owner so that log lines carry the DefaultAdState name built in AdState's
     * constructor.
     */
    public StateEventLogger(final AdState state) {
        this.state = state;
    }

    @Override
    public final void onStateChanged(final AdState adState, final int n) {
        // Code 0 raises NullPointerException before anything is logged.
        if (n == 0) {
            throw null;
        }
        // The logger comes from the state captured at construction, not from the adState argument.
        final AdLogger logger = this.state.logger;
        final StringBuilder sb = new StringBuilder("Event: ");
        // Codes outside 1 to 13 fall through the switch and are logged as "Event: null"; for
        // example, 13 yields "Event: Destroyed".
        String s = "null";
        switch (n) {
            case 13: {
                s = "Destroyed";
                break;
            }
            case 12: {
                s = "Expired";
                break;
            }
            case 11: {
                s = "Finished";
                break;
            }
            case 10: {
                s = "Disappeared";
                break;
            }
            case 9: {
                s = "Appeared";
                break;
            }
            case 8: {
                s = "Clicked";
                break;
            }
            case 7: {
                s = "FailedToShow";
                break;
            }
            case 6: {
                s = "Shown";
                break;
            }
            case 5: {
                s = "ViewabilityShow";
                break;
            }
            case 4: {
                s = "ShowInitiated";
                break;
            }
            case 3: {
                s = "FailedToLoad";
                break;
            }
            case 2: {
                s = "Loaded";
                break;
            }
            case 1: {
                s = "LoadingStarted";
                break;
            }
        }
        sb.append(s);
        io.bidmachine.media3.common.audio.c.b(logger, sb.toString(), false);
    }
}
