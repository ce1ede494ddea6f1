/*
 * Holds one schedule entry as a plain record: a week number, a schedule id, and the id and name of
 * a topic, each with a getter and setter.
 */
package com.ats.mybrainschool.Bean;

public class Schedule_ {

    /**
     * weeknum is a nullable Integer with no range check here, so zero, negative or missing week
     * numbers pass through unchanged.
     */
    private Integer weeknum;
    private Integer topicid;
    private Integer scheduleid;
    private String topicname;

    public Integer getWeeknum() {
        return weeknum;
    }

    public void setWeeknum(Integer weeknum) {
        this.weeknum = weeknum;
    }

    public Integer getTopicid() {
        return topicid;
    }

    public void setTopicid(Integer topicid) {
        this.topicid = topicid;
    }

    public Integer getScheduleid() {
        return scheduleid;
    }

    public void setScheduleid(Integer scheduleid) {
        this.scheduleid = scheduleid;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    @Override
    public String toString() {
        return "Schedule_{" +
                "weeknum=" + weeknum +
                ", topicid=" + topicid +
                ", scheduleid=" + scheduleid +
                ", topicname='" + topicname + '\'' +
                '}';
    }
}
