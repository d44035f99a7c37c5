/*
 * Fixed-length list of boxed ints that reads and writes a slice of a shared int array, from start
 * (inclusive) to end (exclusive), without copying it. Every read, write and search shifts its
 * index by start, so list index 0 maps to array[start]. set writes straight into the shared array,
 * and subList returns another view over the same array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * The constructor checks no bounds, so callers must keep 0 <= start <= end <= array.length.
     */
    public IntArrayView(int[] arr, int startInd, int endInd){
        array = arr;
        start = startInd;
        end = endInd;
    }

    public boolean contains(Object obj){
        return obj instanceof Integer && indexOf(obj) != -1;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof IntArrayView) {
            IntArrayView nV = (IntArrayView) obj;
            int l = this.size();
            if (nV.size() != l) {
                return false;
            } else {
                for(int i = 0; i < l; ++i) {
                    // Compares values through each view's own offset, so two views over different
                    // arrays or offsets are equal when their values match.
                    if (this.array[this.start + i] != nV.array[nV.start + i]) {
                        return false;
                    }
                }

                return true;
            }
        }
        return super.equals(obj);
    }

    public Object get(int n) {
        Preconditions.checkElementIndex(n, this.size());
        return this.array[this.start + n];
    }

    public int hashCode() {
        int hashcode = 1;

        // Uses the java.util.List hash formula over the slice; for values [1, 2], the hash is
        // 31*(31*1+1)+2 = 994.
        for(int i = this.start; i < this.end; ++i) {
            hashcode = 31 * hashcode + this.array[i];
        }

        return hashcode;
    }

    public int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        } else {
            int intObject = (Integer)obj;
            int i = this.start;

            int j;
            for(j = -1; i < this.end; ++i) {
                if (this.array[i] == intObject) {
                    j = i;
                    break;
                }
            }

            // Turns the absolute array index back into a view index; with start 3 and a match at
            // array[5], the result is 2.
            return j >= 0 ? j - this.start : -1;
        }
    }

    /**
     * Returns false without checking size; subList never builds a zero-length view and returns
     * Collections.emptyList instead.
     */
    public boolean isEmpty() {
        return false;
    }

    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        } else {
            int intObject = (Integer)obj;
            int i = this.end - 1;

            int j;
            for(j = -1; i >= this.start; --i) {
                if (this.array[i] == intObject) {
                    j = i;
                    break;
                }
            }

            return j >= 0 ? j - this.start : -1;
        }
    }

    public Object set(int ind, Object obj) {
        // A non-Integer value fails at this cast before anything is written; a null value passes
        // the cast and fails when it is unboxed at the store.
        Integer integer = (Integer)obj;
        Preconditions.checkElementIndex(ind, this.size());
        int indexCopy = this.start + ind;
        int out = this.array[indexCopy];
        this.array[indexCopy] = integer;
        return out;
    }

    public int size() {
        return this.end - this.start;
    }

    public List subList(int startInd, int endInd) {
        Preconditions.checkPositionIndexes(startInd, endInd, this.size());
        // Indices are relative to this view; on a view starting at 4, subList(1, 3) covers
        // array[5] and array[6].
        return (List)(startInd == endInd ? Collections.emptyList() : new IntArrayView(this.array, this.start + startInd, this.start + endInd));
    }

    public String toString() {
        StringBuilder out = new StringBuilder(this.size() * 5);
        out.append('[').append(this.array[this.start]);

        for(int j = this.start + 1; j < this.end; ++j) {
            out.append(", ").append(this.array[j]);
        }

        out.append(']');
        return out.toString();
    }
}
