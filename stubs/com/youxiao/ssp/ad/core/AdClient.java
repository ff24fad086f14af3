// Stand-in for the youxiao SSP ad SDK, an ad service that is not rebuilt here: it serves no ad, so
// every request ends in the caller's no-ad path.
package com.youxiao.ssp.ad.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.youxiao.ssp.ad.listener.AdLoadAdapter;
import com.youxiao.ssp.ad.listener.RewardVideoAdAdapter;

public class AdClient {
    public static final int NO_AD = 1001;

    public AdClient(Activity activity) {
    }

    public void requestSplashAd(ViewGroup container, String adId, AdLoadAdapter listener) {
        listener.onError(NO_AD, "no ad for " + adId);
    }

    public void requestRewardAd(String adId, RewardVideoAdAdapter listener) {
        listener.loadRewardAdFail("no ad for " + adId);
    }
}
