package unnamed;

/**
 * The policy answer of this run (1 once accepted), as the dialog stored it.
 */
public final class PolicyAcceptState {
    public static final PolicyAcceptState INSTANCE = new PolicyAcceptState();
    public long value;
}
