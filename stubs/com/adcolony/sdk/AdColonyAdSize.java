/*
 * Stand-in for the AdColony SDK's banner sizes (see AdColony).
 */
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
