/*
 * Converts ObjectAnimators into two maps keyed by property name: per-property timing records and
 * per-property value holders. fromResource inflates an animator resource and passes either an
 * AnimatorSet's children or a one-element list with the single animator to fromAnimators.
 * fromAnimators fills both maps in one pass. A non-ObjectAnimator aborts the whole conversion with
 * null. Equality and hashing look only at the timing map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimatorTimingSpec {
    /**
     * Maps property name to AnimatorTiming. If two animators target the same property, the later
     * one in the list replaces the earlier entry.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap();
    /**
     * Maps property name to the PropertyValuesHolder array from getValues(). equals and hashCode
     * ignore this map.
     */
    public final SimpleArrayMap propertyValuesHolders = new SimpleArrayMap();

    public static AnimatorTimingSpec fromAnimators(ArrayList arrayList) {
        AnimatorTimingSpec motionSpec = new AnimatorTimingSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // One bad element returns null for the whole list, and entries already added for
            // earlier animators are discarded with the spec.
            if (!(animator instanceof ObjectAnimator)) {
                AnimatorValidator.fail(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();

            motionSpec.propertyValuesHolders.put(propertyName, values);

            String propertyName2 = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Null or AccelerateDecelerate becomes ACCELERATE_DECELERATE. AccelerateInterpolator
            // becomes ACCELERATE and DecelerateInterpolator becomes DECELERATE. Any other
            // interpolator type is kept unchanged.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.ACCELERATE;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.DECELERATE;
                }
            } else {
                interpolator = Interpolators.ACCELERATE_DECELERATE;
            }
            AnimatorTiming motionTiming = new AnimatorTiming();
            motionTiming.repeatCount = 0;
            motionTiming.repeatMode = 1;
            motionTiming.startDelay = startDelay;
            motionTiming.duration = duration;
            motionTiming.interpolator = interpolator;
            // The defaults of 0 and 1 set just above are replaced here by the animator's own
            // repeat count and mode.
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName2, motionTiming);
        }
        return motionSpec;
    }

    public static AnimatorTimingSpec fromResource(Context context, int resId) {
        // Any exception thrown while inflating or converting is logged and turned into a null
        // result.
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, resId);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the set's direct children are read, so a nested AnimatorSet child is not an
                // ObjectAnimator and makes the result null.
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            // The ID is logged in hex, so a resId of 255 appears as "#0xff".
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resId), e);
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimatorTimingSpec)) {
            return false;
        }
        // Two specs with equal timings but different value holders compare equal.
        return this.timings.equals(((AnimatorTimingSpec) o).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // Output is wrapped in newlines and shows the identity hash in hex, for example "{1b6d3586
        // timings: ...}".
        return "\n" + AnimatorTimingSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
