/*
 * Parcelable creator that rebuilds ContextCreateContent from a parcel and allocates typed arrays
 * of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.gamingservices.model.ContextCreateContent;

public final class ContextCreateContentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel throws NullPointerException here, before the constructor reads it.
        parcel.getClass();
        return new ContextCreateContent(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ContextCreateContent[i];
    }
}
