/*
 * Packages one media-source load event so it can run later as a Runnable. The constructor fixes
 * the dispatcher, listener, load info, media data and an event kind, and run passes the first four
 * to a static EventDispatcher method chosen by that kind.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaLoadTask implements Runnable {
    public final int eventType;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;
    public final MediaSourceEventListener listener;

    /**
     * The argument order differs from the field order: the kind comes last.
     */
    public MediaLoadTask(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventType = i;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.eventType;
        MediaLoadData mediaLoadData = this.mediaData;
        LoadEventInfo loadEventInfo = this.loadInfo;
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Kinds 0 and 1 pick their own methods; every other value, negative included, falls to the
        // default branch, so an unknown kind never throws here.
        switch (i) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.c(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.a(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
