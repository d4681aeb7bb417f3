/*
 * Stand-in for the StartApp ad SDK's targeting preferences (an ad service, not served here).
 */
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {

    private int age;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }
}
