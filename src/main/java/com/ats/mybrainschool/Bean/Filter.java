/*
 * Pairs a filter's numeric id and name with a list of Weekschedule entries, exposed through plain
 * getters and setters.
 */
package com.ats.mybrainschool.Bean;

import java.util.List;

public class Filter {

    /**
     * The list starts as null rather than empty, so callers must check for null before looping
     * over it.
     */
    private List<Weekschedule> weekschedule = null;
    private String filtername;
    private Integer filterid;

    public List<Weekschedule> getWeekschedule() {
        return weekschedule;
    }

    public void setWeekschedule(List<Weekschedule> weekschedule) {
        this.weekschedule = weekschedule;
    }

    public String getFiltername() {
        return filtername;
    }

    public void setFiltername(String filtername) {
        this.filtername = filtername;
    }

    public Integer getFilterid() {
        return filterid;
    }

    public void setFilterid(Integer filterid) {
        this.filterid = filterid;
    }

    @Override
    public String toString() {
        return "Filter{" +
                "weekschedule=" + weekschedule +
                ", filtername='" + filtername + '\'' +
                ", filterid=" + filterid +
                '}';
    }
}
