/*
 * Runnable whose id picks the action: 0 sets the owner's state to 2, 1 runs a TtGlobalConfigTask
 * on the current thread, and any other id sets state 4.
 */
package unnamed;

import com.tiktok.util.JSON;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class InitTask implements Runnable {

  public final int id;
  public final BusinessSdk owner;

  public InitTask(BusinessSdk owner, int id) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (id) {

      case 0:
        owner.setState(2);
        return;

      case 1:
        new TtGlobalConfigTask(owner).run();
        return;

      default:
        owner.setState(4);
        return;
    }
  }
}
