/*
 * Holds one user group's settings as private fields, each with a getter and a setter that only
 * stores or returns the value with no checks. The field names use underscores, so the accessors
 * are named getGroup_id, setGroup_points_day and so on. Any code that maps data onto this class by
 * property name depends on those exact spellings. Nothing in the class relates one field to
 * another.
 */
package cn.garlatec.xpg.modules.common.model;

public class UserInfoGroup {

    /**
     * Unset int fields read as 0 and unset String fields as null, so a group that was never given
     * points cannot be told apart from one given zero.
     */
    private int group_id;
    private String group_name;
    private int group_status;
    private String group_type;
    /**
     * There are seven group_points_* fields, each an independent int, and negative values are
     * accepted.
     */
    private int group_points_free;
    private int group_points_day;
    private int group_points_week;
    private int group_points_month;
    private int group_points_jika;
    private int group_points_bannian;
    private int group_points_year;

    /**
     * Setters take any value, including zero, negatives or duplicates of other groups' ids.
     */
    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_points_day(int group_points_day) {
        this.group_points_day = group_points_day;
    }

    public int getGroup_points_day() {
        return group_points_day;
    }

    public void setGroup_points_week(int group_points_week) {
        this.group_points_week = group_points_week;
    }

    public int getGroup_points_week() {
        return group_points_week;
    }

    public void setGroup_points_month(int group_points_month) {
        this.group_points_month = group_points_month;
    }

    public int getGroup_points_month() {
        return group_points_month;
    }

    public void setGroup_points_jika(int group_points_jika) {
        this.group_points_jika = group_points_jika;
    }

    public int getGroup_points_jika() {
        return group_points_jika;
    }

    public void setGroup_points_bannian(int group_points_bannian) {
        this.group_points_bannian = group_points_bannian;
    }

    public int getGroup_points_bannian() {
        return group_points_bannian;
    }

    public void setGroup_points_year(int group_points_year) {
        this.group_points_year = group_points_year;
    }

    public int getGroup_points_year() {
        return group_points_year;
    }

    public void setGroup_points_free(int group_points_free) {
        this.group_points_free = group_points_free;
    }

    public int getGroup_points_free() {
        return group_points_free;
    }
}
