package com.ixderen.militarysuit;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps a Context, but every ad callback returns without doing anything.
 */
public class ContextAdListener extends AdListener {

	/** Objects **/
	private Context context;

	public ContextAdListener(Context context) {
		this.context = context;
	}

	/**
	 * Called when an ad fails to load.
	 */
	@Override
	public void onAdFailedToLoad(int error) {
	}

	/**
	 * Called when an ad is received.
	 */
	@Override
	public void onAdLoaded() {
	}

	/**
	 * Called when an ad is clicked and going to start a new Activity that will
	 * leave the application.
	 */
	@Override
	public void onAdLeftApplication() {
	}

	/**
	 * Called when an Activity is created in front of the app (e.g. an overlay).
	 */
	@Override
	public void onAdOpened() {
	}

	/**
	 * Called when a user is about to return to the application after clicking
	 * on an ad.
	 */
	@Override
	public void onAdClosed() {
	}
}
