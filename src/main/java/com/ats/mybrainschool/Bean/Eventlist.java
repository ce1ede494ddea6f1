/*
 * Holds one event's image url, file name and start date; Gson fills the fields by name and
 * EventsFragment reads name and date.
 */
package com.ats.mybrainschool.Bean;

public class Eventlist {

    private String imageurl;
    private String filename;
    private String startdate;

    public String getImageurl() {
        return imageurl;
    }

    public String getFilename() {
        return filename;
    }

    public String getStartdate() {
        return startdate;
    }
}
