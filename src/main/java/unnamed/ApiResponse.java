/*
 * Holds the result of one request; isSuccess is true only when the body's code is 0 and the HTTP
 * status is 200.
 */
package unnamed;

import com.tiktok.util.JSON;

import org.json.JSONObject;

public final class ApiResponse {
    public JSONObject body;
    public int code;
    public Throwable error;
    public int httpStatus;
    public String message;
    public long durationMs;

    public final boolean isSuccess() {
        JSONObject body = this.body;
        // A code of -1 means the code has not been read yet, so it is filled from the body's
        // "code" field, with -1 again if the field is absent.
        if (this.code == -1 && body != null) {
            this.code = JSON.getInt(body, "code", -1);
        }
        return this.code == 0 && this.httpStatus == 200;
    }
}
