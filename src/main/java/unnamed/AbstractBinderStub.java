/*
 * Abstract Binder base that also implements BinderContract and has a zero flags constant.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractBinderStub extends Binder implements BinderContract
{
    public static final int NO_FLAGS = 0;
}
