/*
 * Binder proxy that sends a Bundle to a remote receiver service in one synchronous transaction and
 * returns the int in the reply. remote must be set before sendToReceiver is called.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final int sendToReceiver(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 before the Bundle marks it as present, per the standard AIDL parcel layout.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote, before the reply int is read.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
