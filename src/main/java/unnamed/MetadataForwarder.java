/*
 * Metadata output whose mode, fixed at construction, decides where each metadata object goes. Mode
 * 0 passes it to DefaultRendererCapabilitiesList.Factory.a, and every other mode passes it to
 * DownloadHelper.f.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {

    public final int mode;

    public MetadataForwarder(int n) {
        this.mode = n;
    }

    public final void onMetadata(Metadata metadata) {
        switch (this.mode) {
            case 0:
                DefaultRendererCapabilitiesList.Factory.a(metadata);
                return;
            default:
                DownloadHelper.f(metadata);
        }
    }
}
