/*
 * Stand-in for the AdColony SDK's ad options (see AdColony).
 */
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
