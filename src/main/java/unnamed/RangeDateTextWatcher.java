/*
 * Text watcher for one field of a date range: each callback clears or sets one of the selector's
 * two stored values, then passes both input layouts and the updater to selector.a.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeDateTextWatcher extends com.google.android.material.datepicker.g {
    public final TextInputLayout startLayout;
    public final FragmentCallbackBridge updater;
    /**
     * Chooses the slot this watcher writes: 0 targets selector.f and any other value targets
     * selector.g, so two instances with different values can drive one selector.
     */
    public final int field;
    public final TextInputLayout endLayout;
    public final RangeDateSelector selector;

    public RangeDateTextWatcher(RangeDateSelector rangeDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, FragmentCallbackBridge fragmentCallbackBridge, int i) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.field = i;
        this.selector = rangeDateSelector;
        this.startLayout = textInputLayout2;
        this.endLayout = textInputLayout3;
        this.updater = fragmentCallbackBridge;
    }

    @Override
    public final void a() {
        // Stores null in the chosen slot first, so selector.a runs against the already-cleared
        // value.
        switch (this.field) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                rangeDateSelector.f = null;
                rangeDateSelector.a(this.startLayout, this.endLayout, this.updater);
                break;
            default:
                RangeDateSelector rangeDateSelector2 = this.selector;
                rangeDateSelector2.g = null;
                rangeDateSelector2.a(this.startLayout, this.endLayout, this.updater);
                break;
        }
    }

    @Override
    public final void b(Long l) {
        // Mirrors a(), but stores the given Long in the chosen slot before calling selector.a.
        switch (this.field) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                rangeDateSelector.f = l;
                rangeDateSelector.a(this.startLayout, this.endLayout, this.updater);
                break;
            default:
                this.selector.g = l;
                this.selector.a(this.startLayout, this.endLayout, this.updater);
                break;
        }
    }
}
