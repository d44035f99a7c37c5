/*
 * Binder interface delivering a result code and a Bundle; I8 is the given name with each '$'
 * replaced by '.'.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiver2
extends IInterface {
    public static final String I8 = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
