package unnamed;

import java.util.ArrayList;

/**
 * The feedback left unsent by the last form: its entries and its content (a FeedbackConfig). When
 * it has a message or attachments, the next form starts with the recovery dialog, whose recreate
 * button drops the content. Nothing in the tree keeps a feedback here yet.
 */
public final class RecoveryManager {
    public static final RecoveryManager INSTANCE = new RecoveryManager();
    public final ArrayList list = new ArrayList();
    public Object value;
}
