package unnamed;

import com.applovin.mediation.MaxAdFormat;

import kotlin.jvm.functions.Function1;

/**
 * An ad format's MAX label, as AppLovin's extra parameters list formats (SwitchFunction1's kind 3).
 */
public final class AdFormatLabel implements Function1<Object, String> {
    @Override
    public String invoke(Object format) {
        return ((MaxAdFormat) format).getLabel();
    }
}
