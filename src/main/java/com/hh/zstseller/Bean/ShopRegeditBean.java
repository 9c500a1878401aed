package com.hh.zstseller.Bean;

import com.google.gson.JsonElement;

/**
 * The registration data a web page stored under "order_info"; info goes back to the page as it
 * came.
 */
public class ShopRegeditBean {

    private JsonElement info;

    public JsonElement getInfo() {
        return info;
    }
}
