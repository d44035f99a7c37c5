package unnamed;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that talks to the feedback server.
 */
public final class HttpClientHolder {
    public OkHttpClient client;
}
