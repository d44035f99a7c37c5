package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * What the feedback pages share while a feedback dialog is open: its host, the reasons the server
 * gave, and the contact last typed (kept for the next dialog).
 */
public final class FeedbackStore {
    public WeakReference hostReference;
    public final ArrayList reasons = new ArrayList();
    public final ArrayList tipsReasons = new ArrayList();
    public String contact;
}
