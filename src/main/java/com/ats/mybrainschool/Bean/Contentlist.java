/*
 * Describes one content item as a plain data record: a numeric id and numeric type, a formatted
 * type label, a name and description, and several text fields naming a file, a URL, an HTML path
 * and yt values. Setters store values exactly as given, so nothing here ties the type number to
 * which of those text fields is filled.
 */
package com.ats.mybrainschool.Bean;

public class Contentlist {

    private String yttitle;
    private String filename;
    private String typeformatted;
    private Integer contentid;
    private String description;
    private String fileurl;
    /**
     * ytembedcode is held as raw text exactly as set, with no escaping or validation in this
     * class.
     */
    private String ytembedcode;
    /**
     * The numeric type and the typeformatted text are separate fields; nothing here keeps them in
     * step, so changing one leaves the other as it was.
     */
    private Integer type;
    private String htmlfilepath;
    private String contentname;

    public String getYttitle() {
        return yttitle;
    }

    public void setYttitle(String yttitle) {
        this.yttitle = yttitle;
    }

    public String getTypeformatted() {
        return typeformatted;
    }

    public void setTypeformatted(String typeformatted) {
        this.typeformatted = typeformatted;
    }

    public Integer getContentid() {
        return contentid;
    }

    public void setContentid(Integer contentid) {
        this.contentid = contentid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getYtembedcode() {
        return ytembedcode;
    }

    public void setYtembedcode(String ytembedcode) {
        this.ytembedcode = ytembedcode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHtmlfilepath() {
        return htmlfilepath;
    }

    public void setHtmlfilepath(String htmlfilepath) {
        this.htmlfilepath = htmlfilepath;
    }

    public String getContentname() {
        return contentname;
    }

    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String toString() {
        // filename is printed last although it is declared second; string fields appear in single
        // quotes and unset ones print as null.
        return "Contentlist{" +
                "yttitle='" + yttitle + '\'' +
                ", typeformatted='" + typeformatted + '\'' +
                ", contentid=" + contentid +
                ", description='" + description + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", ytembedcode='" + ytembedcode + '\'' +
                ", type=" + type +
                ", htmlfilepath='" + htmlfilepath + '\'' +
                ", contentname='" + contentname + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }
}
