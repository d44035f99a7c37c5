/*
 * Reads the Play Store install referrer and passes the result to a callback the caller supplies.
 * fetchInstallReferrer starts a worker thread that builds a client on the Cocos activity and opens
 * a connection. The setup listener then either reads the referrer string and passes it to
 * onSuccess, or turns the response code into an onError message. The client is kept in a field so
 * the listener can query it and then close it.
 */
package com.cynevel.Soul;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ReferrerHandler {
    private InstallReferrerClient referrerClient;

    /**
     * Receives the outcome of one fetch; onError gets a short description or an exception message,
     * and that message can be null.
     */
    public interface ReferrerCallback {
        void onSuccess(String referrerString);

        void onError(String error);
    }

    public void fetchInstallReferrer(ReferrerCallback callback) {
        new Thread(() -> {
            try {
                referrerClient = InstallReferrerClient.newBuilder(Cocos2dxHelper.getActivity()).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    String referrerUrl = response.getInstallReferrer();
                                    callback.onSuccess(referrerUrl);
                                } catch (Exception e) {
                                    callback.onError(e.getMessage());
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                callback.onError("Feature not supported");
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                callback.onError("Service unavailable");
                                break;
                            default:
                                callback.onError("Unknown error");
                        }
                        // The connection is closed after every setup response, success or not,
                        // because the referrer is read only once.
                        referrerClient.endConnection();
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                        // This is reported as an error and no reconnect is attempted, so the
                        // caller must call fetchInstallReferrer again to retry.
                        callback.onError("Service disconnected");
                    }
                });
            } catch (Exception e) {
                // Failures while building the client or starting the connection go through the
                // same callback instead of escaping the worker thread.
                callback.onError(e.getMessage());
            }
        }).start();
    }

}
