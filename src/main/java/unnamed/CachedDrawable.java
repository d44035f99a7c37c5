/*
 * Immutable value that pairs a drawable with a cached flag and a source, and compares by all three
 * fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CachedDrawable extends DrawableStateBase {
    public final Drawable drawable;
    public final boolean isCached;
    public final DataSource2 source;

    public CachedDrawable(final Drawable drawable, final boolean isCached, final DataSource2 source) {
        this.drawable = drawable;
        this.isCached = isCached;
        this.source = source;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CachedDrawable) {
                final CachedDrawable a = (CachedDrawable)o;
                if (Equality.areEqual(this.drawable, a.drawable)) {
                    // The source is matched by reference, while the drawable goes through
                    // Equality.areEqual.
                    return this.isCached == a.isCached && this.source == a.source;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The drawable is dereferenced here, so a null drawable throws, and the source hash is
        // added on top of the combined drawable and flag value.
        final int combined = StringHasher.combine(this.drawable.hashCode() * 31, 31, this.isCached);
        return this.source.hashCode() + combined;
    }
}
