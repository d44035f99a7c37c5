package unnamed;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

/**
 * The card screen's bind callback (once ErrorReporter type 6). The first commit keeps only its
 * read of the screen's status; the rest of its body was lost to the decompiler (throw null).
 */
public final class AdCardBindCallback implements BindingCallback {
    @Override
    public void bind(AdItem adItem, int index) {
        int status = NativeAdCardActivity.status;
    }
}
