/*
 * Loads an adaptive-rendering ad. load reads the "rendering_configuration" object from the
 * mediation parameters and turns that protobuf Rendering into a RenderingConfig with
 * parseRenderingConfiguration. It then builds an AdView from it, attaches a listener wrapping the
 * callback and starts loading. The conversion covers watermark, viewability, orientation,
 * background, custom parameters, cache mode and the ordered phases with their views, controls,
 * events and methods. A missing or default configuration, or one whose viewability cannot be
 * converted, is reported to the callback as a missing parameter. The view is kept in adView, which
 * destroy releases and applyRendererConfiguration uses to set a watermark drawable.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.adjust.sdk.sig.r3;
import com.explorestack.protobuf.i7;
import com.facebook.appevents.n;
import com.facebook.login.p;
import com.facebook.y;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.BidMachineUtils;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.banner.BannerRequestParams;
import io.bidmachine.core.LogHelper;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkConfiguration;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.RenderingDefaults;
import io.bidmachine.rendering.model.AnimationTrigger;
import io.bidmachine.rendering.model.Background;
import io.bidmachine.rendering.model.CacheMode;
import io.bidmachine.rendering.model.ComponentModel;
import io.bidmachine.rendering.model.MethodModel;
import io.bidmachine.rendering.model.PhaseModel;
import io.bidmachine.rendering.model.RenderingConfig;
import io.bidmachine.rendering.model.RenderingEvent;
import io.bidmachine.rendering.model.ScreenOrientation;
import io.bidmachine.rendering.model.WatermarkPosition;
import io.bidmachine.unified.UnifiedAdBase;
import io.bidmachine.unified.UnifiedCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.unified.UnifiedRequestParams;
import io.bidmachine.unified.UnifiedViewCallback;
import io.bidmachine.util.ColorUtils;
import io.bidmachine.util.visibilitytracking.VisibilityTracker;
import io.bidmachine.utils.AdError;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.ErrorUtils;
import unnamed.SharedStateHolder;
import unnamed.WatermarkParams;

public final class AdaptiveRenderingAdapter extends UnifiedAdBase {

    /**
     * View created by the last successful load; null before load and after destroy.
     */
    public AdView adView;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedCallback callback, UnifiedRequestParams requestParams,
            UnifiedMediationParams mediationParams, NetworkAdUnit networkAdUnit) {
        // The callback must be a UnifiedViewCallback and the request parameters
        // BannerRequestParams; other types throw ClassCastException here.
        UnifiedViewCallback adRequest = (UnifiedViewCallback) callback;
        BannerRequestParams adResponse = (BannerRequestParams) requestParams;
        Context applicationContext = contextProvider.getApplicationContext();
        // Null check only: a null application context throws before anything is parsed.
        applicationContext.getClass();
        RenderingConfig renderingConfiguration = null;
        Object rendering = mediationParams.getObject("rendering_configuration", null);
        // A default Rendering instance is treated like an absent one and ends in the paramMissing
        // failure below.
        if ((rendering instanceof Rendering) && rendering != Rendering.getDefaultInstance()) {
            renderingConfiguration = parseRenderingConfiguration((Rendering) rendering, mediationParams);
        }
        if (renderingConfiguration == null) {
            // The failure goes out through the callback held by the shared state holder, and no
            // view is created.
            AdError error = AdError.paramMissing("rendering_configuration");
            ((AdProcessCallback) ((SharedStateHolder) adRequest).callback).processLoadFail(error);
            return;
        }
        if (renderingConfiguration != null) {
            AdView adView = new AdView(applicationContext, renderingConfiguration);
            // The listener is attached before load() is called, and the view is stored so destroy
            // can release it.
            adView.setAdViewListener(new RenderingAdViewListener(adRequest));
            this.adView = adView;
            adView.load();
            return;
        }
        ErrorUtils.fail("Required value was null.");
    }

    @Override
    public final void destroy() {
        // The field is cleared after destroying, so a second destroy call does nothing.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        this.adView = null;
    }

    @Override
    public final void applyRendererConfiguration(RendererConfiguration rendererConfiguration) {
        AdView adView = this.adView;
        // Does nothing without a loaded view or a configuration; a null drawable leaves the
        // current watermark as it is.
        if (adView != null && rendererConfiguration != null) {
            Context context = adView.getContext();
            context.getClass();
            Drawable watermarkDrawable = rendererConfiguration.getWatermarkDrawable(context);
            if (watermarkDrawable != null) {
                adView.setWatermark(watermarkDrawable);
            }
        }
    }


    /**
     * Returns null only when the viewability configuration cannot be converted. Other missing or
     * unknown fields fall back to a default or to null.
     */
    private static RenderingConfig parseRenderingConfiguration(Rendering rendering, UnifiedMediationParams mediationParams) {
        ScreenOrientation orantation;
        CacheMode cacheType;
        // Shared tracker instance handed to the resulting config.
        VisibilityTracker visibilityTracker = (VisibilityTracker) VisibilityTracker.lazyInstance.getValue();
        String payload = null;
        WatermarkParams watermarkParams = null;
        WatermarkConfiguration watermarkConfig = rendering.getWatermarkConfiguration();
        if (watermarkConfig != null) {
            WatermarkAlgorithm algorithm = watermarkConfig.getAlgorithm();
            // A watermark is built only when the algorithm maps to case 1 of the switch table.
            // Otherwise, or with no watermark configuration, watermarkParams stays null.
            if ((algorithm == null ? -1 : WhenMappings.$EnumSwitchMapping$1[algorithm.ordinal()]) == 1) {
                WatermarkPayloadType payloadType = watermarkConfig.getPayloadType();
                int orantationType = payloadType == null ? -1 : WhenMappings.$EnumSwitchMapping$2[payloadType.ordinal()];
                // Payload type case 1 takes "bidId". Any other type, including a null one mapped
                // to -1, takes "creativeId". A missing value becomes an empty payload.
                if (orantationType == 1) {
                    payload = mediationParams.getString("bidId");
                } else {
                    payload = mediationParams.getString("creativeId");
                }
                if (payload == null) {
                    payload = "";
                }
                Integer color = ColorUtils.parseColor(watermarkConfig.getBaseColorRgb());
                // A missing or unparsable base color falls back to the fixed value -16777216;
                // phase background colors use the same fallback.
                int baseColorRgb = color != null ? color.intValue() : -16777216;
                WatermarkLocation location = watermarkConfig.getLocation();
                int locationType = location == null ? -1 : WhenMappings.$EnumSwitchMapping$3[location.ordinal()];
                // Location cases 1, 2, 3, 5 and 6 give TOP_LEFT, TOP_CENTER, TOP_RIGHT,
                // BOTTOM_CENTER and BOTTOM_RIGHT. Every other case gives BOTTOM_LEFT; for example,
                // a null location maps to -1 and so to BOTTOM_LEFT.
                WatermarkPosition corner = locationType != 1 ? locationType != 2 ? locationType != 3 ? locationType != 5 ? locationType != 6 ? WatermarkPosition.BOTTOM_LEFT : WatermarkPosition.BOTTOM_RIGHT : WatermarkPosition.BOTTOM_CENTER : WatermarkPosition.TOP_RIGHT : WatermarkPosition.TOP_CENTER : WatermarkPosition.TOP_LEFT;
                watermarkParams = new WatermarkParams(payload, baseColorRgb, corner, 7);
            }
        }
        visibilityTracker.getClass();
        ViewabilityConfiguration viewabilityProto = rendering.getViewabilityConfiguration();
        viewabilityProto.getClass();
        // When this conversion returns null, nothing else is built: the method logs an error and
        // returns null.
        y viewabilityConfig = BidMachineUtils.convertViewabilityConfiguration(viewabilityProto);
        if (viewabilityConfig != null) {
            // One instance shared by every mapViewComponent call, for ads and controls in all
            // phases.
            com.facebook.appevents.l renderingModelMapper = new com.facebook.appevents.l(6, false);
            LinkedList renderingPhases = new LinkedList<>();
            HashMap customParams = new HashMap<>();
            Rendering.Orientation orientation = rendering.getOrientation();
            if (orientation != null) {
                // Portrait and landscape map directly; every other value leaves orientation null.
                // Invalid and unrecognized values log a warning, and unlisted values log an error.
                switch (orientation) {
                    case ORIENTATION_PORTRAIT:
                        orantation = ScreenOrientation.Portrait;
                        break;
                    case ORIENTATION_LANDSCAPE:
                        orantation = ScreenOrientation.Landscape;
                        break;
                    case ORIENTATION_SYSTEM:
                        orantation = null;
                        break;
                    case ORIENTATION_INVALID:
                    case UNRECOGNIZED:
                        LogHelper.warn(new OrientationLogMessage(orientation, 1));
                        orantation = null;
                        break;
                    default:
                        LogHelper.error(new OrientationLogMessage(orientation, 0));
                        orantation = null;
                        break;
                }
            } else {
                orantation = null;
            }
            Background background = RenderingMapper.mapBackground(rendering.getBackground());
            Map<String, String> customParamsMap = rendering.getCustomParamsMap();
            // The config receives a separate HashMap holding the protobuf map's entries.
            customParams.clear();
            if (customParamsMap != null) {
                customParams.putAll(customParamsMap);
            }
            Rendering.CacheType cacheType2 = rendering.getCacheType();
            CacheMode cacheDefaultType = CacheMode.FullLoad;
            if (cacheType2 != null) {
                // Invalid, unrecognized or unlisted cache types become null here and are replaced
                // by FullLoad after the phases are built. The config therefore never receives a
                // null cache mode.
                switch (cacheType2) {
                    case CACHE_TYPE_FULL_LOAD:
                        cacheType = cacheDefaultType;
                        break;
                    case CACHE_TYPE_PARTIAL_LOAD:
                        cacheType = CacheMode.PartialLoad;
                        break;
                    case CACHE_TYPE_STREAM_LOAD:
                        cacheType = CacheMode.StreamLoad;
                        break;
                    case CACHE_TYPE_INVALID:
                    case UNRECOGNIZED:
                        LogHelper.warn(new CacheTypeLogMessage(cacheType2, 1));
                        cacheType = null;
                        break;
                    default:
                        LogHelper.error(new CacheTypeLogMessage(cacheType2, 0));
                        cacheType = null;
                        break;
                }
            } else {
                cacheType = null;
            }
            List<Rendering.Phase> phases = rendering.getPhasesList();
            phases.getClass();
            // Sorting works on a mutable copy of the protobuf list; lists with zero or one phase
            // are not sorted.
            List phasesSorted = new ArrayList(phases);
            if (phasesSorted.size() > 1) {
                // This comparator decides the order in which phases are appended to
                // renderingPhases.
                CollectionUtils.sortWith(phasesSorted, new PhaseComparator(0));
            }

            Iterator it = phasesSorted.iterator();
            PhaseModel scheduledPhase = null;
            while (it.hasNext()) {
                Rendering.Phase data = (Rendering.Phase) it.next();
                PhaseModel phase = null;
                // Null and default-instance phases produce no model and are skipped.
                if (data != null && data != Rendering.Phase.getDefaultInstance()) {
                    int sequence = data.getSequence();
                    ArrayList<ComponentModel> adsViews = new ArrayList<>();
                    ArrayList<ComponentModel> controlViews = new ArrayList<>();
                    ArrayList<MethodModel> methods = new ArrayList<>();
                    HashMap interactions = new HashMap<>();
                    HashMap customParams1 = new HashMap<>();
                    EnumMap animations = new EnumMap<>(AnimationTrigger.class);
                    ArrayList animation$internal_release = new ArrayList<>();
                    Background background1 = RenderingMapper.mapBackground(data.getBackground());
                    List animationsList = data.getAnimationsList();
                    animationsList.getClass();
                    // The mapped animations are keyed by AnimationTrigger; once moved into the
                    // EnumMap they iterate in the trigger enum's order.
                    HashMap animationsMap = RenderingMapper.mapAnimations(animationsList);
                    LinkedHashMap animationsMapCopy = new LinkedHashMap<>(animationsMap);
                    animations.clear();
                    animations.putAll(animationsMapCopy);
                    i7 protobufAnimations = data.getStateGroupsList();
                    protobufAnimations.getClass();
                    // The phase's state groups are copied into the list passed as the last
                    // PhaseModel argument.
                    List animationsCopy = new ArrayList(protobufAnimations);
                    animation$internal_release.clear();
                    animation$internal_release.addAll(animationsCopy);
                    Map customParams2 = data.getCustomParamsMap();
                    customParams1.clear();
                    if (customParams2 != null) {
                        customParams1.putAll(customParams2);
                    }
                    Integer color2 = ColorUtils.parseColor(data.getBackgroundColor());
                    int baseColorRgb2 = color2 != null ? color2.intValue() : -16777216;
                    List adViewsList = data.getAdsList();
                    adViewsList.getClass();
                    Iterator viewIterator = adViewsList.iterator();
                    while (viewIterator.hasNext()) {
                        Rendering.Phase.ViewComponent view = (Rendering.Phase.ViewComponent) viewIterator.next();
                        // Components that map to null are dropped; the rest keep their protobuf
                        // order. Controls below follow the same rule.
                        ComponentModel adView = RenderingMapper.mapViewComponent(view, renderingModelMapper);
                        if (adView != null) {
                            adsViews.add(adView);
                        }
                    }
                    List controls = data.getControlsList();
                    controls.getClass();
                    Iterator controlsIterator = controls.iterator();
                    while (controlsIterator.hasNext()) {
                        Rendering.Phase.ViewComponent control = (Rendering.Phase.ViewComponent) controlsIterator.next();
                        ComponentModel controlView = RenderingMapper.mapViewComponent(control, renderingModelMapper);
                        if (controlView == null) {
                            continue;
                        }
                        controlViews.add(controlView);
                    }

                    List events = data.getEventsList();
                    events.getClass();
                    Iterator eventsIterator = events.iterator();
                    while (eventsIterator.hasNext()) {
                        p interactionData = null;
                        Rendering.Phase.Event event = (Rendering.Phase.Event) eventsIterator.next();
                        // Null and default-instance events are skipped.
                        if (event != null && event != Rendering.Phase.Event.getDefaultInstance()) {
                            Rendering.Phase.Event.EventName eventName = event.getName();
                            RenderingEvent interactionName = null;
                            if (eventName != null) {
                                switch (eventName) {
                                    case EVENT_NAME_ON_IMPRESSION:
                                        interactionName = RenderingEvent.OnImpression;
                                        break;
                                    case EVENT_NAME_ON_BILLABLE_IMPRESSION:
                                        interactionName = RenderingEvent.OnBillableImpression;
                                        break;
                                    case EVENT_NAME_ON_CLICK:
                                        interactionName = RenderingEvent.OnClick;
                                        break;
                                    case EVENT_NAME_ON_PROGRESS:
                                        interactionName = RenderingEvent.OnProgress;
                                        break;
                                    case EVENT_NAME_ON_NAVIGATE:
                                        interactionName = RenderingEvent.OnNavigate;
                                        break;
                                    case EVENT_NAME_ON_MUTE:
                                        interactionName = RenderingEvent.OnMute;
                                        break;
                                    case EVENT_NAME_ON_UNMUTE:
                                        interactionName = RenderingEvent.OnUnMute;
                                        break;
                                    case EVENT_NAME_ON_PAUSE:
                                        interactionName = RenderingEvent.OnPause;
                                        break;
                                    case EVENT_NAME_ON_RESUME:
                                        interactionName = RenderingEvent.OnResume;
                                        break;
                                    case EVENT_NAME_ON_SKIP:
                                        interactionName = RenderingEvent.OnSkip;
                                        break;
                                    case EVENT_NAME_ON_CLOSE:
                                        interactionName = RenderingEvent.OnClose;
                                        break;
                                    case EVENT_NAME_ON_START:
                                        interactionName = RenderingEvent.OnStart;
                                        break;
                                    case EVENT_NAME_ON_FIRST_QUARTILE:
                                        interactionName = RenderingEvent.OnFirstQuartile;
                                        break;
                                    case EVENT_NAME_ON_MIDPOINT:
                                        interactionName = RenderingEvent.OnMidpoint;
                                        break;
                                    case EVENT_NAME_ON_THIRD_QUARTILE:
                                        interactionName = RenderingEvent.OnThirdQuartile;
                                        break;
                                    case EVENT_NAME_ON_COMPLETE:
                                        interactionName = RenderingEvent.OnComplete;
                                        break;
                                    case EVENT_NAME_ON_USE_CUSTOM_CLOSE:
                                        interactionName = RenderingEvent.OnUseCustomClose;
                                        break;
                                    case EVENT_NAME_ON_SCHEDULED:
                                        interactionName = RenderingEvent.OnScheduled;
                                        break;
                                    case EVENT_NAME_ON_EXPAND:
                                        interactionName = RenderingEvent.OnExpand;
                                        break;
                                    case EVENT_NAME_ON_COLLAPSE:
                                        interactionName = RenderingEvent.OnCollapse;
                                        break;
                                    case EVENT_NAME_ON_CLICK_RESOLVED:
                                        interactionName = RenderingEvent.OnClickResolved;
                                        break;
                                    default:
                                        // A name outside the cases above is logged and leaves
                                        // interactionName null, so that event is dropped.
                                        LogHelper.error(new r3(eventName, 9));
                                        break;
                                }
                            } else {
                                interactionName = null;
                            }
                            if (interactionName != null) {
                                String interactionSource = event.getSource();
                                interactionSource.getClass();
                                List eventTasksList = event.getTasksList();
                                eventTasksList.getClass();
                                ArrayList tasks = com.facebook.appevents.g.c(eventTasksList);
                                // The name, source and tasks are read back below from the b_3, c_3
                                // and d_3 fields.
                                interactionData = new p(interactionName, interactionSource, tasks);
                            }
                        }
                        if (interactionData != null) {
                            ArrayList tasks2 = (ArrayList) interactionData.d_3;
                            // Events without tasks are dropped. Tasks are grouped by source, then
                            // by event, and appended, so repeated pairs accumulate. Two OnClick
                            // events from source "s" with two and one task give
                            // interactions["s"][OnClick] holding three tasks in event order.
                            if (!tasks2.isEmpty()) {
                                Map eventsMap = (Map) interactions.get((String) interactionData.c_3);
                                if (eventsMap == null) {
                                    eventsMap = new EnumMap<>(RenderingEvent.class);
                                    interactions.put((String) interactionData.c_3, eventsMap);
                                }
                                List eventsList = (List) eventsMap.get((RenderingEvent) interactionData.b_3);
                                if (eventsList == null) {
                                    eventsList = new ArrayList<>();
                                    eventsMap.put((RenderingEvent) interactionData.b_3, eventsList);
                                }
                                eventsList.addAll(tasks2);
                            }
                        }
                    }
                    List methodsList = data.getMethodsList();
                    methodsList.getClass();
                    Iterator methodsIterator = methodsList.iterator();
                    while (methodsIterator.hasNext()) {
                        Rendering.Phase.MethodComponent method = (Rendering.Phase.MethodComponent) methodsIterator.next();
                        String methodName = method.getName();
                        // Method components are not filtered, and a null name throws
                        // NullPointerException. It is not caught here, so it ends the whole parse.
                        MethodModel methodComponent = new MethodModel((String) Objects.requireNonNull(methodName));
                        methods.add(methodComponent);
                    }

                    phase = new PhaseModel(sequence, background1, baseColorRgb2, adsViews, controlViews, methods, interactions, customParams1, animations, animation$internal_release);
                }
                // A phase with sequence -1 is kept apart from the ordered phases
                if (phase == null) {
                    continue;
                } else if (data.getSequence() == -1) {
                    // When several phases have sequence -1, the last one in sorted order replaces
                    // the earlier ones.
                    scheduledPhase = phase;
                } else {
                    renderingPhases.add(phase);
                }
            }
            if (cacheType == null) {
                int cacheTypeFallback = RenderingDefaults.cacheTypeFallback;
                cacheType = cacheDefaultType;
            }

            // Orientation, watermark parameters and the scheduled phase may be null here; cache
            // mode and the viewability configuration are not.
            return new RenderingConfig(cacheType, renderingPhases, viewabilityConfig, visibilityTracker, scheduledPhase, orantation, background, watermarkParams, customParams);
        }
        LogHelper.error(new n(24));
        return null;
    }
}
