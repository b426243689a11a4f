/*
 * Stand-in for Google's mobile ads SDK, which no registry serves: only what this app calls.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video that shows nothing and rewards nothing; a load completes later on the main thread. */
public class RewardedVideoAd {

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(String adUnitId, AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onRewardedVideoAdLoaded();
				}
			}
		});
	}

	/**
	 * Does nothing and fires no callback; the SDK's show plays the loaded video.
	 */
	public void show() {
	}
}
