/*
 * Holds one url string, read only through getUrl; nothing here assigns it.
 */
package com.ats.mybrainschool.Bean;

public class Bannerimglist {

    private String url;

    public String getUrl() {
        return url;
    }
}
