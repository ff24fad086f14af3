/*
 * Pairs a user's invite totals with a list of UserRefer records. The two counts are stored apart
 * from the list, so nothing keeps totalInvites equal to the list size or totalRewardDays equal to
 * the sum of the rewarddays values.
 */
package cn.garlatec.xpg.modules.common.model;

import java.util.List;

public class UserInvites {
    private int totalInvites;
    private int totalRewardDays;

    public int getTotalRewardDays() {
        return totalRewardDays;
    }

    public void setTotalRewardDays(int totalRewardDays) {
        this.totalRewardDays = totalRewardDays;
    }

    public int getTotalInvites() {
        return totalInvites;
    }

    public void setTotalInvites(int totalInvites) {
        this.totalInvites = totalInvites;
    }

    private List<UserRefer> userReferList;

    public List<UserRefer> getUserReferList() {
        return userReferList;
    }

    public void setUserReferList(List<UserRefer> userReferList) {
        this.userReferList = userReferList;
    }
}
