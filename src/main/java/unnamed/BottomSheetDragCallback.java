/*
 * Drag callback that lets ViewDragHelper move a BottomSheetBehavior's sheet only vertically and,
 * on release, chooses the state the sheet settles into. Horizontal motion is pinned to the current
 * left edge, and vertical motion is clamped between g() and the drag range. Each position change
 * is forwarded to d(top). On release, n(view, state, true) receives one of the BottomSheetBehavior
 * states 3 (expanded), 4 (collapsed), 5 (hidden) or 6 (half expanded). tryCaptureView limits
 * dragging to the view held in U, and only when no nested child should take the gesture.
 */
package unnamed;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
        public final BottomSheetBehavior behavior;

        public BottomSheetDragCallback(final BottomSheetBehavior behavior) {
            this.behavior = behavior;
        }

        @Override
        public final int clampViewPositionHorizontal(final View view, final int left, final int dx) {
            // Returning the view's current left makes every horizontal delta a no-op.
            return view.getLeft();
        }

        @Override
        public final int clampViewPositionVertical(final View view, final int top, final int dy) {
            // For example, with g() at 0 and a drag range of 800, a requested top of 900 becomes
            // 800 and a top of -50 becomes 0.
            return MathUtils.clamp(top, this.behavior.g(), this.getViewVerticalDragRange(view));
        }

        @Override
        public final int getViewVerticalDragRange(final View view) {
            if (this.behavior.I) {
                return this.behavior.T;
            }
            return this.behavior.G;
        }

        @Override
        public final void onViewDragStateChanged(final int state) {
            // 1 is ViewDragHelper.STATE_DRAGGING; the behavior is moved to its own state 1 only
            // when K is set.
            if (state == 1 && this.behavior.K) {
                this.behavior.l(1);
            }
        }

        @Override
        public final void onViewPositionChanged(final View view, final int left, final int top, final int dx, final int dy) {
            this.behavior.d(top);
        }

        @Override
        public final void onViewReleased(final View view, final float xVelocity, final float yVelocity) {
            // Defaults to 6 (half expanded); each branch below overrides it only when its test
            // picks another state.
            int targetState = 6;
            // Zero or downward velocity is handled here, and upward flings (negative yVelocity)
            // are handled in the last two branches.
            if (!(yVelocity < 0.0f)) {
                if (this.behavior.I && this.behavior.m(view, yVelocity)) {
                    // Hides (5) when the motion is mostly vertical and faster than d; otherwise
                    // the state is chosen from the position.
                    if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > this.behavior.d)) {
                        final int top = view.getTop();
                        final int parentHeight = this.behavior.T;
                        // With g() at 0 and T at 1000, the threshold is 500. A top of 400 is in
                        // the upper half, so it becomes 3 if b is set or if it is nearer g() than
                        // E; otherwise it stays 6.
                        if (top <= (this.behavior.g() + parentHeight) / 2) {
                            if (this.behavior.b || Math.abs(view.getTop() - this.behavior.g()) < Math.abs(view.getTop() - this.behavior.E)) {
                                targetState = 3;
                            }
                        }
                        else {
                            targetState = 5;
                        }
                    }
                    else {
                        targetState = 5;
                    }
                }
                else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int top;
                    if (this.behavior.b || Math.abs((top = view.getTop()) - this.behavior.E) >= Math.abs(top - this.behavior.G)) {
                        targetState = 4;
                    }
                }
                else {
                    // No vertical speed, or mostly horizontal motion: the state is picked by the
                    // nearest resting position.
                    final int top = view.getTop();
                    if (this.behavior.b) {
                        // With b set there are only two candidates: nearer D gives 3, otherwise 4.
                        if (Math.abs(top - this.behavior.D) < Math.abs(top - this.behavior.G)) {
                            targetState = 3;
                        }
                        else {
                            targetState = 4;
                        }
                    }
                    else {
                        final int halfExpanded = this.behavior.E;
                        // Above E, top's distance from 0 is weighed against its distance to G; at
                        // or below E, the sheet collapses when it is at least as close to G as to
                        // E.
                        if (top < halfExpanded) {
                            if (top < Math.abs(top - this.behavior.G)) {
                                targetState = 3;
                            }
                        }
                        else if (Math.abs(top - halfExpanded) >= Math.abs(top - this.behavior.G)) {
                            targetState = 4;
                        }
                    }
                }
            }
            else if (!this.behavior.b) {
                final int top = view.getTop();
                System.currentTimeMillis();
                if (top <= this.behavior.E) {
                    targetState = 3;
                }
            }
            else {
                targetState = 3;
            }
            this.behavior.n(view, targetState, true);
        }

        @Override
        public final boolean tryCaptureView(final View view, final int pointerId) {
            final int state = this.behavior.L;
            // No capture while the state is 1 or while a0 is set.
            if (state != 1 && !this.behavior.a0) {
                // In state 3, for the pointer stored in Y, a child in V that can still scroll up
                // (canScrollVertically(-1)) keeps the gesture, so the sheet is not captured.
                if (state == 3 && this.behavior.Y == pointerId) {
                    final Reference reference = this.behavior.V;
                    View scrollingChild;
                    if (reference != null) {
                        scrollingChild = (View) reference.get();
                    }
                    else {
                        scrollingChild = null;
                    }
                    if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                        return false;
                    }
                }
                System.currentTimeMillis();
                final Reference viewReference = this.behavior.U;
                // Only the exact view referenced by U may be captured, and a cleared reference
                // refuses capture.
                if (viewReference != null && viewReference.get() == view) {
                    return true;
                }
            }
            return false;
        }
    }
