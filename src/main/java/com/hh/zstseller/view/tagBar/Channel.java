package com.hh.zstseller.view.tagBar;

/**
 * One tab of a navigation bar: an id and the text shown.
 */
public class Channel {
    private final String id;
    private final String name;

    public Channel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
