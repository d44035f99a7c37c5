/*
 * Kotlin two-argument function reference whose variant, fixed at construction, picks what invoke
 * does. Variant 0 tests one element of a serial descriptor and records the answer on the receiver,
 * which is an ElementPresenceTracker. Variant 2 runs the privacy policy consent flow for an
 * activity. Variants 1, 3, 4 and any other value call the callback with true at once. Each variant
 * uses getClass on its arguments as null checks before doing any work.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolicyConsentFunction extends FunctionReferenceImpl implements Function2 {

    public final int variant;

    /**
     * The first six arguments go to FunctionReferenceImpl; receiver is the object that each
     * variant casts and uses.
     */
    public PolicyConsentFunction(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                int index = ((Number) obj2).intValue();
                descriptor.getClass();
                ElementPresenceTracker tracker = (ElementPresenceTracker) this.receiver;
                tracker.getClass();
                // True only for a required element whose type is nullable; for example, a
                // non-optional String? element gives true, while any optional element gives false.
                boolean result = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                // Keeps the same value on the tracker as well as returning it.
                tracker.lastResult = result;
                return Boolean.valueOf(result);
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                Function1 function1 = (Function1) obj2;
                fragmentActivity.getClass();
                function1.getClass();
                ((Analytics2) this.receiver).getClass();
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                FragmentActivity activity = (FragmentActivity) obj;
                Function1 callback = (Function1) obj2;
                Analytics2 analytics2 = (Analytics2) this.receiver;
                activity.getClass();
                callback.getClass();
                analytics2.getClass();
                // With maxCmpEnabled, consent already stored under isAcceptPolicy2, or the bypass
                // flag, answers at once. Otherwise the callback is not called here; it is handed
                // to a PolicyWaitAction stored in pendingPolicyAction.
                if (Analytics2.maxCmpEnabled) {
                    if (SdkCore.adsPreferences(activity).getBoolean("isAcceptPolicy2", false) || Analytics2.policyBypassed) {
                        callback.invoke(Boolean.TRUE);
                    } else {
                        Analytics2.pendingPolicyAction = new PolicyWaitAction(activity, callback);
                    }
                } else {
                    // Otherwise the flow marks that the policy was requested. If
                    // ThemeConfig.isActive is true or isAcceptPolicy is stored, it reports an
                    // accepted result and then calls the callback. If not, it reports the other
                    // result and shows the privacy policy dialog, with a listener built from the
                    // activity and callback.
                    Analytics2.policyRequested = true;
                    if (ThemeConfig.isActive(activity) || SdkCore.adsPreferences(activity).getBoolean("isAcceptPolicy", false)) {
                        Analytics2.onPolicyResult(activity, true, true);
                        callback.invoke(Boolean.TRUE);
                    } else {
                        Analytics2.onPolicyResult(activity, true, false);
                        PolicyDialogFragment2 policyDialogFragment2 = new PolicyDialogFragment2(activity, PolicyDialogSpecs.PRIVACY_POLICY);
                        BaseBundle arguments = policyDialogFragment2.arguments;
                        arguments.putInt("PublishArea", 2);
                        arguments.putBoolean("PolicyIsCNAccount", false);
                        policyDialogFragment2.listener = new ActivityResultRequest(activity, callback);
                        // An account counts as present when sdkX_account is valid, or when both
                        // the custom account and the custom email are valid.
                        boolean hasAccount = SdkCore.isValid(SdkCore.getStoredValue("sdkX_account"));
                        if (!hasAccount && SdkCore.isValid(SdkCore.getStoredValue("sdkX_custom_account")) && SdkCore.isValid(SdkCore.getStoredValue("sdkX_custom_email"))) {
                            hasAccount = true;
                        }
                        // The extra result callback is set only when the channel is Google Play or
                        // equals SdkCore.region, and an account is present.
                        if (CollectionsKt.listOf(new String[]{"Google Play", SdkCore.region}).contains(Analytics2.INSTANCE.getChannel()) && hasAccount) {
                            policyDialogFragment2.resultCallback = new ActivityCallback(activity, 2);
                        }
                        policyDialogFragment2.show();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                FragmentActivity fragmentActivity3 = (FragmentActivity) obj;
                Function1 function13 = (Function1) obj2;
                fragmentActivity3.getClass();
                function13.getClass();
                ((Analytics2) this.receiver).getClass();
                function13.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                FragmentActivity fragmentActivity4 = (FragmentActivity) obj;
                Function1 function14 = (Function1) obj2;
                fragmentActivity4.getClass();
                function14.getClass();
                ((Analytics2) this.receiver).getClass();
                function14.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                FragmentActivity fragmentActivity5 = (FragmentActivity) obj;
                Function1 function15 = (Function1) obj2;
                fragmentActivity5.getClass();
                function15.getClass();
                ((Analytics2) this.receiver).getClass();
                function15.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
