/*
 * A debug list row for one keyed configuration value, with a long-press handler wired at
 * construction. A click on the row shows a dialog with the key, the value and a label for where
 * the value came from, then copies the value to the clipboard. Rows match by key, against either a
 * bare key string or another row.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixtafen.debugger.item.RecyclerItem;

public final class DebugValueItem extends RecyclerItem implements View.OnClickListener {
    public final String key;
    public ParamValue valueHolder;

    public DebugValueItem(String key, ParamValue paramValue) {
        super(null);
        this.key = key;
        this.valueHolder = paramValue;
        // The long-click handler is given this row, so it can reach key and valueHolder.
        super.setOnLongClick(new DebugValueLongClick(this));
    }

    /**
     * True for a String equal to the key or a row with the same key; anything else, null included,
     * gives false.
     */
    public final boolean matchesKey(Object other) {
        if (other instanceof String) {
            return Equality.areEqual(key, other);
        }
        return other instanceof DebugValueItem && Equality.areEqual(key, ((DebugValueItem) other).key);
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored unless the clicked view's tag is this row, which also covers a null
        // view before getContext is used.
        if (!Equality.areEqual(view != null ? view.getTag() : null, this)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        StringBuilder message = new StringBuilder("key\uff1a\t").append(key).append("")
                .append(valueHolder.getValue()).append("");
        String source;
        // Source codes are one-based: code 1 maps to case 0, and zero throws NullPointerException
        // in toZeroBased. Codes above 10 reach the default and end the click without a dialog.
        switch (StateCodes.toZeroBased(valueHolder.getSource())) {
            case 0:
                source = "\u5e94\u7528\u5185\u9ed8\u8ba4\u503c";
                break;
            case 1:
                source = "\u5e94\u7528\u5185\u9ed8\u8ba4\u4f7f\u7528\u503c";
                break;
            case 2:
                source = "";
                break;
            case 3:
                source = "";
                break;
            case 4:
                source = "";
                break;
            case 5:
                source = "";
                break;
            case 6:
                source = "\u5e94\u7528\u5185\u9650\u5b9a\u503c";
                break;
            case 7:
                source = "";
                break;
            case 8:
                source = "";
                break;
            case 9:
                source = "";
                break;
            default:
                io.bidmachine.ads.networks.adaptiverendering.f.c();
                return;
        }
        StringBuilder text = message.append(source).append("\n(\u503c\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f)");
        // The dialog and copy happen only when the remote-config cache has no entry for this key;
        // otherwise DebugErrors.raise is called instead.
        if (RemoteConfigManager.cache.get(key) == null) {
            builder.setMessage(text.toString());
            builder.show();
            // The clip text is String.valueOf of the holder itself rather than getValue, so it
            // comes from the holder's toString.
            Object systemService = view.getContext().getSystemService("clipboard");
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(null, String.valueOf(valueHolder)));
            return;
        }
        DebugErrors.raise();
    }
}
