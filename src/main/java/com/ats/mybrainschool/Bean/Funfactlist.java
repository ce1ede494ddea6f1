/*
 * Holds one fun fact's image url and its title, readable only through getters.
 */
package com.ats.mybrainschool.Bean;

public class Funfactlist {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
