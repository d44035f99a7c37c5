/*
 * A single Function1 that performs one of thirty unrelated small conversions or setup steps,
 * chosen by the selector fixed at construction. Some cases cast the input and pass it to a static
 * method, and some convert entries between NamedKey keys and String keys. Many take an
 * OrderedRegistry, register handlers on its hooks or pipeline stages, and return
 * VoidResult.INSTANCE. Case 21 prunes date-stamped preference sets, case 26 builds a charset list
 * header and the default case installs a retry interceptor. An input of the wrong type for the
 * selector throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.layout.Placeable;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.applovin.mediation.MaxAdFormat;
import com.ixtafen.sdkx.AdResult;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B1;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.network.model.AdmMediaType;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    public final int selector;

    public SwitchFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        // Throughout the switch, x.getClass() calls serve only as null checks, so a null input
        // throws NullPointerException before any work is done.
        int index = this.selector;
        VoidResult unit = VoidResult.INSTANCE;
        // none is null and serves as the no-match result of case 16.
        CoroutineContextElement none = null;
        switch (index) {
            case 0: {
                AdmMediaType admMediaType = (AdmMediaType) input;
                return AdController.d(admMediaType);
            }
            case 1: {
                AdmMediaType admMediaType = (AdmMediaType) input;
                return AdController.b(admMediaType);
            }
            case 2: {
                AdResult adResult = (AdResult) input;
                AdResult COMPLETE = AdResult.COMPLETE;
                return null;
            }
            case 3:
                return new AdFormatLabel().invoke(input);
            case 4: {
                // Cases 4 and 5 do nothing beyond the null check and return unit.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) input;
                httpsURLConnection.getClass();
                return unit;
            }
            case 5: {
                HttpURLConnection httpURLConnection = (HttpURLConnection) input;
                httpURLConnection.getClass();
                return unit;
            }
            case 6: {
                CharSequence charSequence = (CharSequence) input;
                charSequence.getClass();
                // The length is returned boxed as an Integer.
                return charSequence.length();
            }
            case 7: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) input;
                return unit;
            }
            case 8: {
                // The input is returned unchanged. A non-PainterProvider throws
                // ClassCastException, while null passes through.
                return (PainterProvider) input;
            }
            case 9: {
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) input;
                return B1.a(appSetIdInfo);
            }
            case 10: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                // The SendHandler goes on the request hook and the RequestHandler on the request
                // stage of the same registry.
                orderedRegistry.addEntry(DefaultScope.requestHook, new SendHandler(3, null));
                orderedRegistry.addEntry(Checks.requestStage, new RequestHandler(2, 0, null));
                return unit;
            }
            case 11: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                String name = ((NamedKey) entry.getKey()).name;
                Object value = entry.getValue();
                // Converts a NamedKey-keyed entry to a name-keyed pair, e.g. (NamedKey("a"), 5)
                // becomes ValuePair("a", 5); case 12 does the reverse.
                return new ValuePair(name, value);
            }
            case 12: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                String name = (String) entry.getKey();
                name.getClass();
                NamedKey key = new NamedKey(name);
                Object value = entry.getValue();
                return new ValuePair(key, value);
            }
            case 13: {
                NamedKey key = (NamedKey) input;
                key.getClass();
                return key.name;
            }
            case 14: {
                String string = (String) input;
                string.getClass();
                return new NamedKey(string);
            }
            case 15: {
                TextHolder holder = (TextHolder) input;
                holder.getClass();
                return holder.text.length();
            }
            case 16: {
                ContextElement key = (ContextElement) input;
                // Returns the element only when it is a CoroutineContextElement, otherwise null.
                return key instanceof CoroutineContextElement ? (CoroutineContextElement) key : none;
            }
            case 17: {
                ValidationConfig config = (ValidationConfig) input;
                config.getClass();
                // Case 17 turns the config's enabled flag off and appends one ValidatorBlock;
                // validators already in the list are kept.
                config.enabled = false;
                ValidatorBlock block = new ValidatorBlock(2, null);
                config.validators.add(block);
                return unit;
            }
            case 18: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                orderedRegistry.source.pipeline.intercept(StateMarker.setupStage, new SuspendHandler(3, null));
                return unit;
            }
            case 19: {
                CorruptionException e = (CorruptionException) input;
                e.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e);
                // A corrupt store is logged and replaced by ConfigSource.defaultValue, so reading
                // it yields the default and does not fail.
                return ConfigSource.defaultValue;
            }
            case 20: {
                return FullScreenWebViewDisplay.d((OnBackPressedCallback) input);
            }
            case 21: {
                // Keeps only today's value in every set entry and stores how many entries were kept
                MutablePreferences preferences = (MutablePreferences) input;
                Preferences.Key countKey = DailyCounter.countKey;
                long count = 0L;
                for (Map.Entry entry : preferences.asMap().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    Preferences.Key key = (Preferences.Key) entry.getKey();
                    Set value = (Set) entry.getValue();
                    String today = DailyCounter.formatDay(System.currentTimeMillis());
                    // A set without today's stamp is removed entirely; a set that has it is cut
                    // down to just that stamp, e.g. {"day1", today} becomes {today}.
                    if (!value.contains(today)) {
                        preferences.remove(key);
                        continue;
                    }
                    Object[] elements = {today};
                    HashSet set = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    // The set is new and holds one element, so the duplicate branch only guards
                    // the single add.
                    if (!set.add(element)) {
                        ErrorHelper.failWith(element, "duplicate element: ");
                        return null;
                    }
                    preferences.set(key, Collections.unmodifiableSet(set));
                    count += 1L;
                }
                // When no set was kept, the counter key is removed rather than stored as 0.
                if (count == 0L) {
                    preferences.remove(countKey);
                } else {
                    preferences.set(countKey, count);
                }
                return null;
            }
            case 22: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                ValidationConfig config = (ValidationConfig) orderedRegistry.config;
                List validators = CollectionUtils.copyToList(config.validators);
                List handlers = CollectionUtils.copyToList(config.handlers);
                boolean enabled = config.enabled;
                orderedRegistry.addEntry(AdCardTracker.responseHook, new SuccessCheckHandler(enabled, null));
                orderedRegistry.addEntry(RequestHooks.onSend, new SuspendHandler(validators, null, 4));
                orderedRegistry.addEntry(DefaultScope.exceptionHook, new ExceptionHandlerBlock(handlers, null, 0));
                orderedRegistry.addEntry(UninitializedValue.failureHook, new ExceptionHandlerBlock(handlers, null, 1));
                return unit;
            }
            case 23: {
                SessionHolder sessionHolder = (SessionHolder) input;
                sessionHolder.getClass();
                LogSink logSink = LoggingSupport.LOGGER;
                sessionHolder.sendPipeline.intercept(StateMarker.stateStage, new StageHandler(3, 0, null));
                InterceptorChain receivePipeline = sessionHolder.receivePipeline;
                StateMarkerKey receiveStage = StateMarker.receiveStage;
                receivePipeline.intercept(receiveStage, new ReceiveHandler(sessionHolder, null));
                receivePipeline.intercept(receiveStage, new StageHandler(3, 1, null));
                return unit;
            }
            case 24: {
                input.getClass();
                return unit;
            }
            case 25: {
                MillionResponse response = (MillionResponse) input;
                response.getClass();
                return unit;
            }
            case 26: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                CharsetConfig config = (CharsetConfig) orderedRegistry.config;
                // Charsets with an explicit quality become (charset, quality) pairs, sorted by
                // SelectorComparator(4).
                Iterable qualityPairs = (Iterable) MapUtils.toPairList(config.charsetQualities);
                List weighted = CollectionUtils.sortWith(new SelectorComparator(4), qualityPairs);
                Charset fallback = config.fallbackCharset;
                Iterable charsets = config.charsets;
                // Charsets without an explicit quality are listed first
                ArrayList unweighted = new ArrayList<>();
                for (Object element : charsets) {
                    Charset charset = (Charset) element;
                    // Charsets that have a quality are skipped here because they are written later
                    // with their q value.
                    if (!config.charsetQualities.containsKey(charset)) {
                        unweighted.add(element);
                    }
                }
                List sortedUnweighted = CollectionUtils.sortWith(new SelectorComparator(3), unweighted);
                StringBuilder header = new StringBuilder();
                for (Charset charset : (List<Charset>) sortedUnweighted) {
                    if (header.length() > 0) {
                        header.append(",");
                    }
                    charset.getClass();
                    String name = charset.name();
                    name.getClass();
                    header.append(name);
                }
                for (Tuple pair : (List<Tuple>) weighted) {
                    Charset charset = (Charset) pair.first;
                    float quality = ((Number) pair.second).floatValue();
                    if (header.length() > 0) {
                        header.append(",");
                    }
                    double q = quality;
                    // A quality outside 0..1, or NaN, goes to Log2.checkFailed and returns null,
                    // so no handler is registered.
                    if (!(0.0 <= q) || !(q <= 1.0)) {
                        Log2.checkFailed("Check failed.");
                        unit = null;
                        return unit;
                    }
                    // The quality is scaled to hundredths for output. For example, unweighted
                    // [UTF-8] and weighted [(ISO-8859-1, 0.5)] give 50, then 0.5, and the header
                    // "UTF-8,ISO-8859-1;q=0.5".
                    double rounded = MathUtils.roundFloatToInt(100.0F * quality) / 100.0;
                    charset.getClass();
                    String name = charset.name();
                    header.append(new StringBuilder(Objects.requireNonNull(name)).append(";q=").append(rounded).toString());
                }
                // With no charsets configured at all, the header is just the fallback charset's
                // name.
                if (header.length() == 0) {
                    fallback.getClass();
                    String name = fallback.name();
                    name.getClass();
                    header.append(name);
                }
                String headerValue = header.toString();
                // The body charset is the first unweighted charset, else the first weighted one,
                // else DefaultCharsets.defaultCharset.
                Charset bodyCharset = (Charset) CollectionUtils.firstOrNull(sortedUnweighted);
                if (bodyCharset == null) {
                    Tuple firstWeighted = (Tuple) CollectionUtils.firstOrNull(weighted);
                    if (firstWeighted != null) {
                        bodyCharset = (Charset) firstWeighted.first;
                    } else {
                        bodyCharset = null;
                    }
                    if (bodyCharset == null) {
                        bodyCharset = DefaultCharsets.defaultCharset;
                    }
                }
                // The request side gets the header and body charset; the response side gets only
                // the fallback charset.
                orderedRegistry.addEntry(Checks.charsetStage, new AcceptCharsetHandler(headerValue, bodyCharset, null));
                ResponseCharsetHandler responseHandler = new ResponseCharsetHandler(fallback, null);
                orderedRegistry.addEntry(EmptyResponseBody.transformHook, responseHandler);
                return unit;
            }
            case 27: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                HookConfig hookConfig = (HookConfig) orderedRegistry.config;
                hookConfig.getClass();
                // Cases 27 and 28 each register a SuspendHandler that holds the registry itself,
                // on different hooks.
                orderedRegistry.addEntry(RequestHooks.onSend, new SuspendHandler(orderedRegistry, null, 6));
                return unit;
            }
            case 28: {
                OrderedRegistry registry = (OrderedRegistry) input;
                registry.getClass();
                SuspendHandler handler = new SuspendHandler(registry, null, 7);
                registry.addEntry(SensitiveInputHelper.kindThree, handler);
                return unit;
            }
            default: {
                OrderedRegistry orderedRegistry = (OrderedRegistry) input;
                orderedRegistry.getClass();
                RetryConfig retryConfig = (RetryConfig) orderedRegistry.config;
                ServerErrorCheck shouldRetry = retryConfig.shouldRetry;
                // The three lateinit properties must be set before this runs; a missing one is
                // reported by name, and the throw null ends the method even if that call returns.
                if (shouldRetry == null) {
                    LateinitErrors.throwUninitialized("shouldRetry");
                    throw null;
                }

                ExceptionRetryCheck shouldRetryOnException = retryConfig.shouldRetryOnException;
                if (shouldRetryOnException == null) {
                    LateinitErrors.throwUninitialized("shouldRetryOnException");
                    throw null;
                }

                RetryDelay delayMillis = retryConfig.delayMillis;
                if (delayMillis == null) {
                    LateinitErrors.throwUninitialized("delayMillis");
                    throw null;
                }

                RequestModifier modifyRequest = retryConfig.modifyRequest;
                int maxRetries = retryConfig.maxRetries;
                DelayFunction delay = retryConfig.delay;
                // modifyRequest, maxRetries and delay are passed without checks, together with the
                // three checked values.
                orderedRegistry.addEntry(RequestHooks.onSend, new RetryInterceptor(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, orderedRegistry, modifyRequest, null));
                return unit;
            }
        }
    }

    /**
     * The first argument is ignored; only the selector is stored.
     */
    public SwitchFunction1(Object unused, int selector) {
        this.selector = selector;
    }
}
