package unnamed;

import java.util.ArrayList;

/**
 * An unsent feedback's content, kept in RecoveryManager.
 */
public final class FeedbackConfig {
    public String message;
    public final ArrayList attachments = new ArrayList();
}
