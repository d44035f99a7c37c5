/*
 * Process-wide transport entry point built from a Context. initialize creates the component once,
 * using double-checked locking on the volatile instance, and getInstance asks that component's
 * runtimeProvider for the runtime. The constructor stores two clocks, the config and the
 * processor, then immediately runs a DispatchRunnable4 on the cleaner's executor. createTransport
 * builds a TransportProvider keyed by "cct", carrying the supported encodings and optional
 * endpoint and key bytes.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * volatile makes a component built under the lock visible to the unlocked first check in
     * initialize.
     */
    public static volatile RuntimeComponent instance;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final RuntimeConfig config;
    public final EventProcessor processor;

    public TransportRuntime(Clock uptimeClock, Clock wallClock, RuntimeConfig config, EventProcessor processor,
                            ReferenceCleaner cleaner) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.config = config;
        this.processor = processor;
        ((Executor) cleaner.executor).execute(new DispatchRunnable4(cleaner, 15));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = TransportRuntime.instance;
        if (component != null) {
            return (TransportRuntime) component.runtimeProvider.get();
        }
        // Before initialize, LogUtils.fail receives "Not initialized!", and null is returned if
        // that call returns.
        LogUtils.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // The outer check skips the lock after initialization; the inner check stops two racing
        // threads from both building a component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ContextComponentProvider componentProvider = new ContextComponentProvider();
                    context.getClass();
                    componentProvider.context = context;
                    TransportRuntime.instance = componentProvider.build();
                }
            }
        }
    }

    public final TransportProvider createTransport(TargetEndpoint supportedEncodings) {
        Set encodings;
        // Any non-null argument passes this test, so the encodings come from
        // TargetEndpoint.supportedEncodings; a null argument takes the "proto" branch and then
        // throws at the getClass check below.
        if (supportedEncodings instanceof TargetEndpoint) {
            encodings = Collections.unmodifiableSet(TargetEndpoint.supportedEncodings);
        } else {
            encodings = Collections.singleton(new EncodingName("proto"));
        }
        supportedEncodings.getClass();
        String endpoint = supportedEncodings.endpoint;
        String apiKey = supportedEncodings.apiKey;

        byte[] extras;
        // extras stays null only when both endpoint and apiKey are null. Otherwise "1$", the
        // endpoint, a backslash and the key (empty when null) go through MapUtils.concat and the
        // result is encoded as UTF-8.
        if (apiKey == null && endpoint == null) {
            extras = null;
        } else {
            extras = MapUtils.concat("1$", endpoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        }
        TransportKey transportKey = new TransportKey("cct", extras, TransportOptions.DEFAULT);
        return new TransportProvider(encodings, transportKey, this);
    }
}
