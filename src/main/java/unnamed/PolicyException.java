/*
 * Unchecked exception, so callers need not declare it; PrivacyPolicyBuilder throws it when no
 * account name can be resolved.
 */
package unnamed;

public class PolicyException extends RuntimeException {
    public PolicyException() {
    }

    public PolicyException(String msg) {
        super(msg);
    }

    public PolicyException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
