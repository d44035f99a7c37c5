/*
 * A one-argument function that, given a Context, shows an AlertDialog with the stored title. The
 * dialog message puts the stored time and value on two labelled lines. It has to be called where
 * dialogs can be shown, normally the UI thread, and it returns VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class TimeValueDialog extends LambdaBase implements Function1 {
    public final String time;
    public final String value;
    public final String title;

    public TimeValueDialog(String time, String value, String title) {
        super(1);
        this.time = time;
        this.value = value;
        this.title = title;
    }

    @Override
    public final Object invoke(Object input) {
        Context context = (Context) input;
        context.getClass();
        String time = this.time;
        String value = this.value;
        (new androidx.appcompat.app.AlertDialog.Builder(context)).setTitle(this.title).setMessage("时间--" + time + "\n" + "值--" + value).show();
        return VoidResult.INSTANCE;
    }
}
