package com.google.android.gms.ads.reward;

/**
 * Stand-in declaration of the rewarded video listener that InterstitialAd takes.
 */
public interface RewardedVideoAdListener {
}
