/*
 * Stand-in for the StartApp ad SDK's Ad type (an ad service, not served here).
 */
package com.startapp.sdk.adsbase;

public interface Ad {
}
