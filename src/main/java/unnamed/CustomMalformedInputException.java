/*
 * MalformedInputException that carries free text: super(0) records an input length of 0, and
 * getMessage returns the stored string instead of the base class's length-based text.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class CustomMalformedInputException extends MalformedInputException {
  public final String message;
  public CustomMalformedInputException(final String message) {
    super(0);
    this.message = message;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }
}
