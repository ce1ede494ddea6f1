/*
 * Pairs one user's api key with that user's Userdata details.
 */
package com.ats.mybrainschool.Bean;

public class Userlist {

    private String apikey;
    private Userdata userdata;

    public String getApikey() {
        return apikey;
    }

    public Userdata getUserdata() {
        return userdata;
    }
}
