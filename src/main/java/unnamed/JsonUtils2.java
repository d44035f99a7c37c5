package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-pair builders: a Bundle or a JSONObject holding a single string value under its key.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The value is stored as a string, not parsed: {"source":"{\"id\":1}"} for ("source", "{\"id\":1}").
     */
    public static JSONObject createJsonObject(String key, String json) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, json);
        } catch (JSONException e) {
            // put(String, Object) throws only for a null key.
            throw new IllegalArgumentException(e);
        }
        return object;
    }

}
