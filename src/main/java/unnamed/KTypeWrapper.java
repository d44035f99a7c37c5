/*
 * Wraps a KType and forwards its arguments, classifier, nullability and annotations unchanged to
 * the delegate. The wrapper supplies its own text form, hashing and a stricter equality.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

public final class KTypeWrapper implements KType {
    public final KType delegate;

    public KTypeWrapper(KType delegate) {
        // A null delegate makes the constructor throw NullPointerException through throw null.
        if (delegate != null) {
            this.delegate = delegate;
        } else {
            throw null;
        }
    }

    @Override
    public final List getArguments() {
        return this.delegate.getArguments();
    }

    @Override
    public final KClassifier getClassifier() {
        return this.delegate.getClassifier();
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.delegate.isMarkedNullable();
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.delegate;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality holds only when the other object is a KTypeWrapper with an equal delegate and
        // both classifiers are KClass instances mapping to the same Java class. Every other case
        // returns false.
        if (o == null) {
            return false;
        }
        KTypeWrapper wrapper = o instanceof KTypeWrapper ? (KTypeWrapper) o : null;
        KType other = wrapper != null ? wrapper.delegate : null;
        KType thisDelegate = this.delegate;
        if (!Equality.areEqual(thisDelegate, other)) {
            return false;
        }
        KClassifier classifier = thisDelegate.getClassifier();
        if (classifier instanceof KClass) {
            // By this point o is known to be a KTypeWrapper, so its classifier comes from its own
            // delegate through the forwarding getClassifier.
            KType otherType = o instanceof KType ? (KType) o : null;
            KClassifier otherClassifier = otherType != null ? otherType.getClassifier() : null;
            return (otherClassifier instanceof KClass) && ConfigUtils.toJavaClass((KClass) classifier).equals(ConfigUtils.toJavaClass((KClass) otherClassifier));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the delegate alone, which is consistent with equality, since
        // equality first requires equal delegates.
        return this.delegate.hashCode();
    }
}
