/*
 * Holds the result of a user lookup as plain data. The outer object carries a message, a numeric
 * state, an image path and one nested DataBean that holds the user record itself. Nothing here
 * computes or validates anything. Each field is written only through its setter and read back
 * unchanged through its getter, so whatever fills the object decides every value. Reaching any
 * user field goes through getData, which returns null until setData has run, so that step needs a
 * null check.
 */
package com.hh.zstseller.Bean;

public class SeartchUserBean {

    private String msg;
    private DataBean data;
    /**
     * Primitive int, so a state that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int state;
    /**
     * This path sits on the outer object, not inside DataBean, so it is separate from the record's
     * ico field. Nothing in this class joins or resolves the two.
     */
    private String imgContentPath;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is. Later changes made to that same DataBean object show
     * through getData, and passing null clears the record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImgContentPath() {
        return imgContentPath;
    }

    public void setImgContentPath(String imgContentPath) {
        this.imgContentPath = imgContentPath;
    }

    /**
     * Static nested class, so it can be built without an outer SeartchUserBean; the outer one
     * holds at most one of these through data. Fields keep Java defaults until set: int reads 0,
     * double reads 0.0, and String and Object read null. No field depends on another, and no
     * setter checks ranges or formats.
     */
    public static class DataBean {

        private String agentId;
        private int agentMemberLevel;
        private String bindAgentId;
        private int cardAdvertId;
        private String cardnum;
        /**
         * The time-named fields here and below (createtime, logintime, modifytime, pretime,
         * memberExpiryDate) are int. Each therefore holds only -2,147,483,648 to 2,147,483,647,
         * and this class attaches no unit or time zone to them.
         */
        private int createtime;
        private String device;
        private int devicetype;
        private String geTuiId;
        private int goodsShowCount;
        private String ico;
        /**
         * The record id is a String, while ShopActivityInfoBean.DataBean uses an int id. Compare
         * these ids with equals, not ==, and do not mix the two kinds without converting.
         */
        private String id;
        private String imAccount;
        private String indirectInviterId;
        private String integralBarCode;
        private int inviteQrExpiryTtime;
        /**
         * The int spelled inviteQrExpiryTtime above and this refresh value are independent.
         * Nothing here orders them or checks one against the other.
         */
        private int inviteQrRefreshTime;
        private String inviterId;
        /**
         * Held as an int, not a boolean, and read through getIsShowTourismCardGuide. Callers
         * compare it against a number, and this class defines no constant for which number means
         * what.
         */
        private int isShowTourismCardGuide;
        private String jfUserId;
        /**
         * Typed Object, like longitude and usercallpackageid below, so any value can be stored. A
         * reader must check instanceof before casting: a Double stored here reads back as Object,
         * and casting it to String throws ClassCastException.
         */
        private Object latitude;
        private int logintime;
        private int logonCount;
        private Object longitude;
        private int memberExpiryDate;
        private int memberScale;
        private String mineInviteQrUrl;
        private int modifytime;
        private String nick;
        private String openId;
        private int openidType;
        private String password;
        private String phone;
        private int pretime;
        /**
         * realTraffic and virtualTraffic are two independent doubles. Nothing here sums them or
         * keeps one tied to the other.
         */
        private double realTraffic;
        private String regCardnum;
        private int registeSource;
        private String shopId;
        private String signature;
        /**
         * The record's own state, separate from the outer state field on SeartchUserBean. Setting
         * one never changes the other.
         */
        private int state;
        private int teamMembers;
        private String ticket;
        /**
         * totalmoney and totalreward are binary doubles. Adding 0.1 and 0.2 yields
         * 0.30000000000000004, so sums built from these values may need rounding before they are
         * shown.
         */
        private double totalmoney;
        private double totalreward;
        private int tourismCardActivationCount;
        /**
         * The accessor names follow this field's spelling (getTourismCardConut,
         * setTourismCardConut), so callers must use that exact spelling. Renaming the field alone
         * leaves the accessors still using the old spelling.
         */
        private int tourismCardConut;
        private int tourismCardGuideDate;
        private int userRole;
        private int userType;
        private Object usercallpackageid;
        private String username;
        private String version;
        private double virtualTraffic;
        private String wxNick;
        private String wxServiceNumOpenId;
        private String wxUnionId;

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public int getAgentMemberLevel() {
            return agentMemberLevel;
        }

        public void setAgentMemberLevel(int agentMemberLevel) {
            this.agentMemberLevel = agentMemberLevel;
        }

        public String getBindAgentId() {
            return bindAgentId;
        }

        public void setBindAgentId(String bindAgentId) {
            this.bindAgentId = bindAgentId;
        }

        public int getCardAdvertId() {
            return cardAdvertId;
        }

