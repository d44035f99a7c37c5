/*
 * Sets a NestedScrollView to a stored visibility when an animation ends, unless flag is 1; start
 * and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.core.widget.NestedScrollView;

public final class VisibilityAnimationListener2 implements Animation.AnimationListener {
  public final short flag;

  public final NestedScrollView view;

  public final int visibility;

  public VisibilityAnimationListener2(short s, NestedScrollView nestedScrollView, int i) {
    this.flag = s;
    this.view = nestedScrollView;
    this.visibility = i;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // flag and visibility are fixed at construction, so each end event applies the same change.
    if (this.flag != 1) {
      this.view.setVisibility(this.visibility);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
