// Stand-in for the youxiao SSP ad SDK's reward listener: callbacks with no work of their own.
package com.youxiao.ssp.ad.listener;

public abstract class RewardVideoAdAdapter {
    public void onReward(int type) {
    }

    public void loadRewardAdFail(String reason) {
    }
}
