package com.hh.zstseller.untils.http.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class FileForm {
    private String name;
    private Context mContext;
    private String value;
    private int id;

    public FileForm(Context mContext, String name, String value, int id) {
        this.name = name;
        this.value = value;
        this.id = id;
        this.mContext = mContext;
    }

    /**
     * Decodes the drawable resource named by id and re-encodes it as PNG on every
     * call. No bytes are kept between calls.
     */
    public byte[] getValue() {
        byte[] by;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.decodeResource(mContext.getResources(), id).compress(Bitmap.CompressFormat.PNG, 100, baos);
        by = baos.toByteArray();
        return by;
    }


    public String getFileName() {
        return "logo.png";
    }

    public String getName() {
        return name;
    }

    public String getMineType() {
        return "image/png";
    }
}
