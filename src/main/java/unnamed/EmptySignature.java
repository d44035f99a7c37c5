package unnamed;

import java.security.MessageDigest;

/** A signature that adds nothing to the digest. */
public final class EmptySignature implements DataSource3 {
  /**
   * Stateless, so one shared instance serves; it feeds no bytes, leaving the digest to other
   * inputs.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override public void updateDigest(MessageDigest digest) {
    // nothing
  }

  @Override public String toString() {
    return "EmptySignature";
  }
}
