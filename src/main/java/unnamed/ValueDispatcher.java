/*
 * Packs several unrelated callbacks into one class whose type field picks the behavior. fromBundle
 * maps 0 to 7, getInterpolation maps 9 to 14 and create maps 17 and 18; each interface sends
 * unlisted values to its own default, and onError ignores its argument. The static helpers each
 * build a message and always throw, so any caller can use them to end a code path.
 */
package unnamed;

import android.os.Bundle;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;

public final class ValueDispatcher implements Bundleable.Creator, Interpolator, ErrorCallback, ComponentCreator {
    /**
     * Every interface method reads this, so one instance is only meaningful for the interface its
     * value targets; type 9 given to fromBundle, for example, falls to Tracks.Group.a.
     */
    public final int type;

    public ValueDispatcher(int i) {
        this.type = i;
    }

    public static void throwWriteFailure(int i, int index) {
        // Prints the code as a character: throwWriteFailure(65, 3) gives "Failed writing A at
        // index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + index);
    }

    public static void throwIllegalArgument(int i, StringBuilder sb) {
        // Appends to the caller's builder, changing it, before throwing with its full text.
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgument(long j, String msg) {
        // The message is msg followed by the number, e.g. (5, "size ") gives "size 5".
        throw new IllegalArgumentException(new StringBuilder(msg).append(j).toString());
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwFileNotFound(Object obj, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwInterruptedIo(String msg) throws InterruptedIOException {
        throw new InterruptedIOException(msg);
    }

    public static void throwFormatted(String format, Object[] args) {
        // String.format runs first, so a bad format string throws IllegalFormatException instead.
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void throwInvalidArgument(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object obj, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwIndexOutOfBounds(String msg) {
        throw new ArrayIndexOutOfBoundsException(msg);
    }

    public static void throwParserException(String msg) throws ParserException {
        throw new ParserException(msg);
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public Object create(ServiceRegistry serviceRegistry) {
        int i = this.type;
        // Throws ClassCastException unless the registry is a ComponentContainer.
        ComponentContainer componentContainer = (ComponentContainer) serviceRegistry;
        switch (i) {
            case 17:
                return TransportRegistrar.c(componentContainer);
            case 18:
                return TransportRegistrar.b(componentContainer);
            // Every value but 17 and 18 goes to TransportRegistrar.a.
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        int i = this.type;
        switch (i) {
            case 0:
                return Timeline.Period.a(bundle);
            case 1:
                return Timeline.Window.a(bundle);
            case 2:
            // Type 2 shares the default branch, so 2 and any unlisted value both go to
            // Tracks.Group.a.
            default:
                return Tracks.Group.a(bundle);
            case 3:
                return TrackGroup.a(bundle);
            case 4:
                return TrackGroupArray.a(bundle);
            case 5:
                return TrackSelectionOverride.a(bundle);
            case 6:
                return TrackSelectionParameters.fromBundle(bundle);
            case 7:
                return Tracks.a(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        int i = this.type;
        switch (i) {
            case 9:
                return Transition.a(f);
            case 10:
                return Transition.h(f);
            case 11:
                return Transition.f(f);
            case 12:
                return Transition.e(f);
            case 13:
                return Transition.c(f);
            case 14:
                return Transition.g(f);
            // Every value outside 9 to 14 goes to Transition.b.
            default:
                return Transition.b(f);
        }
    }
}
