/*
 * Describes one list entry with a title, tips, an int image id, a tag, a url, an online flag, an
 * unread count and an added flag, and meets the MultiItemEntity contract through getItemType. The
 * two constructors differ only in whether the online flag is passed, and both take an optional
 * trailing unread count. isonline and isadded start false and notreadcount starts at 0.
 */
package com.hh.zstseller.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public  class ChannelEntity implements MultiItemEntity,Serializable {
    private String title;
    private String tips;
    private int image_id;
    private int tag;
    private String url;
    private boolean isonline = false;
    private int notreadcount = 0;
    private boolean isadded =false;

    @Override
    public String toString() {
        return "ChannelEntity{" +
                "title='" + title + '\'' +
                ", tips='" + tips + '\'' +
                ", image_id=" + image_id +
                ", tag=" + tag +
                ", url='" + url + '\'' +
                ", isonline=" + isonline +
                ", notreadcount=" + notreadcount +
                ", isadded=" + isadded +
                '}';
    }

    /**
     * The parameter order puts tag before image_id. Only the first vararg is used: new
     * ChannelEntity("a", "b", 1, 2, "u", true, 5, 9) gives tag 1, image_id 2, isonline true and
     * notreadcount 5, and ignores 9. With no trailing ints, notreadcount stays 0.
     */
    public ChannelEntity(String title, String tips, int tag, int image_id, String url, boolean isonline, int... i) {
        this.title = title;
        this.tips = tips;
        this.image_id = image_id;
        this.tag = tag;
        this.url = url;
        this.isonline = isonline;
        if (i.length > 0) {
            notreadcount = i[0];
        }
    }

    /**
     * Chosen when the sixth argument is an int or absent rather than a boolean; isonline then
     * stays false.
     */
    public ChannelEntity(String title, String tips, int tag, int image_id, String url, int... i) {
        this.title = title;
        this.tips = tips;
        this.image_id = image_id;
        this.tag = tag;
        this.url = url;
        if (i.length > 0) {
            notreadcount = i[0];
        }
    }


    public int getNotreadcount() {
        return notreadcount;
    }

    public void setNotreadcount(int notreadcount) {
        this.notreadcount = notreadcount;
    }

    public boolean isIsonline() {
        return isonline;
    }

    public void setIsonline(boolean isonline) {
        this.isonline = isonline;
    }
        /**
         * isadded is never set by a constructor, only through this setter.
         */
        public boolean isIsadded() {
            return isadded;
        }

        public void setIsadded(boolean isadded) {
            this.isadded = isadded;
        }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Always 0, so an adapter keyed on item type treats every entry as the same type.
        return 0;
    }

}
