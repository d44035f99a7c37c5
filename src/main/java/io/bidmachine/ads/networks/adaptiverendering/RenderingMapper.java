/*
 * Converts protobuf rendering descriptions of a view component into the rendering model objects
 * used to display it. toViewComponent is the entry point: it maps the component type, then hands
 * the resource, layout, appearance, animations, measurers, broken-creative detection and scripts
 * to the helpers. Those helpers in turn call toBackground, toColor, toGradient, toImage and
 * toResource. Most helpers treat a null or protobuf default instance as absent and return null or
 * a default model, logging when a present message carries no usable variant. Unknown string keys,
 * resolved through ParseUtils.findByKey, are dropped, replaced by a fallback or passed on as null,
 * and no method keeps shared state.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import com.adjust.sdk.sig.r3;
import com.explorestack.protobuf.i7;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;
import io.bidmachine.rendering.internal.view.ContentSource;
import io.bidmachine.rendering.model.AnimationEvent;
import io.bidmachine.rendering.model.BackgroundFill;
import io.bidmachine.rendering.model.Base64Resource;
import io.bidmachine.rendering.model.BrokenCreativeDetectorConfig;
import io.bidmachine.rendering.model.ColorBackground;
import io.bidmachine.rendering.model.ColorPlaceholder;
import io.bidmachine.rendering.model.ColorValue;
import io.bidmachine.rendering.model.ComponentAnimation;
import io.bidmachine.rendering.model.ComponentAppearance;
import io.bidmachine.rendering.model.ComponentBackground;
import io.bidmachine.rendering.model.ComponentLayout;
import io.bidmachine.rendering.model.ComponentScript;
import io.bidmachine.rendering.model.ComponentType;
import io.bidmachine.rendering.model.DetectionAlgorithm;
import io.bidmachine.rendering.model.DetectionAlgorithmType;
import io.bidmachine.rendering.model.FontStyle;
import io.bidmachine.rendering.model.GradientColor;
import io.bidmachine.rendering.model.GradientDirection;
import io.bidmachine.rendering.model.GradientType;
import io.bidmachine.rendering.model.HtmlResource;
import io.bidmachine.rendering.model.ImageBackground;
import io.bidmachine.rendering.model.ImagePlaceholder;
import io.bidmachine.rendering.model.MeasurerConfig;
import io.bidmachine.rendering.model.NamedPlaceholder;
import io.bidmachine.rendering.model.Padding;
import io.bidmachine.rendering.model.ScriptInjectTiming;
import io.bidmachine.rendering.model.SlideDirection;
import io.bidmachine.rendering.model.SolidColor;
import io.bidmachine.rendering.model.StopAfter;
import io.bidmachine.rendering.model.TextAlignment;
import io.bidmachine.rendering.model.TimingFunction;
import io.bidmachine.rendering.model.UrlResource;
import io.bidmachine.rendering.model.ViewComponentModel;
import io.bidmachine.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AnchorReference;
import unnamed.CollectionHelpers;
import unnamed.ColorDescriptor;
import unnamed.MathUtils;
import unnamed.ScaledImage;
import unnamed.StringExtensions;

/**
 * Holds only static methods and no fields, so every conversion depends solely on its arguments and
 * the helpers can be called in any order.
 */
public abstract class RenderingMapper extends com.facebook.appevents.g {

