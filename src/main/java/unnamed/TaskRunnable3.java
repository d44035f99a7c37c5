package unnamed;

import android.content.SharedPreferences;

/**
 * A task picked by its kind. Kind 12 stores a string preference: the caller has already put the
 * value in the PreferenceCache's memory cache, this writes it to the preferences file (commit,
 * on the thread that runs it, normally the SDK's single writer thread).
 * Kinds 0 (MrecAdView: show the banner with its params on the UI thread) and 9 (AuthDialog: the
 * online ID check with name and ID number) are not written yet.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskRunnable3(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12: {
                PreferenceCache preferenceCache = (PreferenceCache) this.target;
                SharedPreferences.Editor editor = preferenceCache.preferences.edit();
                editor.putString((String) this.first, (String) this.second);
                editor.commit();
                break;
            }
            default:
                throw new UnsupportedOperationException("TaskRunnable3 kind " + this.kind + " is not written yet");
        }
    }
}
