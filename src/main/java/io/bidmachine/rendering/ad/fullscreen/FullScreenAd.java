/*
 * Holds the pieces of a full-screen ad: an AdState named "FullScreenAd", an AdView built on the
 * application context, and a mutable listener that FullScreenTask reads each time it delivers an
 * event.
 */
package io.bidmachine.rendering.ad.fullscreen;

import android.content.Context;

import com.facebook.internal.d0;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.RenderingConfiguration;

import java.util.Objects;

public final class FullScreenAd {

    public final AdState state;
    public final AdView adView;
    public d0 listener;

    public FullScreenAd(Context context, RenderingConfiguration configuration) {
        state = new AdState("FullScreenAd");
        // requireNonNull throws if getApplicationContext returns null, so construction fails
        // before any AdView is built.
        adView = new AdView(Objects.requireNonNull(context.getApplicationContext()), configuration);
    }
}
