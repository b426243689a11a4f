package com.ixderen.militarysuit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards a successful ad load to the Handler as message 121, which Splash uses to show its ad
 * bar. Other events are ignored.
 */
public class HandlerAdListener extends AdListener {

	/** Objects **/
	private Context context;
	private Handler handler;

	public HandlerAdListener(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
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

		Message msg = new Message();
		msg.what = 121;
		// With no handler, the load event is dropped.
		if (handler != null) {
			handler.sendMessage(msg);
		}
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
