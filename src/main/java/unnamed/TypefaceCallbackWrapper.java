/*
 * Font callback wrapper. On success it applies the retrieved typeface to the stored paint through
 * FontApplier before forwarding to the wrapped callback. Failures are forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontCallback {
    public final FontApplier applier;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback callback;

    public TypefaceCallbackWrapper(FontApplier fontApplier, Context context, TextPaint textPaint, FontCallback fontCallback) {
        this.applier = fontApplier;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        FontApplier fontApplier = this.applier;
        // The typeface is applied first, so the wrapped callback already sees the updated paint
        // when it runs.
        fontApplier.applyTypeface(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
