/*
 * Turns a GlideUrl into LoadData with a UrlStreamFetcher. An equal URL already in holder's cache
 * is reused, otherwise this one is cached, and the request's TIMEOUT option, built from 2500 and a
 * key string, sets the fetch timeout.
 */
package unnamed;

import java.util.ArrayDeque;

public final class UrlModelLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final TypedHolder holder;

    public UrlModelLoader(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, RequestOptions requestOptions) {
        GlideUrl glideUrl = (GlideUrl) model;
        TypedHolder holder = this.holder;
        BoundedCache cache = (UrlCache) holder.value;
        PooledObject key = PooledObject.obtain(glideUrl);
        Object cached = cache.get(key);
        // The lookup key goes back to PooledObject.POOL as soon as get returns, so the put below
        // obtains a separate key instead of storing the one just returned to the pool.
        ArrayDeque pool = PooledObject.POOL;
        synchronized (pool) {
            pool.offer(key);
        }
        GlideUrl cachedUrl = (GlideUrl) cached;
        if (cachedUrl == null) {
            PooledObject storeKey = PooledObject.obtain(glideUrl);
            cache.put(storeKey, glideUrl);
        } else {
            glideUrl = cachedUrl;
        }
        int timeout = ((Integer) requestOptions.getValue(TIMEOUT)).intValue();
        return new LoadData(glideUrl, new UrlStreamFetcher(glideUrl, timeout));
    }

    @Override
    public final boolean handles(Object obj) {
        // Every model is accepted; the cast throws ClassCastException only for a non-GlideUrl.
        GlideUrl glideUrl = (GlideUrl) obj;
        return true;
    }
}
