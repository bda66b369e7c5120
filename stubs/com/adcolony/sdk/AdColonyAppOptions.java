/*
 * Stand-in for the AdColony SDK's app options (see AdColony); no ad is shown, so they change nothing.
 */
package com.adcolony.sdk;

public class AdColonyAppOptions {

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
