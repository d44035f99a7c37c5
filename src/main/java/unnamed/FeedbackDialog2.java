/*
 * Shows the feedback page in a dialog whose window is sized from the screen's smallest width and
 * orientation. onCreate builds a FeedbackPageHost from the constructor's values plus a
 * compact-mode flag, onStart sets keyboard behavior, and dispatchTouchEvent hides the keyboard on
 * taps outside the focused text field. Dismissal marks the host dismissed and passes its state to
 * the host's listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.WindowCompat;

import com.bakerystory.soulbox.gp.R;

public final class FeedbackDialog2 extends Dialog implements DialogInterface.OnDismissListener {
  public final FeedbackPageSpec config;
  public final String category;
  public final String message;
  public final String contact;
  public final FeedbackCallback callback;

  public FeedbackPageHost presenter;

  public FeedbackDialog2(
      Context context,
      String category,
      String message,
      String contact,
      FeedbackPageSpec config,
      FeedbackCallback callback) {
    super(context, R.style.FeedbackDefaultStyle);
    this.config = config;
    this.category = category;
    this.message = message;
    this.contact = contact;
    this.callback = callback;
    // Taps outside the window do not dismiss, and the dialog listens for its own dismissal to
    // notify the host.
    setCanceledOnTouchOutside(false);
    setOnDismissListener(this);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View view = getCurrentFocus();
      if (view instanceof EditText) {
        int[] location = new int[] {0, 0};
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // The bounds test is strict, so a press exactly on the field's edge counts as outside and
        // clears focus.
        if (!(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom)) {
          view.clearFocus();
          try {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
              inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      }
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback_dialog);
    Window window = getWindow();
    if (window == null) {
      return;
    }

    int smallestScreenWidthDp = getContext().getResources().getConfiguration().smallestScreenWidthDp;
    // A smallest width of 600 dp separates the wide layout (350 dp) from the compact one (290 dp);
    // landscape replaces both with 400 dp.
    boolean isWideScreen = smallestScreenWidthDp >= 600;
    Object style =
        !isWideScreen
            ? config.feedbackCompactStyle
            : config.feedbackDefaultStyle;
    ViewGroup rootLayout = findViewById(R.id.feedback_root_layout);
    rootLayout.setPadding(
        FlowUtils.dpToPx(getContext(), 0.0f),
        FlowUtils.dpToPx(getContext(), 0.0f),
        FlowUtils.dpToPx(getContext(), 0.0f),
        FlowUtils.dpToPx(getContext(), 0.0f));

    int maxWidth = isWideScreen ? Math.min(380, 350) : Math.min(320, 290);
    // Holds WRAP_CONTENT unless the landscape branch replaces it with the converted 420 cap, and
    // goes to setLayout without further conversion.
    int heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    boolean compactMode = false;
    int orientation = getContext().getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      maxWidth = Math.min(420, 400);
      Point size = new Point();
      window.getWindowManager().getDefaultDisplay().getSize(size);
      int screenHeight = size.y;
      int maxHeight = FlowUtils.dpToPx(getContext(), 420.0f);
      // Example: with a converted cap of 840 and a display 1080 tall, the height becomes 840 and
      // compactMode stays false; a display 720 tall keeps WRAP_CONTENT and sets compactMode.
      if (screenHeight > maxHeight) {
        heightDp = maxHeight;
      }
      compactMode = screenHeight <= maxHeight;
    }

    FeedbackPageHost presenterImpl =
        new FeedbackPageHost(
            this, category, message, contact, callback, config, compactMode);
    presenter = presenterImpl;
    window.setLayout(FlowUtils.dpToPx(getContext(), maxWidth), heightDp);
    window.setBackgroundDrawable(new ColorDrawable(0));

    config.getClass();

    // Clears FLAG_ALT_FOCUSABLE_IM so the soft keyboard can work with this window's text fields.
    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // presenter is only assigned in onCreate after the window check, so this relies on onCreate
    // having completed.
    presenter.dismissed = true;
    presenter.listener.onDismissed(presenter.state);
  }

  @Override
  public final void onStart() {
    super.onStart();
    Window window = getWindow();
    if (window == null) {
      return;
    }

    // The window fits inside the system bars and resizes for the keyboard, which starts hidden.
    WindowCompat.setDecorFitsSystemWindows(window, true);
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }
}
