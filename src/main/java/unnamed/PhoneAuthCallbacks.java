/*
 * Abstract callbacks for phone number verification: a code sent with its verification id and
 * resend token, auto-retrieval timeout, completion with a credential, and failure with an
 * exception.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public abstract class PhoneAuthCallbacks {
    private static final Logger logger = new Logger("PhoneAuthProvider");

    public abstract void onCodeAutoRetrievalTimeOut(String verificationId);

    public abstract void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token);

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    /**
     * Subclasses must implement all four callbacks.
     */
    public abstract void onVerificationFailed(DetailedException exception);
}
