// Stand-in for Sigmob's rewarded video ad, an ad service that is not rebuilt here; the app only
// holds a field of this type.
package com.sigmob.windad.rewardedVideo;

public class WindRewardedVideoAd {
}
