/*
 * Holds one answer option as a plain getter and setter record: a numeric id, a numeric selection
 * flag, and three text fields for the typed value, the name and the field name.
 */
package com.ats.mybrainschool.Bean;

public class Answerlist {

    private Integer answerid;
    /**
     * The selection flag is a nullable Integer rather than a boolean, so callers compare its value
     * themselves and must handle null.
     */
    private Integer isselected;
    private String inputvalue;
    private String name;
    private String fieldname;

    public Integer getAnswerid() {
        return answerid;
    }

    public void setAnswerid(Integer answerid) {
        this.answerid = answerid;
    }

    public Integer getIsselected() {
        return isselected;
    }

    public void setIsselected(Integer isselected) {
        this.isselected = isselected;
    }

    public String getInputvalue() {
        return inputvalue;
    }

    public void setInputvalue(String inputvalue) {
        this.inputvalue = inputvalue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    @Override
    public String toString() {
        return "Answerlist{" +
                "answerid=" + answerid +
                ", isselected=" + isselected +
                ", inputvalue='" + inputvalue + '\'' +
                ", name='" + name + '\'' +
                ", fieldname='" + fieldname + '\'' +
                '}';
    }
}
