/*
 * Packs one static call and its arguments into a Runnable so the call can run later, for example
 * after being posted elsewhere. Kind picks which static method run calls, and the target, the two
 * arguments and the flag are cast to that method's parameter types at that moment. Two
 * constructors fix kind 0 and kind 1 and type their parameters. The other two accept any kind with
 * plain Objects and differ only in the position of the flag.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.util.Map;

public final class DeferredDispatchTask implements Runnable {
    public final Object target;
    public final Object arg1;
    /**
     * What arg1 and arg2 mean depends on kind; for example, kind 3 treats arg1 as a String and
     * arg2 as a MaxError.
     */
    public final Object arg2;
    public final boolean flag;
    public final int kind;

    public DeferredDispatchTask(EventServiceImpl target,
                                String arg1, Map arg2,
                                boolean flag) {
        this.kind = 0;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }

    /**
     * This constructor lists arg2 before arg1, so callers must follow its order and not the field
     * order.
     */
    public DeferredDispatchTask(MRAIDPresenter target,
                                VungleError arg2,
                                boolean flag, String arg1) {
        this.kind = 1;
        this.target = target;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg1 = arg1;
    }

    /**
     * A kind whose argument types don't match these Objects fails only when run casts them, not
     * here.
     */
    public DeferredDispatchTask(boolean flag, Object target,
                                Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public DeferredDispatchTask(Object target, boolean flag,
                                Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        var kind = this.kind;
        var arg2 = this.arg2;
        var arg1 = this.arg1;
        boolean flag = this.flag;
        var target = this.target;
        // Kinds 3 through 8 all pass the flag first, then the listener held in target, then arg1
        // and arg2.
        switch (kind) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) target, (String) arg1, (Map) arg2, flag);
                return;
            case 1:
                MRAIDPresenter.f((MRAIDPresenter) target, (VungleError) arg2,
                        flag, (String) arg1);
                return;
            case 2:
                com.adsurge.adn.k.n.a.a((Context) target, flag,
                        (com.adsurge.adn.k.n) arg1, (com.adsurge.adn.l.g) arg2);
                return;
            case 3:
                com.applovin.impl.t2.M(flag, (MaxAdListener) target,
                        (String) arg1, (MaxError) arg2);
                return;
            case 4:
                com.applovin.impl.t2.g(flag, (MaxNativeAdListener) target,
                        (MaxNativeAdView) arg1, (MaxAd) arg2);
                return;
            case 5:
                com.applovin.impl.t2.o(flag, (MaxAdListener) target,
                        (MaxAd) arg1, (MaxError) arg2);
                return;
            case 6:
                com.applovin.impl.t2.f(flag, (MaxNativeAdListener) target,
                        (String) arg1, (MaxError) arg2);
                return;
            case 7:
                com.applovin.impl.t2.L(flag, (MaxAdExpirationListener) target,
                        (MaxAd) arg1, (MaxAd) arg2);
                return;
            case 8:
                com.applovin.impl.t2.e(flag, (MaxRewardedAdListener) target,
                        (MaxAd) arg1, (MaxReward) arg2);
                return;
            // Any kind outside 0 to 8 runs this branch, so a wrong kind here gives a
            // ClassCastException on target.
            default:
                com.ironsource.sdk.controller.v.s.c((com.ironsource.sdk.controller.v.s) target, flag,
                        (String) arg1, (String) arg2);
                return;
        }
    }
}
