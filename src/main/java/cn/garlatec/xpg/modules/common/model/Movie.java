/*
 * Plain holder for one title, with a getter and a setter for each field and no other logic. The
 * rank item binding reads its pic, name, actor and content. VideoWatchManager stores lists of it
 * as JSON and treats two entries with the same id as one title.
 */
package cn.garlatec.xpg.modules.common.model;

/**
 * A title as the web API lists it; the field names are the JSON keys.
 */
public class Movie {
    /**
     * Identity of a title: collection lists add, remove and test entries by this value alone.
     */
    int id;
    String name;
    String pic;
    String actor;
    String director;
    String area;
    /**
     * An int, so an unset year stays 0.
     */
    int year;
    String className;
    /**
     * Shown as the description text in the rank item.
     */
    String content;
    String state;
    int type_id_1;
    String updateState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType_id_1() {
        return type_id_1;
    }

    public void setType_id_1(int type_id_1) {
        this.type_id_1 = type_id_1;
    }

    public String getUpdateState() {
        return updateState;
    }

    public void setUpdateState(String updateState) {
        this.updateState = updateState;
    }
}
