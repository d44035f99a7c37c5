/*
 * Stand-in for the fineboost SDK's HTTP callback (com.fineboost.utils.http), which no registry
 * serves: the answer of a request, or its failure.
 */
package com.fineboost.utils.http;

public interface HttpCallBack {
    void onSuccess(int code, String body);

    void onFailure(int code, String message);
}
