/*
 * Pairs a result object with a bitmap to recycle, and compares and hashes both fields null-safely.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.Equality;

public final class CollectResult {

    public final Object result;
    public final Bitmap bitmapToRecycle;

    // Bit 2 of the mask leaves the bitmap out
    public CollectResult(Bitmap bitmap, int mask) {
        // Result is always null here. A mask of 2 or 3 drops the bitmap, while 0 or 1 keeps it.
        this(null, (mask & 2) != 0 ? null : bitmap);
    }

    public CollectResult(Object result, Bitmap bitmapToRecycle) {
        this.result = result;
        this.bitmapToRecycle = bitmapToRecycle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollectResult)) {
            return false;
        }
        CollectResult other = (CollectResult) o;
        if (!Equality.areEqual(result, other.result)) {
            return false;
        }
        if (!Equality.areEqual(bitmapToRecycle, other.bitmapToRecycle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Null fields hash as 0, so an instance with both fields null hashes to 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        Bitmap bitmapToRecycle = this.bitmapToRecycle;
        return hash + (bitmapToRecycle != null ? bitmapToRecycle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CollectResult(result=" + result + ", bitmapToRecycle=" + bitmapToRecycle + ")";
    }

}