    /**
     * Returns null when the message is absent or its type has no model counterpart; otherwise it
     * builds a model from every sub-part, and phase is passed through to the model untouched.
     */
    public static ViewComponentModel toViewComponent(Rendering.Phase.ViewComponent viewComponent, com.facebook.appevents.l phase) {
        // In Java protobuf an unset sub-message is returned as the shared default instance, so
        // this identity check treats an unset component the same as a null one.
        if (viewComponent == null || viewComponent == Rendering.Phase.ViewComponent.getDefaultInstance()) {
            return null;
        }
        // Only the six listed types produce a model; any other enum value is logged in the default
        // branch, leaves type null and makes the method return null below.
        Rendering.Phase.ViewComponent.ViewComponentType componentType = viewComponent.getType();
        ComponentType type = null;
        if (componentType != null) {
            switch (componentType) {
                case VIEW_COMPONENT_TYPE_MRAID:
                    type = ComponentType.Mraid;
                    break;
                case VIEW_COMPONENT_TYPE_VIDEO:
                    type = ComponentType.Video;
                    break;
                case VIEW_COMPONENT_TYPE_IMAGE:
                    type = ComponentType.Image;
                    break;
                case VIEW_COMPONENT_TYPE_LABEL:
                    type = ComponentType.Label;
                    break;
                case VIEW_COMPONENT_TYPE_COUNTDOWN:
                    type = ComponentType.Countdown;
                    break;
                case VIEW_COMPONENT_TYPE_PROGRESS:
                    type = ComponentType.Progress;
                    break;
                default:
                    Logger.log(new r3(componentType, 8));
                    break;
            }
        }
        if (type == null) {
            return null;
        }
        String text = viewComponent.getText();
        // Empty text is stored as null, so the model sees a missing label text rather than a
        // zero-length string.
        if (text.length() <= 0) {
            text = null;
        }
        String name = viewComponent.getName();
        // The resource may be null here, either when unset or when toResource finds none of its
        // supported variants.
        ContentSource resourceContainer = toResource(viewComponent.getResource());
        String source = viewComponent.getSource();
        String placeholder = viewComponent.getPlaceholder();
        Rendering.Phase.ViewComponent.Layout layout = viewComponent.getLayout();
        // toLayout substitutes its all-zero layout only for null; an unset layout arrives as a
        // default instance with no constraints and yields the same zero values through its loop.
        ComponentLayout layoutOrDefault = toLayout(layout);
        Rendering.Phase.ViewComponent.Appearance appearance = viewComponent.getAppearance();
        ComponentAppearance appearanceOrDefault = toAppearance(appearance);
        Map<String, String> customParams = viewComponent.getCustomParamsMap();
        // Animations are read from the raw appearance message, not from the mapped appearance, so
        // they are converted even when toAppearance fell back to its default model.
        HashMap animations = toAnimationsMap(viewComponent.getAppearance().getAnimationsList());
        List<Rendering.Phase.ViewComponent.Measurer> measurersList = viewComponent.getMeasurersList();
        // Measurers stay null for an empty list rather than becoming an empty list; with two
        // measurers the result holds two MeasurerConfig entries in the same order.
        List<MeasurerConfig> measurers = null;
        if (measurersList != null && !measurersList.isEmpty()) {
            measurers = new ArrayList<>(CollectionHelpers.sizeOrDefault(measurersList, 10));
            for (Rendering.Phase.ViewComponent.Measurer measurer : measurersList) {
                String name2 = measurer.getName();
                measurers.add(new MeasurerConfig(name2, measurer.getParametersMap()));
            }
        }
        List<RenderingFeature> featuresList = viewComponent.getFeaturesList();
        BrokenCreativeDetectorConfig brokenCreativeDetector = null;
        // With no features the detector stays null; otherwise only the first feature whose
        // detector has a configuration is used, and if none qualifies toBrokenCreativeDetector
        // receives null and returns null.
        if (!featuresList.isEmpty()) {
            // The first feature carrying a configured broken creative detector is used
            RenderingFeature renderingFeature = null;
            Iterator<RenderingFeature> it = featuresList.iterator();
            while (it.hasNext()) {
                RenderingFeature next = it.next();
                if (next.hasBrokenCreativeDetector() && next.getBrokenCreativeDetector().hasConfiguration()) {
                    renderingFeature = next;
                    break;
                }
            }
            RenderingFeature.BrokenCreativeDetector detector = null;
            if (renderingFeature != null) {
                detector = renderingFeature.getBrokenCreativeDetector();
            }
            brokenCreativeDetector = toBrokenCreativeDetector(detector);
        }
        // Unlike measurers, scripts are always a list, empty when the message lists none.
        List<ComponentScript> scripts = toScripts(viewComponent.getScriptsList());
        return new ViewComponentModel(type, name, resourceContainer, source, placeholder, text, layoutOrDefault, appearanceOrDefault, customParams, animations, phase, measurers, brokenCreativeDetector, scripts);
    }

