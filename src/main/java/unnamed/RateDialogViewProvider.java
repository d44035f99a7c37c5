package unnamed;

import com.bakerystory.soulbox.gp.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds one of the rate dialog's views for its lazy fields: 0 the rate button, 1 the hint icon,
 * 2 the rating bar, 3 the sublabel.
 */
public final class RateDialogViewProvider implements Function0 {
    public final RateDialog dialog;
    public final int kind;

    public RateDialogViewProvider(RateDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.dialog.findViewById(R.id.tvRate);
            case 1:
                return this.dialog.findViewById(R.id.ivHand);
            case 2:
                return this.dialog.findViewById(R.id.ratingBar);
            default:
                return this.dialog.findViewById(R.id.tvSubLabel);
        }
    }
}
