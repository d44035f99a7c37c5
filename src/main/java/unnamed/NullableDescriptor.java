/*
 * Wraps a serialization descriptor to describe the nullable form of the same type. It appends ? to
 * the serial name, answers b() with true, and forwards every other structural query to the wrapped
 * descriptor. Element names are computed once in the constructor and then returned from the cache.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullableDescriptor implements SerialDescriptor, ElementNamesHolder {
    public final Set elementNames;
    public final SerialDescriptor original;
    public final String serialName;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {
        // Null check: a null descriptor throws NullPointerException before any field is set.
        serialDescriptor.getClass();
        this.original = serialDescriptor;
        // For a wrapped serial name "Point", this descriptor's name becomes "Point?".
        this.serialName = serialDescriptor.h() + '?';
        this.elementNames = DescriptorSupport.elementNameSet(serialDescriptor);
    }

    @Override // unnamed.ElementNamesHolder
    public final Set elementNames() {
        return this.elementNames;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean b() {
        return true;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int c(String str) {
        // A null name is rejected here before the lookup is forwarded.
        str.getClass();
        return this.original.c(str);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor d(int i) {
        return this.original.d(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int e() {
        return this.original.e();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped descriptors, so two separate wrappers around equal
        // originals are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableDescriptor)) {
            return false;
        }
        return Equality.areEqual(this.original, ((NullableDescriptor) obj).original);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String f(int i) {
        return this.original.f(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List g(int i) {
        return this.original.g(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final ImageUtils getKind() {
        return this.original.getKind();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String h() {
        return this.serialName;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Derived only from the original, consistent with equals. For example, an original hash of
        // 2 gives 62.
        return this.original.hashCode() * 31;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean i(int i) {
        return this.original.i(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Uses the original's toString rather than serialName, so this text can differ from h()
        // when the original's toString differs from its serial name.
        return this.original + "?";
    }
}
