package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource as UTF-8 text.
 */
public final class RawResourceReader {

    private RawResourceReader() {
    }

    /**
     * Returns null when the resource is missing or cannot be read.
     */
    public static String readRaw(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Resources.NotFoundException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
