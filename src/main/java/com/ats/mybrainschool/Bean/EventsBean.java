/*
 * Gson-parsed answer of the events call: a status code and the event list, either of which may
 * stay null.
 */
package com.ats.mybrainschool.Bean;

import java.util.List;

public class EventsBean {

    private Integer status;
    private List<Eventlist> eventlist = null;

    public Integer getStatus() {
        return status;
    }

    public List<Eventlist> getEventlist() {
        return eventlist;
    }
}
