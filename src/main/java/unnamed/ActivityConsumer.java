/*
 * Consumer that passes each accepted value to a static FragmentActivity method chosen by kind,
 * casting the value to match.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer
{
    public final int kind;
    public final FragmentActivity activity;

    public ActivityConsumer(final FragmentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind)
        {
            default:
                FragmentActivity.g(this.activity, (Intent)o);
                return;
            case 0:
                FragmentActivity.e(this.activity, (Configuration)o);
        }
    }
}