    /**
     * Produces a detector config only when a configuration exists and at least one algorithm name
     * matches a DetectionAlgorithmType; unmatched algorithms are silently skipped. For example,
     * three algorithms with one unknown name give a config with two algorithms plus a log call for
     * the mismatch.
     */
    private static BrokenCreativeDetectorConfig toBrokenCreativeDetector(RenderingFeature.BrokenCreativeDetector brokenCreativeDetector) {
        RenderingFeature.BrokenCreativeDetector.Configuration configuration = brokenCreativeDetector != null ? brokenCreativeDetector.getConfiguration() : null;
        if (configuration != null) {
            List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmsList = configuration.getAlgorithmsList();
            List<DetectionAlgorithm> algorithms = new ArrayList<>();
            for (RenderingFeature.BrokenCreativeDetector.Algorithm algorithm : algorithmsList) {
                String name = algorithm.getName();
                DetectionAlgorithmType algorithmType = (DetectionAlgorithmType) ParseUtils.findByKey(DetectionAlgorithmType.values(), name);
                DetectionAlgorithm detectionAlgorithm = null;
                if (algorithmType != null) {
                    // Threshold and weight are narrowed to float for the model, so values beyond
                    // float precision are rounded.
                    float threshold = (float) algorithm.getThreshold();
                    float weight = (float) algorithm.getWeight();
                    detectionAlgorithm = new DetectionAlgorithm(algorithmType, threshold, weight);
                }
                if (detectionAlgorithm != null) {
                    algorithms.add(detectionAlgorithm);
                }
            }
            // An all-unknown algorithm list is logged and falls through to return null instead of
            // producing a detector with no algorithms.
            if (algorithms.isEmpty()) {
                Logger.log(new f(9));
            } else {
                if (algorithms.size() != algorithmsList.size()) {
                    Logger.log(new f(10));
                }
                // The cast to long drops any fractional part of the timeout.
                long timeout = (long) configuration.getTimeout();
                double downscaleFactor = configuration.getDownscaleFactor();
                boolean errorOnly = configuration.getErrorOnly();
                boolean allowDuplicate = configuration.getAllowDuplicate();
                String stopAfter = configuration.getStopAfter();
                StopAfter safeStopAfter = (StopAfter) ParseUtils.findByKey(StopAfter.values(), stopAfter);
                // An unknown or unmatched stop-after key falls back to AnyCreative rather than
                // disabling the detector.
                if (safeStopAfter == null) {
                    safeStopAfter = StopAfter.AnyCreative;
                }
                double weightThreshold = configuration.getWeightThreshold();
                return new BrokenCreativeDetectorConfig(timeout, downscaleFactor, errorOnly, allowDuplicate, safeStopAfter, weightThreshold, algorithms);
            }
        }
        return null;
    }

