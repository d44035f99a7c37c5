/*
 * One dialog click listener that serves three kinds of owner, picked by kind. Kind 0 is a media3
 * track selection builder with its view, kind 1 the ExoPlayer2 versions of both, and any other
 * kind a com.applovin.impl.u0 with a Uri. Each click passes the dialog and the button index to
 * that owner's static handler. owner and target are cast only when a click comes, so a mismatched
 * pair fails at that moment.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object owner;
    public final Object target;

    public TrackSelectionClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                TrackSelectionDialogBuilder builder = (TrackSelectionDialogBuilder) this.owner;
                TrackSelectionView selectionView = (TrackSelectionView) this.target;

                TrackSelectionDialogBuilder.b(builder, selectionView, dialog, which);
                break;
            case 1:
                com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder exoBuilder =
                        (com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder) this.owner;
                com.google.android.exoplayer2.ui.TrackSelectionView exoSelectionView =
                        (com.google.android.exoplayer2.ui.TrackSelectionView) this.target;

                com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.b(exoBuilder, exoSelectionView, dialog, which);
                break;
            // Every kind other than 0 and 1 ends up here.
            default:
                com.applovin.impl.u0 resultCallback = (com.applovin.impl.u0) this.owner;
                Uri path = (Uri) this.target;

                com.applovin.impl.u0.d(resultCallback, path, dialog, which);
        }
    }
}
