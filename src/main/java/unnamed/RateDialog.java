/*
 * Non-cancelable, full-screen rating dialog whose rating bar, icon, sublabel and submit button
 * come from Lazy values, each built by RateDialogViewProvider with its own index. The constructor
 * sets the layout, a transparent window background, the click, rating and touch listeners, and
 * hides the submit button and icon. onCreate makes the window edge-to-edge and hides the system
 * bars. The first time the window gains focus, the icon appears and a repeating shake animation
 * starts, its direction taken from the locale. dismiss cancels that animation and drops the
 * listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.bakerystory.soulbox.gp.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RateDialog extends Dialog {
    public String message;
    public final ValueAnimator shakeAnimator;
    public final Lazy sublabelLazy;
    public final Handler mainHandler;
    public boolean canDismiss;
    public RateClickTracker listener;
    /**
     * Starting rating of three stars.
     */
    public float rating;
    public boolean ratingEnabled;
    public boolean firstFocus;
    public final Lazy submitButtonLazy;
    public final Lazy ratingBarLazy;
    public boolean hasRated;
    public String title;
    public final Lazy iconLazy;
    public final FragmentActivity activity;

    public RateDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.style.IxtafenRateDialog);
        this.activity = fragmentActivity;
        RateDialogViewProvider viewProvider = new RateDialogViewProvider(this, 2);
        // Each Lazy resolves its view on the first getValue, which here happens only after
        // setContentView below.
        this.ratingBarLazy = LazyKt.lazy(viewProvider);
        viewProvider = new RateDialogViewProvider(this, 1);
        this.iconLazy = LazyKt.lazy(viewProvider);
        viewProvider = new RateDialogViewProvider(this, 3);
        this.sublabelLazy = LazyKt.lazy(viewProvider);
        viewProvider = new RateDialogViewProvider(this, 0);
        this.submitButtonLazy = LazyKt.lazy(viewProvider);
        this.rating = 3.0f;
        this.title = "";
        this.message = "";
        this.ratingEnabled = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.setContentView(R.layout.ixtafen_lib_rate_layout);
        Window window = this.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.findViewById(R.id.conLayout).setOnClickListener(new NoOpClickListener());
        this.findViewById(R.id.ivClose).setOnClickListener(new RateDialogClickListener(this, 0));
        // Together with the empty onBackPressed, this means neither back nor an outside tap closes
        // the dialog.
        this.setCancelable(false);
        // A step of 1.0 allows whole stars only, and setIsIndicator(false) lets the user change
        // them.
        this.getRatingBar().setStepSize(1.0f);
        this.getRatingBar().setIsIndicator(false);
        ((TextView)this.submitButtonLazy.getValue()).setVisibility(4);
        ((ImageView)this.iconLazy.getValue()).setVisibility(4);
        this.getRatingBar().setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.getRatingBar().setOnTouchListener(new TouchDispatcher(this, 7));
        ((TextView)this.submitButtonLazy.getValue()).setOnClickListener(new RateDialogClickListener(this, 1));
        // Makes the first focus gain start the animation exactly once.
        this.firstFocus = true;
        // Animates from 1 to 7; ShakeAnimationListener decides how these values move the view.
        this.shakeAnimator = ValueAnimator.ofFloat(new float[] { 1.0f, 7.0f });
    }

    public final RatingBar getRatingBar() {
        return (RatingBar)this.ratingBarLazy.getValue();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Cancelling and clearing the listener stops animation frames and rating callbacks from
        // reaching a dismissed dialog.
        this.shakeAnimator.cancel();
        this.listener = null;
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        if (window != null) {
            // Lets content draw behind the system bars, which are then hidden.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            final WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: a swipe shows the bars only
                // temporarily.
                windowInsetsController.setSystemBarsBehavior(2);
                windowInsetsController.setAppearanceLightStatusBars(false);
            }
            // The navigation bar setup runs only on API 29 and above.
            if (Build.VERSION.SDK_INT >= 29) {
                NavigationBarHelper.setupNavigationBar(window);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus changes neither restart the animation nor add another update listener.
        if (this.firstFocus) {
            if (hasFocus) {
                this.firstFocus = false;
                final Locale defaultLocale = Locale.getDefault();
                defaultLocale.getClass();
                // 1 is View.LAYOUT_DIRECTION_RTL.
                final boolean rightToLeft = TextUtils.getLayoutDirectionFromLocale(defaultLocale) == 1;
                ((ImageView)this.iconLazy.getValue()).setVisibility(0);
                final ValueAnimator shakeAnimator = this.shakeAnimator;
                shakeAnimator.setDuration(1200L);
                // -1 is ValueAnimator.INFINITE and 1 is RESTART, so the 1200 ms cycle repeats
                // until dismiss cancels it.
                shakeAnimator.setRepeatCount(-1);
                shakeAnimator.setRepeatMode(1);
                shakeAnimator.addUpdateListener(new ShakeAnimationListener(this, rightToLeft));
                shakeAnimator.start();
            }
        }
    }
}