        public void setCardAdvertId(int cardAdvertId) {
            this.cardAdvertId = cardAdvertId;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public String getGeTuiId() {
            return geTuiId;
        }

        public void setGeTuiId(String geTuiId) {
            this.geTuiId = geTuiId;
        }

        public int getGoodsShowCount() {
            return goodsShowCount;
        }

        public void setGoodsShowCount(int goodsShowCount) {
            this.goodsShowCount = goodsShowCount;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public String getIndirectInviterId() {
            return indirectInviterId;
        }

        public void setIndirectInviterId(String indirectInviterId) {
            this.indirectInviterId = indirectInviterId;
        }

        public String getIntegralBarCode() {
            return integralBarCode;
        }

        public void setIntegralBarCode(String integralBarCode) {
            this.integralBarCode = integralBarCode;
        }

        public int getInviteQrExpiryTtime() {
            return inviteQrExpiryTtime;
        }

        public void setInviteQrExpiryTtime(int inviteQrExpiryTtime) {
            this.inviteQrExpiryTtime = inviteQrExpiryTtime;
        }

        public int getInviteQrRefreshTime() {
            return inviteQrRefreshTime;
        }

        public void setInviteQrRefreshTime(int inviteQrRefreshTime) {
            this.inviteQrRefreshTime = inviteQrRefreshTime;
        }

        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }

        public int getIsShowTourismCardGuide() {
            return isShowTourismCardGuide;
        }

        public void setIsShowTourismCardGuide(int isShowTourismCardGuide) {
            this.isShowTourismCardGuide = isShowTourismCardGuide;
        }

        public String getJfUserId() {
            return jfUserId;
        }

        public void setJfUserId(String jfUserId) {
            this.jfUserId = jfUserId;
        }

        /**
         * Returns the stored Object unchanged and null if never set. The instanceof check has to
         * happen at the caller.
         */
        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public int getLogintime() {
            return logintime;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        public int getLogonCount() {
            return logonCount;
        }

        public void setLogonCount(int logonCount) {
            this.logonCount = logonCount;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public int getMemberExpiryDate() {
            return memberExpiryDate;
        }

        public void setMemberExpiryDate(int memberExpiryDate) {
            this.memberExpiryDate = memberExpiryDate;
        }

        public int getMemberScale() {
            return memberScale;
        }

        public void setMemberScale(int memberScale) {
            this.memberScale = memberScale;
        }

        public String getMineInviteQrUrl() {
            return mineInviteQrUrl;
        }

        public void setMineInviteQrUrl(String mineInviteQrUrl) {
            this.mineInviteQrUrl = mineInviteQrUrl;
        }

        public int getModifytime() {
            return modifytime;
        }

        public void setModifytime(int modifytime) {
            this.modifytime = modifytime;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public int getOpenidType() {
            return openidType;
        }

        public void setOpenidType(int openidType) {
            this.openidType = openidType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPretime() {
            return pretime;
        }

        public void setPretime(int pretime) {
            this.pretime = pretime;
        }

        public double getRealTraffic() {
            return realTraffic;
        }

        public void setRealTraffic(double realTraffic) {
            this.realTraffic = realTraffic;
        }

        public String getRegCardnum() {
            return regCardnum;
        }

        public void setRegCardnum(String regCardnum) {
            this.regCardnum = regCardnum;
        }

        public int getRegisteSource() {
            return registeSource;
        }

        public void setRegisteSource(int registeSource) {
            this.registeSource = registeSource;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Reads the record-level state, not the envelope's. The call chain getData().getState()
         * picks this one.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTeamMembers() {
            return teamMembers;
        }

        public void setTeamMembers(int teamMembers) {
            this.teamMembers = teamMembers;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public double getTotalreward() {
            return totalreward;
        }

        public void setTotalreward(double totalreward) {
            this.totalreward = totalreward;
        }

        public int getTourismCardActivationCount() {
            return tourismCardActivationCount;
        }

        public void setTourismCardActivationCount(int tourismCardActivationCount) {
            this.tourismCardActivationCount = tourismCardActivationCount;
        }

        public int getTourismCardConut() {
            return tourismCardConut;
        }

        public void setTourismCardConut(int tourismCardConut) {
            this.tourismCardConut = tourismCardConut;
        }

        public int getTourismCardGuideDate() {
            return tourismCardGuideDate;
        }

        public void setTourismCardGuideDate(int tourismCardGuideDate) {
            this.tourismCardGuideDate = tourismCardGuideDate;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public Object getUsercallpackageid() {
            return usercallpackageid;
        }

        public void setUsercallpackageid(Object usercallpackageid) {
            this.usercallpackageid = usercallpackageid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public double getVirtualTraffic() {
            return virtualTraffic;
        }

        public void setVirtualTraffic(double virtualTraffic) {
            this.virtualTraffic = virtualTraffic;
        }

        public String getWxNick() {
            return wxNick;
        }

        public void setWxNick(String wxNick) {
            this.wxNick = wxNick;
        }

        public String getWxServiceNumOpenId() {
            return wxServiceNumOpenId;
        }

        public void setWxServiceNumOpenId(String wxServiceNumOpenId) {
            this.wxServiceNumOpenId = wxServiceNumOpenId;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }

        public void setWxUnionId(String wxUnionId) {
            this.wxUnionId = wxUnionId;
        }
    }
}
