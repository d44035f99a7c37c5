/*
 * Runnable that performs one fixed action on a stored target object, chosen by the integer kind
 * given at construction. run() casts the target to the class tied to that kind and then calls into
 * that class. Most cases pass the target to a static method of its class. Cases 3, 22 and 24 call
 * notifyDataSetChanged on it, and several others call an instance method. The pairing of kind and
 * target class is checked only at run time, so a mismatched target throws ClassCastException when
 * run() executes, not when the runnable is built.
 */
package unnamed;

import com.adsurge.adn.g0.m$b;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Typed as Object so one Runnable class serves every case. It is never null-checked, so in the
     * instance-method cases a null target throws NullPointerException inside run().
     */
    public final Object target;
    /**
     * Must match the target's class, as listed in run(). Any value outside 0 to 27 goes to the
     * default branch.
     */
    public final int kind;

    public DispatchRunnable8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The switch has no fall-through: each case runs exactly one call and then breaks.
        switch (kind) {
            case 0:
                com.applovin.impl.c6.e((com.applovin.impl.c6) target);
                break;
            case 1:
                com.inmobi.media.ci.a((com.inmobi.media.ci) target);
                break;
            case 2:
                com.chartboost.sdk.impl.d.a((com.chartboost.sdk.impl.d) target);
                break;
            // Cases 3, 22 and 24 notify the target itself as an adapter instead of calling a
            // static helper.
            case 3:
                ((com.applovin.impl.d1) target).notifyDataSetChanged();
                break;
            case 4:
                com.ironsource.dc.P((com.ironsource.dc) target);
                break;
            case 5:
                com.applovin.impl.e5.b((com.applovin.impl.e5) target);
                break;
            case 6:
                com.applovin.impl.sdk.f.a((com.applovin.impl.sdk.f) target);
                break;
            case 7:
                ((com.adsurge.adn.e0.f) target).b();
                break;
            case 8:
                com.applovin.impl.f6.g((com.applovin.impl.f6) target);
                break;
            case 9:
                com.chartboost.sdk.impl.fj.a((com.chartboost.sdk.impl.fj) target);
                break;
            case 10:
                com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h) target);
                break;
            case 11:
                ((com.adsurge.adn.v.h) target).e();
                break;
            case 12:
                com.inmobi.media.hi.a((com.inmobi.media.hi) target);
                break;
            case 13:
                ((com.adsurge.adn.m.k) target).r();
                break;
            case 14:
                ((com.adsurge.adn.k.k.a) target).c();
                break;
            case 15:
                com.adsurge.adn.k.k.b.b((com.adsurge.adn.k.k.b) target);
                break;
            case 16:
                com.applovin.impl.l5.e((com.applovin.impl.l5) target);
                break;
            case 17:
                com.applovin.impl.l8.c((com.applovin.impl.l8) target);
                break;
            case 18:
                ((m$b) target).c();
                break;
            case 19:
                com.inmobi.media.mo.a((com.inmobi.media.mo) target);
                break;
            case 20:
                ((com.adsurge.adn.k.n) target).L();
                break;
            case 21:
                ((com.adsurge.adn.g0.o) target).f();
                break;
            case 22:
                ((com.applovin.impl.o3) target).notifyDataSetChanged();
                break;
            case 23:
                com.chartboost.sdk.impl.rb.a((com.chartboost.sdk.impl.rb) target);
                break;
            case 24:
                ((com.applovin.impl.s2) target).notifyDataSetChanged();
                break;
            case 25:
                ((com.adsurge.adn.d.u.c) target).c();
                break;
            case 26:
                com.chartboost.sdk.impl.xj.j((com.chartboost.sdk.impl.xj) target);
                break;
            case 27:
                com.inmobi.media.z2.a((com.inmobi.media.z2) target);
                break;
            // Reached by every kind above 27 and by all negative kinds, so the target must then be
            // a com.ironsource.ue.
            default:
                com.ironsource.ze.h((com.ironsource.ue) target);
                break;
        }
    }
}
