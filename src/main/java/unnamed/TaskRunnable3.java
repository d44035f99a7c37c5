package unnamed;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ixtafen.sdkx.NativeAdParams;

/**
 * A task picked by its kind. Kind 12 stores a string preference: the caller has already put the
 * value in the PreferenceCache's memory cache, this writes it to the preferences file (commit,
 * on the thread that runs it, normally the SDK's single writer thread).
 * Kind 0 (MrecAdView, on the UI thread) puts the MREC view over the activity's content as the
 * NativeAdParams say. Kind 9 (AuthDialog: the online ID check with name and ID number) is not
 * written yet.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskRunnable3(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                NativeAdParams params = (NativeAdParams) this.target;
                MaxAdView view = (MaxAdView) this.first;
                MrecAdView mrec = (MrecAdView) this.second;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(params.getWidth(), params.getHeight());
                }
                layoutParams.gravity = (params.getAlignBottom() ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
                layoutParams.setMarginStart(params.getMarginStart());
                layoutParams.topMargin = params.getAlignBottom() ? 0 : params.getMarginVertical();
                layoutParams.bottomMargin = params.getAlignBottom() ? params.getMarginVertical() : 0;
                view.setLayoutParams(layoutParams);
                if (view.getParent() == null) {
                    ((ViewGroup) mrec.activity.findViewById(android.R.id.content)).addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 12: {
                PreferenceCache preferenceCache = (PreferenceCache) this.target;
                SharedPreferences.Editor editor = preferenceCache.preferences.edit();
                editor.putString((String) this.first, (String) this.second);
                editor.commit();
                break;
            }
            default:
                throw new UnsupportedOperationException("TaskRunnable3 kind " + this.kind + " is not written yet");
        }
    }
}
