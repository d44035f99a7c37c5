package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The purchase verification's request signing.
 */
public final class Defaults {

    private Defaults() {
    }

    /**
     * The request JSON as the body's "sign" field carries it: its UTF-8 bytes in Base64, on one line.
     */
    public static String sign(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
