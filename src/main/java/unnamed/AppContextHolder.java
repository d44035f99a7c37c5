package unnamed;

import android.content.Context;

/**
 * The application context the purchase SDK keeps from its start.
 */
public final class AppContextHolder {
    public static Context appContext;
}
