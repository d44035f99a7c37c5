/*
 * Receives the result of an Android PixelCopy request and routes the copied bitmap according to
 * request.b. When request.b is 24, request.c is a BrokenCreativeDetector: the bitmap is downscaled
 * by its scaleFactor and handed to one BrokenCreativeCheck per detection algorithm, each started
 * through checkRunner. For any other request.b, the bitmap goes to request.c through resumeWith.
 * Bitmaps that end up unused are recycled.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import io.bidmachine.media3.exoplayer.drm.j;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeCheck;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.PairInvoker;
import unnamed.ho;
import unnamed.zv;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final j request;

    public final Bitmap bitmap;

    public PixelCopyListener(final j request, final Bitmap bitmap) {
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(final int i) {
        final j request = this.request;
        // Zero is PixelCopy.SUCCESS; any other status goes to request.a(), and the bitmap is not
        // delivered anywhere.
        if (i == 0) {
            final int r = request.b;
            final Bitmap bitmap = this.bitmap;
            switch (r) {
                case 24: {
                    final BrokenCreativeDetector obj = (BrokenCreativeDetector) request.c;
                    final CopyOnWriteArrayList activeChecks = obj.activeChecks;
                    final AtomicBoolean cancelled = obj.cancelled;
                    if (cancelled.get()) {
                        try {
                            bitmap.recycle();
                        }
                        catch (final Throwable t) {}
                    } else {
                        final double e = obj.scaleFactor;
                        Bitmap scaledBitmap;
                        // Only factors above 1.0 shrink the image; for example, a 1080x1920
                        // capture with scaleFactor 2.0 becomes 540x960, and the int casts drop any
                        // fraction.
                        if (e > 1.0) {
                            scaledBitmap = null;
                            try {
                                scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / e), (int) (bitmap.getHeight() / e), true);
                            }
                            catch (final Throwable t) {}
                            // If scaling threw or produced null, the original bitmap is used
                            // unscaled.
                            if (scaledBitmap == null) {
                                scaledBitmap = bitmap;
                            }
                        } else {
                            scaledBitmap = bitmap;
                        }
                        // The original is recycled only when a separate scaled copy has replaced
                        // it, never when it is the bitmap the checks will read.
                        if (!scaledBitmap.equals(bitmap)) {
                            try {
                                bitmap.recycle();
                            }
                            catch (final Throwable t2) {}
                        }
                        // Cancellation may have arrived during scaling, so it is checked again
                        // before any check is created.
                        if (!cancelled.get()) {
                            final ArrayList algorithms = obj.algorithms;
                            final ArrayList<BrokenCreativeCheck> list = new ArrayList<>(zv.l(algorithms, 10));
                            final Iterator<DetectionAlgorithm> iterator = algorithms.iterator();
                            while (iterator.hasNext()) {
                                list.add(new BrokenCreativeCheck(iterator.next(), scaledBitmap, new PairInvoker(obj, 1)));
                            }
                            // All checks enter activeChecks before any of them starts, so a check
                            // that fails to start cannot empty the list while others are still
                            // waiting to be registered.
                            activeChecks.addAll(list);
                            final Iterator<BrokenCreativeCheck> iterator2 = list.iterator();
                            while (iterator2.hasNext()) {
                                final BrokenCreativeCheck brokenCreativeCheck = iterator2.next();
                                // A check that start refuses is dropped; if it was the last active
                                // one and the detector is not cancelled, onChecksFinished receives
                                // obj.results.
                                if (!obj.checkRunner.start(brokenCreativeCheck)) {
                                    activeChecks.remove(brokenCreativeCheck);
                                    if (!activeChecks.isEmpty() || cancelled.get()) {
                                        continue;
                                    }
                                    obj.onChecksFinished.invoke(obj.results);
                                }
                            }
                            return;
                        }
                        // Cancelled after scaling: the bitmap that would have been checked is
                        // recycled instead.
                        try {
                            scaledBitmap.recycle();
                        }
                        catch (final Throwable t4) {}
                    }
                    return;
                }
                default:
                    ((ho) request.c).resumeWith(bitmap);
                    return;
            }
        }
        else {
            request.a();
        }
    }
}
