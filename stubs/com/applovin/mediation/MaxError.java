/*
 * Stand-in for AppLovin's com.applovin.mediation.MaxError (MAX), which no registry serves.
 */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
