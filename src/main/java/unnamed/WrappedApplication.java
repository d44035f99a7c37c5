package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application handed on behind a plain ContextWrapper.
 */
public final class WrappedApplication extends ContextWrapper {
    public WrappedApplication(Context base) {
        super(base);
    }
}
