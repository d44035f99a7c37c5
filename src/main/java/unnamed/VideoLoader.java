/*
 * When a load result arrives, submits a player control task to the adapter and then shows the
 * item's media. It does this either by queuing a download or by loading the media's url into the
 * slot's image view. Result codes 2 and -1 take this path, each with a different control task and
 * cache label; any other code does nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class VideoLoader extends BaseResultCallback {
    public final CardAdapter adapter;
    public final Context context;
    public final ImageSlot slot;
    public final AdItem item;

    public VideoLoader(CardAdapter widgetVideoAdapter, ImageSlot slot, AdItem bannerItem, Context context) {
        this.adapter = widgetVideoAdapter;
        this.slot = slot;
        this.item = bannerItem;
        this.context = context;
    }

    @Override
    public final void onResult(ResultSink sink, LoadResult result) {
        ImageSlot slot = this.slot;
        ImageView imageView = slot.imageView;
        AdItem bannerItem = this.item;
        CardAdapter widgetVideoAdapter = this.adapter;
        Context context = this.context;

        int i = result.resultCode;
        if (i == 2) {
            // Code 2 submits control task 4 and later labels the item vid_online.
            widgetVideoAdapter.submit(new PlayerControlTask(slot, 4));

            MediaSource2 remoteResult = bannerItem.loadCachedMedia();
            boolean allowCache = bannerItem.allowCache;
            // With caching allowed, a DownloadTask receives the media. Otherwise the url is loaded
            // straight into the image view and the media is released afterwards.
            if (allowCache == true) {
                bannerItem.cacheLabel = "vid_online";
                widgetVideoAdapter.enqueue(new DownloadTask(widgetVideoAdapter, slot, remoteResult, context));
            } else {
                String remoteAssetKey = "vid_online";
                bannerItem.cacheLabel = remoteAssetKey;
                widgetVideoAdapter.loadImage((String) remoteResult.url, imageView);

                // Release comes only after loadImage has been handed the url.
                remoteResult.release();
            }
        } else if (i == -1) {
            // Code -1 submits control task 5 and handles the media only when loadCachedMedia
            // returns non-null, labeling it vid_local.
            widgetVideoAdapter.submit(new PlayerControlTask(slot, 5));
            MediaSource2 remoteResult2 = bannerItem.loadCachedMedia();
            if(remoteResult2 != null) {
                bannerItem.cacheLabel = "vid_local";
                if (bannerItem.allowCache == true) {
                    widgetVideoAdapter.enqueue(new DownloadTask(widgetVideoAdapter, slot, remoteResult2, context));
                } else {
                    widgetVideoAdapter.loadImage((String) remoteResult2.url, imageView);
                    remoteResult2.release();
                }
            }
        }

    }
}
