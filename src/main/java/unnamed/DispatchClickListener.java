/*
 * Click listener that routes each click to one of several handlers chosen by kind, casting the
 * stored target and argument to the types that handler needs. Kinds 0, 1 and 3 build a fresh
 * listener on each click and delegate to it. Kinds 2, 4, 5 and 6 and the default call existing
 * handlers with the clicked view. Kind 7 is handled inline and launches the full-screen video
 * player with the current file path and playback position, through startActivityLogged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.info.Choice;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.ironsource.J8;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.safedk.android.utils.Logger;

import io.bidmachine.nativead.view.VideoPlayerActivity;

public final class DispatchClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Callers must pair kind with a target and argument of the matching types; a mismatch shows up
     * as a ClassCastException only when the view is clicked.
     */
    public DispatchClickListener(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View v)
    {
        final Object target = this.target;
        final Object argument = this.argument;
        switch (this.kind)
        {
            case 0:
                new ChoiceClickListener((RecyclerView.ViewHolder) target, (ChoiceAdapter) argument).onClick(v);
                return;
            case 1:
                new AuthExitConfirmClickListener((PolicyDialogFragment) target, (Bundle) argument).onClick(v);
                return;
            case 2:
                FeedBackLinerLayout.b((FeedBackLinerLayout) target, (RadioButton) argument, v);
                return;
            case 3:
                new FeedbackReasonClickListener((FeedbackReason) target, (FeedbackPageHost) argument).onClick(v);
                return;
            case 4:
                J8.b((J8) target, (J8.b) argument, v);
                return;
            case 5:
                ((com.adsurge.adn.h0.a) target).a((com.adsurge.adn.b1.c) argument, v);
                return;
            case 6:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b) target, (String) argument, v);
                return;
            case 7: {
                // The launch goes ahead only when the media data, its URI, the URI path and a
                // media player are all present; otherwise the click does nothing.
                final io.bidmachine.nativead.view.e mediaView = (io.bidmachine.nativead.view.e) target;
                final View view = (TextureView) argument;
                final io.bidmachine.nativead.l mediaData = mediaView.c_3;
                if (mediaData != null) {
                    final Uri uri = ((io.bidmachine.nativead.g) mediaData).o;
                    if (uri != null) {
                        final String path = uri.getPath();
                        if (path != null) {
                            final MediaPlayer mediaPlayer = mediaView.j_2;
                            if (mediaPlayer != null) {
                                io.bidmachine.core.a.d("Video has been clicked");
                                mediaView.v = true;
                                // Playback resumes from the current position only if d() returns
                                // true and the player is playing. For example, a player at 12000
                                // ms gives seekTo 12000, and a paused player gives 0.
                                final int seekTo = (mediaView.d() && mediaPlayer.isPlaying()) ? mediaPlayer.getCurrentPosition() : 0;
                                mediaView.e();
                                final Context context = view.getContext();
                                final io.bidmachine.nativead.view.e previous = VideoPlayerActivity.f;
                                final io.bidmachine.nativead.i nativeAd = mediaView.b_3;
                                io.bidmachine.internal.g0 adData;
                                if (nativeAd != null) {
                                    adData = nativeAd.b();
                                }
                                else {
                                    adData = null;
                                }
                                // The media view and its ad data are handed to the player activity
                                // through static fields before the intent is built. The ad data is
                                // null when there is no native ad.
                                VideoPlayerActivity.f = mediaView;
                                VideoPlayerActivity.g = adData;
                                final Intent intent = new Intent(((View) view).getContext(), (Class)VideoPlayerActivity.class);
                                intent.putExtra("io.bidmachine.fileUri", path);
                                intent.putExtra("io.bidmachine.seekTo", seekTo);
                                final Handler handler = io.bidmachine.core.j.a_4;
                                try {
                                    // Starting an activity from a non-Activity context needs
                                    // FLAG_ACTIVITY_NEW_TASK (268435456); an Activity context
                                    // starts it in its own task.
                                    if (!(context instanceof Activity)) {
                                        intent.addFlags(268435456);
                                    }
                                    startActivityLogged(context, intent);
                                }
                                catch (Throwable t) {
                                    io.bidmachine.core.a.i(t);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                com.inmobi.media.wj.a((com.inmobi.media.wj) target, (Image)argument, v);
        }
    }

    /**
     * Logs a call marker and then starts the activity; a null intent is skipped after the log
     * line.
     */
    public static void startActivityLogged(final Context context, final Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
