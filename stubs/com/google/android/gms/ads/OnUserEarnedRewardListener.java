// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the reward listener
// that Principal implements; nothing in the app calls it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
