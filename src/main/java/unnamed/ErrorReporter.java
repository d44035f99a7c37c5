/*
 * A type-switched callback object bundling unrelated adapters: ID3 frame checks for both ExoPlayer
 * and Media3 MP3 extraction, ExoPlayer bundle restoration, a pager snap position, window insets
 * and ad card binding, and a function over payloads or Long values. The type is fixed at
 * construction, and each method either switches on it or ignores it. The many static helpers each
 * throw an exception whose message is joined from their arguments in the order given.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.utils.PreferenceUtils;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.util.NoSuchElementException;

public final class ErrorReporter implements BindingCallback, Id3Decoder.FramePredicate, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, ProviderCallback, OnApplyWindowInsetsListener, FactoryListener, SnapPositionInLayout, Bundleable.Creator, Function {
    public final int type;
    /**
     * The activity argument is not kept. This instance always has type 6, which reaches the
     * default branch of every switch below.
     */
    public ErrorReporter(NativeAdCardActivity activity) {
        this.type = 6;
    }

    /**
     * Like every helper down to throwIllegalStateConcat, this never returns normally; it joins its
     * arguments into a message and throws.
     */
    public static void throwNullSubfield(int index, Object value) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentJoined(Object value1, Object value2, Object value3) {
        throw new IllegalArgumentException("" + value1 + value2 + value3);
    }

    public static void throwIllegalStateCause(Object value1, Object value2, Object value3, Throwable cause) {
        throw new IllegalStateException("" + value1 + value2 + value3, cause);
    }

    public static void throwIllegalStateMessage(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    /**
     * Appends value to the caller's own builder before throwing, so that builder is left modified.
     */
    public static void throwRuntime(Object value, StringBuilder message) {
        message.append(value);
        throw new RuntimeException(message.toString());
    }

    /**
     * ProtocolException is a checked IOException, so callers must catch it or declare it.
     */
    public static void throwProtocol(String message) throws ProtocolException {
        throw new ProtocolException(message);
    }

    public static void throwIllegalArgumentFloat(String message, float fraction, Object fromValue) {
        throw new IllegalArgumentException((message + fraction + fromValue).toString());
    }

    public static void throwNoSuchElement(String prefix, Object suffix, Object message) {
        throw new NoSuchElementException(prefix + suffix + message);
    }

    public static void throwIllegalStateJoined(String prefix, Object suffix, Object message, Object extra) {
        throw new IllegalStateException(prefix + suffix + message + extra);
    }

    public static void throwRuntimeCause(String message, Object cause, Throwable throwable) {
        throw new RuntimeException(message + cause, throwable);
    }

    /**
     * Both values are appended to the caller's builder, so with message "range " and arguments 3
     * and 7 the text becomes "range 37".
     */
    public static void throwIllegalStateBuilder(StringBuilder message, Object start, Object end) {
        message.append(start);
        message.append(end);
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentDot(Object message, String format) {
        // The format text comes first and a period ends the message: ("x", "Bad value ") gives
        // "Bad value x.".
        throw new IllegalArgumentException(format + message + '.');
    }

    public static void throwIllegalArgumentAnd(String prefix, Object number1, Object number2) {
        // ("Sizes ", 2, 5) gives the message "Sizes 2 and 5".
        throw new IllegalArgumentException((prefix + number1 + " and " + number2).toString());
    }

    public static void throwNullPointer(String message, Object prefix, Object spec) {
        throw new NullPointerException(message + prefix + spec);
    }

    public static void throwIllegalStateConcat(String message, Object prefix, Object spec) {
        throw new IllegalStateException((message + prefix + spec).toString());
    }

    @Override
    public void bind(AdItem adItem, int index) {
        // Ignores type; a new AdCardBindCallback handles every bind.
        new AdCardBindCallback().bind(adItem, index);
    }
    @Override
    public Object apply(Object object) {
        int type = this.type;
        // Type 2 encodes a Payload into a byte array with the registry's encoder. Any other type
        // passes a Long to PreferenceUtils.a.
        switch (type) {
            case 2:
                Payload definition = (Payload) object;
                // getClass() is called only to throw NullPointerException right away if the
                // payload or registry is null.
                definition.getClass();
                FeedbackPageSpec spec = AdapterRegistry.registry;
                spec.getClass();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    spec.encode(definition, outputStream);
                } catch (IOException e) {
                }
                // Returns whatever bytes were written, which may be a partial or empty array if
                // encode threw.
                return outputStream.toByteArray();
            default:
                Long days = (Long) object;
                return PreferenceUtils.a(days);
        }
    }

    @Override
    public void onResult(Provider provider) {
    }

    public ErrorReporter(int type) {
        this.type = type;
    }

    @Override
    public boolean evaluate(int flags1, int flags2, int frameId1, int frameId2, int frameId3) {
        // Type 3 uses ExoPlayer's Mp3Extractor.b, and any other type uses the Media3 version; both
        // get the five arguments unchanged.
        switch (type) {
            case 3:
                return Mp3Extractor.b(flags1, flags2, frameId1, frameId2, frameId3);
            default:
                return androidx.media3.extractor.mp3.Mp3Extractor.b(flags1, flags2, frameId1, frameId2, frameId3);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Type 16 gives a PercentageRating, 19 a PlaybackException, 20 PlaybackParameters, 21
        // Player.Commands and 22 Player.PositionInfo. Any other type gives a generic Rating.
        switch (type) {
            case 16:
                return PercentageRating.b(bundle);
            case 19:
                return new PlaybackException(bundle);
            case 20:
                return PlaybackParameters.a(bundle);
            case 21:
                return Player.Commands.a(bundle);
            case 22:
                return Player.PositionInfo.a(bundle);
            default:
                return Rating.a(bundle);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Ignores type; a new AdCardInsetsListener computes the insets on each call.
        return new AdCardInsetsListener().onApplyWindowInsets(view, windowInsets);
    }

    @Override
    public int position(int pageSize, int pageSpacing, int availableSpace, int beforeContentPadding, int afterContentPadding) {
        // Ignores type and forwards the pager geometry to PagerStateKt.a unchanged.
        return PagerStateKt.a(pageSize, pageSpacing, availableSpace, beforeContentPadding, afterContentPadding);
    }
}
