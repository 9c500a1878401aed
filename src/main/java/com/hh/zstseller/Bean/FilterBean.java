package com.hh.zstseller.Bean;

import java.io.Serializable;

/**
 * One choice of a member filter (row 0 is "全部"): its label, the value sent to the server and
 * whether it is checked.
 */
public class FilterBean implements Serializable {

    private String title;
    private String value;
    private boolean checked;

    public FilterBean(String title, String value, boolean checked) {
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
