/*
 * Loads and shows a full-screen rendered ad whose layout comes from a Rendering protobuf passed in
 * the ad params under "rendering_configuration". load converts that message into a
 * RenderingConfiguration (watermark, viewability, orientation, background, cache mode and an
 * ordered list of phases with their components, events and method calls), wraps it in a
 * FullScreenAd and starts loading its AdView. A failed conversion is reported through
 * processLoadFail. show needs a prior load that has reached the ready state; it hands the ad over
 * through the static BidMachineUtils.fullscreenAd and starts FullScreenActivity. The fullScreenAd
 * field is the state shared by load, show and destroy.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.adjust.sdk.sig.r3;
import com.explorestack.protobuf.i7;
import com.facebook.appevents.n;
import com.facebook.internal.d0;
import com.facebook.login.p;
import com.facebook.y;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.BidMachineUtils;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.core.BidMachineLog;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkConfiguration;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration;
import io.bidmachine.ads.networks.gam_dynamic.PlayerError;
import io.bidmachine.rendering.ad.fullscreen.FullScreenActivity;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullscreenEventTask;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.RenderingDefaults;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.AnimationTrigger;
import io.bidmachine.rendering.model.AnimationType;
import io.bidmachine.rendering.model.Background;
import io.bidmachine.rendering.model.CacheMode;
import io.bidmachine.rendering.model.MethodCall;
import io.bidmachine.rendering.model.RenderingConfiguration;
import io.bidmachine.rendering.model.RenderingPhase;
import io.bidmachine.rendering.model.ScreenOrientation;
import io.bidmachine.rendering.model.ViewComponentModel;
import io.bidmachine.rendering.model.WatermarkPosition;
import io.bidmachine.unified.BaseAdapter;
import io.bidmachine.unified.RenderingAdRequest;
import io.bidmachine.unified.RenderingAdResponse;
import io.bidmachine.unified.UnifiedAdParams;
import io.bidmachine.unified.UnifiedAdRequest;
import io.bidmachine.unified.UnifiedAdResponse;
import io.bidmachine.util.ColorUtils;
import io.bidmachine.util.MainThreadExecutor;
import io.bidmachine.util.visibilitytracking.VisibilityTracker;
import io.bidmachine.utils.ProcessError;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ListUtils;
import unnamed.LogUtils;
import unnamed.SharedStateHolder;
import unnamed.WatermarkInfo;

public final class AdaptiveRenderingAdapter2 extends BaseAdapter {
    /**
     * Holds the ad built by the last load. show reads it and destroy tears it down and nulls it.
     * It is assigned before loading starts, so it is set even when startLoading refuses to
     * proceed.
     */
    public FullScreenAd fullScreenAd;

    /**
     * Builds the rendering configuration from the params, then creates and loads the ad. Every
     * exit path either returns silently, after the ad's own state refuses to load, or reports
     * processLoadFail. No success callback is sent here; load results flow through the listeners
     * attached below.
     */
    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdRequest unifiedAdRequest, UnifiedAdResponse unifiedAdResponse, UnifiedAdParams param, NetworkAdUnit networkAdUnit) {

        // The casts throw ClassCastException if the caller passes other request or response types,
        // so this adapter only works with the rendering variants.
        RenderingAdRequest params = (RenderingAdRequest) unifiedAdRequest;
        RenderingAdResponse response = (RenderingAdResponse) unifiedAdResponse;
        // Each getClass() call dereferences its argument, so a null argument fails here with
        // NullPointerException before any work is done.
        contextProvider.getClass();
        params.getClass();
        response.getClass();
        param.getClass();
        networkAdUnit.getClass();
        Context context = contextProvider.getApplicationContext();
        context.getClass();
        WatermarkInfo watermarkInfo = null;
        // A missing key yields null, which fails the instanceof test below. That leaves converted
        // null, so the load ends in processLoadFail.
        Object renderingValue = param.getValue("rendering_configuration", null);

        RenderingConfiguration converted = null;
        // The identity check against the protobuf default instance treats an empty message like an
        // absent one, so the load fails.
        if (renderingValue instanceof Rendering && renderingValue != Rendering.getDefaultInstance()) {
            Rendering rendering = (Rendering) renderingValue;

            // The tracker is shared through a lazy singleton and later passed into the
            // configuration, so every ad loaded here uses the same instance.
            VisibilityTracker visibilityTracker = (VisibilityTracker) VisibilityTracker.lazyInstance.getValue();

            WatermarkConfiguration watermarkConfiguration = rendering.getWatermarkConfiguration();
            if (watermarkConfiguration != null) {
                // Only WATERMARK_GEN_V1 produces a watermark. Any other algorithm leaves
                // watermarkInfo null, and the ad is built without one.
                WatermarkAlgorithm algorithm = watermarkConfiguration.getAlgorithm();
                if (algorithm == WatermarkAlgorithm.WATERMARK_GEN_V1) {
                    String string;
                    // The payload type decides which id the watermark encodes.
                    // WATERMARK_PAYLOAD_BID_ID reads "bidId", and every other type reads
                    // "creativeId".
                    WatermarkPayloadType payloadType = watermarkConfiguration.getPayloadType();
                    if (payloadType == WatermarkPayloadType.WATERMARK_PAYLOAD_BID_ID) {
                        string = param.getString("bidId");
                    } else {
                        string = param.getString("creativeId");
                    }
                    // A missing id becomes an empty string, so WatermarkInfo is never given a null
                    // text.
                    String str = string == null ? "" : string;
                    // An unparsable or empty color string makes parseColor return null, and a
                    // fixed fallback color is used instead.
                    Integer parseColor = ColorUtils.parseColor(watermarkConfiguration.getBaseColorRgb());

                    WatermarkPosition position;
                    // Maps protobuf locations to WatermarkPosition. For example, CENTER_TOP
                    // becomes TOP_CENTER, and null, LEFT_BOTTOM or any unlisted value falls back
                    // to BOTTOM_LEFT.
                    WatermarkLocation location = watermarkConfiguration.getLocation();
                    if (location == null) {
                        position = WatermarkPosition.BOTTOM_LEFT;
                    } else {
                        switch (location) {
                            case LEFT_TOP: {
                                position = WatermarkPosition.TOP_LEFT;
                                break;
                            }
                            case CENTER_TOP: {
                                position = WatermarkPosition.TOP_CENTER;
                                break;
                            }
                            case RIGHT_TOP: {
                                position = WatermarkPosition.TOP_RIGHT;
                                break;
                            }
                            case CENTER_BOTTOM: {
                                position = WatermarkPosition.BOTTOM_CENTER;
                                break;
                            }
                            case RIGHT_BOTTOM: {
                                position = WatermarkPosition.BOTTOM_RIGHT;
                                break;
                            }
                            case LEFT_BOTTOM:
                            default: {
                                position = WatermarkPosition.BOTTOM_LEFT;
                                break;
                            }
                        }
                    }
                    // The last constructor argument is a fixed 7 taken as is.
                    watermarkInfo = new WatermarkInfo(str, parseColor != null ? parseColor.intValue() : -16777216, position, 7);
                } else {
                    watermarkInfo = null;
                }
            }
            // Null check on the tracker, with the same getClass() pattern as the arguments.
            visibilityTracker.getClass();
            ViewabilityConfiguration secondViewability = rendering.getViewabilityConfiguration();
            // The viewability block must convert to a non-null value. Without it the whole
            // configuration is dropped at the else branch, and the load fails.
            y viewability = BidMachineUtils.convertViewabilityConfiguration(secondViewability);

            if (viewability != null) {
                // A single factory instance is created per load and passed to every ad and control
                // conversion in all phases.
                com.facebook.appevents.l factory = new com.facebook.appevents.l(6, false);
                List phases = new LinkedList();

                Map customParams = new HashMap();
                ScreenOrientation orientation;
                // Orientation becomes null for ORIENTATION_SYSTEM, null input, or invalid values.
                // Invalid or UNRECOGNIZED values log an error, while any other unlisted value only
                // logs a warning.
                Rendering.Orientation screenOrientation = rendering.getOrientation();
                if (screenOrientation == null) {
                    orientation = null;
                } else {
                    switch (screenOrientation) {
                        case ORIENTATION_PORTRAIT: {
                            orientation = ScreenOrientation.Portrait;
                            break;
                        }
                        case UNRECOGNIZED:
                        case ORIENTATION_INVALID: {
                            BidMachineLog.reportError(new OrientationMessageSupplier(screenOrientation, 1));
                            orientation = null;
                            break;
                        }
                        case ORIENTATION_SYSTEM: {
                            orientation = null;
                            break;
                        }
                        case ORIENTATION_LANDSCAPE: {
                            orientation = ScreenOrientation.Landscape;
                            break;
                        }
                        default: {
                            BidMachineLog.reportWarning(new OrientationMessageSupplier(screenOrientation, 0));
                            orientation = null;
                        }
                    }
                }

                // The top-level background is converted separately from each phase's own
                // background further down.
                Background background = RenderingModelFactory.toBackground(rendering.getBackground());
                Map<String, String> customParamsMap = rendering.getCustomParamsMap();
                // The clear-then-putAll pattern copies the message's custom params into a plain
                // HashMap owned by the configuration, skipping the copy when the getter returns
                // null.
                customParams.clear();
                if (customParamsMap != null) {
                    (customParams).putAll(customParamsMap);
                }

                // Cache type mapping mirrors the orientation one: invalid or UNRECOGNIZED values
                // log an error, other unlisted values log a warning, and both give null.
                Rendering.CacheType cacheType = (rendering.getCacheType());
                CacheMode type;
                if ((cacheType == null)) {
                    type = null;
                } else {
                    switch (cacheType) {
                        case CACHE_TYPE_FULL_LOAD: {
                            type = CacheMode.FullLoad;
                            break;
                        }
                        case CACHE_TYPE_PARTIAL_LOAD: {
                            type = CacheMode.PartialLoad;
                            break;
                        }
                        case CACHE_TYPE_STREAM_LOAD: {
                            type = CacheMode.StreamLoad;
                            break;
                        }
                        case UNRECOGNIZED:
                        case CACHE_TYPE_INVALID: {
                            BidMachineLog.reportError(new CacheTypeMessageSupplier(cacheType, 1));
                            type = null;
                            break;
                        }
                        default: {
                            BidMachineLog.reportWarning(new CacheTypeMessageSupplier(cacheType, 0));
                            type = null;
                        }
                    }
                }
                // A null mode, whether from missing, invalid or unknown input, is replaced with
                // FullLoad, so the configuration always carries a cache mode.
                if ((type == null)) {
                    int defaults = RenderingDefaults.defaultValue;
                    type = CacheMode.FullLoad;
                }

                List phasesList = rendering.getPhasesList();
                phasesList.getClass();
                // The phases are copied into a new ArrayList, so sorting in place does not touch
                // the message's own list.
                List list = new ArrayList(phasesList);

                // Sorting is skipped for zero or one phase. Otherwise the MultiFieldComparator(0)
                // order decides the order in which phases are appended to the phases list.
                if (list.size() > 1) {
                    ListUtils.sort(list, new MultiFieldComparator(0));
                }

                // The phase with sequence -1 is the default phase, the others are shown in order
                RenderingPhase defaultPhase = null;
                // Each valid phase is converted. A phase with sequence -1 becomes the default
                // phase; if several have -1, the last one in sorted order wins. All other phases
                // are appended in sorted order.
                for (Object element : list) {
                    Rendering.Phase phase = (Rendering.Phase) element;
                    RenderingPhase renderingPhase;
                    // Null phases and the empty default instance are skipped and contribute
                    // nothing.
                    if (phase != null && phase != Rendering.Phase.getDefaultInstance()) {
                        int sequence = phase.getSequence();

                        ArrayList ads = new ArrayList();
                        ArrayList controls = new ArrayList();
                        ArrayList calls = new ArrayList();
                        Map events = new HashMap();
                        Map phaseCustomParams = new HashMap();
                        // The EnumMap keys animations by AnimationType, so iteration follows enum
                        // order, not the order in the message.
                        Map animations = new EnumMap(AnimationType.class);
                        List stateGroups = new ArrayList();
                        Background phaseBackground = RenderingModelFactory.toBackground(phase.getBackground());

                        List<Rendering.AdaptiveAnimation> animationsList = phase.getAnimationsList();
                        animationsList.getClass();
                        Map rawAnimations = RenderingModelFactory.toAnimationsMap(animationsList);
                        animations.clear();
                        (animations).putAll(rawAnimations);
                        // The state groups are copied into a list owned by the phase model.
                        i7 stateGroupsList = phase.getStateGroupsList();
                        stateGroupsList.getClass();
                        List list2 = new ArrayList(stateGroupsList);
                        stateGroups.clear();
                        (stateGroups).addAll(list2);
                        Map<String, String> phaseCustomParamsMap = phase.getCustomParamsMap();
                        phaseCustomParams.clear();
                        if (phaseCustomParamsMap != null) {
                            (phaseCustomParams).putAll(phaseCustomParamsMap);
                        }

                        // The phase background color uses the same fallback as the watermark color
                        // when parsing yields null.
                        Integer parseColor = ColorUtils.parseColor(phase.getBackgroundColor());
                        int backgroundColor = parseColor != null ? parseColor.intValue() : -16777216;

                        // Each ad component is converted with the shared factory. Components that
                        // convert to null are dropped, so ads may end up shorter than the
                        // message's list.
                        Iterable adsList = phase.getAdsList();
                        adsList.getClass();
                        Iterator it3 = adsList.iterator();
                        while (it3.hasNext()) {
                            ViewComponentModel adModel = RenderingModelFactory.toViewComponent((Rendering.Phase.ViewComponent) it3.next(), factory);
                            if (adModel != null) {
                                (ads).add(adModel);
                            }
                        }

                        // Controls are converted exactly like ads and likewise drop null results.
                        Iterable controlsList = phase.getControlsList();
                        controlsList.getClass();
                        Iterator it4 = controlsList.iterator();
                        while (it4.hasNext()) {
                            ViewComponentModel controlModel = RenderingModelFactory.toViewComponent((Rendering.Phase.ViewComponent) it4.next(), factory);
                            if (controlModel != null) {
                                (controls).add(controlModel);
                            }
                        }
                        // Builds events as a two-level map: source string, then AnimationTrigger,
                        // then a task list. Null or empty events, unknown names and events without
                        // tasks add nothing.
                        Iterable eventsList = phase.getEventsList();
                        eventsList.getClass();
                        Iterator it5 = eventsList.iterator();
                        while (it5.hasNext()) {
                            p result = null;
                            Rendering.Phase.Event event = (Rendering.Phase.Event) it5.next();
                            if (event != null && event != Rendering.Phase.Event.getDefaultInstance()) {
                                Rendering.Phase.Event.EventName name = event.getName();
                                AnimationTrigger animationTrigger;
                                if (name != null) {
                                    // Translates each protobuf event name to the matching
                                    // AnimationTrigger. Names not listed log a warning and yield
                                    // null, so the event is skipped.
                                    switch (name) {
                                        case EVENT_NAME_ON_IMPRESSION: {
                                            animationTrigger = AnimationTrigger.OnImpression;
                                            break;
                                        }
                                        case EVENT_NAME_ON_BILLABLE_IMPRESSION: {
                                            animationTrigger = AnimationTrigger.OnBillableImpression;
                                            break;
                                        }
                                        case EVENT_NAME_ON_CLICK: {
                                            animationTrigger = AnimationTrigger.OnClick;
                                            break;
                                        }
                                        case EVENT_NAME_ON_PROGRESS: {
                                            animationTrigger = AnimationTrigger.OnProgress;
                                            break;
                                        }
                                        case EVENT_NAME_ON_NAVIGATE: {
                                            animationTrigger = AnimationTrigger.OnNavigate;
                                            break;
                                        }
                                        case EVENT_NAME_ON_MUTE: {
                                            animationTrigger = AnimationTrigger.OnMute;
                                            break;
                                        }
                                        case EVENT_NAME_ON_UNMUTE: {
                                            animationTrigger = AnimationTrigger.OnUnMute;
                                            break;
                                        }
                                        case EVENT_NAME_ON_PAUSE: {
                                            animationTrigger = AnimationTrigger.OnPause;
                                            break;
                                        }
                                        case EVENT_NAME_ON_RESUME: {
                                            animationTrigger = AnimationTrigger.OnResume;
                                            break;
                                        }
                                        case EVENT_NAME_ON_SKIP: {
                                            animationTrigger = AnimationTrigger.OnSkip;
                                            break;
                                        }
                                        case EVENT_NAME_ON_CLOSE: {
                                            animationTrigger = AnimationTrigger.OnClose;
                                            break;
                                        }
                                        case EVENT_NAME_ON_START: {
                                            animationTrigger = AnimationTrigger.OnStart;
                                            break;
                                        }
                                        case EVENT_NAME_ON_FIRST_QUARTILE: {
                                            animationTrigger = AnimationTrigger.OnFirstQuartile;
                                            break;
                                        }
                                        case EVENT_NAME_ON_MIDPOINT: {
                                            animationTrigger = AnimationTrigger.OnMidpoint;
                                            break;
                                        }
                                        case EVENT_NAME_ON_THIRD_QUARTILE: {
                                            animationTrigger = AnimationTrigger.OnThirdQuartile;
                                            break;
                                        }
                                        case EVENT_NAME_ON_COMPLETE: {
                                            animationTrigger = AnimationTrigger.OnComplete;
                                            break;
                                        }
                                        case EVENT_NAME_ON_USE_CUSTOM_CLOSE: {
                                            animationTrigger = AnimationTrigger.OnUseCustomClose;
                                            break;
                                        }
                                        case EVENT_NAME_ON_SCHEDULED: {
                                            animationTrigger = AnimationTrigger.OnScheduled;
                                            break;
                                        }
                                        case EVENT_NAME_ON_EXPAND: {
                                            animationTrigger = AnimationTrigger.OnExpand;
                                            break;
                                        }
                                        case EVENT_NAME_ON_COLLAPSE: {
                                            animationTrigger = AnimationTrigger.OnCollapse;
                                            break;
                                        }
                                        case EVENT_NAME_ON_CLICK_RESOLVED: {
                                            animationTrigger = AnimationTrigger.OnClickResolved;
                                            break;
                                        }
                                        default: {
                                            BidMachineLog.reportWarning(new r3(name, 9));
                                            animationTrigger = null;
                                            break;
                                        }
                                    }
                                } else {
                                    animationTrigger = null;
                                }
                                // The source is null-checked through getClass(). The trigger,
                                // source and converted task list are kept together for the merge
                                // below.
                                if (animationTrigger != null) {
                                    String str2 = event.getSource();
                                    str2.getClass();

                                    List<Rendering.Phase.Event.Task> tasksList = event.getTasksList();
                                    tasksList.getClass();
                                    ArrayList arrayTasks = com.facebook.appevents.g.c(tasksList);
                                    result = new p(animationTrigger, str2, arrayTasks);
                                }
                            }
                            // Events sharing a source and a trigger are merged rather than
                            // overwritten. For example, two "video" OnClick events with 2 and 1
                            // tasks leave 3 tasks under events["video"][OnClick], in message
                            // order.
                            if (result != null) {
                                ArrayList tasks = (ArrayList) result.d_3;
                                if (!tasks.isEmpty()) {
                                    String str3 = (String) result.c_3;
                                    // The per-source trigger map is created on first use.
                                    Map triggersMap = (Map) events.get(str3);
                                    if (triggersMap == null) {
                                        triggersMap = new EnumMap(AnimationTrigger.class);
                                        events.put(str3, triggersMap);
                                    }
                                    AnimationTrigger animationTrigger = (AnimationTrigger) result.b_3;
                                    List rawTasks = (List) triggersMap.get(animationTrigger);
                                    if (rawTasks == null) {
                                        List list3 = new ArrayList();
                                        triggersMap.put(animationTrigger, list3);
                                        rawTasks = list3;
                                    }
                                    rawTasks.addAll(tasks);
                                }
                            }
                        }

                        // Each method component becomes a MethodCall by name. A null name throws
                        // NullPointerException from requireNonNull and aborts the whole load.
                        Iterable methodsList = phase.getMethodsList();
                        methodsList.getClass();
                        Iterator it6 = methodsList.iterator();
                        while (it6.hasNext()) {
                            String methodName = ((Rendering.Phase.MethodComponent) it6.next()).getName();
                            (calls).add(new MethodCall(Objects.requireNonNull(methodName)));
                        }

                        // The phase keeps its own sequence, so the -1 check below can read it
                        // again from the source message.
                        renderingPhase = new RenderingPhase(sequence, phaseBackground, Integer.valueOf(backgroundColor), ads, controls, calls, events, phaseCustomParams, animations, stateGroups);
                    } else {
                        renderingPhase = null;
                    }
                    if (renderingPhase != null) {
                        // Only the default phase is kept out of the ordered list. It travels
                        // separately as its own constructor argument.
                        if (phase.getSequence() == -1) {
                            defaultPhase = renderingPhase;
                        } else {
                            phases.add(renderingPhase);
                        }
                    }
                }

                // Combines everything built above. watermarkInfo and orientation may be null here,
                // while the cache mode never is.
                converted = new RenderingConfiguration(type, phases, viewability, visibilityTracker, defaultPhase, orientation, background, watermarkInfo, customParams);
            } else {
                // Without viewability the configuration is abandoned after logging a warning.
                BidMachineLog.reportWarning(new n(24));
                converted = null;
            }

        }

        // Covers a missing, non-Rendering or empty value and a failed viewability conversion. The
        // failure is keyed to "rendering_configuration" and sent through the callback stored on
        // the request.
        if (converted == null) {
            ProcessError error = ProcessError.forKey("rendering_configuration");
            ((AdProcessCallback) ((SharedStateHolder) params).store).processLoadFail(error);
            return;
        }
        
        if (converted != null) {
            // The ad is created from the application context obtained earlier.
            FullScreenAd ad = new FullScreenAd(context, converted);
            // The listener keeps the request and the application context and is attached before
            // loading begins, so it is in place for every callback.
            d0 adListener = new d0();
            adListener.b_3 = params;
            Context applicationContext = context.getApplicationContext();

            applicationContext.getClass();
            adListener.c_3 = applicationContext;
            ad.listener = adListener;
            // Stored before the state check, so show and destroy can still find this ad if loading
            // does not start.
            this.fullScreenAd = ad;
            // When the ad's state refuses to move into loading, nothing is loaded and no failure
            // is reported from here.
            if (!ad.state.startLoading()) {
                return;
            }
            AdView adView = ad.adView;
            // The view listener is attached before load(), so events raised during loading reach
            // it.
            io.bidmachine.media3.exoplayer.drm.j adViewListener = new io.bidmachine.media3.exoplayer.drm.j(ad, 16);
            adView.setAdViewListener(adViewListener);
            adView.load();
        } else {
            LogUtils.logError("Required value was null.");
        }
    }

    /**
     * Wraps startActivity: it logs the call, returns silently on a null intent, and passes the
     * intent to BrandSafetyUtils.detectAdClick with the "io.bidmachine" package before starting
     * it.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context nonNull, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        nonNull.startActivity(intent);
    }

    /**
     * Destroys the state before the view, then drops the reference. A second call finds the field
     * null and only reassigns null.
     */
    @Override
    public final void destroy() {
        FullScreenAd ad = this.fullScreenAd;
        if (ad != null) {
            ad.state.destroy();
            ad.adView.destroy();
        }
        this.fullScreenAd = null;
    }

    /**
     * Runs its checks in order: a missing ad, an ad that is not ready, and one that has already
     * appeared each end in processShowFail. Only after that is the activity started.
     */
    @Override
    public final void show(ContextProvider contextProvider, RenderingAdRequest unifiedFullscreenAdRequest, RendererConfiguration rendererConfiguration) {

        unifiedFullscreenAdRequest.getClass();
        FullScreenAd ad = this.fullScreenAd;
        if (ad == null) {
            ProcessError error = ProcessError.withMessage("AdaptiveRendering fullscreen object is null");
            ((AdProcessCallback) ((SharedStateHolder) unifiedFullscreenAdRequest).store).processShowFail(error);
            return;
        }
        AdState state = ad.state;
        if (!state.isReady()) {
            ProcessError error2 = ProcessError.withMessage("AdaptiveRendering fullscreen object not loaded");
            ((AdProcessCallback) ((SharedStateHolder) unifiedFullscreenAdRequest).store).processShowFail(error2);
            return;
        }
        // appeared is read through get(), and once it is set a second show is rejected.
        if (state.appeared.get()) {
            ProcessError error3 = ProcessError.withMessage("AdaptiveRendering fullscreen object already is finished");
            ((AdProcessCallback) ((SharedStateHolder) unifiedFullscreenAdRequest).store).processShowFail(error3);
            return;
        }
        // The renderer configuration is optional. A watermark drawable, when it supplies one, is
        // set on the ad's view before the activity opens.
        if (rendererConfiguration != null) {
            Context context = contextProvider.getApplicationContext();
            context.getClass();
            Drawable drawable = rendererConfiguration.getWatermarkDrawable(context);
            if (drawable != null) {
                ad.adView.setWatermark(drawable);
            }
        }
        Context context2 = contextProvider.getApplicationContext();
        context2.getClass();
        // This repeats the readiness check, but a failure here goes through a FullscreenEventTask
        // posted on the main thread rather than through processShowFail.
        if (!state.isReady()) {
            PlayerError error = new PlayerError("FullScreenAd not loaded", 2);
            FullscreenEventTask task = new FullscreenEventTask(ad, error, 0);
            MainThreadExecutor.post(task);
            return;
        }
        try {
            // The ad is published in a static field before the activity starts, and it is cleared
            // again in the catch block if building or starting the intent throws.
            BidMachineUtils.fullscreenAd = ad;
            Intent intent = com.facebook.appevents.j.b(context2, FullScreenActivity.class);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context2,  intent);
        } catch (Throwable th) {
            BidMachineUtils.fullscreenAd = null;
            PlayerError error4 = new PlayerError("Ad is null", 2);
            FullscreenEventTask task = new FullscreenEventTask(ad, error4, 0);
            MainThreadExecutor.post(task);
        }
    }


}
