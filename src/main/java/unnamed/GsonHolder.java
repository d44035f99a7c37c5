package unnamed;

import com.google.gson.Gson;

/**
 * The SDK's one shared Gson, created on first use.
 */
public class GsonHolder {
    private static volatile Gson gson;

    public static Gson get() {
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
