// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the type that
// OnUserEarnedRewardListener.onUserEarnedReward receives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
