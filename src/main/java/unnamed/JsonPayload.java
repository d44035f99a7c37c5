/*
 * Subclass of JSONObject that adds no members, so it behaves exactly like a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject
{
}
