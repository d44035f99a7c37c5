/*
 * Shows a full-screen, non-cancelable dialog that pages through ad cards in a ViewPager2 backed by
 * a CardAdapter over the shared items list. The constructor wires the pager, the page
 * transformers, and the click and close listeners from DialogConfig. show() registers the tracker,
 * sizes the window and hides the system bars. The first focus gain animates the pager in and pads
 * its RecyclerView so neighbouring cards show. Each focus gain reloads items from the config, and
 * dismiss() stops the player, recycles cached bitmaps, clears state and unregisters the tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bakerystory.soulbox.gp.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class NacDialog extends Dialog {

    public final ViewPager2 pager;
    public final CardAdapter adapter;
    public final DialogConfig dialogConfig;
    /**
     * Passed to CardAdapter at construction; populateItems and dismiss refill or clear this same
     * instance in place and then notify the adapter.
     */
    public final ArrayList<AdItem> items = new ArrayList<>();
    public final AdCardTracker adCardTracker = new AdCardTracker();

    public boolean hasWindowFocus = false;
    /**
     * Cleared on the first focus gain, so the grow-in animation and the padding setup run once per
     * dialog instance.
     */
    public boolean needsEntryAnimation = true;
    /**
     * Compared with the current card's description when focus returns; only a non-null value that
     * differs triggers logAdShow, and dismiss resets it to null.
     */
    public String lastAdId = null;
    /**
     * When non-null, show and dismiss also report the ad_show and ad_cancel events; dismiss nulls
     * it.
     */
    public AdListener2 adListener;

    public NacDialog(Activity activity, DialogConfig dialogConfig) {
        super(activity, R.style.nacDialog);
        setContentView(R.layout.nac_activity_layout);
        View container = findViewById(R.id.constraintLayout);
        if (container != null) {
            ViewCompat.setOnApplyWindowInsetsListener(container, new AdCardInsetsListener());
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Back press and outside touches do not close the dialog, so closing is left to the close
        // button wired below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.dialogConfig = dialogConfig;

        pager = findViewById(R.id.viewPager);
        adapter = new CardAdapter(items);
        pager.setAdapter(adapter);
        // The pager starts at 80% scale and alpha; the first focus gain animates all three values
        // to 1 with an overshoot.
        pager.setAlpha(0.8f);
        pager.setScaleX(0.8f);
        pager.setScaleY(0.8f);
        // One offscreen page on each side stays bound, which the side padding set on focus relies
        // on to show the neighbouring cards.
        pager.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer(new ScalePageTransformer());
        pager.setPageTransformer(transformer);
        pager.registerOnPageChangeCallback(new PageChangeListener());

        // Card clicks go to a listener that holds this dialog, the activity and the config.
        adapter.clickListener = new ReceiptQueryListener(8, this, activity, dialogConfig);
        TextView titleView = findViewById(R.id.tvTitle);
        ((TextView) titleView).setText((String) dialogConfig.title);
        ImageView closeButton = findViewById(R.id.ivClose);
        ((ImageView) closeButton).setOnClickListener(new AdCardDialogCloseListener(this));
        // The close button starts disabled and invisible and fades in after
        // dialogConfig.startDelay ms; nothing in this class re-enables it, and the fade's
        // AnimatorCallback receives the button.
        closeButton.setEnabled(false);
        closeButton.setAlpha(0f);
        closeButton.animate().alpha(1f).setStartDelay(dialogConfig.startDelay).setListener(new AnimatorCallback(this, closeButton, 1));
    }

    /**
     * Reloads the config, then rebuilds items: with two or more ads the list is repeated loopCount
     * times (3 ads with loopCount 2 gives 6 cards, the same objects twice), and loopCount 0 leaves
     * it empty; a single ad is added once. allowCache is cleared on every ad, then set on the
     * first card, so a repeated copy of that ad object also has it set.
     */
    public final void populateItems(Context context) {
        dialogConfig.load(context);
        items.clear();
        getContext();

        ArrayList<AdItem> ads = (ArrayList<AdItem>) dialogConfig.ads;
        List<AdItem> displayedAds = (ads != null && !ads.isEmpty()) ? new ArrayList<AdItem>() : new ArrayList<AdItem>();
        if (ads != null && !ads.isEmpty()) {
            if (ads.size() > 1) {
                for (int i = 0; i < dialogConfig.loopCount; i++) {
                    displayedAds.addAll(ads);
                }
            } else {
                displayedAds.addAll(ads);
            }
            for (AdItem item : ads) {
                item.allowCache = false;
            }
        }

        items.addAll(displayedAds);
        if (!items.isEmpty()) {
            items.get(0).allowCache = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void dismiss() {
        // Teardown runs after super.dismiss. The adapter is marked released and its player stopped
        // before the bitmaps it shows are recycled and both caches emptied.
        super.dismiss();
        if (adListener != null) {
            AdCardManager.trackEvent("ad_cancel", true, null);
        }
        adapter.released = true;
        adapter.player.stop();

        for (Bitmap bitmap : (Collection<Bitmap>) CardAdapter.bitmapCache.values()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        CardAdapter.bitmapCache.clear();

        BitmapLoader.initialized = true;
        if (BitmapLoader.memoryCache.size() > 0) {
            BitmapLoader.memoryCache.evictAll();
        }

        items.clear();
        adListener = null;
        lastAdId = null;
        AdCardTracker tracker = adCardTracker;
        // The tracker is removed under a lock on AdCardRegistry.class. Only the list under the
        // IxtafenAdCard key is searched; a missing key or a null list leaves the registry
        // unchanged.
        synchronized (AdCardRegistry.class) {
            HashMap<String, List<AdCardTracker>> registry = AdCardRegistry.registry;
            if (registry.containsKey("IxtafenAdCard")) {
                List<AdCardTracker> list = registry.get("IxtafenAdCard");
                if (list != null) {
                    list.remove(tracker);
                }
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hasWindowFocus = hasFocus;

        if (hasFocus && needsEntryAnimation) {
            needsEntryAnimation = false;
            // The side padding centres one card: a decor width of 1080 with an item width of 600
            // gives (1080 - 600) / 2 = 240 on each side. In landscape the item width is multiplied
            // by 1.7 first.
            int screenWidth = getWindow().getDecorView().getWidth();
            int contentHeight = getWindow().getDecorView().getHeight();
            float dimension;
            if (screenWidth < contentHeight) {
                dimension = getContext().getResources().getDimension(R.dimen.nac_native_item_width);
            } else {
                dimension = getContext().getResources().getDimension(R.dimen.nac_native_item_width) * 1.7f;
            }
            int padding = (int) ((screenWidth - dimension) / 2.0f);
            // ViewPager2's first child is its internal RecyclerView. Padding it with clipping
            // turned off lets the adjacent pages show in the padded area.
            View child = pager.getChildAt(0);
            if (child instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) child;
                recyclerView.setPadding(padding, 0, padding, 0);
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                recyclerView.requestLayout();
            }
            pager.animate().scaleX(1f).scaleY(1f).alpha(1f).setInterpolator(new OvershootInterpolator(2f));
        }

        // Each focus gain rebuilds items, which resets allowCache so that only the first card has
        // it before the adjustment to the current card below.
        if (hasFocus) {
            populateItems(getContext());
        }

        int currentItem = pager.getCurrentItem();
        // On focus loss only a current card with mediaType 0 changes: allowCache is cleared and
        // that position is rebound.
        if (!hasFocus) {
            if (items.size() > currentItem) {
                AdItem item = items.get(currentItem);
                if (item.mediaType == 0) {
                    item.allowCache = false;
                    adapter.notifyItemChanged(currentItem);
                }
            }
            return;
        }

        if (items.size() > currentItem) {
            AdItem item = items.get(currentItem);
            // logAdShow fires only when an earlier id was recorded, it differs from this card's
            // description, and a listener is set.
            if (lastAdId != null && !item.description.equals(lastAdId) && adListener != null) {
                adListener.logAdShow(item);
            }
            if (item.mediaType == 0) {
                item.allowCache = true;
                adapter.notifyItemChanged(currentItem);
            }
        }
        // Reapplies the page transformer to the pages after the rebinds above.
        pager.requestTransform();
    }

    @Override
    public final void show() {
        // The tracker is registered before showing so that dismiss can remove it from the same
        // registry list.
        AdCardRegistry.register(adCardTracker);
        Window window = getWindow();
        if (window != null) {
            // This flag is added before super.show and cleared at the end of show, so it only
            // covers the window setup in between.
            window.addFlags(8);
        }
        super.show();
        if (window != null) {
            // The attribute update is wrapped, so a failure only prints the stack trace and the
            // remaining window setup still runs.
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.width = -1;
                    params.height = -1;
                }
                window.setAttributes(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (window != null) {
            window.addFlags(512);
            // The cutout mode needs API 28. The params are passed back through setAttributes so
            // that the change reaches the window.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = window.getAttributes();
                WindowFlags.applyCutoutMode(params);
                window.setAttributes(params);
            }
            try {
                // A vendor-specific class and a hidden Window method are reached by reflection;
                // any failure, such as a missing class or method, is swallowed and show continues.
                Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
                Object layoutParamsEx = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class).newInstance(window.getAttributes());
                Method addHwFlagsMethod = layoutParamsExClass.getMethod("addHwFlags", int.class);
                addHwFlagsMethod.invoke(layoutParamsEx, 0x10000);
            } catch (Exception ignored) { }
            try {
                Method addExtraFlagsMethod = Window.class.getMethod("addExtraFlags", int.class);
                addExtraFlagsMethod.invoke(window, 0x300);
            } catch (Exception ignored) { }
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Content draws behind the system bars, with transparent bar colours and background.
            // The bars are then hidden and reappear transiently on a swipe.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 28) {
                SystemBarHelper.setTransparent(window);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                NavigationBarHelper.setupNavigationBar(window);
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.hide(WindowInsetsCompat.Type.systemBars());
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.setAppearanceLightStatusBars(false);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                NavigationBarHelper.setupNavigationBar(window);
            }
        }
        if (window != null) {
            window.clearFlags(8);
        }
        // The show event is reported only when an ad listener was set before show was called.
        if (adListener != null) {
            AdCardManager.trackEvent("ad_show", true, null);
        }
    }
}
