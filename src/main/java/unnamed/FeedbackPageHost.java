package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.internal.FeedbackStartPage;
import com.ixtafen.feedback.view.FeedbackAnimView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The pages' host in FeedbackDialog2: shows one page at a time in the dialog's root layout, starts
 * with the start page and loads the reasons for it from the feedback server.
 */
public final class FeedbackPageHost {
    public final FeedbackDialog2 popupDialog;
    public final FeedbackCallback listener;
    public final FeedbackSession session;
    public final FeedbackState state;
    /**
     * Locale keys, best first, to pick a text out of a descriptions map: the device's language tag,
     * its language, then English.
     */
    public final List<String> context;
    public final boolean compactMode;
    /**
     * Arguments of a page, by its layout id, read when the page inflates.
     */
    public final HashMap<Integer, Object[]> pageArgs = new HashMap<>();
    public final ScreenshotHost screenshotHost = new ScreenshotHost();
    public FeedbackPage currentPage;
    /**
     * The start page's loading animation.
     */
    public FeedbackAnimView loading;
    public boolean dismissed;
    public boolean inAppMode;

    /**
     * identifier: the user's identifier sent with the feedback; message and contact: text to start
     * the form with (a null contact keeps the one typed last).
     */
    public FeedbackPageHost(FeedbackDialog2 dialog, String identifier, String message, String contact, FeedbackCallback callback, FeedbackPageSpec config, boolean compactMode) {
        this.popupDialog = dialog;
        this.listener = callback;
        this.compactMode = compactMode;
        Context appContext = dialog.getContext();
        Locale locale = Locale.getDefault();
        this.context = Arrays.asList(locale.toLanguageTag(), locale.getLanguage(), "en");
        FeedbackState state = new FeedbackState();
        state.appId = appContext.getString(R.string.sdkX_ixtafen_app_id);
        state.appSecret = appContext.getString(R.string.sdkX_ixtafen_app_secret);
        state.packageId = appContext.getPackageName();
        try {
            state.appVersion = appContext.getPackageManager().getPackageInfo(state.packageId, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            state.appVersion = "";
        }
        state.language = locale.toLanguageTag();
        state.country = locale.getCountry();
        state.description = message;
        this.state = state;
        this.session = new FeedbackSession(config, identifier, state);
        FeedbackStore store = FeedbackGlobals.store;
        store.hostReference = new WeakReference(this);
        if (contact != null) {
            store.contact = contact;
        }
        store.reasons.clear();
        showPage(R.layout.feedback_page_start, null);
        session.executor.execute(new FeedbackTypesLoader(this));
    }

    /**
     * Replaces the page shown by the page of this layout, then runs action (may be null).
     */
    public final void showPage(int layoutId, Runnable action) {
        ViewGroup root = popupDialog.findViewById(R.id.feedback_root_layout);
        root.removeAllViews();
        View view = LayoutInflater.from(popupDialog.getContext()).inflate(layoutId, root, false);
        root.addView(view);
        FeedbackPage page = (FeedbackPage) view;
        currentPage = page;
        if (page instanceof FeedbackStartPage) {
            loading = ((FeedbackStartPage) page).animView;
        }
        page.onShown();
        if (action != null) {
            action.run();
        }
    }
}
