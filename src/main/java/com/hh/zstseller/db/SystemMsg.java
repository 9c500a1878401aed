/*
 * Holds one row of SYSTEM_MSG and also serves as a list item whose view type comes from mediaType.
 * SystemMsgDao fills it through the full constructor when reading and takes its values back
 * through the getters when binding. id stays null until an insert writes the new row id into it.
 * Every field other than id is a string, including createDate and createTime, so any SQL ordering
 * on them compares text, not numbers.
 */
package com.hh.zstseller.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A system push message kept per user and push type (table SYSTEM_MSG). msgId is unique, so
 * insertOrReplace of a message fetched again replaces its row. The item type is the mediaType.
 */
public class SystemMsg implements MultiItemEntity {
    /**
     * id is the local row id, null before the first insert and separate from msgId.
     */
    private Long id;
    private String msgId;
    private String userId;
    private String pushType;
    private String shopId;
    private String company;
    private String coverPhoto;
    private String createDate;
    private String createTime;
    private String mediaType;
    private String remark;
    private String shareIcoUrl;
    private String title;
    private String url;

    /**
     * The argument order follows the column order of SYSTEM_MSG, which is the order
     * SystemMsgDao.readEntity passes them in.
     */
    public SystemMsg(Long id, String msgId, String userId, String pushType, String shopId, String company, String coverPhoto, String createDate, String createTime, String mediaType, String remark, String shareIcoUrl, String title, String url) {
        this.id = id;
        this.msgId = msgId;
        this.userId = userId;
        this.pushType = pushType;
        this.shopId = shopId;
        this.company = company;
        this.coverPhoto = coverPhoto;
        this.createDate = createDate;
        this.createTime = createTime;
        this.mediaType = mediaType;
        this.remark = remark;
        this.shareIcoUrl = shareIcoUrl;
        this.title = title;
        this.url = url;
    }

    public SystemMsg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShareIcoUrl() {
        return shareIcoUrl;
    }

    public void setShareIcoUrl(String shareIcoUrl) {
        this.shareIcoUrl = shareIcoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        // mediaType is text, so it is parsed on each call. "2" gives 2, while null, "", " 2" or
        // "abc" throw NumberFormatException and fall back to type 0.
        try {
            return Integer.parseInt(mediaType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
