package unnamed;

/**
 * Whether an in-house policy dialog is showing; the policy dialog clears it before it shows its
 * exit confirmation.
 */
public final class DialogShowGuard {
    public static final DialogShowGuard INSTANCE = new DialogShowGuard();
    public boolean showing;
}
