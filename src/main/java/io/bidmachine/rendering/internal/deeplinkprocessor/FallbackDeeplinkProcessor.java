/*
 * Routes an ad click through HTTP redirects and fallbacks until a deeplink opens or the attempt
 * fails. onResponse looks at the HTTP response: an empty (null) response or 204 fails straight to
 * the caller's callback. Other statuses build a second processor for the same uri and callback,
 * and it receives the outcome of opening the Location redirect, or FAILED on 4xx/5xx or a missing
 * redirect. Its execute fires primaryTrackingUrl on success and otherwise tries the fallbackUrl
 * query parameter. Both steps read their parameters from the same original uri.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.login.p;

import io.bidmachine.ContextProvider;
import io.bidmachine.UserAgentManager;
import io.bidmachine.rendering.RenderingFactory;
import io.bidmachine.rendering.internal.controller.AdLogger;
import io.bidmachine.rendering.utils.DeeplinkUtils;
import io.bidmachine.util.CallbackDispatcher;
import io.bidmachine.util.DeeplinkResult;
import io.bidmachine.util.ResultCallback;
import io.bidmachine.util.UriUtils;
import io.bidmachine.util.network.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.HttpResponse;

/**
 * Acts as both the HTTP listener (onResponse) and the result receiver (execute), so one instance
 * can be handed to DeeplinkUtils.open as its own continuation.
 */
public final class FallbackDeeplinkProcessor implements ResponseListener, ResultCallback {
    /**
     * Always the application context, so a processor kept alive by a pending request does not hold
     * on to an Activity.
     */
    public final Context context;
    /**
     * Original click uri; its query parameters primaryTrackingUrl and fallbackUrl drive execute.
     */
    public final Uri uri;
    /**
     * Final receiver of the outcome; every path in both methods ends in exactly one dispatch to it
     * or to a chained processor.
     */
    public final ResultCallback callback;

    /**
     * The int argument is accepted but not stored; onResponse passes 1.
     */
    public FallbackDeeplinkProcessor(Context context, Uri uri, ResultCallback callback, int i) {
        this.uri = uri;
        this.callback = callback;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
    }

    @Override
    public final void execute(Object obj) {
        // Precondition: obj must be a DeeplinkResult, or the cast throws.
        DeeplinkResult result = (DeeplinkResult) obj;
        boolean success = result.success;
        final Uri uri = this.uri;
        ResultCallback callback = this.callback;
        if (success) {
            // Fire the primary tracking url, then pass the result on
            String queryParameter = uri.getQueryParameter("primaryTrackingUrl");
            String trackingUrl = UriUtils.decode(queryParameter);
            // Tracking is skipped when the parameter is absent or decodes to null or an empty
            // string.
            if (trackingUrl != null && trackingUrl.length() != 0) {
                final p request = new p(trackingUrl, 17);
                ContextProvider contextProvider = RenderingFactory.config;
                // The User-Agent header is added only when RenderingFactory.config is set and
                // yields a non-empty agent.
                String userAgent = contextProvider == null ? null : UserAgentManager.getUserAgent(contextProvider.context);
                if (!TextUtils.isEmpty(userAgent)) {
                    ((HashMap) request.b_3).put("User-Agent", userAgent);
                }
                request.B();
            }
            // The original result is passed on whether or not a tracking request was built.
            CallbackDispatcher.dispatch(result, callback);
            return;
        }
        String fallbackUrl = uri.getQueryParameter("fallbackUrl");
        DeeplinkResult failure = DeeplinkResult.FAILED;
        // Failure path: an empty or absent fallbackUrl reports FAILED.
        if (fallbackUrl != null && fallbackUrl.length() != 0) {
            Uri fallbackUri = null;
            try {
                // A decode or parse error leaves fallbackUri null, which becomes FAILED below.
                fallbackUri = Uri.parse(UriUtils.decode(fallbackUrl));
            } catch (Throwable unused) {
            }
            if (fallbackUri == null) {
                CallbackDispatcher.dispatch(failure, callback);
                return;
            } else {
                // The fallback's own outcome goes through an AdLogger built from the original uri
                // and callback, not back into this processor.
                DeeplinkUtils.open(this.context, fallbackUri, new AdLogger(1, uri, callback));
                return;
            }
        }
        CallbackDispatcher.dispatch(failure, callback);
    }

    @Override
    public void onResponse(HttpResponse response) {
        DeeplinkResult failure = DeeplinkResult.FAILED;
        ResultCallback callback = this.callback;
        // A null response means the request produced nothing, so the caller gets FAILED with no
        // fallback.
        if (response == null) {
            CallbackDispatcher.dispatch(failure, callback);
            return;
        }
        int statusCode = response.statusCode;
        // HTTP 204 (No Content) also fails directly, skipping the fallbackUrl.
        if (statusCode == 204) {
            CallbackDispatcher.dispatch(failure, callback);
            return;
        }
        // Chained instance: results handed to it run execute, so failures below still reach the
        // fallbackUrl step.
        final FallbackDeeplinkProcessor fallbackDeeplinkProcessor = new FallbackDeeplinkProcessor(this.context, this.uri, callback, 1);
        boolean missingUri = false;
        // Client and server errors (400–599) go to the chained processor as FAILED, for example
        // 404 ends up trying fallbackUrl.
        if (400 <= statusCode && statusCode < 600) {
            CallbackDispatcher.dispatch(failure, fallbackDeeplinkProcessor);
            return;
        }
        // Follow the redirect given in the Location header
        Map map = (Map) response.headers;
        Uri uri = null;
        String location = null;
        if (map != null) {
            // Only the first value under the exact key "Location" is used.
            List list = (List) map.get("Location");
            if (list != null) {
                location = (String) CollectionUtils.firstOrNull(list);
            }
        }
        if (location != null) {
            try {
                uri = UriUtils.parse(location);
            } catch (Throwable unused) {
            }
        }
        Uri redirectUri = uri;
        if (uri == null) {
            missingUri = true;
        }
        // No usable redirect is treated like an error status and routed to the fallback path.
        if (missingUri) {
            CallbackDispatcher.dispatch(failure, fallbackDeeplinkProcessor);
        } else {
            // Opens the redirect target, and its result comes back to the chained processor's
            // execute.
            DeeplinkUtils.open(this.context, redirectUri, fallbackDeeplinkProcessor);
        }
    }
}
