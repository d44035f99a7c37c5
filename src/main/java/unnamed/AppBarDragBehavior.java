/*
 * Tracks a vertical drag on a child view for a coordinator layout behavior, using one active
 * pointer, the last touch Y and a velocity tracker shared by both touch callbacks. A down event
 * seen while intercepting decides whether a drag starts, then later moves are intercepted once
 * they pass the touch slop. onTouchEvent follows moves, switches pointers and resets the state
 * when the gesture ends.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class AppBarDragBehavior extends CoordinatorBehavior {
  /**
   * Id of the followed pointer, or INVALID_POINTER_ID when there is none; only a down event that
   * starts a drag sets it, from pointer 0.
   */
  public int activePointerId;
  public int lastTouchY;
  /**
   * -1 means not yet read; the first intercepted event loads the scaled slop from
   * ViewConfiguration.
   */
  public int touchSlop = -1;
  public boolean isBeingDragged;
  public VelocityTracker velocityTracker;

  public AppBarDragBehavior() {
  }

  public AppBarDragBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onInterceptTouchEvent(
          CoordinatorLayout parent, View child, MotionEvent ev) {
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }

    // Shortcut since we're being dragged
    if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
      int activePointerId = this.activePointerId;
      if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
        return false;
      }

      final int pointerIndex = ev.findPointerIndex(activePointerId);
      if (pointerIndex == -1) {
        return false;
      }

      final int y = (int) ev.getY(pointerIndex);
      // Distance from the last recorded Y; e.g. slop 8, last Y 100, new Y 110 gives 10 > 8, so the
      // event is intercepted and 110 becomes the new reference.
      int yDiff = Math.abs(y - lastTouchY);
      if (yDiff > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }

    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID;
      final int x = (int) ev.getX();
      final int y = (int) ev.getY();
      // The cast requires every concrete subclass to be an AppBarLayout.BaseBehavior; any other
      // subclass throws ClassCastException on the first down event.
      AppBarLayout.BaseBehavior thisObj = (AppBarLayout.BaseBehavior) this;
      if (child == null) {
        ErrorHelper.raise();
        return false;
      }

      // A nested scrolling child that is hidden or can still scroll up blocks dragging
      boolean canDrag = true;
      Reference scrollingChildRef = thisObj.lastNestedScrollingChildRef;
      if (scrollingChildRef != null) {
        View scrollingView = (View) scrollingChildRef.get();
        if (scrollingView == null || !scrollingView.isShown() || scrollingView.canScrollVertically(-1)) {
          canDrag = false;
        }
      }
      isBeingDragged = canDrag && parent.isPointInChildBounds(child, x, y);

      if (isBeingDragged) {
        lastTouchY = y;
        activePointerId = ev.getPointerId(0);

        if (velocityTracker == null) {
          velocityTracker = VelocityTracker.obtain();
        }
      }
    }

    // Each event, intercepted or not, goes to the tracker once it exists, so the velocity covers
    // the whole gesture.
    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return false;
  }

  @Override
  public final boolean onTouchEvent(
          CoordinatorLayout parent, View child, MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        {
          final int pointerIndex = ev.findPointerIndex(activePointerId);
          if (pointerIndex == -1) {
            return false;
          }
          lastTouchY = (int) ev.getY(pointerIndex);
          ErrorHelper.raise();
          return false;
        }
      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
          // Units of 1000 give the velocity in pixels per second.
          velocityTracker.computeCurrentVelocity(1000);
          velocityTracker.getYVelocity(activePointerId);
          ErrorHelper.raise();
          return false;
        }
        // fall through: reset the drag state
      case MotionEvent.ACTION_CANCEL:
        isBeingDragged = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // Picks whichever of the first two pointers is not lifting: if index 0 lifts, index 1
        // takes over, and if any other index lifts, index 0 takes over.
        final int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
        activePointerId = ev.getPointerId(newIndex);
        // Adding 0.5 before the int cast rounds a positive Y to the nearest pixel, e.g. 10.6
        // becomes 11.
        lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
        break;

      default:
        break;
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    return isBeingDragged;
  }
}
