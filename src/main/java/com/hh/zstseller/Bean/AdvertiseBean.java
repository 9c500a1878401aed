/*
 * Pairs a url string with an infotext string; the only constructor requires both, so there is no
 * way to create one without arguments.
 */
package com.hh.zstseller.Bean;

public class AdvertiseBean {

    private String url ;
    private String infotext ;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfotext() {
        return infotext;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public AdvertiseBean( String url, String infotext) {
        this.url = url;
        this.infotext = infotext;
    }

}
