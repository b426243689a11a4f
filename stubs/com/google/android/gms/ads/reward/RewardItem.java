/*
 * Stand-in for Google's mobile ads SDK, which no registry serves: only what this app calls.
 */
package com.google.android.gms.ads.reward;

/** The reward of a watched video; this app reads nothing of it. */
public interface RewardItem {
}
