/*
 * Holds an image link and a target link as plain strings, each starting as an empty string rather
 * than null.
 */
package com.hh.zstseller.Bean;

public class ADInfo {

    String imghref = "";
    String targethref = "";

    public String getImghref() {
        return imghref;
    }

    public void setImghref(String imghref) {
        this.imghref = imghref;
    }

    public String getTargethref() {
        return targethref;
    }

    public void setTargethref(String targethref) {
        this.targethref = targethref;
    }
}
