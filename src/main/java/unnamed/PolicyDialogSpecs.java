package unnamed;

/**
 * The two dialog types of PolicyDialogFragment2, each rebuilt by its factory when its fragment is
 * recreated.
 */
public final class PolicyDialogSpecs {
    public static final FragmentContext PRIVACY_POLICY = new FragmentContext("PrivacyPolicy", new PolicyDialogFunction(1), true);
    public static final FragmentContext EXIT_CONFIRM = new FragmentContext("PolicyExitConfirm", new PolicyDialogFunction(0), true);
}
