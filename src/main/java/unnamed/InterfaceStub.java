/*
 * Base for an in-process Binder service that registers under a descriptor and passes each incoming
 * call to the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder
        implements IInterface
{

    public InterfaceStub(java.lang.String s)
    {
        attachInterface(this, s);
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }
    
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    { 
        // Codes above 0xffffff are reserved system transactions and go to Binder first; ordinary
        // codes must carry the matching descriptor token, which enforceInterface checks, before
        // dispatch.
        if(code > 0xffffff){
            if(super.onTransact(code, data, reply, flags))
                       return true;
        }else{
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags); 
}
