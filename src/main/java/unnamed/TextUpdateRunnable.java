/*
 * Writes a stored string into one of three text fields of the activity reached through its holder,
 * chosen by the kind fixed at construction. Each branch fetches its field through a static
 * accessor and skips the write when that field is null, so running this before the field exists
 * does nothing.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class TextUpdateRunnable implements Runnable {
    public final int kind;
    public final org.cocos2dx.lib.b holder;
    public final String text;

    public TextUpdateRunnable(org.cocos2dx.lib.b cocos2dxActivity, String str, int i) {
        this.kind = i;
        this.holder = cocos2dxActivity;
        this.text = str;
    }

    // The kind selects which of the activity's text fields receives the text.
    @Override
    public final void run() {
        int i = this.kind;
        String text = this.text;
        org.cocos2dx.lib.b cocos2dxActivity;
        Cocos2dxActivity activity;

        switch (i) {
            case 0:
                cocos2dxActivity = this.holder;
                // The activity is read from the holder's c field when the task runs, not when it
                // is constructed.
                activity = cocos2dxActivity.c;
                if (Cocos2dxActivity.k(activity) != null) {
                    Cocos2dxActivity.k(activity).setText(text);
                }
                break;
            case 1:
                cocos2dxActivity = this.holder;
                activity = cocos2dxActivity.c;
                if (Cocos2dxActivity.l(activity) != null) {
                    Cocos2dxActivity.l(activity).setText(text);
                }
                break;
            // Any kind other than 0 or 1 targets the third field.
            default:
                cocos2dxActivity = this.holder;
                activity = cocos2dxActivity.c;
                if (Cocos2dxActivity.m(activity) != null) {
                    Cocos2dxActivity.m(activity).setText(text);
                }
                break;
        }
    }
}
