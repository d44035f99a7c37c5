/*
 * Runs on the UI thread, either once to apply a visibility change or repeatedly to drive video
 * playback tracking. Kinds 0 and 1 come from the four-argument constructor and forward the element
 * to AdController.changeVisibility with a ProgressUpdater that calls setVisible itself. Kind 2
 * comes from the player constructor and reposts itself every 16 ms while its running flag is true,
 * reporting start and quartile events to the player's video view and the position to the player.
 * The three Object fields change meaning by kind, so each branch of run casts them to what its
 * constructor stored.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.adform.video.VideoAdView;
import io.bidmachine.rendering.internal.adform.video.VideoPlayerHost;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerBase;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.AnimationTrigger;
import io.bidmachine.rendering.utils.UiThreadExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kinds 0 and 1 hide and show an ad form element, kind 2 tracks video playback progress.
 */
public final class ProgressTask implements io.bidmachine.rendering.internal.UiTask {
    public final int kind;
    // Kinds 0 and 1: optional parameter of the visibility change; kind 2: the video player.
    public final Object extra;
    // Kinds 0 and 1: the element; kind 2: the running flag.
    public final Object subject;
    // Kinds 0 and 1: the controller; kind 2: the index of the next quartile to report.
    public final Object helper;

    /**
     * The flag starts false, so run does nothing and does not repost until other code sets it
     * true. The quartile index starts at 0, so the start event is the first one reported.
     */
    public ProgressTask(VideoPlayerBase player) {
        this.kind = 2;
        this.extra = player;
        this.subject = new AtomicBoolean(false);
        this.helper = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AdForm element = (AdForm) subject;
                ((AdController) helper).changeVisibility(element, false, (Integer) extra != null, new ProgressUpdater(element, 0));
                return;
            }
            case 1: {
                AdForm element = (AdForm) subject;
                ((AdController) helper).changeVisibility(element, true, (Integer) extra != null, new ProgressUpdater(element, 1));
                return;
            }
            default: {
                VideoPlayerBase player = (VideoPlayerBase) extra;
                // When the flag is false, run returns without reposting, which ends the loop.
                // Setting the flag true again does not restart the loop unless the task is posted
                // again.
                if (((AtomicBoolean) subject).get()) {
                    boolean playing = false;
                    // A player that throws counts as not playing, so quartile work is skipped, but
                    // the position is still read and reported below.
                    try {
                        playing = player.isPlaying();
                    } catch (Exception ignored) {
                    }

                    Long progress = null;
                    if (playing) {
                        AtomicInteger nextQuartile = (AtomicInteger) helper;
                        Long position = null;
                        try {
                            position = player.getCurrentPosition();
                        } catch (Exception ignored) {
                        }

                        AtomicBoolean trackingDisabled = player.trackingDisabled;
                        // If reading the position failed, the quartile checks are skipped for this
                        // tick and tried again on the next one.
                        if (position != null) {
                            long duration = player.duration;
                            // A duration of zero or less skips the quartile checks entirely, which
                            // also avoids dividing by it.
                            if (duration > 0L) {
                                float percent = position.longValue() * 100.0F / duration;
                                // The threshold for index q is q*25-1 percent: index 0 passes at
                                // any position, and index 1 passes above 24%, e.g. 4900 ms of
                                // 20000 ms is 24.5%. At most one index advances per tick, so after
                                // a seek past several marks the events are caught up at one per 16
                                // ms tick.
                                int quartile = nextQuartile.get();
                                // Each quartile is reported once, slightly before its exact mark.
                                if (percent > quartile * 25.0F - 1.0F) {
                                    // Index 0 is the start event. The viewability measurer, if
                                    // present, gets the duration and the current volume, and the
                                    // volume is 0 when reading it throws.
                                    if (quartile == 0) {
                                        // If tracking is disabled or the player has no host, the
                                        // event is dropped but the index still advances below, so
                                        // the event is not retried.
                                        if (!trackingDisabled.get()) {
                                            VideoPlayerHost playerHost = player.host;
                                            if (playerHost != null) {
                                                VideoAdView videoAdView = playerHost.videoAdView;
                                                VideoMeasurer viewabilityManager = videoAdView.measurer;
                                                if (viewabilityManager != null) {
                                                    float playerDuration = player.duration;
                                                    float volume = 0.0F;
                                                    try {
                                                        volume = player.getVolume();
                                                    } catch (Exception ignored) {
                                                    }
                                                    viewabilityManager.onStart(playerDuration, volume);
                                                }

                                                // The tracker fires even when the view has no
                                                // measurer.
                                                videoAdView.tracker.fire(AnimationTrigger.OnStart);
                                            }
                                        }
                                    } else if (quartile == 1) {
                                        if (!trackingDisabled.get()) {
                                            VideoPlayerHost playerHost = player.host;
                                            if (playerHost != null) {
                                                VideoAdView videoAdView = playerHost.videoAdView;
                                                VideoMeasurer viewabilityManager = videoAdView.measurer;
                                                if (viewabilityManager != null) {
                                                    viewabilityManager.onFirstQuartile();
                                                }

                                                videoAdView.tracker.fire(AnimationTrigger.OnFirstQuartile);
                                            }
                                        }
                                    } else if (quartile == 2) {
                                        if (!trackingDisabled.get()) {
                                            VideoPlayerHost playerHost = player.host;
                                            if (playerHost != null) {
                                                VideoAdView videoAdView = playerHost.videoAdView;
                                                VideoMeasurer viewabilityManager = videoAdView.measurer;
                                                if (viewabilityManager != null) {
                                                    viewabilityManager.onMidpoint();
                                                }

                                                videoAdView.tracker.fire(AnimationTrigger.OnMidpoint);
                                            }
                                        }
                                    } else if (quartile == 3) {
                                        if (!trackingDisabled.get()) {
                                            VideoPlayerHost playerHost = player.host;
                                            if (playerHost != null) {
                                                VideoAdView videoAdView = playerHost.videoAdView;
                                                VideoMeasurer viewabilityManager = videoAdView.measurer;
                                                if (viewabilityManager != null) {
                                                    viewabilityManager.onThirdQuartile();
                                                }

                                                videoAdView.tracker.fire(AnimationTrigger.OnThirdQuartile);
                                            }
                                        }
                                    } else if (quartile == 4) {
                                        // Index 4 passes above 99% of the duration and completes
                                        // playback through the player, without the
                                        // trackingDisabled or host checks used for the other
                                        // events.
                                        player.onPlaybackComplete();
                                    }

                                    // The index advances whichever branch ran. After 4 it is 5,
                                    // whose threshold is 124% of the duration, and no branch
                                    // handles 5 or above.
                                    nextQuartile.incrementAndGet();
                                }
                            }
                        }
                    }

                    try {
                        // The position is read a second time for the progress report, whether or
                        // not the player is playing; progress stays null only if this read throws.
                        progress = player.getCurrentPosition();
                    } catch (Exception ignored) {
                    }

                    player.onProgress(progress);
                    // Reposting the same instance keeps the running flag and the quartile index
                    // across ticks.
                    UiThreadExecutor.postDelayed(this, 16L);
                }
                return;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. The controller is the one that receives changeVisibility, and
     * parameter may be null.
     */
    public ProgressTask(Object element, AdController controller, Integer parameter, int kind) {
        this.kind = kind;
        this.subject = element;
        this.helper = controller;
        this.extra = parameter;
    }
}
