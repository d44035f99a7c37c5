/*
 * Mutable builder for AdRequest2. It is either seeded from an existing request or started empty
 * with RequestDefaults.DEFAULT, and build() then fills every unset field from the defaults or a
 * fixed fallback. Seeding rebuilds the headers through newBuilder and takes tags and parameters as
 * mutable maps. It keeps the source's resolved lifecycle, fetcher and scale only when the context
 * is the same object. build() finds a lifecycle through the context chain, picks a fetcher and
 * scale in priority order, and stores the raw, unresolved options in RequestOptions.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import okhttp3.Headers;

public final class RequestBuilder2 {
    /**
     * Null here is replaced at build time by SensitiveInputHelper.kindTwo.
     */
    public Object data;
    public AdEventDispatcher defaults;
    public ResizeMode scale;
    /**
     * Null lets build look up a lifecycle from the context.
     */
    public Lifecycle lifecycle;
    /**
     * Null means unset; build treats it as true.
     */
    public Boolean allowHardware;
    public final Context context;
    public Target target;
    public MatchMode precision;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public final GenericWrapper parameters;
    public Fetcher fetcher;
    /**
     * Fetcher carried over from a same-context source request; it is used only when fetcher is
     * null.
     */
    public Fetcher decoderFactory;
    /**
     * Scale carried over from a same-context source request; it is used only when scale is null,
     * before the FIT fallback.
     */
    public ResizeMode scaleOverride;

    public RequestBuilder2(AdRequest2 adRequest, Context context) {
        this.context = context;
        this.defaults = adRequest.defaults;
        this.data = adRequest.data;
        this.target = adRequest.target;
        RequestOptions requestOptions = adRequest.requestOptions;
        this.precision = requestOptions.precision;
        this.headersBuilder = adRequest.headers.newBuilder();
        this.tags = Maps.toMutableMap(adRequest.tags.entries);
        this.allowHardware = requestOptions.allowHardware;
        HeaderSet requestHeaders = adRequest.parameters;
        GenericWrapper genericWrapper = new GenericWrapper();
        genericWrapper.delegate = Maps.toMutableMap(requestHeaders.entries);
        this.parameters = genericWrapper;
        this.fetcher = requestOptions.fetcher;
        this.scale = requestOptions.scale;
        // Compares by reference. The resolved lifecycle, fetcher and scale were derived from the
        // old context, so with a different context they are dropped and re-derived in build().
        if (adRequest.context == context) {
            this.lifecycle = adRequest.lifecycle;
            this.decoderFactory = adRequest.fetcher;
            this.scaleOverride = adRequest.scale;
        } else {
            this.lifecycle = null;
            this.decoderFactory = null;
            this.scaleOverride = null;
        }
    }

    /**
     * Everything starts unset except defaults, so build applies every fallback. A null
     * headersBuilder, tags or parameters makes build use the empty constants.
     */
    public RequestBuilder2(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.DEFAULT;
        this.data = null;
        this.target = null;
        this.precision = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = null;
        this.parameters = null;
        this.fetcher = null;
        this.scale = null;
        this.lifecycle = null;
        this.decoderFactory = null;
        this.scaleOverride = null;
    }

    public final AdRequest2 build() {
        Object data = this.data;
        Object value = data == null ? SensitiveInputHelper.kindTwo : data;
        Target target = this.target;
        AdEventDispatcher adEventDispatcher = this.defaults;
        // The bitmap config always comes from defaults; this builder has no field of its own for
        // it.
        Bitmap.Config config = adEventDispatcher.bitmapConfig;
        MatchMode matchMode = this.precision;
        if (matchMode == null) {
            matchMode = MatchMode.AUTOMATIC;
        }
        Headers.Builder builder = this.headersBuilder;
        // With no builder, as after the context-only constructor, the shared empty headers are
        // used.
        Headers headers = builder != null ? builder.build() : null;
        if (headers == null) {
            headers = SizeUtils.emptyHeaders;
        } else {
            Bitmap.Config defaultConfig = SizeUtils.defaultBitmapConfig;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Tags and, below, parameters are handed over as read-only maps via NetworkHelper; a null
        // map falls back to the EMPTY constant.
        HeaderMap tagMap = linkedHashMap != null ? new HeaderMap(NetworkHelper.toReadOnlyMap(linkedHashMap)) : null;
        if (tagMap == null) {
            tagMap = HeaderMap.EMPTY;
        }
        Boolean bool = this.allowHardware;
        // Hardware bitmaps are allowed unless allowHardware was explicitly set to false.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        CoroutineContextElement coroutineContextElement = adEventDispatcher.interceptorContext;
        CoroutineContextElement coroutineContextElement2 = adEventDispatcher.fetcherContext;
        CoroutineContextElement coroutineContextElement3 = adEventDispatcher.decoderContext;
        CoroutineContextElement coroutineContextElement4 = adEventDispatcher.transformationContext;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // getBaseContext returning null also ends the walk. For example, an activity inside a
        // theme wrapper yields the activity's lifecycle, while an application context reaches a
        // non-wrapper base and so gets EmptyLifecycle.
        if (lifecycle == null) {
            // Unwrap the context chain until a LifecycleOwner is found.
            Context current = context;
            while (!(current instanceof LifecycleOwner) && current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
            }
            lifecycle = current instanceof LifecycleOwner ? ((LifecycleOwner) current).getLifecycle() : null;
            if (lifecycle == null) {
                lifecycle = EmptyLifecycle.INSTANCE;
            }
        }
        Fetcher fetcher = this.fetcher;
        Fetcher resolvedFetcher;
        // Priority: the explicit fetcher, then the one carried over from the source request, then
        // a new NativeAdCapability for this context.
        if (fetcher == null) {
            Fetcher fetcher2 = this.decoderFactory;
            resolvedFetcher = fetcher2 == null ? new NativeAdCapability(context) : fetcher2;
        } else {
            resolvedFetcher = fetcher;
        }
        ResizeMode resizeMode = this.scale;
        // Priority: the explicit scale, then the carried-over scale, then FIT.
        if (resizeMode == null) {
            resizeMode = this.scaleOverride;
            if (resizeMode == null) {
                resizeMode = ResizeMode.FIT;
            }
        }
        GenericWrapper genericWrapper = this.parameters;
        HeaderSet headerSet = genericWrapper != null
                ? new HeaderSet(NetworkHelper.toReadOnlyMap((LinkedHashMap) genericWrapper.delegate))
                : null;
        if (headerSet == null) {
            headerSet = HeaderSet.EMPTY;
        }
        // RequestOptions keeps the raw, possibly null values rather than the resolved ones. A
        // builder later seeded from this request therefore sees them as still unset and resolves
        // them again.
        RequestOptions requestOptions = new RequestOptions(this.fetcher, this.scale, this.precision, this.allowHardware);
        FeatureState featureState = FeatureState.ENABLED;
        // Transformations are always NONE, the flag after booleanValue is always false and all
        // three FeatureState slots are ENABLED; this builder has no setter for any of them.
        return new AdRequest2(context, value, target, config, matchMode, Transformations.NONE, headers, tagMap, booleanValue, false, featureState, featureState, featureState, coroutineContextElement, coroutineContextElement2, coroutineContextElement3, coroutineContextElement4, lifecycle, resolvedFetcher, resizeMode, headerSet, requestOptions, this.defaults);
    }
}
