/*
 * Forwards each of its two listener callbacks, one per implemented interface, to a static method
 * of the controller class, passing the held controller and the received value unchanged.
 */
package unnamed;

public final class ControllerListener implements com.ironsource.k4.d, com.ironsource.f7 {
    public final com.ironsource.sdk.controller.v controller;

    public ControllerListener(com.ironsource.sdk.controller.v controller) {
        this.controller = controller;
    }

    @Override
    public void a(com.ironsource.e7 event) {
        com.ironsource.sdk.controller.v.a(this.controller, event);
    }

    @Override
    public void a(com.ironsource.b7 data) {
        com.ironsource.sdk.controller.v.d(this.controller, data);
    }
}
