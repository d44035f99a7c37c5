/*
 * A Parcelable creator whose type field chooses the class it builds. 0 builds
 * ExtendableSavedState, 1 builds NavigationView$SavedState, and any other value builds
 * ParcelableSparseArray. The ClassLoader variant passes the given loader to the constructor. The
 * plain variant passes null instead. newArray follows the same mapping, so arrays match the
 * objects created.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.navigation.NavigationView$SavedState;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                return new ExtendableSavedState(parcel, classLoader);
            case 1:
                return new NavigationView$SavedState(parcel, classLoader);
            // Every type other than 0 or 1, for example 2 or -1, lands here.
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        switch (type) {
            case 0:
                // With a null loader, the constructor's own handling of nested parcelables
                // applies.
                return new ExtendableSavedState(parcel, null);
            case 1:
                return new NavigationView$SavedState(parcel, null);
            default:
                return new ParcelableSparseArray(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ExtendableSavedState[size];
            case 1:
                return new NavigationView$SavedState[size];
            default:
                // newArray(3) for type 2 yields a ParcelableSparseArray array of length 3.
                return new ParcelableSparseArray[size];
        }
    }
}
