/*
 * Carries one referral entry: an id, a refereename, a rewarddays count and an updatetime, each a
 * package-private field behind a getter and setter that stores its value as given.
 */
package cn.garlatec.xpg.modules.common.model;

public class UserRefer {
    int id;
    String refereename;
    int rewarddays;
    /**
     * updatetime is an int rather than a long, and an unset value reads as 0.
     */
    int updatetime;

    public int getRewarddays() {
        return rewarddays;
    }

    public void setRewarddays(int rewarddays) {
        this.rewarddays = rewarddays;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefereename() {
        return refereename;
    }

    public void setRefereename(String refereename) {
        this.refereename = refereename;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }
}
