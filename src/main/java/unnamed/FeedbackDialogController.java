/*
 * Drives a feedback dialog by wiring clicks for continue, close, submit, four screenshot cards and
 * two help links, and keeps the cards in step with the screenshot list held in the host's
 * FeedbackSession. A card click goes through pickScreenshot to the host's image picker.
 * attachScreenshot caches the bitmap, records a ShotEntry and posts a task to show it.
 * removeScreenshot drops an entry, and refreshScreenshots redraws every card from the list and the
 * LruCache of bitmaps. Submit copies the description and contact into the session state before the
 * closing animation runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.LruCache;
import androidx.core.widget.NestedScrollView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;
import com.ixtafen.sdkx.AdsComponent;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class FeedbackDialogController implements View.OnClickListener {
    public final FeedbackDialog3 dialog;
    public final FeedbackPageHost host;
    public final FeedbackHolder feedbackHolder;
    public final ResultCallback2[] shotCards;
    /**
     * Shared with the host; every screenshot method reads and writes its state, its bitmap cache
     * and its handler.
     */
    public final FeedbackSession store;
    /**
     * In the shown code only the continue button sets this to true.
     */
    public boolean continued;

    public FeedbackDialogController(FeedbackDialog3 dialog, FeedbackPageHost host) {
        this.continued = false;
        this.dialog = dialog;
        this.host = host;
        this.store = host.session;
        // The dialog layout must contain every id looked up here; a missing one fails in
        // findRequiredView during construction.
        this.findRequiredView(R.id.feedback_continue).setOnClickListener(this);
        this.findRequiredView(R.id.feedback_close).setOnClickListener(this);
        this.findRequiredView(R.id.feedback_submit).setOnClickListener(this);
        // The cards are built in id order, so index n in this array matches
        // feedback_shot_card_(n+1) in onClick.
        this.shotCards = new ResultCallback2[]{new ResultCallback2((ViewGroup)this.findRequiredView(R.id.feedback_shot_card_1)), new ResultCallback2((ViewGroup)this.findRequiredView(R.id.feedback_shot_card_2)), new ResultCallback2((ViewGroup)this.findRequiredView(R.id.feedback_shot_card_3)), new ResultCallback2((ViewGroup)this.findRequiredView(R.id.feedback_shot_card_4))};
        this.feedbackHolder = new FeedbackHolder((NestedScrollView)this.findRequiredView(R.id.feedback_in_app), false, true);
        int n = 0;
        do {
            TextView textView;
            // Passes 0 to 3 attach this controller to each card; at 4 the two help links are
            // styled and wired up, and the constructor returns.
            if (n >= 4) {
                textView = (TextView)this.findRequiredView(R.id.feedback_query_order);
                // setFlags replaces every paint flag, so anti-aliasing is switched back on just after.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
                textView.setOnClickListener(this);
                textView = (TextView)this.findRequiredView(R.id.feedback_query_order_2);
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
                textView.setOnClickListener(this);
                return;
            }
            this.shotCards[n].container.setOnClickListener(this);
            ++n;
        } while (true);
    }

    public final View findRequiredView(int id) {
        View view = this.dialog.findViewById(id);
        if (view != null) {
            return view;
        }
        // A missing id is reported through Preconditions3.fail; null is returned only if that call
        // returns normally.
        Preconditions3.fail("ID does not reference a View inside this Dialog");
        return null;
    }

    public final void pickScreenshot(ResultCallback2 shotHolder, int n) {
        final Context context = this.feedbackHolder.root.getContext();
        final ScreenshotHost screenshotHost = this.host.screenshotHost;
        // The index n travels with the callback, so the picked image can be tied back to this
        // card.
        final ShotPickCallback callback = new ShotPickCallback(this, context, shotHolder, n, 2);
        final PickerState pickerState = screenshotHost.pickerState;
        // Without picker state no picker can be launched, so the click is dropped before any ad
        // handling happens.
        if (pickerState == null) {
            return;
        }
        // the ad SDKs may be missing, so they are reached by reflection
        try {
            Class.forName("com.ixtafen.lib.ad.IxtafenAd").getMethod("skipSplashOnce", null).invoke(null, null);
        }
        catch (Throwable ignored) {
        }
        try {
            Class[] parameterTypes = {AdsComponent.class};
            AdsComponent.DefaultImpls.class.getMethod("skipSplashAdOnce", parameterTypes).invoke(null, new Object[]{null});
        }
        catch (Throwable ignored) {
        }
        // The callback is stored before the launch so the picker result has a receiver; each later
        // pick replaces it.
        pickerState.callback = callback;
        pickerState.launcher.launch(new String[] { "image/*" });
    }

    public final void refreshScreenshots() {
        final FeedbackSession store = this.store;
        final ArrayList list = store.state.screenshots;
        final LruCache map = store.bitmaps;
        final FeedbackHolder feedbackHolder = this.feedbackHolder;
        final ResultCallback2[] shotCards = feedbackHolder.shotCards;
        // j advances in step with i, so card i is compared against list position i.
        int i = 0;
        int j = -1;
        while (i < shotCards.length) {
            final ResultCallback2 shotHolder = shotCards[i];
            ++j;
            final int size = list.size();
            // With two screenshots and four cards, cards 0 and 1 show their images, card 2 (size
            // == j) shows the placeholder, and card 3 is hidden.
            if (size > j) {
                final String key = ((ShotEntry)list.get(j)).key;
                Object value = map.get(key);
                // On a cache miss the bitmap is loaded from the key, and it is cached only when
                // loading returns non-null.
                if (value == null) {
                    try {
                        final Context context = feedbackHolder.root.getContext();
                        value = FlowUtils.loadScaledBitmap(context, key);
                        if (value != null) {
                            map.put(key, value);
                        }
                    }
                    catch (IOException ex) {
                        // A failed load is logged, and the card is still shown with a null bitmap.
                        ex.printStackTrace();
                        value = null;
                    }
                }
                // The remove callback carries the key, so a removal acts on the entry rather than
                // on the card position.
                shotHolder.showScreenshot((Bitmap)value, new ShotRemoveCallback(this, key, 0));
            }
            else if (size == j) {
                shotHolder.showPlaceholder();
            }
            else {
                // Cards past the placeholder are hidden but keep their layout space, and their
                // remove button loses its listener.
                shotHolder.container.setVisibility(View.INVISIBLE);
                shotHolder.removeButton.setOnClickListener(null);
            }
            ++i;
        }
    }

    public final void attachScreenshot(final ResultCallback2 shotHolder, final Bitmap screenshot, final String key, final int n, final File file) {
        final FeedbackSession store = this.store;
        store.bitmaps.remove(key);
        store.bitmaps.put(key, screenshot);
        ResultCallback2 nextShotHolder;
        // Cards are indexed 0 to 3, so only the last card has no next card and gets null.
        if (n < 3) {
            nextShotHolder = this.feedbackHolder.shotCards[n + 1];
        }
        else {
            nextShotHolder = null;
        }
        // Showing the image is posted to the session handler and runs later, while the entry below
        // is added at once.
        store.handler.post(new ScreenshotShownTask(this, shotHolder, screenshot, key, nextShotHolder));
        File feedbackImageFile;
        // A file that is passed in is kept but marked for deletion when the VM exits; otherwise
        // the image file is derived from the key.
        if (file != null) {
            file.deleteOnExit();
            feedbackImageFile = file;
        }
        else {
            feedbackImageFile = FlowUtils.getFeedbackImageFile(shotHolder.thumbnail.getContext(), key, false);
        }
        final ShotEntry e = new ShotEntry(key, feedbackImageFile);
        // Entries are appended, so list order is attach order, and refreshScreenshots maps that
        // order onto the cards.
        store.state.screenshots.add(e);
    }

    public final void removeScreenshot(final String key) {
        final Iterator iterator = this.store.state.screenshots.iterator();
        while (iterator.hasNext()) {
            // Only the first entry with a matching key is removed; the redraw that follows moves
            // every later screenshot up one card.
            if (((ShotEntry)iterator.next()).key.equals(key)) {
                iterator.remove();
                break;
            }
        }
        this.refreshScreenshots();
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        final FeedbackPageHost host = this.host;
        // Leaves in-app mode, hides the hint, shows the form and refreshes the cards.
        if (id == R.id.feedback_continue) {
            host.inAppMode = false;
            this.continued = true;
            host.popupDialog.dismiss();
            this.findRequiredView(R.id.feedback_in_app_hint).setVisibility(View.GONE);
            this.findRequiredView(R.id.feedback_in_app).setVisibility(View.VISIBLE);
            ((TextView)this.findRequiredView(R.id.feedback_title)).setText(R.string.feedback_in_app);
            this.refreshScreenshots();
        }
        else {
            final Dialog dialog = this.dialog;
            if (id == R.id.feedback_close) {
                // Closing hides this dialog and shows the host's popup dialog again.
                dialog.dismiss();
                host.popupDialog.show();
            }
            else if (id == R.id.feedback_submit) {
                final FeedbackHolder feedbackHolder = this.feedbackHolder;
                final EditText userInput = feedbackHolder.inputView;
                final View root = feedbackHolder.root;
                final String description = userInput.getText().toString();
                // validateInputs runs before the empty check, so it is called on every submit; its
                // result only matters once a description exists.
                final boolean validateInputs = feedbackHolder.validateInputs();
                if (description.isEmpty()) {
                    Toast.makeText(root.getContext(), R.string.feedback_description_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (validateInputs) {
                    final String contact = feedbackHolder.contentView.getText().toString();
                    final FeedbackSession store = this.store;
                    final FeedbackState feedbackState = store.state;
                    feedbackState.contact = contact;
                    feedbackState.description = description;
                    // The button and the animation view are looked up under the holder's root, and
                    // a DialogDismissTask wrapping this dialog is passed along with them.
                    store.showAfterAnimation((Button)root.findViewById(R.id.feedback_submit), (FeedbackAnimView)root.findViewById(R.id.feedback_finish_anim), new DialogDismissTask(dialog), true);
                }
            }
            else {
                final ResultCallback2[] shotCards = this.shotCards;
                // Card ids map to fixed indexes 0 to 3, matching the order of shotCards.
                if (id == R.id.feedback_shot_card_1) {
                    this.pickScreenshot(shotCards[0], 0);
                    return;
                }
                if (id == R.id.feedback_shot_card_2) {
                    this.pickScreenshot(shotCards[1], 1);
                }
                else if (id == R.id.feedback_shot_card_3) {
                    this.pickScreenshot(shotCards[2], 2);
                }
                else if (id == R.id.feedback_shot_card_4) {
                    this.pickScreenshot(shotCards[3], 3);
                }
                else if (id == R.id.feedback_query_order || id == R.id.feedback_query_order_2) {
                    safeStartActivity(view.getContext(), new Intent("android.intent.action.VIEW", Uri.parse("https://support.google.com/googleplay/answer/2850369")));
                }
            }
        }
    }

    /**
     * Logs a fixed line and then starts the activity unless the intent is null; a null context is
     * not checked.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
