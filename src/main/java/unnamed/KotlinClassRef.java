/*
 * Wraps a Java Class as a TypeRef where Kotlin reflection is not available: equality and hashCode
 * follow the wrapped class, getMembers always throws KotlinReflectionUnavailable, and toString
 * says reflection is unavailable.
 */
package unnamed;

import java.util.Collection;

public final class KotlinClassRef implements TypeRef {
    public final Class type;

    public KotlinClassRef(Class cls) {
        this.type = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof KotlinClassRef) && Equality.isEqual(this.type, ((KotlinClassRef) obj).type);
    }

    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionUnavailable();
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return this.type + " (Kotlin reflection is not available)";
    }
}
