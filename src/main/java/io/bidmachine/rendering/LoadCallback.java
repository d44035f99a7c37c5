/*
 * A callback pair for an asynchronous load: onSuccess receives the loaded object and onFailure
 * receives the error.
 */
package io.bidmachine.rendering;

import io.bidmachine.ads.networks.gam_dynamic.PlayerError;

public interface LoadCallback {

    void onSuccess(Object object);

    void onFailure(PlayerError playerError);
}
