/*
 * Holds process-wide static state for the rendering layer and builds ad repositories.
 * createRepository gives each repository three things: a supplier returning the given registry, a
 * new coroutine scope on the default dispatcher, and the default ad session. Each call creates a
 * separate scope.
 */
package io.bidmachine.rendering;

import com.facebook.appevents.l;

import io.bidmachine.SdkConfiguration;
import io.bidmachine.SdkInitializer;
import io.bidmachine.rendering.internal.AdSession;
import io.bidmachine.rendering.internal.repository.AdRepository;
import io.bidmachine.util.DispatcherProvider;
import io.bidmachine.util.cache.FileHolderRegistry;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CoroutineUtils;
import unnamed.SdkUtils;

public abstract class RenderingFactory {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static SdkConfiguration config;

    public static volatile SdkInitializer initializer;

    public static l logger;

    public static AdRepository createRepository(FileHolderRegistry holder) {
        return new AdRepository(new HolderStatsSupplier(holder, 0),
                CoroutineUtils.newCoroutineScope(
                        SdkUtils.plusContext(SdkUtils.createDefault(), DispatcherProvider.DEFAULT.dispatcher())
                ),
                AdSession.DEFAULT
        );
    }
}
