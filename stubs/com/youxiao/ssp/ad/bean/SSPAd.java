// Stand-in for the youxiao SSP ad SDK's ad: the stand-in client makes none.
package com.youxiao.ssp.ad.bean;

public class SSPAd {
}
