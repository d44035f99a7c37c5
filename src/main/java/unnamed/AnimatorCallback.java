/*
 * An animator listener that acts only when an animation ends, with kind choosing how: kind 0
 * passes the end to an AdCardCloseFadeListener built for the ad card activity, and any other kind
 * treats target as a NacDialog and re-enables the image view if that dialog is still showing.
 * Start, repeat and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final Object target;
    public final ImageView view;
    public final int kind;
    
    public AnimatorCallback(Object target, ImageView view, int kind) {
		super();
		this.kind = kind;
		this.target = target;
		this.view = view;
	}

	@Override
    public void onAnimationStart(Animator animator) {
		switch(kind) {
		
		}
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
		switch(kind) {
		
		}
    }

    @Override
    public void onAnimationCancel(Animator animator) {
		switch(kind) {
		
		}
    }

    @Override
    public void onAnimationEnd(Animator animator) {
		switch(kind) {
		case 0:
			new AdCardCloseFadeListener((NativeAdCardActivity) target, view).onAnimationEnd(animator);
	        return;
		}
		var dialog = (NacDialog) target;
        if (dialog.isShowing()) {
            view.setEnabled(true);
        }
    }
}
