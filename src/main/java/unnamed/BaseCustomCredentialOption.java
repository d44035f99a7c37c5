package unnamed;

import androidx.credentials.GetCustomCredentialOption;

public abstract class BaseCustomCredentialOption extends GetCustomCredentialOption {
  protected BaseCustomCredentialOption() {
    // Subclasses cannot pass any type, data or flag upward.
    super(null, null, null, false);
  }
}
