/*
 * Ignite service connection whose behaviour is switched by a mode fixed at construction. In mode 1
 * it acts as a disabled stub: isAvailable, isInitialized, isReady and isConnecting return false,
 * getContext and getService return null, and every lifecycle, credential and message callback does
 * nothing. getVersion, getToken and isSupported still reach the superclass in mode 1. Mode 0 reads
 * those three from the inherited delegate instead, and every other mode forwards everything to
 * BaseIgniteConnection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceConnection
  extends BaseIgniteConnection
{
  /**
   * Read by every override: 1 gives stub behaviour, 0 sends three queries to delegate, and any
   * other value behaves exactly like the superclass.
   */
  public final int mode;
  
  public IgniteServiceConnection(ServiceBinder binder, ConnectionCallback callback, int mode)
  {
    super(binder, callback);
    this.mode = mode;
  }
  
  private final void handleConnected(ComponentName name, IBinder binder) {}
  
  private final void handleError(String message) {}
  
  private final void handleReset() {}
  
  private final void handleMessage(String message) {}
  
  private final void handleToken(String token) {}
  
  private final void handleStatus(String status) {}
  
  private final void handleCredentials(String key, String value) {}
  
  private final void handleBound(ComponentName name, IBinder binder) {}
  
  private final void handleDisconnected(ComponentName name) {}
  
  @Override
  public final boolean isAvailable()
  {
    // Mode 1 always reports the service as unavailable.
    switch (mode)
    {
    case 1: 
      return false;
    default: 
      return super.isAvailable();
    }
  }
  
  @Override
  public final void unbind()
  {
    // Mode 1 skips unbinding entirely, so in that mode callers cannot use this method to release a
    // binding.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.unbind();
      return;
    }
  }
  
  @Override
  public final boolean isInitialized()
  {
    switch (mode)
    {
    case 1: 
      return false;
    default: 
      return super.isInitialized();
    }
  }
  
  @Override
  public final String getVersion()
  {
    // Mode 0 reads the version from delegate; mode 1 has no case here and falls through to the
    // superclass.
    switch (mode)
    {
    case 0: 
      return this.delegate.getVersion();
    default: 
      return super.getVersion();
    }
  }
  
  @Override
  public final boolean isReady()
  {
    switch (mode)
    {
    case 1: 
      return false;
    default: 
      return super.isReady();
    }
  }
  
  @Override
  public final Context getContext()
  {
    // Returns null in mode 1, so callers that use the context need a null check.
    switch (mode)
    {
    case 1: 
      return null;
    default: 
      return super.getContext();
    }
  }
  
  @Override
  public final boolean isConnecting()
  {
    switch (mode)
    {
    case 1: 
      return false;
    default: 
      return super.isConnecting();
    }
  }
  
  @Override
  public final String getToken()
  {
    // Mode 0 takes the token from delegate, and every other mode, including 1, takes it from the
    // superclass.
    switch (mode)
    {
    case 0: 
      return this.delegate.getToken();
    default: 
      return super.getToken();
    }
  }
  
  @Override
  public final boolean isSupported()
  {
    // Same split as getVersion and getToken: delegate for mode 0, superclass for all others.
    switch (mode)
    {
    case 0: 
      return this.delegate.isSupported();
    default: 
      return super.isSupported();
    }
  }
  
  @Override
  public final IIgniteServiceAPI getService()
  {
    // Mode 1 returns null instead of the service API, so any caller that invokes the service must
    // check for null.
    switch (mode)
    {
    case 1: 
      return null;
    default: 
      return super.getService();
    }
  }
  
  @Override
  public final void onCredentialsRequestFailed(String error)
  {
    // In mode 1 credential failures are dropped, so the superclass handling never sees them.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onCredentialsRequestFailed(error);
      return;
    }
  }
  
  @Override
  public final void onCredentialsRequestSuccess(String result, String extra)
  {
    // Credential successes are dropped in mode 1 as well, so neither outcome is forwarded in that
    // mode.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onCredentialsRequestSuccess(result, extra);
      return;
    }
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // Mode 1 ignores connection events, which matches its isConnecting, isReady and isInitialized
    // returning false.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onServiceConnected(name, binder);
      return;
    }
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    // Disconnects are also ignored in mode 1, so no superclass cleanup runs for them.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onServiceDisconnected(name);
      return;
    }
  }
  
  @Override
  public final void onWarning(String message)
  {
    // Warning, log and debug messages are all discarded in mode 1.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onWarning(message);
      return;
    }
  }
  
  @Override
  public final void onLog(String message)
  {
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onLog(message);
      return;
    }
  }
  
  @Override
  public final void onDebug(String message)
  {
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onDebug(message);
      return;
    }
  }
  
  @Override
  public final void onBound(ComponentName name, IBinder binder)
  {
    // Bound events are ignored in mode 1 like every other lifecycle event.
    switch (mode)
    {
    case 1: 
      return;
    default: 
      super.onBound(name, binder);
      return;
    }
  }
}
