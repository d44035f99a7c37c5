package unnamed;

/**
 * The real-name form's delayed success: runs onAuthSucceeded at once (flag 8), no longer deferred.
 */
public final class AuthSuccessRunner implements Runnable {
    public final AuthDialog dialog;
    public final int authState;
    public final long birthday;
    public final boolean isFemale;
    public final int kind;

    public AuthSuccessRunner(AuthDialog dialog, int authState, long birthday, boolean isFemale, int kind) {
        this.dialog = dialog;
        this.authState = authState;
        this.birthday = birthday;
        this.isFemale = isFemale;
        this.kind = kind;
    }

    @Override
    public void run() {
        AuthDialog.onAuthSucceeded(dialog, authState, birthday, isFemale, 8);
    }
}
