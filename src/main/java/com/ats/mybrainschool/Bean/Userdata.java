/*
 * Holds a user's numeric id, first name, last name and email address, read only through getters;
 * the stored user list JSON uses these same keys.
 */
package com.ats.mybrainschool.Bean;

public class Userdata {

    private Integer userid;
    private String firstname;
    private String lastname;
    private String emailaddress;

    public Integer getUserid() {
        return userid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmailaddress() {
        return emailaddress;
    }
}
