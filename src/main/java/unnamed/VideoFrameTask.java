/*
 * Runnable with two jobs chosen by type. Type 0 extracts a frame from a video region, caches it
 * per path and posts the bitmap, which may be null, to an ImageView through the adapter's UI
 * thread. Type 1 hands its stored source, length, lists and callback to Q1$c.c. Both jobs reuse
 * the generic fields, which run casts back, so each constructor fixes how they are read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.ixtafen.lib.log.IxtafenLog;
import com.ironsource.Q1;
import com.ironsource.Q1$c;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.List;

public final class VideoFrameTask implements Runnable {
    // 0 loads a video frame into an ImageView, anything else forwards to Q1$c
    public final int type;
    public final Object owner;
    /**
     * In type 0, the byte length of the region read from the descriptor; in type 1, passed through
     * unchanged.
     */
    public final long length;
    public final Object key;
    public final Object descriptor;
    public final Object target;

    public VideoFrameTask(CardAdapter adapter, String path, FileDescriptor fileDescriptor, long length, ImageView view) {
        this.type = 0;
        this.owner = adapter;
        this.key = path;
        this.descriptor = fileDescriptor;
        this.length = length;
        this.target = view;
    }

    public VideoFrameTask(Q1 source, long length, List first, List second, Q1.d callback) {
        this.type = 1;
        this.owner = source;
        this.length = length;
        this.key = first;
        this.descriptor = second;
        this.target = callback;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        Object descriptor = this.descriptor;
        Object key = this.key;
        Object owner = this.owner;
        switch (type) {
            case 0:
                CardAdapter adapter = (CardAdapter) owner;
                String path = (String) key;
                FileDescriptor fileDescriptor = (FileDescriptor) descriptor;
                long length = this.length;
                ImageView view = (ImageView) target;
                HashMap cache = CardAdapter.frameCache;
                Bitmap bitmap;
                // Only non-null, non-recycled frames are cached, so a failed extraction is retried
                // on the next run for the same path.
                if (!cache.containsKey(path)) {
                    bitmap = null;

                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // Reads the descriptor from offset 0 for length bytes.
                            retriever.setDataSource(fileDescriptor, 0L, length);
                            Bitmap frame = retriever.getFrameAtTime();
                            if (frame != null && !frame.isRecycled()) {
                                cache.put(path, frame);
                                bitmap = frame;
                            }
                        } finally {
                            // release runs even when extraction throws; the outer catch then logs
                            // the error and bitmap stays null.
                            retriever.release();
                        }
                    } catch (Exception e) {
                        IxtafenLog.logLibError("IxtafenAdCard", "获取视频帧失败", e);
                    }
                } else {
                    bitmap = (Bitmap) cache.get(path);
                }

                // The setter is posted even when bitmap is null.
                adapter.runOnUiThread(new BitmapSetter(bitmap, view, 0));
                break;
            default:
                Q1 source = (Q1) owner;
                List first = (List) key;
                List second = (List) descriptor;
                Q1.d callback = (Q1.d) target;
                Q1$c.c(source, this.length, first, second, callback);
        }

    }
}
