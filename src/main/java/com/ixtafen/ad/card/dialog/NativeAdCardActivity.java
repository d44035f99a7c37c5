/*
 * Shows a full-screen card carousel. onCreate hides the system bars, draws the window edge to edge
 * and sets up a ViewPager2 fed by CardAdapter with margin and scale page transforms. It takes the
 * title from the shared DialogConfig in Analytics.dialogConfig. The close button starts disabled
 * and invisible, then fades in after the configured delay. Each time the window gains focus, that
 * config's show is called with this activity, and the back key is swallowed.
 */
package com.ixtafen.ad.card.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bakerystory.soulbox.gp.R;

import unnamed.AdCardBindCallback;
import unnamed.AdCardCloseFadeListener;
import unnamed.AdCardCloseListener;
import unnamed.AdCardRegistry;
import unnamed.Analytics;
import unnamed.CardAdapter;
import unnamed.DialogConfig;
import unnamed.NavigationBarHelper;
import unnamed.PageChangeListener;
import unnamed.ScalePageTransformer;

public class NativeAdCardActivity extends AppCompatActivity {
    public static final int NO_INDEX = 0;
    public static int status;
    public DialogConfig config;
    public ViewPager2 viewPager;
    public CardAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nac_activity_layout);
        // This sets the legacy fullscreen flag; the insets controller below hides the bars again
        // through the compat API.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        if (window != null) {
            // Lets content draw under the system bar areas instead of being inset from them.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(window, window.getDecorView());
            if (windowInsetsController != null) {
                // Hides both status and navigation bars. With the transient-by-swipe behaviour, a
                // swipe from an edge shows them briefly before they hide again.
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.setAppearanceLightStatusBars(false);
            }
            // The navigation bar helper runs only on Android 10 (API 29) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NavigationBarHelper.setupNavigationBar(window);
            }
        }
        // Read from a static holder with no null check, so it must be set before this activity is
        // created; title and startDelay below are taken from it.
        config = Analytics.dialogConfig;


        viewPager = findViewById(R.id.viewPager);
        adapter = new CardAdapter(null);
        viewPager.setAdapter(adapter);
        // Alpha and scale apply to the whole pager, not to each page; at 0.8 scale the pager
        // covers 80% of its laid-out width and height, centred on its default pivot.
        viewPager.setAlpha(0.8f);
        viewPager.setScaleX(0.8f);
        viewPager.setScaleY(0.8f);
        // Keeps one page on each side of the current one created, so neighbours already exist when
        // the transformers run.
        viewPager.setOffscreenPageLimit(1);
        // Transformers run in the order they are added: a zero-pixel margin first, then
        // ScalePageTransformer.
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer(new ScalePageTransformer());
        viewPager.setPageTransformer(transformer);
        PageChangeListener pageChangeListener = new PageChangeListener();
        // Starts at -1, below every adapter position, so the first selected position (0 or more)
        // always differs from it.
        pageChangeListener.previousPosition = -1;
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        adapter.reporter = new AdCardBindCallback();
        ((TextView) findViewById(R.id.tvTitle)).setText((String) config.title);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new AdCardCloseListener(this));
        // Disabled and fully transparent, so taps are ignored before the fade. The fade starts
        // after config.startDelay milliseconds, and AdCardCloseFadeListener is given the button to
        // act on the animation.
        ivClose.setEnabled(false);
        ivClose.setAlpha(0);
        ivClose.animate().alpha(1)
                .setStartDelay(config.startDelay)
                .setListener(new AdCardCloseFadeListener(this, ivClose));
        AdCardRegistry.register(null);

        // Stretches the window to match its parent in both directions; any exception is only
        // printed, so onCreate still completes.
        try {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            if (attrs != null) {
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            getWindow().setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not just the first, so show may be called again when the
        // activity regains focus from another window.
        if (hasFocus) {
            config.show(this);
        }
        viewPager.getCurrentItem();
        if (!hasFocus) {
            return;
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    /**
     * Empty and does not call super, so the back key does not close the activity.
     */
    @Override
    public final void onBackPressed() {
    }
}
