/*
 * Wires up mean-background detection: it builds a coroutine context, a fixed detector
 * configuration and a shared PixelReader, and exposes lazily built services through LazyValue
 * fields. The renderer and controller factories combine these shared pieces with a color given per
 * call. Field initializers run before the constructor body, so the lazy factories hold a module
 * whose scope and config are not yet set, and they must only be invoked after construction.
 */
package io.bidmachine.rendering.internal.meanbackground;

import java.util.Objects;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer;
import io.bidmachine.rendering.internal.AdSession;
import io.bidmachine.rendering.internal.controller.AdLogger;

import unnamed.ContextElementSet;
import unnamed.DownloadResult;
import unnamed.LazyValue;
import unnamed.SdkUtils;

public final class MeanBackgroundModule {

    public final ContextElementSet scope;
    public final FullDetectorConfig config;

    public final PixelReader pixelReader;
    /**
     * The slots built from this module use LazyServiceFactory types 2, 0 and 1; the other slots
     * use the shared TaskManagerFactory singletons.
     */
    public final LazyValue coroutineTaskManager = new LazyValue(new LazyServiceFactory(this, 2));
    public final LazyValue handlerTaskManager = new LazyValue(TaskManagerFactory.BACKGROUND_THREAD);
    public final LazyValue renderUtils = new LazyValue(TaskManagerFactory.UTILITY);
    public final LazyValue logger = new LazyValue(new LazyServiceFactory(this, 0));
    public final LazyValue miscHelper = new LazyValue(TaskManagerFactory.MISC);
    public final LazyValue collector = new LazyValue(new LazyServiceFactory(this, 1));
    public final io.bidmachine.media3.exoplayer.drm.j samplingPolicy;
    public final ContentSamplingConfig contentConfig;

    public MeanBackgroundModule() {
        // Combines the default context with AdSession's dispatcher to form the scope shared by
        // every renderer this module creates.
        ContextElementSet defaultScope = SdkUtils.plusContext(SdkUtils.createDefault(), AdSession.INSTANCE.dispatcher());
        FullDetectorConfig detectorConfig = new FullDetectorConfig();
        Objects.requireNonNull(defaultScope);
        this.scope = defaultScope;
        this.config = detectorConfig;
        this.pixelReader = new PixelReader();
        // Both sampling configs take the upper bound of the dimension range.
        this.samplingPolicy = new io.bidmachine.media3.exoplayer.drm.j(
                new DetectorConfig(new DownloadResult(config.dimensionsRange.last)), 27);
        this.contentConfig = new ContentSamplingConfig(new DownloadResult(config.dimensionsRange.last));
    }

    /**
     * Each call builds a new color config and detector, but every renderer shares the module's
     * scope, content config and PixelReader.
     */
    public final AdaptiveRenderer createAdaptiveRenderer(Integer backgroundColor) {
        config.getClass();
        BackgroundColorConfig colorConfig = new BackgroundColorConfig(backgroundColor);
        io.bidmachine.media3.exoplayer.drm.j detector = new io.bidmachine.media3.exoplayer.drm.j(colorConfig, 28);
        return new AdaptiveRenderer(scope, contentConfig, detector, pixelReader);
    }

    public final AdLogger createController(Integer defaultColor) {
        // defaultColor must be non-null, because intValue() unboxes it. The step bounds come from
        // the first and last of the sample step range.
        SamplingParams controllerConfig = new SamplingParams(defaultColor.intValue(), config.dimensionsRange.last,
                config.sampleStepRange.first, config.sampleStepRange.last);
        return new AdLogger(controllerConfig, pixelReader);
    }

}