    /**
     * Maps each script config, in list order, to a ComponentScript; priority, source and the
     * main-frame flag are copied as they are.
     */
    private static List<ComponentScript> toScripts(List<Rendering.Phase.ViewComponent.ScriptConfig> scriptsList) {
        ArrayList<ComponentScript> res = new ArrayList<>(CollectionHelpers.sizeOrDefault(scriptsList, 10));
        for (Rendering.Phase.ViewComponent.ScriptConfig scriptConfig : scriptsList) {
            String scriptId = scriptConfig.getScriptId();
            int priority = scriptConfig.getPriority();
            String source = scriptConfig.getSource();
            boolean forMainFrameOnly = scriptConfig.getForMainFrameOnly();
            Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming injectTiming = scriptConfig.getInjectTiming();
            // The inject timing is translated through a lookup indexed by the enum ordinal; a null
            // timing gives -1, and any index other than 1 or 2 leaves the timing null.
            int timingIndex = injectTiming == null ? -1 : h.$EnumSwitchMapping$4[injectTiming.ordinal()];
            ScriptInjectTiming timing = null;
            if (timingIndex == 1) {
                timing = ScriptInjectTiming.DocumentStart;
            } else if (timingIndex == 2) {
                timing = ScriptInjectTiming.DocumentEnd;
            }
            res.add(new ComponentScript(scriptId, priority, timing, forMainFrameOnly, source));
        }
        return res;
    }

    /**
     * Reads every appearance field and boxes it for the model; a null or default message
     * short-circuits to the two-argument constructor without reading any field.
     */
    private static ComponentAppearance toAppearance(Rendering.Phase.ViewComponent.Appearance appearance) {
        if (appearance == null || appearance == Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()) {
            return new ComponentAppearance(null, 131071);
        }
        ComponentBackground background = toBackground(appearance.getBackground());
        // parseColor can yield null, as the checks in toColor show, and that null is passed to the
        // model unchanged for every color field here.
        Integer backgroundColor = ParseUtils.parseColor(appearance.getBackgroundColor());
        // These scalar values are boxed unconditionally, so visible, clickable, opacity, font size
        // and the later numeric fields are never null in the result.
        Boolean visible = Boolean.valueOf(appearance.getVisible());
        Boolean clickable = Boolean.valueOf(appearance.getClickable());
        Float opacity = Float.valueOf((float) appearance.getOpacity());
        Float fontSize = Float.valueOf((float) appearance.getFontSize());
        String fontStyle = appearance.getFontStyle();
        // An unknown font style stays null with no fallback, unlike the text alignment below.
        FontStyle fontStyleValue = (FontStyle) ParseUtils.findByKey(FontStyle.values(), fontStyle);
        Boolean outlined = Boolean.valueOf(appearance.getOutlined());
        Float strokeWidth = Float.valueOf((float) appearance.getStrokeWidth());
        Integer strokeColor = ParseUtils.parseColor(appearance.getStrokeColor());
        Integer fillColor = ParseUtils.parseColor(appearance.getFillColor());
        Integer shadowColor = ParseUtils.parseColor(appearance.getShadowColor());
        String padding = appearance.getPadding();
        // Padding is a comma-separated string; at least four parts are needed, the first four are
        // trimmed and passed to Padding in order, and any parts after the fourth are not read. For
        // example "4, 8, 4, 8" gives Padding(4, 8, 4, 8).
        List paddingParts = padding != null ? StringExtensions.split(padding, new String[]{","}, 0, 6) : null;
        Padding paddingValue = null;
        if (paddingParts != null && paddingParts.size() >= 4) {
            // A part that fails to parse, such as "4,a,4,4", is caught and leaves the padding
            // null, the same outcome as fewer than four parts.
            try {
                float parseFloat = Float.parseFloat(StringExtensions.trim((String) paddingParts.get(0)).toString());
                float parseFloat2 = Float.parseFloat(StringExtensions.trim((String) paddingParts.get(1)).toString());
                float parseFloat3 = Float.parseFloat(StringExtensions.trim((String) paddingParts.get(2)).toString());
                paddingValue = new Padding(parseFloat, parseFloat2, parseFloat3, Float.parseFloat(StringExtensions.trim((String) paddingParts.get(3)).toString()));
            } catch (Exception e) {
                // Malformed padding leaves the padding unset
            }
        }
        Float cornerRadius = Float.valueOf((float) appearance.getCornerRadius());
        Integer textNumberOfLines = Integer.valueOf(appearance.getTextNumberOfLines());
        Float textLineSpacing = Float.valueOf((float) appearance.getTextLineSpacing());
        String textAlignment = appearance.getTextAlignment();
        TextAlignment alignment = (TextAlignment) ParseUtils.findByKey(TextAlignment.values(), textAlignment);
        // An unknown or unmatched alignment key defaults to Center.
        if (alignment == null) {
            alignment = TextAlignment.Center;
        }
        return new ComponentAppearance(background, backgroundColor, visible, clickable, opacity, fontSize, fontStyleValue, outlined, strokeWidth, strokeColor, fillColor, shadowColor, paddingValue, cornerRadius, textNumberOfLines, textLineSpacing, alignment);
    }

