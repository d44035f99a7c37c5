package unnamed;

/**
 * Whether a real-name dialog is showing; each of its buttons that ends or hands on the flow
 * clears it.
 */
public final class PolicyManager {
    public static final PolicyManager instance = new PolicyManager();

    public boolean isShowing;
}
