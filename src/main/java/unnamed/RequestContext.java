/*
 * Context wrapper that holds the shared pieces handed to it: registry, engine, request tracker,
 * target factory, component list and transcode map, plus model loader factory wrapped in a
 * LazyDiskCache. Its base is the application context of the Context passed in, so the wrapper does
 * not hold the given context itself.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class RequestContext extends ContextWrapper {
    public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions();
    public final ArrayPool registry;
    public final Engine engine;
    public final List registeredComponents;
    public final ExecutorHolder2 imageViewTargetFactory;
    public final LazyDiskCache lazyRegistry;
    public final ArrayMap transcodeRegistry;
    public final RequestTracker requestTracker;
    /**
     * Mutable and left null by the constructor, so readers must handle the unset case until
     * something assigns it.
     */
    public RequestOptionsHolder defaultRequestOptions;

    public RequestContext(
            Context context,
            ArrayPool resources,
            ModelLoaderFactory modelLoaderFactory,
            RequestTracker tracker,
            FailureHandler failureHandler,
            ArrayMap map,
            List list,
            Engine engineInstance,
            ExecutorHolder2 factory2) {
        super(context.getApplicationContext());
        registry = resources;
        requestTracker = tracker;
        registeredComponents = list;
        transcodeRegistry = map;
        engine = engineInstance;
        imageViewTargetFactory = factory2;
        lazyRegistry = new LazyDiskCache(modelLoaderFactory);
    }

    /**
     * Returns whatever lazyRegistry.get() yields, cast to RequestManagerInstance; the wrapped
     * factory is the constructor's modelLoaderFactory argument.
     */
    public final RequestManagerInstance getLazyInstance() {
        return (RequestManagerInstance) lazyRegistry.get();
    }
}
