/*
 * Receives subtitle cue groups and forwards each one to one of two static methods, picked by the
 * int given at construction.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.text.TextOutput;

public final class TextOutputAdapter implements TextOutput {
    public final int variant;

    public TextOutputAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Only 0 selects the first target; every other value uses the second.
        switch (this.variant) {
            case 0:
                DefaultRendererCapabilitiesList.Factory.b(cueGroup);
                break;
            default:
                DownloadHelper.a(cueGroup);
                break;
        }
    }
}
