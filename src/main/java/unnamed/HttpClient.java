package unnamed;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The purchase verification's HTTP client: posts JSON and hands the answer, or the failure, to the
 * callback on OkHttp's thread.
 */
public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    private HttpClient() {
    }

    public static void post(String url, String json, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(callback);
    }
}
