package unnamed;

/**
 * The real-name state of this run: how the player was authenticated (AuthTypes) and the stamp
 * stored with it.
 */
public final class AuthStatus {
    public static final AuthStatus current = new AuthStatus();
    public static int authType;

    public long stamp;
}
