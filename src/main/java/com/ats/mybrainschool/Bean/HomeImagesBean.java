/*
 * Response type of getHomeImages in InterfaceApi: a numeric status plus three lists of
 * Funfactlist, Bannerimglist and Eventlist items, each read and replaced through plain getters and
 * setters.
 */
package com.ats.mybrainschool.Bean;

import java.util.List;

public class HomeImagesBean {

    /**
     * All three lists start as null, not empty, so their getters return null until set and callers
     * need a null check before iterating.
     */
    private List<Funfactlist> funfactlist = null;

    private List<Bannerimglist> bannerimglist = null;
    /**
     * Status is a nullable Integer; unboxing it while unset throws NullPointerException.
     */
    private Integer status;
    private List<Eventlist> eventlist = null;

    public List<Funfactlist> getFunfactlist() {
        return funfactlist;
    }

    public void setFunfactlist(List<Funfactlist> funfactlist) {
        this.funfactlist = funfactlist;
    }

    public List<Bannerimglist> getBannerimglist() {
        return bannerimglist;
    }

    public void setBannerimglist(List<Bannerimglist> bannerimglist) {
        this.bannerimglist = bannerimglist;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Eventlist> getEventlist() {
        return eventlist;
    }

    public void setEventlist(List<Eventlist> eventlist) {
        this.eventlist = eventlist;
    }

    @Override
    public String toString() {
        return "HomeImagesBean{" +
                "funfactlist=" + funfactlist +
                ", bannerimglist=" + bannerimglist +
                ", status=" + status +
                ", eventlist=" + eventlist +
                '}';
    }

}
