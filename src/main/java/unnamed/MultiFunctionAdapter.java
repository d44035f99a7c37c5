/*
 * Implements four callback interfaces in one class, and the mode fixed at construction picks the
 * branch each callback takes. apply passes its input through one of several static accessors, and
 * a_5 calls one of several methods on its argument. Most of the logic is in b(enabled): on a true
 * flag it switches on one feature per mode, by setting a flag, registering a callback, sending a
 * request, or reading the value returned by b0.k and enabling a filter only when that value yields
 * data. A false flag does nothing in any mode. Most feature branches first check
 * ErrorReporter.ignoredClasses and pass any Throwable to ErrorReporter.handleThrowable instead of
 * throwing it to the caller.
 */
package unnamed;

import androidx.arch.core.util.Function;

import java.util.HashSet;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;

// Shared callback implementation; mode selects what each callback does.
public final class MultiFunctionAdapter implements com.adsurge.adn.d.j, Function, com.adsurge.adn.d.p.b, com.facebook.internal.r {

    public final int mode;

    public MultiFunctionAdapter(final int mode){
        this.mode = mode;
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    /**
     * The message and value are joined with no separator, e.g. ("size ", 5) gives "size 5".
     */
    public static void throwIllegalArgument(int value, final String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElement(final String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * The three arguments are appended directly after the message, e.g. ("x", 1, 2, 3) gives
     * "x123".
     */
    public static void throwRuntimeWithArgs(final String message, final Object first, final Object second, final Object third) {
        throw new RuntimeException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }


    @Override
    public void a(Object o, com.adsurge.adn.a.l l) {
        // Ignores mode: every instance forwards both arguments to the same static call.
        com.adsurge.adn.l.c.a((com.adsurge.adn.l.b) o, l);
    }

    @Override
    public void a_5(Object o) {
        // Modes 0 and 4 and the default each call a different no-argument method on the argument.
        // Mode 3 passes it to a static method with the constant 3. In every mode the argument must
        // be a com.adsurge.adn.n.f.a.
        switch (mode) {
            case 0:
                ((com.adsurge.adn.n.f.a) o).c();
                return;
            case 4:
                ((com.adsurge.adn.n.f.a) o).b();
                break;
            case 3:
                com.adsurge.adn.n.b.a(3, (com.adsurge.adn.n.f.a) o);
                return;
            default:
                ((com.adsurge.adn.n.f.a) o).a();
                return;
        }

    }


    @Override
    public Object apply(Object o) {
        // Modes 1, 2 and 6 choose their own accessor, and any other mode uses u. The input must be
        // a com.applovin.impl.h5, or the cast throws ClassCastException.
        switch (mode) {
            case 2:
                return com.applovin.impl.sdk.ad.b.N(((com.applovin.impl.h5) o));
            case 1:
                return com.applovin.impl.sdk.ad.b.t(((com.applovin.impl.h5) o));
            case 6:
                return com.applovin.impl.sdk.ad.b.D(((com.applovin.impl.h5) o));

        }
        return com.applovin.impl.sdk.ad.b.u(((com.applovin.impl.h5) o));
    }

    @Override
    public void b(boolean enabled) {
        switch (this.mode) {
            case 14:
                // Registration also requires h0.c() to be true. Three TaggedFactory instances,
                // tagged 12, 13 and 14, are passed to v.a under the CrashReport, ErrorReport and
                // AnrReport keys.
                if (enabled && com.facebook.h0.c()) {
                    com.facebook.internal.v.a(new TaggedFactory(12), com.facebook.internal.t.CrashReport);
                    com.facebook.internal.v.a(new TaggedFactory(13), com.facebook.internal.t.ErrorReport);
                    com.facebook.internal.v.a(new TaggedFactory(14), com.facebook.internal.t.AnrReport);

                    return;
                }
                return;
            case 15:
                if (enabled && !ErrorReporter.ignoredClasses.contains(com.facebook.appevents.p.class)) {
                    try {
                        // A new callback is added to b0.e before b0.d() is called. A failure in
                        // either is reported under the appevents.p class, not under this mode.
                        final com.facebook.appevents.o callback = new com.facebook.appevents.o();
                        com.facebook.internal.b0.e.add(callback);
                        com.facebook.internal.b0.d();
                    } catch (Throwable t) {
                        ErrorReporter.handleThrowable(com.facebook.appevents.p.class, t);
                    }
                }

                return;
            case 16:
                if (enabled) {
                    // Modes 16 to 18 each set one static flag. These modes never clear it, because
                    // a false flag skips them.
                    com.facebook.r.l = true;
                }
                return;
            case 17:
                if (enabled) {
                    com.facebook.r.m = true;
                }
                return;
            case 18:
                if (enabled) {
                    com.facebook.r.n = true;
                }
                return;
            case 19:
                if (enabled && !ErrorReporter.ignoredClasses.contains(DeferredInitializer.class)) {
                    try {
                        try {
                            // The inner catch ends the branch quietly on any Exception from r.c()
                            // or execute, so only non-Exception throwables reach handleThrowable.
                            com.facebook.r.c().execute(new BackgroundTask(14));

                        } catch (Exception unused) {
                            com.facebook.r sdk = com.facebook.r.a;
                            return;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.handleThrowable(DeferredInitializer.class, t);
                    }
                }
                return;
            case 20:
                if (enabled) {
                    ListedEventsFilter filter = ListedEventsFilter.INSTANCE;
                    if (!ErrorReporter.ignoredClasses.contains(ListedEventsFilter.class)) {
                        try {
                            // The load runs only while the filter is disabled. Once entries are
                            // non-empty, later calls skip it.
                            if (!ListedEventsFilter.enabled) {
                                ListedEventsFilter owner = ListedEventsFilter.INSTANCE;
                                if (!ErrorReporter.ignoredClasses.contains(owner)) {
                                    try {
                                        com.facebook.internal.y settings = com.facebook.internal.b0.k(com.facebook.r.b(), false);
                                        if (settings != null) {
                                            HashSet set = null;
                                            // When b0.k returns null, entries keeps its earlier
                                            // contents, and enabled is recomputed from them below.
                                            JSONArray array = settings.s;
                                            if (!ErrorReporter.ignoredClasses.contains(owner)) {
                                                try {
                                                    try {
                                                        set = com.facebook.internal.n0.f(array);
                                                        // A null result from n0.f or an Exception inside it
                                                        // both give an empty set, so an empty or unreadable
                                                        // s array leaves the filter disabled.
                                                        if (set == null) {
                                                            set = new HashSet<>();
                                                        }
                                                    } catch (Exception unused2) {
                                                        set = new HashSet<>();
                                                    }
                                                } catch (Throwable t) {
                                                    ErrorReporter.handleThrowable(owner, t);
                                                }
                                            }
                                            ListedEventsFilter.entries = set;
                                        }
                                    } catch (Throwable t) {
                                        ErrorReporter.handleThrowable(owner, t);
                                    }
                                }

                                boolean hasEntries = !ListedEventsFilter.entries.isEmpty();
                                // The filter is enabled only when entries is non-empty, e.g. an
                                // empty array leaves it disabled and a later call loads again.
                                ListedEventsFilter.enabled = hasEntries;
                            }
                        } catch (Throwable t) {
                            ErrorReporter.handleThrowable(ListedEventsFilter.class, t);
                        }
                    }
                }
                return;
            case 21:
                if (enabled) {
                    ModelFeatureStarter starter = ModelFeatureStarter.INSTANCE;
                    if (!ErrorReporter.ignoredClasses.contains(ModelFeatureStarter.class)) {
                        try {
                            // When FeatureSupport is unavailable, FallbackRoutine runs instead,
                            // and the started flag stays untouched.
                            if (!FeatureSupport.isAvailable()) {
                                FallbackRoutine.run();
                            } else {
                                // The started flag is set before start() is called, so it reads
                                // true even if start() throws.
                                ModelFeatureStarter.started.set(true);

                                ModelFeatureStarter.start();
                            }
                        } catch (Throwable t) {
                            ErrorReporter.handleThrowable(ModelFeatureStarter.class, t);
                        }
                    }
                }
                return;
            case 22:
                if (enabled) {
                    RuleListFilter filter = RuleListFilter.INSTANCE;
                    if (!ErrorReporter.ignoredClasses.contains(RuleListFilter.class)) {
                        try {
                            if (!RuleListFilter.enabled) {
                                RuleListFilter owner = RuleListFilter.INSTANCE;
                                if (!ErrorReporter.ignoredClasses.contains(owner)) {
                                    try {
                                        com.facebook.internal.y settings = com.facebook.internal.b0.k(com.facebook.r.b(), false);
                                        if (settings != null) {
                                            // The rules are loaded only while the filter is
                                            // disabled and only when b0.k returns non-null.
                                            owner.loadRules(settings.r);
                                        }
                                    } catch (Throwable t) {
                                        ErrorReporter.handleThrowable(owner, t);
                                    }
                                }

                                // Either rule list alone is enough to enable the filter.
                                boolean hasRules = !RuleListFilter.firstRules.isEmpty() || !RuleListFilter.secondRules.isEmpty();
                                RuleListFilter.enabled = hasRules;
                            }
                        } catch (Throwable t) {
                            ErrorReporter.handleThrowable(RuleListFilter.class, t);
                        }
                    }
                }
                return;
            case 23:
                if (enabled) {
                    AllowedParamsFilter allowedParamsFilter = AllowedParamsFilter.INSTANCE;
                    if (!ErrorReporter.ignoredClasses.contains(AllowedParamsFilter.class)) {
                        try {
                            // enabled is set before updateAllowedKeys, so it stays true even if
                            // the update throws.
                            AllowedParamsFilter.enabled = true;
                            AllowedParamsFilter.INSTANCE.updateAllowedKeys();
                        } catch (Throwable t) {
                            ErrorReporter.handleThrowable(AllowedParamsFilter.class, t);
                        }
                    }
                }
                return;
            case 24:
                if (enabled && !ErrorReporter.ignoredClasses.contains(SettingsValueFeature.class)) {
                    try {
                        SettingsValueFeature owner = SettingsValueFeature.INSTANCE;
                        if (!ErrorReporter.ignoredClasses.contains(owner)) {
                            try {
                                com.facebook.internal.y settings = com.facebook.internal.b0.k(com.facebook.r.b(), false);
                                if (settings != null) {
                                    // The value is replaced only when b0.k returns non-null, so a
                                    // value kept from an earlier call still counts below.
                                    SettingsValueFeature.value = settings.n;
                                }
                            } catch (Throwable t) {
                                ErrorReporter.handleThrowable(owner, t);
                            }
                        }

                        if (SettingsValueFeature.value != null) {
                            // The feature is only ever turned on here, never off, even when the
                            // value is null.
                            SettingsValueFeature.enabled = true;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.handleThrowable(SettingsValueFeature.class, t);
                    }
                }
                return;
            case 25:
                if (enabled && !ErrorReporter.ignoredClasses.contains(NamedSetFilter.class)) {
                    try {
                        NamedSetFilter owner = NamedSetFilter.INSTANCE;
                        if (!ErrorReporter.ignoredClasses.contains(owner)) {
                            try {
                                com.facebook.internal.y settings = com.facebook.internal.b0.k(com.facebook.r.b(), false);
                                if (settings != null) {
                                    HashSet names = com.facebook.internal.n0.f(settings.o);
                                    // A null result from n0.f keeps the previous names, so a set
                                    // loaded earlier can still enable the filter.
                                    if (names != null) {
                                        NamedSetFilter.names = names;
                                    }
                                }
                            } catch (Throwable t) {
                                ErrorReporter.handleThrowable(owner, t);
                            }
                        }

                        HashSet hashSet = NamedSetFilter.names;
                        if (hashSet != null && !hashSet.isEmpty()) {
                            NamedSetFilter.enabled = true;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.handleThrowable(NamedSetFilter.class, t);
                    }
                }
                return;
            case 26:
                if (enabled && !ErrorReporter.ignoredClasses.contains(ConfiguredListFeature.class)) {
                    try {
                        ConfiguredListFeature.INSTANCE.refresh();
                        // Like modes 24 and 25, this only sets enabled to true and never resets
                        // it.
                        if (!ConfiguredListFeature.entries.isEmpty()) {
                            ConfiguredListFeature.enabled = true;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.handleThrowable(ConfiguredListFeature.class, t);
                    }
                }
                return;
            case 27:
                if (enabled) {
                    ParameterFilter parameterFilter = ParameterFilter.INSTANCE;
                    if (!ErrorReporter.ignoredClasses.contains(ParameterFilter.class)) {
                        try {
                            ParameterFilter.INSTANCE.fetchFilterConfig();
                            // Unlike modes 24 to 26, this assigns the result directly, so a
                            // refresh that leaves both key sets empty turns an enabled filter off.
                            boolean hasKeys = !ParameterFilter.filterKeys.isEmpty() || !ParameterFilter.eventKeys.isEmpty();
                            ParameterFilter.enabled = hasKeys;
                        } catch (Throwable t) {
                            ErrorReporter.handleThrowable(ParameterFilter.class, t);
                        }
                    }
                }
                return;
            case 28:
                if (enabled) {
                    boolean active = CloudBridgeSettings.active;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        } else {
                            // Builds a GET request to the path "/cloudbridge_settings" appended to
                            // the string from r.b(), with CloudBridgeSettingsCallback(0) as its
                            // callback, and then calls d() on it.
                            final CloudBridgeSettingsCallback callback = new CloudBridgeSettingsCallback(0);
                            final com.facebook.z request = new com.facebook.z(null, com.facebook.r.b().concat("/cloudbridge_settings"), null, com.facebook.d0.GET, callback);
                            com.facebook.appevents.l loggingState = com.facebook.internal.e0.a;
                            synchronized (com.facebook.r.b) {
                            }
                            request.d();
                        }
                    } catch (JSONException e2) {
                        com.facebook.appevents.l loggingState = com.facebook.internal.e0.a;
                        // A JSONException is passed to ConfigUtils.reportException rather than
                        // thrown to the caller.
                        ConfigUtils.reportException(e2);
                        synchronized (com.facebook.r.b) {
                            return;
                        }
                    }
                }

                return;
        }
        if (enabled) {
            PrivacySandboxTriggerConfig config = PrivacySandboxTriggerConfig.INSTANCE;
            if (!ErrorReporter.ignoredClasses.contains(PrivacySandboxTriggerConfig.class)) {
                try {
                    // enabled is set before the client is built, so a failure in the
                    // PrivacySandboxClient constructor still leaves it true.
                    PrivacySandboxTriggerConfig.enabled = true;
                    PrivacySandboxTriggerConfig.client = new PrivacySandboxClient(com.facebook.r.a());
                    PrivacySandboxTriggerConfig.triggerUrl = "https://www." + com.facebook.r.q + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable t) {
                    ErrorReporter.handleThrowable(PrivacySandboxTriggerConfig.class, t);
                }
            }
        }
    }
}
