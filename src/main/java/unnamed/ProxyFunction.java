/*
 * One Action type that stands in for many small callbacks. kind, fixed at construction, selects
 * one of nineteen branches, and target is cast to whatever that branch expects. Most branches pass
 * the target to a helper in an ad or services SDK and return its result, while a few do the work
 * here. A target of the wrong type fails with ClassCastException when invoke runs.
 */
package unnamed;

import android.app.Application;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.inmobi.media.S2;
import com.inmobi.media.V5;
import com.inmobi.media.Wm;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import java.util.UUID;

public final class ProxyFunction implements Action {
    public final int kind;
    public final Object target;

    public ProxyFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((IdGenerator) this.target).getClass();
                UUID randomUUID = UUID.randomUUID();
                randomUUID.getClass();
                String uuid = randomUUID.toString();
                uuid.getClass();
                return uuid;
            case 1:
                AdWrapper adWrapper = (AdWrapper) this.target;
                // The cooldown is cleared before the rewarded ad starts loading, and the branch
                // then returns ql2.a.
                adWrapper.cooldown = 0.0d;
                ((MaxRewardedAd) adWrapper.rewardedAd).loadAd();
                return ql2.a;
            case 2:
                ((DelayedActionRunnable) this.target).run();
                return null;
            case 3:
                // A new SdkStartTask is made for every call, so separate invocations share
                // nothing.
                return new SdkStartTask((Application) this.target).invoke();
            case 4:
                // Returns the target unchanged, which makes this kind a constant supplier.
                return this.target;
            case 5:
                SerialDescriptorHolder holder = (SerialDescriptorHolder) this.target;
                // Passes the holder together with its own descriptor.
                return DescriptorFactory.create(holder, holder.descriptor);
            case 6:
                return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) this.target);
            case 7:
                return V5.a((V5) this.target);
            case 8:
                return VastAdRenderer.a((VastAdRenderer) this.target);
            case 9:
                return WebViewAdPlayer.f((OfferwallEvent) this.target);
            case 10:
                return Wm.a((Wm) this.target);
            case 11:
                return com.inmobi.media.a2.e((com.inmobi.media.a2) this.target);
            case 12:
                return com.inmobi.media.bb.a((com.inmobi.media.bb) this.target);
            case 13:
                // The target here is itself an Action, and it is handed to the helper instead of
                // being invoked directly.
                return com.inmobi.media.d.b((Action) this.target);
            case 14:
                return com.inmobi.media.fd.a((com.inmobi.media.fd) this.target);
            case 15:
                return com.inmobi.media.i3.b((S2) this.target);
            case 16:
                return com.inmobi.media.ja.d((com.inmobi.media.ja) this.target);
            case 17:
                return ((com.chartboost.sdk.impl.uc) this.target).b();
            default:
                // Any kind outside 0 to 17 lands here.
                return com.inmobi.media.y2.a((com.inmobi.media.y2) this.target);
        }
    }
}
