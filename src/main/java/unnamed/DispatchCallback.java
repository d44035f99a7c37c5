/*
 * One callback object stands in for many listener and supplier interfaces. The constructor
 * captures an int kind and two values. Whichever interface method is called casts those values to
 * the types it needs and forwards them, with the call's own argument, to a static or instance
 * helper. Only a_5 and get switch on kind; every other callback ignores it and expects one fixed
 * pair of types. Each instance must be built with the kind and value types that match the single
 * interface it is used through, or the casts fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.adsurge.adn.a.D;
import com.adsurge.adn.a.H;
import com.explorestack.protobuf.MessageOrBuilder;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.utility.POBImageDownloadManager;

import io.bidmachine.AdContentType;
import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class DispatchCallback implements com.adsurge.adn.d.p.a, com.adsurge.adn.d.p.b, POBCacheManager.ProfileResultListener, POBImageDownloadManager.POBImageDownloadListener, com.applovin.impl.s2.a, io.bidmachine.utils.lazy.b, io.bidmachine.media3.common.util.j, io.bidmachine.media3.common.util.i, io.bidmachine.media3.common.util.e, com.chartboost.sdk.impl.vj.b, com.applovin.impl.u0.c {
    /**
     * Picks the branch in a_5 (0 to 6) and in get (12 to 23). Unlisted values, including 3 in a_5,
     * fall to each method's default branch.
     */
    public final int kind;
    /**
     * First captured argument; its required type depends on the callback and the kind in use.
     */
    public final Object first;
    /**
     * Second captured argument, cast alongside first. In most callbacks its type picks the helper
     * overload or message.
     */
    public final Object second;

    /**
     * Stores the arguments unchecked. A kind or type mismatch only shows up as a
     * ClassCastException when a callback runs.
     */
    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the first value, the second value and the callback argument to the same static
     * helper. The overload is chosen by the type the second value is cast to. Kind 3 and any value
     * above 6 use the default overload.
     */
    @Override
    public void a_5(Object obj) {
        switch (this.kind) {
            case 0:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (com.adsurge.adn.c.b) this.second, (com.adsurge.adn.l.b) obj);
                return;
            case 1:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (com.adsurge.adn.a.r) this.second, (com.adsurge.adn.l.b) obj);
                return;
            case 2:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (com.adsurge.adn.a.y.a) this.second, (com.adsurge.adn.l.b) obj);
                return;
            case 4:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (H) this.second, (com.adsurge.adn.l.b) obj);
                return;
            case 5:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (com.adsurge.adn.q.s) this.second, (com.adsurge.adn.l.b) obj);
                return;
            case 6:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (com.adsurge.adn.a.s) this.second, (com.adsurge.adn.l.b) obj);
                return;
            default:
                com.adsurge.adn.l.c.a((com.adsurge.adn.l.b.a) this.first, (D) this.second, (com.adsurge.adn.l.b) obj);
                return;
        }
    }

    /**
     * Ignores kind: it reads the two fields of the captured key and passes them, with the captured
     * load info, to method m of the received listener.
     */
    @Override
    public void accept(Object obj) {
        io.bidmachine.media3.exoplayer.drm.e key = (io.bidmachine.media3.exoplayer.drm.e) this.first;
        io.bidmachine.media3.exoplayer.source.y loadEventInfo = (io.bidmachine.media3.exoplayer.source.y) this.second;
        ((io.bidmachine.media3.exoplayer.source.g0) obj).m(key.a, key.b, loadEventInfo);
    }

    /**
     * Produces a value on demand from the captured pair. Kinds 12 and 21 to 23, plus the default,
     * build log text. Kinds 13 to 20 return whatever their static helpers build.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 12:
                String tag = (String) this.first;
                MessageOrBuilder messageOrBuilder = (MessageOrBuilder) this.second;
                // Wraps the tag in square brackets before the helper's rendering of the message,
                // e.g. tag "req" gives "[req] " followed by that text.
                return String.format("[%s] %s", tag, io.bidmachine.b.b((MessageOrBuilder) messageOrBuilder));
            case 13:
                NetworkConfig networkConfig = (NetworkConfig) this.first;
                String requestParam = (String) this.second;
                return AdRequest.l(networkConfig, requestParam);
            case 14:
                String id = (String) this.first;
                Double price = (Double) this.second;
                return AdRequest.a(id, price);
            case 15:
                io.bidmachine.util.viewabilitytracker.model.a trackerModel = (io.bidmachine.util.viewabilitytracker.model.a) this.first;
                io.bidmachine.utils.a status = (io.bidmachine.utils.a) this.second;
                return AdResponseAdProcessCallback.g(trackerModel, status);
            case 16:
                io.bidmachine.util.viewabilitytracker.model.a trackerModel2 = (io.bidmachine.util.viewabilitytracker.model.a) this.first;
                AdResponse adResponse = (AdResponse) this.second;
                return AdResponseAdProcessCallback.l(trackerModel2, adResponse);
            case 17:
                AdResponseAdProcessCallback adResponseAdProcessCallback = (AdResponseAdProcessCallback) this.first;
                AdResponse adResponse2 = (AdResponse) this.second;
                return AdResponseAdProcessCallback.i(adResponseAdProcessCallback, adResponse2);
            case 18:
                Throwable error = (Throwable) this.first;
                return ApiRequest.a(error, (URLConnection) this.second);
            case 19:
                String label = (String) this.first;
                return BidMachine.f(label, (List) this.second);
            case 20:
                BidMachineAd bidMachineAd = (BidMachineAd) this.first;
                String detail = (String) this.second;
                return BidMachineAd.a(bidMachineAd, detail);
            case 21:
                NetworkAdUnit networkAdUnit = (NetworkAdUnit) this.first;
                io.bidmachine.ads.networks.gam.m waterfall = (io.bidmachine.ads.networks.gam.m) this.second;
                // The waterfall object is rendered through its string form by %s.
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", networkAdUnit.getId(), waterfall);
            case 22:
                io.bidmachine.ads.networks.gam_dynamic.b0 dynamicAd = (io.bidmachine.ads.networks.gam_dynamic.b0) this.first;
                String failReason = (String) this.second;
                // Example: field d "x" and reason "no fill" give "(x) onWaterfallRequestFail - no
                // fill".
                return "(" + dynamicAd.d + ") onWaterfallRequestFail - " + failReason;
            case 23:
                io.bidmachine.displays.j display = (io.bidmachine.displays.j) this.first;
                io.bidmachine.utils.a collectError = (io.bidmachine.utils.a) this.second;
                // The display's two fields give the ads type and the content type. The collect
                // error is appended through its string form.
                AdsType adsType = display.d;
                AdContentType adContentType = display.e;
                return adsType + " (" + adContentType + ") - Header bidding collect fail - " + collectError;
            // Any kind outside 12 to 23 lands here and treats both values as versions, joining
            // them with an arrow.
            default:
                io.bidmachine.util.version.a fromVersion = (io.bidmachine.util.version.a) this.first;
                io.bidmachine.util.version.a toVersion = (io.bidmachine.util.version.a) this.second;
                return "Downgrade detected: " + fromVersion + " -> " + toVersion;
        }
    }

    /**
     * Records a pending format change on the analytics collector, in a slot chosen by the media
     * load's track type.
     */
    @Override
    public void invoke(Object listener) {
        io.bidmachine.media3.exoplayer.analytics.a eventTime = (io.bidmachine.media3.exoplayer.analytics.a) this.first;
        io.bidmachine.media3.exoplayer.source.y mediaLoadData = (io.bidmachine.media3.exoplayer.source.y) this.second;
        // The listener is cast through the listener interface to the concrete collector, whose
        // session manager and slots are used below.
        io.bidmachine.media3.exoplayer.analytics.g collector = (io.bidmachine.media3.exoplayer.analytics.g) ((io.bidmachine.media3.exoplayer.analytics.b) listener);
        io.bidmachine.media3.exoplayer.source.c0 periodId = eventTime.d;
        // Looking up the session id needs a period id, so events without one are ignored.
        if (periodId == null) {
            return;
        }
        io.bidmachine.media3.common.m format = mediaLoadData.c;
        // getClass acts as a null check: a missing format throws NullPointerException here, before
        // any slot is touched.
        format.getClass();
        int selectionReason = mediaLoadData.d;
        io.bidmachine.media3.exoplayer.analytics.f sessionManager = collector.c;
        io.bidmachine.media3.common.o0 timeline = eventTime.b;
        periodId.getClass();
        String sessionId = sessionManager.c(timeline, periodId);
        // Bundles format, selection reason and session id into one pending update for the slot
        // chosen below.
        PendingFormatUpdate update = new PendingFormatUpdate(format, selectionReason, sessionId);
        // Track types 0 and 2 share one slot, 1 and 3 have their own
        int trackType = mediaLoadData.b;
        if (trackType == 0 || trackType == 2) {
            collector.p = update;
        } else if (trackType == 1) {
            collector.q = update;
        } else if (trackType == 3) {
            collector.r = update;
        }
    }

    /**
     * Hands the received map to a static overlay-handler helper along with the captured string and
     * handler.
     */
    @Override
    public final void onComplete(final Map map) {
        POBCTAOverlayHandler.d((String) this.first, (POBCTAOverlayHandler) this.second, map);
    }

    /**
     * Forwards the profile outcome to a static cache-manager helper with the captured manager and
     * context.
     */
    @Override
    public final void onProfileResult(boolean z) {
        POBCacheManager.b((POBCacheManager) this.first, (Context) this.second, z);
    }

    /**
     * Forwards the adapter and result to a static helper along with both captured values.
     */
    @Override
    public void a(com.applovin.impl.j2 adapter, com.applovin.impl.r2 result) {
        com.applovin.impl.d7.a((com.applovin.impl.d7) this.first, (com.applovin.impl.sdk.k) this.second, adapter, result);
    }

    /**
     * Forwards the new state to a static helper along with the captured owner and callback.
     */
    @Override
    public void a(com.applovin.impl.u0.b state) {
        com.applovin.impl.u0.e((com.applovin.impl.u0) this.first, (com.applovin.impl.u0.c) this.second, state);
    }

    /**
     * Takes no argument and calls a static helper with the two captured values only.
     */
    @Override
    public void a() {
        com.chartboost.sdk.impl.k0.a((com.chartboost.sdk.impl.k0) this.first, (com.chartboost.sdk.impl.r2) this.second);
    }

    /**
     * Calls an instance method on the first value, passing the second value ahead of the received
     * item and load info.
     */
    @Override
    public void a(Object item, com.adsurge.adn.a.l loadInfo) {
        ((com.adsurge.adn.l.c) this.first).a((com.adsurge.adn.a.y) this.second, (com.adsurge.adn.l.b) item, loadInfo);
    }

    /**
     * Collects the event times for the flagged events. For each flag it looks up the time stored
     * on the collector and keys it by that flag in a new sparse array. It then calls the listener
     * with the player and the resulting events object.
     */
    @Override
    public void a(Object obj, io.bidmachine.media3.common.k flags) {
        io.bidmachine.media3.exoplayer.analytics.d analyticsCollector = (io.bidmachine.media3.exoplayer.analytics.d) this.first;
        io.bidmachine.media3.common.k0 player = (io.bidmachine.media3.common.k0) this.second;
        io.bidmachine.media3.exoplayer.analytics.b listener = (io.bidmachine.media3.exoplayer.analytics.b) obj;
        SparseArray eventTimes = analyticsCollector.f;
        com.facebook.internal.d0 events = new com.facebook.internal.d0();
        // The events object keeps the raw flags as well as the per-event times.
        events.b_3 = flags;
        int size = flags.a_4.size();
        // Sized to the flag count, so the appends below fill it without regrowing.
        SparseArray eventTimesByEvent = new SparseArray(size);
        for (int i = 0; i < flags.a_4.size(); i++) {
            int eventKey = flags.a(i);
            io.bidmachine.media3.exoplayer.analytics.a eventTime = (io.bidmachine.media3.exoplayer.analytics.a) eventTimes.get(eventKey);
            // Every flagged event must have a stored time; a missing one throws
            // NullPointerException here.
            eventTime.getClass();
            // append stores the pair, with a fast path when keys arrive in ascending order.
            eventTimesByEvent.append(eventKey, eventTime);
        }
        events.c_3 = eventTimesByEvent;
        ((io.bidmachine.media3.exoplayer.analytics.g) ((io.bidmachine.media3.exoplayer.analytics.b) listener)).d(player, events);
    }
}
