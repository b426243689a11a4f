/*
 * Stand-in for Google's mobile ads SDK, which no registry serves: only what this app calls.
 */
package com.google.android.gms.ads;

/** Receives the events of an ad; every callback does nothing unless overridden. */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}
}