    /**
     * Builds a map from animation event to animation; entries with an unknown event or with
     * neither a fade nor a slide style are skipped. Because of put, a later animation for the same
     * event replaces an earlier one.
     */
    public static HashMap toAnimationsMap(List animationsList) {
        HashMap hashMap = new HashMap();
        Iterator it = animationsList.iterator();
        while (it.hasNext()) {
            Rendering.AdaptiveAnimation adaptiveAnimation = (Rendering.AdaptiveAnimation) it.next();
            String event = adaptiveAnimation.getEvent();
            AnimationEvent animationEvent = (AnimationEvent) ParseUtils.findByKey(AnimationEvent.values(), event);
            if (animationEvent == null) {
                continue;
            }
            Rendering.AdaptiveAnimation.Style style = adaptiveAnimation.getStyle();
            ComponentAnimation animation;
            // Fade is checked before slide, so a style carrying both is treated as a fade.
            if (style.hasFade()) {
                Rendering.AdaptiveAnimation.FadeAnimationOption fade = style.getFade();
                Rendering.AdaptiveAnimation.Timing timing = fade.getTiming();
                String function = timing.getFunction();
                TimingFunction timingFunction = (TimingFunction) ParseUtils.findByKey(TimingFunction.values(), function);
                // Duration arrives in seconds and is stored as rounded milliseconds, for example
                // 0.35 becomes 350; fade passes kind 1 and no direction, while an unknown timing
                // function stays null.
                animation = new ComponentAnimation(animationEvent, 1, timingFunction, MathUtils.roundToLong(timing.getDuration() * 1000.0), null);
            } else if (style.hasSlide()) {
                Rendering.AdaptiveAnimation.SlideAnimationOption slide = style.getSlide();
                Rendering.AdaptiveAnimation.Timing timing = slide.getTiming();
                String function = timing.getFunction();
                TimingFunction timingFunction = (TimingFunction) ParseUtils.findByKey(TimingFunction.values(), function);
                long durationMs = MathUtils.roundToLong(timing.getDuration() * 1000.0);
                String direction = slide.getDirection();
                // Slide passes kind 2 and a direction looked up by key, which is null when the key
                // is unknown.
                animation = new ComponentAnimation(animationEvent, 2, timingFunction, durationMs, (SlideDirection) ParseUtils.findByKey(SlideDirection.values(), direction));
            } else {
                continue;
            }
            hashMap.put(animationEvent, animation);
        }
        return hashMap;
    }

