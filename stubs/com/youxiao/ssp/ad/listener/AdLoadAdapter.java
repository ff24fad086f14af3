// Stand-in for the youxiao SSP ad SDK's listener: callbacks with no work of their own.
package com.youxiao.ssp.ad.listener;

import com.youxiao.ssp.ad.bean.SSPAd;

public abstract class AdLoadAdapter {
    public void onAdShow(SSPAd ad) {
    }

    public void onError(int code, String msg) {
    }

    public void onAdDismiss(SSPAd ad) {
    }
}
