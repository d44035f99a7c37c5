/*
 * Static one-line wrappers over newer Android APIs: setters on a WindowInsets.Builder,
 * constructors for that builder and for a HardwareRenderer, and enabling TLS session tickets on an
 * SSLSocket. Each call sits in its own method, and two methods have empty bodies.
 */
package unnamed;

import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class WindowInsetsCompat2 {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        // Gesture insets mark the edges where system gestures take priority over app touch
        // handling.
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilderFrom(WindowInsets windowInsets) {
        // Seeds the builder with the given insets' values, so any part not set afterwards keeps
        // them.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void reserved() {
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns session tickets on for this socket through the platform SSLSockets helper.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void reserved2() {
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
