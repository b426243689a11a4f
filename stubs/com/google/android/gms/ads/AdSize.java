/*
 * Stand-in for Google's mobile ads SDK, which no registry serves: only what this app calls.
 */
package com.google.android.gms.ads;

/** The size of a banner. */
public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
