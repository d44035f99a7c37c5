/*
 * Bundles several unrelated callbacks in one class, and each interface method branches on the int
 * given at construction. get returns fixed error texts for modes 0 to 11 and 13, the current year
 * for mode 14, and a platform-data message for any other mode. invoke, a and accept act on their
 * argument, and loadExtractorConstructor loads extractor classes by reflection. createExtractors
 * and getScore ignore mode, and the static helpers always throw.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.os.Handler;

import io.bidmachine.core.HandlerHolder;
import io.bidmachine.media3.common.h0;
import io.bidmachine.media3.common.i0;
import io.bidmachine.media3.common.util.x;
import io.bidmachine.media3.exoplayer.mediacodec.u;
import io.bidmachine.media3.exoplayer.source.w0;
import io.bidmachine.media3.exoplayer.z;
import io.bidmachine.media3.extractor.p;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import unnamed.PolicyException;

/**
 * Multi-purpose callback whose behaviour is selected by {@code mode}.
 */
public final class SwitchableHandler implements
        io.bidmachine.utils.lazy.LazySupplier,
        io.bidmachine.media3.common.util.j,
        io.bidmachine.media3.common.util.i,
        u,
        io.bidmachine.media3.common.util.e,
        p {

    /**
     * The mode is fixed for the object's life. A value that a method does not list falls to that
     * method's default branch.
     */
    public final int mode;

    /**
     * Sets mode 17, the case that a handles. The argument is not stored.
     */
    public SwitchableHandler(z player) {
        this.mode = 17;
    }

    public SwitchableHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void a(Object o, io.bidmachine.media3.common.k flags) {
        switch (mode) {
            // Calls o on the i0 argument with a new h0 built from flags.
            case 17: {
                i0 player = (i0) o;
                player.o(new h0(flags));
                break;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.b analyticsListener = (io.bidmachine.media3.exoplayer.analytics.b) o;
            }
        }
    }

    @Override
    public void invoke(Object o) {
        switch (mode) {
            // Wraps a PolicyException with the text "Player release timed out." in a new m and
            // passes that to l on the i0 argument.
            case 18: {
                i0 player = (i0) o;
                PolicyException exception = new PolicyException("Player release timed out.");
                player.l(new io.bidmachine.media3.exoplayer.m(2, exception, 1003));
                break;
            }
            case 19: {
                i0 player = (i0) o;
                player.onRenderedFirstFrame();
                break;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.b analyticsListener = (io.bidmachine.media3.exoplayer.analytics.b) o;
            }
        }
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            // Calling getClass() on field b throws NullPointerException when b is null, so this
            // case requires b to be set.
            case 25: {
                w0 track = (w0) o;
                track.b.getClass();
                break;
            }
            // Shutting down the executor stops it from taking new tasks, while tasks already
            // submitted still run.
            default:
                ExecutorService executorService = (ExecutorService) o;
                executorService.shutdown();
        }
    }

    @Override
    public Object get() {
        Object out;
        // Mode 12, like any value not listed, reaches the default message.
        switch (mode) {
            case 0: {
                out = "ColorSource don't found. Can't create Gradient";
                break;
            }
            case 1: {
                out = "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
                break;
            }
            case 2: {
                out = "Failed to parse all colors. Check if colors are specified correctly.";
                break;
            }
            case 3: {
                out = "BackgroundSource don't found. Can't create Color";
                break;
            }
            case 4: {
                out = "Not all colors were parsed, check if the colors are specified correctly";
                break;
            }
            case 5: {
                out = "BackgroundSource don't found. Can't create Image";
                break;
            }
            case 6: {
                out = "BackgroundSource don't found. Set one of: color, gradient";
                break;
            }
            case 7: {
                out = "ResourceSource don't found. Set one of: html, xml";
                break;
            }
            case 8: {
                out = "ResourceSource don't found. Set one of: base64, url, payload";
                break;
            }
            case 9: {
                out = "BrokenCreativeDetector algorithms is empty";
                break;
            }
            case 10: {
                out = "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly";
                break;
            }
            case 11: {
                out = "PlaceholderSource don't found. Can't create Color";
                break;
            }
            case 13: {
                Handler handler = HandlerHolder.handler;
                out = "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.";
                break;
            }
            case 14: {
                // Current year, falling back to the US locale and then GMT if the default calendar fails
                Calendar instance;
                try {
                    instance = Calendar.getInstance();
                } catch (Throwable th2) {
                    try {
                        instance = Calendar.getInstance(Locale.US);
                    } catch (Throwable th3) {
                        instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
                    }
                }
                // Field 1 is Calendar.YEAR, so this mode returns the year as a boxed Integer
                // rather than a String.
                out = instance.get(1);
                break;
            }
            default:
                out = "Access to platform data before init";
        }
        return out;
    }

    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Constructor out = null;
        switch (mode) {
            case 27: {
                // Boolean.TRUE.equals treats a null or non-Boolean result as false, so out stays
                // null unless isAvailable returns true.
                if (Boolean.TRUE.equals(Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
                    // asSubclass throws ClassCastException if the loaded class does not extend m.
                    // The result is the constructor taking one int, not an instance.
                    out = Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor")
                            .asSubclass(io.bidmachine.media3.extractor.m.class)
                            .getConstructor(Integer.TYPE);
                }
                break;
            }
            // Every mode other than 27 loads the no-argument MidiExtractor constructor. A missing
            // class reaches the caller as ClassNotFoundException.
            default: {
                out = Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor")
                        .asSubclass(io.bidmachine.media3.extractor.m.class)
                        .getConstructor();
            }
        }

        return out;
    }

    @Override
    public io.bidmachine.media3.extractor.m[] createExtractors() {
        // Ignores mode and returns a new one-element array holding a fresh flac.c on each call.
        return new io.bidmachine.media3.extractor.m[]{new io.bidmachine.media3.extractor.flac.c()};
    }

    @Override
    public int getScore(Object o) {
        String str = ((io.bidmachine.media3.exoplayer.mediacodec.l) o).a_4;
        // The prefix checks come first, so "c2.android.aac.decoder" scores 1 whatever x.a_4 is. A
        // null a_4 throws NullPointerException.
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // Only the exact name OMX.MTK.AUDIO.DECODER.RAW is demoted, and only while x.a_4 is below
        // 26. With 25 it scores -1, and with 26 it scores 0, like any other name.
        return (x.a_4 < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    /**
     * Never returns normally. It throws a GeneralSecurityException carrying s without callers
     * having to declare or catch that checked exception.
     */
    public static void throwSecurityException(String s) {
        try {
            throw new GeneralSecurityException(s);
        } catch (Throwable th) {
            // The throw before the call ends this path under Java's reachability rules, and
            // sneakyThrow itself throws before returning any value.
            throw sneakyThrow(th);
        }
    }

    /**
     * Always throws a new PolicyException built with its no-argument constructor.
     */
    public static void failUnsupported() {
        throw new PolicyException();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
