/*
 * A singleton arity-1 function. Given a Context, it shows a dialog that asks for a parameter key
 * in an edit text obtained from DebuggerHelper.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixtafen.debugger.DebuggerHelper;

import kotlin.jvm.functions.Function1;

public final class FirebaseParamDialog extends FunctionLambda implements Function1 {
    public static final FirebaseParamDialog INSTANCE = new FirebaseParamDialog(1);

    public final void showKeyDialog(final Context context) {
        AppCompatEditText myEditText = DebuggerHelper.INSTANCE.getEditText(context);
        // Both buttons share the same edit text and context and differ only in the trailing 0 or 1
        // passed to KeyDialogClickListener.
        new AlertDialog.Builder(context).setTitle("输入需要获取的参数key").setView(myEditText).setNegativeButton("firebase直取", new KeyDialogClickListener(myEditText, context, 0)).setPositiveButton("获取", new KeyDialogClickListener(myEditText, context, 1)).show();
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        showKeyDialog((Context) obj);
        return ql2.a;
    }

    public FirebaseParamDialog(int arity) {
        super(arity);
    }
}
