/*
 * Callbacks fired when a purchase verification succeeds or finally fails.
 */
package com.cynevel.Soul;

public interface SoulPayVerifyEventListener {
    void onSoulPayVerifySuc(String key,String sku,String order,String skuType);

    void onSoulPayVerifyFail(String key,String sku);
}
