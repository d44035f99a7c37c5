/*
 * Routes a context-available event to one of two static handlers, chosen by an integer fixed at
 * construction, so one listener class serves both activity kinds.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener
  implements OnContextAvailableListener
{
  public final int mode;
  public final ComponentActivity activity;
  
  public ActivityContextListener(ComponentActivity activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context eventType)
  {
    int mode = this.mode;
    ComponentActivity activity = this.activity;
    // Mode 0 goes to the ComponentActivity handler; any other value casts to FragmentActivity,
    // which throws ClassCastException if the activity is not one.
    switch (mode)
    {
    case 0: 
      ComponentActivity.a(activity, eventType);
      return;
    default: 
      FragmentActivity.d((FragmentActivity)activity, eventType);
      return;
    }
  }
}