    /**
     * Folds the constraint list into one layout: each constraint writes the fields of its source
     * anchor, so a later constraint on the same anchor overrides an earlier one. A null layout
     * gives zero sizes, zero margins and no anchors.
     */
    private static ComponentLayout toLayout(Rendering.Phase.ViewComponent.Layout layout) {
        if (layout == null) {
            return new ComponentLayout(0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        List<Rendering.Phase.ViewComponent.Layout.Constraint> constraintsList = layout.getConstraintsList();
        float width = 0.0F;
        float height = 0.0F;
        float widthMultiplier = 0.0F;
        float heightMultiplier = 0.0F;
        AnchorReference top = null;
        AnchorReference bottom = null;
        AnchorReference left = null;
        AnchorReference right = null;
        AnchorReference centerX = null;
        AnchorReference centerY = null;
        float topMargin = 0.0F;
        float bottomMargin = 0.0F;
        float leftMargin = 0.0F;
        float rightMargin = 0.0F;
        float centerXMargin = 0.0F;
        float centerYMargin = 0.0F;
        for (Rendering.Phase.ViewComponent.Layout.Constraint next : constraintsList) {
            Rendering.Phase.ViewComponent.Layout.Constraint.Anchor sourceAnchor = next.getSourceAnchor();
            Rendering.Phase.ViewComponent.Layout.Constraint.Anchor targetConstraintAnchor = next.getTargetAnchor();
            String target = next.getTarget();
            float value = (float) next.getValue();
            // Cases 1 and 2 carry a size with its multiplier, the others tie a side to the target
            switch (sourceAnchor == null ? -1 : h.$EnumSwitchMapping$0[sourceAnchor.ordinal()]) {
                case 1:
                    widthMultiplier = (float) next.getMultiplier();
                    width = value;
                    break;
                case 2:
                    heightMultiplier = (float) next.getMultiplier();
                    height = value;
                    break;
                case 3: {
                    // The anchor reference is replaced only when this result is non-zero, while
                    // the margin is always overwritten. For example, a top constraint with value 8
                    // followed by one with value 16 whose target gives zero keeps the first
                    // reference and ends with topMargin 16.
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        top = new AnchorReference(anchorSide, target, 4);
                    }
                    topMargin = value;
                    break;
                }
                case 4: {
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        bottom = new AnchorReference(anchorSide, target, 4);
                    }
                    bottomMargin = value;
                    break;
                }
                case 5: {
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        left = new AnchorReference(anchorSide, target, 4);
                    }
                    leftMargin = value;
                    break;
                }
                case 6: {
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        right = new AnchorReference(anchorSide, target, 4);
                    }
                    rightMargin = value;
                    break;
                }
                case 7: {
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        centerX = new AnchorReference(anchorSide, target, 4);
                    }
                    centerXMargin = value;
                    break;
                }
                case 8: {
                    int anchorSide = com.facebook.appevents.j.w(targetConstraintAnchor);
                    if (anchorSide != 0) {
                        centerY = new AnchorReference(anchorSide, target, 4);
                    }
                    centerYMargin = value;
                    break;
                }
                default:
                    Logger.log(new g(sourceAnchor, 0));
                    break;
            }
        }
        return new ComponentLayout(width, height, widthMultiplier, heightMultiplier, top, bottom, left, right, centerX, centerY, topMargin, bottomMargin, leftMargin, rightMargin, centerXMargin, centerYMargin);
    }

    /**
     * Returns null for a null or default background; otherwise it always returns a background
     * carrying the opacity, even when neither the fill nor the placeholder could be built.
     */
    public static ComponentBackground toBackground(Rendering.Background background) {
        BackgroundFill fill;
        Object placeholderSource;
        ContentSource placeholderContent;
        if (background != null && background != Rendering.Background.getDefaultInstance()) {
            // A color fill is preferred over an image fill; a failed conversion or a message with
            // neither variant is logged and leaves the fill null.
            if (background.hasColor()) {
                ColorDescriptor color = toColor(background.getColor());
                if (color != null) {
                    fill = new ColorBackground(color);
                } else {
                    Logger.log(new f(3));
                    fill = null;
                }
            } else if (background.hasImage()) {
                ScaledImage image = toImage(background.getImage());
                if (image != null) {
                    fill = new ImageBackground(image);
                } else {
                    Logger.log(new f(5));
                    fill = null;
                }
            } else {
                Logger.log(new f(6));
                fill = null;
            }
            float opacity = (float) background.getOpacity();
            Rendering.Placeholder placeholder = background.getPlaceholder();
            // The placeholder is tried as a name, then a color, then an image; failures are logged
            // and produce no placeholder.
            if (placeholder == null || placeholder == Rendering.Placeholder.getDefaultInstance()) {
                placeholderContent = null;
            } else {
                if (placeholder.hasName()) {
                    String name = placeholder.getName();
                    placeholderSource = new NamedPlaceholder(name);
                } else if (placeholder.hasColor()) {
                    ColorDescriptor color = toColor(placeholder.getColor());
                    if (color == null) {
                        Logger.log(new f(11));
                        placeholderSource = null;
                    } else {
                        placeholderSource = new ColorPlaceholder(color);
                    }
                } else if (placeholder.hasImage()) {
                    ScaledImage image = toImage(placeholder.getImage());
                    if (image == null) {
                        Logger.log(new com.facebook.appevents.n(25));
                        placeholderSource = null;
                    } else {
                        placeholderSource = new ImagePlaceholder(image);
                    }
                } else {
                    Logger.log(new com.facebook.appevents.n(26));
                    placeholderSource = null;
                }
                // Only a successfully built placeholder is wrapped as content, so a failed one is
                // null rather than an empty wrapper.
                placeholderContent = placeholderSource != null ? new ContentSource(placeholderSource) : null;
            }
            return new ComponentBackground(opacity, fill, placeholderContent);
        }
        return null;
    }

    /**
     * Context color and context gradient are checked before the plain ones and set the context
     * flag; the first variant present decides the result. An unparseable solid color or invalid
     * gradient returns null at once after logging.
     */
    public static ColorDescriptor toColor(Rendering.Color color) {
        ColorValue colorValue;
        boolean isContext;
        ColorDescriptor result = null;
        if (color != null && color != Rendering.Color.getDefaultInstance()) {
            if (color.hasContextColor()) {
                Integer parsed = ParseUtils.parseColor(color.getContextColor());
                if (parsed == null) {
                    Logger.log(new com.facebook.appevents.n(27));
                    return null;
                }
                colorValue = new SolidColor(parsed.intValue());
                isContext = true;
            } else if (color.hasContextGradient()) {
                com.facebook.login.p gradient = toGradient(color.getContextGradient());
                if (gradient == null) {
                    Logger.log(new com.facebook.appevents.n(28));
                    return null;
                }
                colorValue = new GradientColor(gradient);
                isContext = true;
            } else if (color.hasColor()) {
                Integer parsed2 = ParseUtils.parseColor(color.getColor());
                if (parsed2 == null) {
                    Logger.log(new com.facebook.appevents.n(29));
                    return null;
                }
                colorValue = new SolidColor(parsed2.intValue());
                isContext = false;
            } else if (color.hasGradient()) {
                com.facebook.login.p gradient2 = toGradient(color.getGradient());
                if (gradient2 == null) {
                    Logger.log(new f(0));
                    return null;
                }
                colorValue = new GradientColor(gradient2);
                isContext = false;
            } else {
                // A message with none of the four variants is logged, and colorValue stays null,
                // which is the only path where the check below fails.
                Logger.log(new f(1));
                colorValue = null;
                isContext = false;
            }
            if (colorValue != null) {
                result = new ColorDescriptor(colorValue, isContext);
            }
            return result;
        }
        return null;
    }

    /**
     * Requires both the type and the direction to match known keys, each failure logged and
     * returning null. The colors are then parsed one by one, dropping those that fail.
     */
    public static com.facebook.login.p toGradient(Rendering.Color.Gradient gradient) {
        if (gradient == null || gradient == Rendering.Color.Gradient.getDefaultInstance()) {
            return null;
        }
        String type = gradient.getType();
        GradientType gradientType = (GradientType) ParseUtils.findByKey(GradientType.values(), type);
        if (gradientType == null) {
            Logger.log(new com.facebook.n(type, 1));
            return null;
        }
        String direction = gradient.getDirection();
        GradientDirection safeDirection = (GradientDirection) ParseUtils.findByKey(GradientDirection.values(), direction);
        if (safeDirection == null) {
            Logger.log(new com.facebook.n(direction, 2));
            return null;
        }
        i7 colorsList = gradient.getColorsList();
        ArrayList safeColors = new ArrayList();
        Iterator it = colorsList.iterator();
        while (it.hasNext()) {
            Integer parsed = ParseUtils.parseColor((String) it.next());
            if (parsed != null) {
                safeColors.add(parsed);
            }
        }
        // A gradient needs at least one usable color; if some but not all strings parse, for
        // example two of three, the mismatch is logged and the gradient is built from the two that
        // parsed.
        if (safeColors.isEmpty()) {
            Logger.log(new f(2));
            return null;
        }
        if (safeColors.size() != colorsList.size()) {
            Logger.log(new f(4));
        }
        return new com.facebook.login.p(gradientType, safeDirection, safeColors);
    }

    /**
     * Returns null when the image is absent or its resource cannot be resolved, so every returned
     * image has a content source.
     */
    public static ScaledImage toImage(Rendering.Image image) {
        ContentSource resourceWrapper;
        if (image == null || image == Rendering.Image.getDefaultInstance() || (resourceWrapper = toResource(image.getResource())) == null) {
            return null;
        }
        Rendering.Image.ScaleType scaleType = image.getScale();
        int scaleMode = 0;
        if (scaleType != null) {
            // Maps scale types to modes 1 to 4 in declaration order; for example ASPECT_FIT gives
            // 4.
            switch (scaleType) {
                case SCALE_TYPE_NONE:
                    scaleMode = 1;
                    break;
                case SCALE_TYPE_TO_FILL:
                    scaleMode = 2;
                    break;
                case SCALE_TYPE_ASPECT_FILL:
                    scaleMode = 3;
                    break;
                case SCALE_TYPE_ASPECT_FIT:
                    scaleMode = 4;
                    break;
                default:
                    Logger.log(new r3(scaleType, 10));
                    break;
            }
        }
        // A null scale or an unknown scale, which is logged, leaves the mode at 0 and falls back
        // to 1, the same mode as SCALE_TYPE_NONE.
        if (scaleMode == 0) {
            scaleMode = 1;
        }
        return new ScaledImage(scaleMode, resourceWrapper);
    }

    /**
     * Picks the first present variant in a fixed order: base64, then a URL list, then a single
     * URL, then a payload; a message with none is logged and yields null.
     */
    public static ContentSource toResource(Rendering.Resource resource) {
        Object source;
        if (resource == null || resource == Rendering.Resource.getDefaultInstance()) {
            return null;
        }
        if (resource.hasBase64()) {
            String base64 = resource.getBase64();
            source = new Base64Resource(base64);
        } else if (resource.hasUrls()) {
            i7 urlsList = resource.getUrls().getUrlsList();
            source = new UrlResource(urlsList);
        } else if (resource.hasUrl()) {
            String url = resource.getUrl();
            source = new UrlResource(url);
        } else if (resource.hasPayload()) {
            Rendering.Resource.Payload payload = resource.getPayload();
            // Within a payload, HTML is checked before XML, and a payload with neither is logged
            // and yields no source.
            if (payload.hasHtml()) {
                String html = payload.getHtml();
                source = new HtmlResource(html);
            } else if (payload.hasXml()) {
                payload.getXml();
                source = new io.bidmachine.media3.exoplayer.mediacodec.w(20);
            } else {
                Logger.log(new f(7));
                source = null;
            }
        } else {
            Logger.log(new f(8));
            source = null;
        }
        // Only a built source is wrapped in ContentSource, so callers can treat null as "no
        // resource".
        if (source != null) {
            return new ContentSource(source);
        }
        return null;
    }
}
