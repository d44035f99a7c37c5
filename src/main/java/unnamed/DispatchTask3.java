/*
 * One Runnable type serving many deferred calls: a kind code plus two untyped slots, where run()
 * casts the slots to the types that kind expects and dispatches. Most kinds forward to a static
 * routine of another library; a few do the work inline, such as replacing the shared item list,
 * completing a future from a Callable and showing a date-format error. Callers must pass objects
 * of exactly the cast types for their kind, because a mismatch throws ClassCastException when
 * run() executes, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.exoplayer.audio.AudioSink;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBMetricsProcessor;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;
import com.ixtafen.questionnaire.IxtafenQuestionnaire;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.D1;
import com.inmobi.media.Dk;
import com.inmobi.media.V1;
import com.ironsource.Fa;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DispatchTask3
implements Runnable {
    /**
     * Codes 1 to 28 have their own branches, 0 reaches the call after the switch, and any other
     * code takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Shortcut for kind 26 with the arguments swapped: the Context goes into first and the view
     * into second, matching the casts in case 26.
     */
    public DispatchTask3(FeedbackAnimView second, Context first) {
        this.kind = 26;
        this.second = second;
        this.first = first;
    }

    /**
     * General form; first and second must match the casts in the branch of the chosen kind.
     */
    public DispatchTask3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Catches every kind not listed, including negatives and values above 28, and treats
            // the slots as a strict-mode policy and a violation.
            default: {
                FragmentStrictMode.a((FragmentStrictMode.Policy)this.first, (Violation)this.second);
                return;
            }
            case 28: {
                FilePreferences.a((FilePreferences)this.first, (HashMap)this.second);
                return;
            }
            // Kinds 27 and 26 build a helper task and run it at once on this same thread instead
            // of posting it.
            case 27: {
                new FeedbackSubmitResetTask((Button)this.first, (FeedbackAnimView)this.second).run();
                return;
            }
            case 26: {
                new FeedbackSubmitFailedTask((Context)this.first, (FeedbackAnimView)this.second).run();
                return;
            }
            // Kind 25 hands the Intent in second to the receiver in first.
            case 25: {
                ((IntentReceiver)this.first).onIntent((Intent)this.second);
                return;
            }
            case 24: {
                Fa.n((Fa)this.first, (LevelPlayBannerAdViewListener)this.second);
                return;
            }
            case 23: {
                Fa.p((LevelPlayAdError)this.first, (Fa)this.second);
                return;
            }
            case 22: {
                new CheckResultTask((IxtafenQuestionnaire.CheckCallback)this.first, (QuestionnaireConfig)this.second).run();
                return;
            }
            case 21: {
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager)this.first, (WebView)this.second);
                return;
            }
            // Kinds 17 to 20 cover two DownloadHelper classes: 17 and 18 for the exoplayer2 one,
            // 19 and 20 for the media3 one, each with one branch taking an IOException and one
            // taking a Callback.
            case 20: {
                androidx.media3.exoplayer.offline.DownloadHelper.e((androidx.media3.exoplayer.offline.DownloadHelper)this.first,
                        (androidx.media3.exoplayer.offline.DownloadHelper.Callback)this.second);
                return;
            }
            case 19: {
                androidx.media3.exoplayer.offline.DownloadHelper.c((androidx.media3.exoplayer.offline.DownloadHelper)this.first,
                        (IOException)this.second);
                return;
            }
            case 18: {
                DownloadHelper.f((DownloadHelper)this.first, (DownloadHelper.Callback)this.second);
                return;
            }
            case 17: {
                DownloadHelper.c((DownloadHelper)this.first, (IOException)this.second);
                return;
            }
            // Kinds 12 to 16 all call Dk.a; the cast of second decides at compile time which
            // overload runs, so each kind must store the matching type.
            case 16: {
                Dk.a((Dk)this.first, (AdMetaInfo)this.second);
                return;
            }
            case 15: {
                Dk.a((Dk)this.first, (V1)this.second);
                return;
            }
            case 14: {
                Dk.a((Dk)this.first, (InMobiAdRequestStatus)this.second);
                return;
            }
            case 13: {
                Dk.a((Dk)this.first, (String)this.second);
                return;
            }
            case 12: {
                Dk.a((Dk)this.first, (com.inmobi.media.gk)this.second);
                return;
            }
            case 11: {
                DispatchQueue.a((DispatchQueue)this.first, (Runnable)this.second);
                return;
            }
            // Kind 10 replaces the contents of the shared ItemStore list in place, so any other
            // holder of that list sees the new items; the refresher runs only if the controller is
            // not released and has one.
            case 10: {
                ListController controller = (ListController)this.first;
                ArrayList newItems = (ArrayList)this.second;
                ArrayList items = (ArrayList)ItemStore.INSTANCE.items;
                items.clear();
                items.addAll(newItems);
                if (!controller.released) {
                    Refresher refresher = controller.refresher;
                    if (refresher != null) {
                        refresher.refresh();
                    }
                }
                return;
            }
            // Kind 9 runs the Callable on this thread and completes the holder's future with its
            // result, or with the exception if call() throws; only Exception is caught, so an
            // Error propagates and leaves the future unset.
            case 9: {
                Callable callable = (Callable)this.first;
                CallableFuture future = (CallableFuture)((FutureHolder)this.second).future;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 8: {
                androidx.media3.exoplayer.audio.DefaultAudioSink.b((AudioSink.Listener)this.first, (AudioSink.AudioTrackConfig)this.second);
                return;
            }
            case 7: {
                DefaultAudioSink.a((AudioTrack)this.first, (ConditionVariable)this.second);
                return;
            }
            case 6: {
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader)this.first, (Throwable)this.second);
                return;
            }
            // Kind 5 sets a three-line error on the date field's TextInputLayout: the
            // invalid-format message, the expected pattern, and an example built from today's
            // date.
            case 5: {
                Object[] exampleArgs = new Object[1];
                com.google.android.material.datepicker.g dateWatcher = (com.google.android.material.datepicker.g)this.first;
                Object[] formatArgs = new Object[1];
                String pattern = (String)this.second;
                TextInputLayout textInputLayout = dateWatcher.b;
                DateFormat dateFormat = dateWatcher.d;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces become non-breaking spaces so the pattern is not split across lines
                // inside the error text.
                formatArgs[0] = pattern.replace(' ', '\u00a0');
                String useMessage = String.format(useFormat, formatArgs);
                String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example is today's date rendered by the watcher's DateFormat, with its
                // spaces made non-breaking the same way.
                exampleArgs[0] = dateFormat.format(new Date(CalendarUtils.getTodayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                textInputLayout.setError(invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, exampleArgs));
                dateWatcher.a();
                return;
            }
            case 4: {
                DTBMetricsProcessor.a((DTBMetricsProcessor)this.first, (List)this.second);
                return;
            }
            case 3: {
                DTBAdMRAIDController.b((DTBAdMRAIDController)this.first, (String)this.second);
                return;
            }
            case 2: {
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController)this.first, (View)this.second);
                return;
            }
            case 1: {
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController)this.first, (Map)this.second);
                return;
            }
            // Kind 0 has no body of its own, so it leaves the switch and reaches the call after
            // it, while every other branch returns first.
            case 0: 
        }
        // Only kind 0 reaches this line.
        D1.a((Context)this.first, (D1)this.second);
    }
}
