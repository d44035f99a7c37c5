/*
 * Forwards an input to one of four transforms, picked by the kind given at construction, and
 * returns that transform's result. Both target and input are cast per branch, so a mismatched pair
 * throws ClassCastException.
 */
package unnamed;

import com.adsurge.adn.k.M;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class DispatchingFunction implements Function2 {
    public final int kind;
    public final Object target;

    public DispatchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which target type the input is forwarded to.
    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                return ((FragmentedMp4Extractor)target).modifyTrack((Track) input);
            case 1:
                // Kind 1 uses the media3 extractor types instead of the ExoPlayer 2 types of kind
                // 0.
                return ((androidx.media3.extractor.mp4.FragmentedMp4Extractor)target).modifyTrack((androidx.media3.extractor.mp4.Track) input);
            case 2:
                return ((M)target).b(((M.b)input));
            // Every kind outside 0 to 2 falls through to this branch.
            default:
                return ((com.adsurge.adn.H.e)target).b((com.adsurge.adn.H.o)input);
        }


    }
}
