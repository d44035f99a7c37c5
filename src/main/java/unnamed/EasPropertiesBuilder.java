package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The YF (EAS) agent's preset properties that go with a verification request.
 */
public final class EasPropertiesBuilder {

    private EasPropertiesBuilder() {
    }

    /**
     * The agent stand-in keeps no preset properties, so the object is empty.
     */
    public static JSONObject build(Context context) {
        return new JSONObject();
    }
}
