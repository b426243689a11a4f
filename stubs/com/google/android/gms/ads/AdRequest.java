/*
 * Stand-in for Google's mobile ads SDK, which no registry serves: only what this app calls.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
