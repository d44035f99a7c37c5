/*
 * Supplies a value computed from a HandleInvocationsFromAdViewer instance by calling one of its
 * static methods, picked by the type code fixed at construction. An instance is therefore a
 * zero-argument handle on one method, so callers can pass the viewer plus a code wherever a
 * ValueSupplier is expected.
 */
package unnamed;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class InvocationSupplier implements ValueSupplier {
    public final int type;
    public final HandleInvocationsFromAdViewer viewer;

    /**
     * The viewer is not checked for null here; whatever is stored is passed unchanged to the
     * selected static method each time invoke runs.
     */
    public InvocationSupplier(HandleInvocationsFromAdViewer viewer, int type) {
        this.type = type;
        this.viewer = viewer;
    }

    @Override
    public final Object invoke() {
        // Codes 0 through 21 each map to a different static method. Every other value, negative or
        // above 21, falls through to o, so an unexpected code quietly selects o instead of
        // failing.
        switch (this.type) {
            case 0:
                return HandleInvocationsFromAdViewer.T(this.viewer);
            case 1:
                return HandleInvocationsFromAdViewer.C(this.viewer);
            case 2:
                return HandleInvocationsFromAdViewer.h(this.viewer);
            case 3:
                return HandleInvocationsFromAdViewer.x(this.viewer);
            case 4:
                return HandleInvocationsFromAdViewer.R(this.viewer);
            case 5:
                return HandleInvocationsFromAdViewer.O(this.viewer);
            case 6:
                return HandleInvocationsFromAdViewer.A(this.viewer);
            case 7:
                return HandleInvocationsFromAdViewer.V(this.viewer);
            case 8:
                return HandleInvocationsFromAdViewer.a0(this.viewer);
            case 9:
                return HandleInvocationsFromAdViewer.P(this.viewer);
            case 10:
                return HandleInvocationsFromAdViewer.L(this.viewer);
            case 11:
                return HandleInvocationsFromAdViewer.e(this.viewer);
            case 12:
                return HandleInvocationsFromAdViewer.J(this.viewer);
            case 13:
                return HandleInvocationsFromAdViewer.E(this.viewer);
            case 14:
                return HandleInvocationsFromAdViewer.M(this.viewer);
            case 15:
                return HandleInvocationsFromAdViewer.D(this.viewer);
            case 16:
                return HandleInvocationsFromAdViewer.I(this.viewer);
            case 17:
                return HandleInvocationsFromAdViewer.G(this.viewer);
            case 18:
                return HandleInvocationsFromAdViewer.s(this.viewer);
            case 19:
                return HandleInvocationsFromAdViewer.z(this.viewer);
            case 20:
                return HandleInvocationsFromAdViewer.w(this.viewer);
            case 21:
                return HandleInvocationsFromAdViewer.B(this.viewer);
            default:
                return HandleInvocationsFromAdViewer.o(this.viewer);
        }
    }
}
