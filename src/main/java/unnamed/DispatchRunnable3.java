/*
 * Packs a task code and two objects into a Runnable, so that many unrelated callbacks can be
 * posted through one class. run switches on the code, casts both objects to the types that case
 * expects, and makes one call. A few cases have inline logic: case 15 rebuilds the current access
 * token from refresh results, cases 16, 17 and 19 guard their work with a per-class ignore list,
 * and case 18 records which optional classes are on the classpath. Any throwable, checked or not,
 * leaves run unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.adsurge.adn.a.H;
import com.adsurge.adn.ads.AdSurgeAdError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.internal.unity_bridge.internal.a$b;
import com.moloco.sdk.publisher.MolocoAdError;
import com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Passed as the argument in most cases; the (int, Context, Object) constructor stores its
     * Context here.
     */
    public final Object firstArg;
    /**
     * Usually the receiver or first parameter of the forwarded call.
     */
    public final Object secondArg;
    /**
     * Selects the switch case in run: 0 to 28 each have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int taskType;

    /**
     * Note the swap: obj goes to secondArg and obj2 to firstArg, so callers pass the receiver
     * before the argument.
     */
    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    @Override
    public final void run() {
        // If an object has the wrong type for the chosen case, its cast throws ClassCastException,
        // and the outer catch rethrows it unchanged.
        try {
            switch (this.taskType) {
                case 0:
                    // Cases 0 to 14 and 20 to 28 are plain forwards: each casts secondArg and
                    // firstArg to fixed types and returns after one call.
                    com.mbridge.msdk.config.component.info.provider.subprovider.a.b((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.secondArg, (Context) this.firstArg);
                    return;
                case 1:
                    ((com.adsurge.adn.b0.a) this.secondArg).a((AdSurgeAdError) this.firstArg);
                    return;
                case 2:
                    com.applovin.impl.adview.a.p((com.applovin.impl.adview.a) this.secondArg, (AppLovinAd) this.firstArg);
                    return;
                case 3:
                    com.applovin.impl.a2.D((com.applovin.impl.a2) this.secondArg, (String) this.firstArg);
                    return;
                case 4:
                    com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.secondArg, (AppLovinNativeAdImpl) this.firstArg);
                    return;
                case 5:
                    com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.secondArg, (com.applovin.impl.c3) this.firstArg);
                    return;
                case 6:
                    com.adsurge.adn.b.b.a((Context) this.firstArg, (com.adsurge.adn.d.i) this.secondArg);
                    return;
                case 7:
                    com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[]) this.secondArg, (ImageView) this.firstArg);
                    return;
                case 8:
                    com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) this.secondArg, (com.mbridge.msdk.video.dynview.shape.a) this.firstArg);
                    return;
                case 9:
                    com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.secondArg, (com.applovin.impl.c3) this.firstArg);
                    return;
                case 10:
                    ((com.adsurge.adn.v.c.a) this.secondArg).b((H) this.firstArg);
                    return;
                case 11:
                    ((com.adsurge.adn.n.c.e) this.secondArg).b((com.adsurge.adn.a.m) this.firstArg);
                    return;
                case 12:
                    com.ironsource.c3.c((com.ironsource.c3) this.secondArg, (IronSourceError) this.firstArg);
                    return;
                case 13:
                    com.ironsource.cb.q((com.ironsource.cb) this.secondArg, (LevelPlayReward) this.firstArg);
                    return;
                case 14:
                    com.inmobi.media.ci.d((com.inmobi.media.ci) this.secondArg, (String) this.firstArg);
                    return;
                case 15:
                    // Calls each Pair's first element with its second, using a size read once
                    // before the loop, and then walks b0Var's list d.
                    ArrayList arrayList = (ArrayList) this.secondArg;
                    final com.facebook.b0 b0Var = (com.facebook.b0) this.firstArg;
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        Pair pair = (Pair) obj;
                        ((com.facebook.v) pair.first).a((com.facebook.c0) pair.second);
                    }
                    ArrayList callbacks = b0Var.d;
                    int callbackCount = callbacks.size();
                    int index = 0;
                    while (index < callbackCount) {
                        final com.facebook.f fVar = (com.facebook.f) callbacks.get(index);
                        index++;
                        // Each entry carries a refresh result, the token it was issued for, a flag
                        // that switches on permission-set replacement, three replacement sets, and
                        // a flag from fVar.g that is cleared when the entry finishes.
                        final TokenRefreshResult refreshResult = fVar.a;
                        final AccessToken accessToken = fVar.b;
                        final AtomicBoolean atomicBoolean = fVar.c;
                        final Set set = fVar.d;
                        final Set set2 = fVar.e;
                        final Set set3 = fVar.f;
                        final AtomicBoolean atomicBoolean2 = fVar.g.d;
                        final String str = refreshResult.accessToken;
                        final int i2 = refreshResult.expiresAt;
                        final Long l = (Long) refreshResult.dataAccessExpirationTime;
                        final String str2 = refreshResult.domain;
                        try {
                            com.explorestack.protobuf.adcom.c gVar = com.facebook.g.f;
                            AccessToken currentToken = gVar.d().c;
                            // The update is skipped when no token is current or when the current
                            // user id (field j) differs from the one for this entry;
                            // Objects.equals treats two nulls as equal.
                            if (currentToken != null) {
                                AccessToken latestToken = gVar.d().c;
                                String currentUserId = latestToken == null ? null : latestToken.j;
                                // Something must also change: the replacement flag is set, a new
                                // token string is present, or expiresAt is nonzero.
                                if (Objects.equals(currentUserId, accessToken.j) && (atomicBoolean.get() || str != null || i2 != 0)) {
                                    Date date = accessToken.b;
                                    // An absolute expiresAt in seconds wins, then expiresIn
                                    // seconds counted from now, then the old date; for example,
                                    // expiresAt 0 and expiresIn 3600 give now plus 3,600,000 ms.
                                    // Multiplying by 1000L widens to long first, so large second
                                    // counts do not overflow int.
                                    if (i2 != 0) {
                                        date = new Date(i2 * 1000L);
                                    } else if (refreshResult.expiresIn != 0) {
                                        date = new Date((refreshResult.expiresIn * 1000L) + new Date().getTime());
                                    }
                                    // Fields the result leaves null keep the old token's values,
                                    // the permission sets are replaced only when the flag is set,
                                    // and a new Date() of now fills the ninth argument.
                                    AccessToken accessToken2 = new AccessToken(str == null ? accessToken.f : str, accessToken.i, accessToken.j, atomicBoolean.get() ? set : accessToken.c, atomicBoolean.get() ? set2 : accessToken.d, atomicBoolean.get() ? set3 : accessToken.e, accessToken.g, date, new Date(), l != null ? new Date(l.longValue() * 1000L) : accessToken.k, str2 == null ? accessToken.l : str2);
                                    gVar.d().c(accessToken2, true);
                                }
                            }
                            // The flag is cleared on both the normal path and the throwing path; a
                            // throw still ends the loop, so the remaining entries are not
                            // processed.
                            atomicBoolean2.set(false);
                        } catch (Throwable th) {
                            atomicBoolean2.set(false);
                            throw th;
                        }
                    }
                    return;
                case 16:
                    com.facebook.appevents.b bVar = (com.facebook.appevents.b) this.secondArg;
                    com.facebook.appevents.e eVar = (com.facebook.appevents.e) this.firstArg;
                    Class cls = com.facebook.appevents.i.class;
                    // Classes in ClassCache.ignoredClasses are skipped outright, and any throwable
                    // in the try is passed to ClassCache.handleThrowable instead of leaving run;
                    // cases 17 and 19 follow the same pattern.
                    if (ClassCache.ignoredClasses.contains(cls)) {
                        return;
                    }
                    try {
                        // getClass throws NullPointerException if bVar is null, which the catch
                        // hands to handleThrowable.
                        bVar.getClass();
                        com.facebook.ads.a stateLock = com.facebook.appevents.i.a;
                        // The lookup and the add happen under stateLock; if F finds nothing for
                        // bVar, eVar is dropped.
                        synchronized (stateLock) {
                            com.facebook.appevents.x sessionEvents = stateLock.F(bVar);
                            if (sessionEvents != null) {
                                sessionEvents.a(eVar);
                            }
                        }
                        String tag = com.facebook.appevents.m.c;
                        // Unless v() returns 2, a count from E() above 100 runs i.d(5) at once.
                        // Otherwise i.d is scheduled 15 seconds out, but only while i.c is null,
                        // so an event arriving while i.c is set schedules nothing.
                        if (io.bidmachine.media3.common.audio.c.v() != 2) {
                            if (com.facebook.appevents.i.a.E() > 100) {
                                com.facebook.appevents.i.d(5);
                                return;
                            }
                        }
                        if (com.facebook.appevents.i.c == null) {
                            com.facebook.appevents.i.c = com.facebook.appevents.i.b.schedule(com.facebook.appevents.i.d, 15, TimeUnit.SECONDS);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        ClassCache.handleThrowable(cls, th2);
                        return;
                    }
                case 17:
                    com.facebook.appevents.b bVar2 = (com.facebook.appevents.b) this.secondArg;
                    com.facebook.appevents.x xVar = (com.facebook.appevents.x) this.firstArg;
                    Class cls2 = com.facebook.appevents.i.class;
                    if (ClassCache.ignoredClasses.contains(cls2)) {
                        return;
                    }
                    try {
                        com.facebook.appevents.j.m(bVar2, xVar);
                        return;
                    } catch (Throwable th3) {
                        ClassCache.handleThrowable(cls2, th3);
                        return;
                    }
                case 18:
                    Context context = (Context) this.firstArg;
                    com.facebook.appevents.m mVar = (com.facebook.appevents.m) this.secondArg;
                    Bundle bundle = new Bundle();
                    // The two arrays are parallel, and the loop bound of 11 must match their
                    // length: index i4 pairs a class name with its bundle key and with bit i4.
                    String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                            "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                            "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                            "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                            "com.android.billingclient.api.BillingClient",
                            "com.android.vending.billing.IInAppBillingService"};
                    String[] bundleKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                            "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                            "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                            "billing_client_lib_included", "billing_service_lib_included"};
                    int i3 = 0;
                    for (int i4 = 0; i4 < 11; i4++) {
                        String str3 = classNames[i4];
                        String str4 = bundleKeys[i4];
                        try {
                            // When Class.forName succeeds, that key is set to 1 and its bit is
                            // added; for example, if only the first and third classes are found,
                            // the mask is 0b101 = 5.
                            Class.forName(str3);
                            bundle.putInt(str4, 1);
                            i3 |= 1 << i4;
                        } catch (ClassNotFoundException unused) {
                        }
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                    // The event is logged only when the mask differs from the saved one, whose
                    // default is 0, so an app with none of these classes never logs it; apply
                    // writes asynchronously.
                    if (sharedPreferences.getInt("kitsBitmask", 0) != i3) {
                        sharedPreferences.edit().putInt("kitsBitmask", i3).apply();
                        mVar.g(bundle, "fb_sdk_initialize");
                        return;
                    }
                    return;
                case 19:
                    com.facebook.login.t tVar = (com.facebook.login.t) this.secondArg;
                    Bundle bundle2 = (Bundle) this.firstArg;
                    Class cls4 = com.facebook.login.t.class;
                    if (ClassCache.ignoredClasses.contains(cls4)) {
                        return;
                    }
                    try {
                        tVar.b.a(bundle2, "fb_mobile_login_heartbeat");
                        return;
                    } catch (Throwable th4) {
                        ClassCache.handleThrowable(cls4, th4);
                        return;
                    }
                case 20:
                    com.moloco.sdk.internal.unity_bridge.internal.a.a((MolocoUnityShowCallback) this.secondArg, (String) this.firstArg);
                    return;
                case 21:
                    a$b.a((MolocoUnityShowCallback) this.secondArg, (MolocoAdError) this.firstArg);
                    return;
                case 22:
                    POBCTAOverlayDragAnimator.b((POBCTAOverlayDragAnimator) this.secondArg, (View) this.firstArg);
                    return;
                case 23:
                    POBCrashAnalytics.a((Context) this.firstArg, (POBCrashAnalytics) this.secondArg);
                    return;
                case 24:
                    com.adsurge.adn.h0.d.d((com.adsurge.adn.h0.d) this.secondArg, (AdSurgeAdError) this.firstArg);
                    return;
                case 25:
                    ((com.adsurge.adn.d.d) this.secondArg).a((AdResultCallback) this.firstArg);
                    return;
                case 26:
                    com.mbridge.msdk.config.component.info.provider.subprovider.e.e((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.secondArg, (Context) this.firstArg);
                    return;
                case 27:
                    ((com.adsurge.adn.l.e) this.secondArg).a((NetworkEvent) this.firstArg);
                    return;
                case 28:
                    ((com.adsurge.adn.l.e) this.secondArg).a((PlaybackStateEvent) this.firstArg);
                    return;
                default:
                    ((com.adsurge.adn.l.e) this.secondArg).a((PlaybackErrorEvent) this.firstArg);
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable leaves through sneakyThrow unwrapped; writing throw here only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Java picks this overload over the general one whenever the second argument is statically a
     * Context. It keeps parameter order, putting the Context in firstArg, which matches cases 0,
     * 6, 18, 23 and 26, all of which read their Context from firstArg.
     */
    public DispatchRunnable3(int i, Context context, Object obj) {
        this.taskType = i;
        this.firstArg = context;
        this.secondArg = obj;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
