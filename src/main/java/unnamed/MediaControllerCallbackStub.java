/*
 * Binder endpoint for the IMediaControllerCallback interface. onTransact checks the interface
 * token for call codes, answers interface queries with the descriptor, and reads each call's
 * arguments from the Parcel. Depending on the code it then returns true, returns false, or calls
 * an external helper; codes it does not handle go to Binder. Every check of callbackRef finds no
 * callback.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements IInterface
{
    /**
     * Created final with a null referent, so get() returns null and each branch that checks it
     * returns true.
     */
    public final WeakReference callbackRef = new WeakReference<>(null);

    public MediaControllerCallbackStub()
    {
        // Registers this object under the descriptor, so local lookups of that interface get this
        // object back.
        this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Only codes in the call range from 1 to 16777215 must carry the interface token;
        // enforceInterface throws when the token doesn't match.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }

        // This code is IBinder.INTERFACE_TRANSACTION; the reply carries the descriptor and the
        // transaction counts as handled.
        if (code == 1598968902)
        {
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }

        switch (code)
        {
            // Reads a string and then a nullable Bundle, in that order, before checking
            // callbackRef.
            case 1:
                data.readString();
                Bundle extras = (Bundle) CoroutineUtils.readNullableParcelable(data, Bundle.CREATOR);
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            // Codes 2 and 4 to 8 read their arguments where there are any, call the external
            // helper, and return false, which reports the transaction as not handled.
            case 2:
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 3:
                PlaybackStateCompat playbackState = (PlaybackStateCompat) CoroutineUtils.readNullableParcelable(data, PlaybackStateCompat.CREATOR);
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            case 4:
                MediaMetadataCompat metadata = (MediaMetadataCompat) CoroutineUtils.readNullableParcelable(data, MediaMetadataCompat.CREATOR);
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 5:
                data.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 6:
                CharSequence text = (CharSequence) CoroutineUtils.readNullableParcelable(data, TextUtils.CHAR_SEQUENCE_CREATOR);
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 7:
                Bundle bundle = (Bundle) CoroutineUtils.readNullableParcelable(data, Bundle.CREATOR);
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 8:
                ParcelableVolumeInfo volumeInfo = (ParcelableVolumeInfo) CoroutineUtils.readNullableParcelable(data, ParcelableVolumeInfo.CREATOR);
                io.bidmachine.media3.extractor.flv.b.c();
                return false;
            case 9:
                data.readInt();
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            // Code 10 reads its int and returns true without checking callbackRef.
            case 10:
                data.readInt();
                return true;
            case 11:
                data.readInt();
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            case 12:
                data.readInt();
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            case 13:
                if (callbackRef.get() != null) {
                    StubErrors.notImplemented();
                    return false;
                } else return true;
            // Every other code is passed to Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
