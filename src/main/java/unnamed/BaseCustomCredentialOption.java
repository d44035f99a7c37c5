/*
 * Abstract credential-request option whose protected constructor passes type, request data, query
 * data and the system-provider flag unchanged to GetCustomCredentialOption.
 */
package unnamed;

import android.os.Bundle;

import androidx.credentials.GetCustomCredentialOption;

public abstract class BaseCustomCredentialOption extends GetCustomCredentialOption {
  protected BaseCustomCredentialOption(String type, Bundle requestData, Bundle candidateQueryData, boolean isSystemProviderRequired) {
    super(type, requestData, candidateQueryData, isSystemProviderRequired);
  }
}
