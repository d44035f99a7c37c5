package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Holds the back key on the questionnaire page while enabled: the page is left through its close
 * button or by submitting, not by back.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
