package unnamed;

import android.content.Context;

/**
 * A stamp taken for the context when the real-name form succeeds.
 */
public final class SessionStamp {
    public final Context context;
    public Long value;

    public SessionStamp(Context context) {
        this.context = context;
    }

    public void update(long stamp) {
        this.value = stamp;
    }

    public Long value() {
        return value;
    }
}
