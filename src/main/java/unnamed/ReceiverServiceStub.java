/*
 * Turns a binder into a ReceiverService: null gives null, a same-process object implementing the
 * interface is returned as is, and any other binder is wrapped in a proxy that keeps it as remote.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub
  extends Binder
  implements ReceiverService
{
  public static ReceiverService asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
    if ((localInterface != null) && ((localInterface instanceof ReceiverService))) {
      return (ReceiverService)localInterface;
    }
    ReceiverServiceProxy proxy = new ReceiverServiceProxy();
    proxy.remote = binder;
    return proxy;
  }
}
