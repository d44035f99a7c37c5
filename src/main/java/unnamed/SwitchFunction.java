/*
 * A single Function1 whose behavior is chosen by kind, with two captured objects used alongside
 * the invoke argument. Most kinds forward to a static helper in an ad or runtime library and
 * return its result. Kinds 1, 5 and 6 do their work inline and return UnitValue.INSTANCE. The
 * casts in each branch rely on the constructor arguments matching the kind, so a mismatch throws
 * ClassCastException only when invoke runs, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Ff;
import com.inmobi.media.Hc;
import com.moloco.sdk.common_adapter_internal.ScreenData;
import com.moloco.sdk.internal.publisher.H;
import com.moloco.sdk.internal.publisher.J;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.O;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.O$b;
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 13 have their own case, and every other value
     * takes the default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Returned by the inline branches, which have no result of their own.
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AndroidUnityBootConfigDataSource.a((String) first, (BootConfigHolder) second, (String) arg);
            // Cancels the pending task on the holder's handler; the invoke argument is ignored.
            case 1:
                {
                    HandlerHolder holder = (HandlerHolder) first;
                    DelayedTask task = (DelayedTask) second;
                    holder.handler.removeCallbacks(task);
                    return unit;
                }
            case 2:
                return Hc.a((Hc) first, (AdMetaInfo) second, (InMobiNative) arg);
            case 3:
                return Hc.a((Hc) first, (InMobiAdRequestStatus) second, (InMobiNative) arg);
            case 4:
                return Hc.a((Hc) first, (com.inmobi.media.gk) second, (InMobiNative) arg);
            // Chains two functions on the same argument: first may be null and is then skipped,
            // second must be non-null, and their results are discarded.
            case 5:
                {
                    Function1 before = (Function1) first;
                    Function1 after = (Function1) second;
                    if (before != null) {
                        before.invoke(arg);
                    }
                    after.invoke(arg);
                    return unit;
                }
            // Describes a map entry as two elements named "key" and "value", added in that order
            // from the two serializers' descriptors.
            case 6:
                {
                    KSerializer keySerializer = (KSerializer) first;
                    KSerializer valueSerializer = (KSerializer) second;
                    DescriptorBuilder builder = (DescriptorBuilder) arg;
                    DescriptorBuilder.element(builder, "key", keySerializer.getDescriptor());
                    DescriptorBuilder.element(builder, "value", valueSerializer.getDescriptor());
                    return unit;
                }
            case 7:
                // Unboxes the argument, so a null or non-Boolean argument throws.
                return H.a((J) first, (H) second, ((Boolean) arg).booleanValue());
            case 8:
                return O$b.a((O) first, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.w) second,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b) arg);
            case 9:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m.a((MraidHost) first,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l) second, (String) arg);
            case 10:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a.a((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c) first,
                        (Function1) second, (LayoutCoordinates) arg);
            case 11:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z.a((Function1) first,
                        (MutableState) second, (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a_2.c) arg);
            case 12:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c.a((VastHost) first,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a) second, (Context) arg);
            case 13:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e) first,
                        (ScreenData) second, (List) arg);
            // Also taken for negative kinds and any kind above 13.
            default:
                return com.inmobi.media.va.a((com.inmobi.media.va) first, (Ff) second, (com.inmobi.media.ci) arg);
        }
    }
}
