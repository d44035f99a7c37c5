/*
 * Represents a margin whose four sides are all fixed at zero, so any two instances are equal,
 * share one hash code and print the same text.
 */
package unnamed;

import java.util.Objects;

public final class Margin {

    public Margin() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exact Margin instances match; the cast value goes unused because every side is the
        // constant zero.
        if (obj != null && Margin.class == obj.getClass()) {
            Margin margin = (Margin) obj;
            // Each side is compared with a 1e-7 tolerance; with zero on both sides every test
            // holds, so a matching class always returns true.
            return Math.abs(0.0f - 0.0f) < 1.0E-7f && Math.abs(0.0f - 0.0f) < 1.0E-7f && Math.abs(0.0f - 0.0f) < 1.0E-7f && Math.abs(0.0f - 0.0f) < 1.0E-7f;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Margin{left=0.0, top=0.0, right=0.0, bottom=0.0}";
    }
}
