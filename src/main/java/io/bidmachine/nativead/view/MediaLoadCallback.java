/*
 * Receives the outcome of a video media view's loading and writes it back into that view. Both
 * success paths store the resolved URI in the view's native media data and then call
 * onVideoLoaded. The prefetch path also stores the VAST tracker. Both failure paths set the view's
 * state to 1 and clear its playing flag. Non-null media data is cast to NativeVideoData, so it
 * must be video data whenever it is present.
 */
package io.bidmachine.nativead.view;

import android.net.Uri;

import io.bidmachine.core.BidMachineLog;
import io.bidmachine.iab.vast.VastTracker;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeVideoData;
import io.bidmachine.nativead.tasks.PrefetchTask;
import io.bidmachine.nativead.tasks.TaskCallback;
import io.bidmachine.nativead.tasks.UrlLoadCallback;
import io.bidmachine.nativead.tasks.UrlLoadTask;

public final class MediaLoadCallback implements TaskCallback, UrlLoadCallback {

    public final MediaViewVideo view;

    public MediaLoadCallback(MediaViewVideo mediaView) {
        view = mediaView;
    }

    /**
     * The media data is read once per field, and each write is skipped when it is null. A view
     * without media data still gets onVideoLoaded.
     */
    @Override
    public void onLoadedWithVast(PrefetchTask task,
                                 Uri uri,
                                 VastTracker vast) {
        BidMachineLog.d("MediaView video is loaded");
        MediaViewVideo mediaView = view;
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeVideoData) nativeMediaData).videoUri = uri;
        }
        NativeMediaData currentMediaData = mediaView.getNativeMediaData();
        if (currentMediaData != null) {
            ((NativeVideoData) currentMediaData).vastTracker = vast;
        }
        mediaView.onVideoLoaded();
    }

    @Override
    public void onTaskCompleted(UrlLoadTask task) {
        BidMachineLog.d("MediaView video is not loaded");
        MediaViewVideo mediaView = view;
        mediaView.setState(1);
        mediaView.playing = false;
    }

    @Override
    public void onUriResolved(UrlLoadTask task, Uri uri) {
        BidMachineLog.d("MediaView video is loaded");
        MediaViewVideo mediaView = view;
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeVideoData) nativeMediaData).videoUri = uri;
        }
        mediaView.onVideoLoaded();
    }

    @Override
    public void onLoadFailedWithTask(PrefetchTask task) {
        BidMachineLog.d("MediaView video is not loaded");
        MediaViewVideo mediaView = view;
        mediaView.setState(1);
        mediaView.playing = false;
    }
}
