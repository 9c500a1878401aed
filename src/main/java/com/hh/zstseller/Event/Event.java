/*
 * Groups many small message types as static nested classes of Event, so each can be built with new
 * Event.X(...) without an Event instance. Many have no members and carry meaning only through
 * their type; the rest wrap a few values set in a constructor and read back through getters. None
 * of them does any work or validation: values are stored as passed, object and list references are
 * shared rather than copied, and fields skipped by a shorter constructor keep their Java defaults
 * or initializers. Where a class has no setter, its package-private field can still be changed by
 * code in the same package.
 */
package com.hh.zstseller.Event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Bean.EditNewsBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Bean.StoreListBean;
import com.hh.zstseller.Bean.TotaInfoBean;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.newpash.adapter.EditNewsadapter;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.ArrayList;

public class Event {
    /**
     * 频道添加事件
     */
    public static class RefreshAdded {
        /**
         * The channel reference is held as passed, so a receiver that changes it changes the
         * sender's object too.
         */
        private ChannelEntity item;

        public RefreshAdded(ChannelEntity item) {
            this.item = item;
        }

        public ChannelEntity getItem() {
            return item;
        }

        public void setItem(ChannelEntity item) {
            this.item = item;
        }
    }

    /**
     * 频道删除事件
     */
    public static class RefreshReMove {
        /**
         * Same shape as RefreshAdded; only the type tells a receiver whether the channel was added
         * or removed.
         */
        private ChannelEntity item;

        public RefreshReMove(ChannelEntity item) {
            this.item = item;
        }

        public ChannelEntity getItem() {
            return item;
        }

        public void setItem(ChannelEntity item) {
            this.item = item;
        }
    }

    /**
     * Empty marker type; receivers can tell these events apart only by their class.
     */
    public static class ToolRefreshFinish {
    }

    /**
     * 更新升级弹框
     */
    public static class updateVersionEvent {

        public updateVersionEvent() {
        }
    }

    public static class updateExtendBannerEvent {

        public updateExtendBannerEvent() {
        }
    }

    public static class onItemBannerEvent {

        /**
         * Package-private with no setter, so only the constructor or same-package code sets the
         * path.
         */
        String filePath;

        public onItemBannerEvent(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    public static class UpDataDownLoadProgress {

        /**
         * Stored unchanged; nothing clamps it to a percentage range.
         */
        private int progress;

        public UpDataDownLoadProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    public static class RefreshAD {
    }

    public static class RefreshCard {
    }

    public static class RefreshCutPriceList {
    }

    /**
     * 更新分享卡片状态
     */
    public static class UpdataShareCardState {
        /**
         * The only constructor takes the id and the state together, so neither can be left at its
         * default.
         */
        private int shareCardId;
        private int state;

        public UpdataShareCardState(int shareCardId, int state) {
            this.shareCardId = shareCardId;
            this.state = state;
        }

        public int getShareCardId() {
            return shareCardId;
        }

        public void setShareCardId(int shareCardId) {
            this.shareCardId = shareCardId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }


    public static class RefreshIntegral {
    }

    /**
     * 刷新店铺列表
     */
    public static class RefreshStoreList {
    }

    /**
     * 刷新店铺信息
     */
    public static class RefreshShopInfo {
    }

    /**
     * 选择图片
     */
    public static class SelectPhoto {

        /**
         * The no-argument constructor leaves isedit false and index 0, so a receiver cannot tell
         * that default from an explicit non-edit request for index 0.
         */
        private boolean isedit = false;
        private int index;

        public SelectPhoto() {
        }

        public SelectPhoto(boolean isedit, int index) {
            this.isedit = isedit;
            this.index = index;
        }

        public boolean isIsedit() {
            return isedit;
        }

        public void setIsedit(boolean isedit) {
            this.isedit = isedit;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }


    /**
     * 删除图片
     */
    public static class DelectPhoto {

        /**
         * Null when the no-argument constructor is used; receivers must check before using the
         * item.
         */
        private UpLoadImgBean item;

        public DelectPhoto() {
        }

        public DelectPhoto(UpLoadImgBean item) {
            this.item = item;
        }

        public UpLoadImgBean getItem() {
            return item;
        }

        public void setItem(UpLoadImgBean item) {
            this.item = item;
        }
    }


    /**
     * 文本框拖拽
     */
    public static class DragItem {

        /**
         * Declared as the general RecyclerView.ViewHolder so either holder type from the
         * constructors can be stored; getPostion returns it as that base type, so receivers must
         * cast to reach subclass members.
         */
        private RecyclerView.ViewHolder postion;


        public RecyclerView.ViewHolder getPostion() {
            return postion;
        }

        /**
         * Accepts only the ui.base.adapter ViewHolder, while the constructors also accept
         * EditNewsadapter.ItemViewHolder; both must be RecyclerView.ViewHolder subtypes for the
         * assignment to compile.
         */
        public void setPostion(ViewHolder postion) {
            this.postion = postion;
        }

        public DragItem(EditNewsadapter.ItemViewHolder postion) {
            this.postion = postion;
        }

        public DragItem(ViewHolder postion) {
            this.postion = postion;
        }

        /**
         * Leaves postion null until setPostion is called.
         */
        public DragItem() {
        }
    }

    public static class DragItemOK {

        public DragItemOK() {
        }
    }

    public static class AddNewItem {

        private View view;
        private int postion;

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        /**
         * Leaves postion at 0, the same value as an explicit first position.
         */
        public AddNewItem(View view) {
            this.view = view;
        }
        public AddNewItem(View view,int postion) {
            this.view = view;
            this.postion=postion;
        }
    }

    public static class EditNewImg {

        private View view;
        private EditNewsBean item;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        /**
         * Leaves item null; use the two-argument form when the receiver needs the bean.
         */
        public EditNewImg(View view) {
            this.view = view;
        }

        public EditNewImg(View view,EditNewsBean item) {
            this.view = view;
            this.item=item;
        }

        public EditNewsBean getItem() {
            return item;
        }

        public void setItem(EditNewsBean item) {
            this.item = item;
        }
    }

    public static class EditNewContent {

        private View view;
        private EditNewsBean item;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        /**
         * Mirrors EditNewImg; the one-argument form leaves item null.
         */
        public EditNewContent(View view) {
            this.view = view;
        }

        public EditNewContent(View view,EditNewsBean item) {
            this.view = view;
            this.item=item;
        }

        public EditNewsBean getItem() {
            return item;
        }

        public void setItem(EditNewsBean item) {
            this.item = item;
        }
    }

    public static class SelectAddContent {
        private  int type;

        public SelectAddContent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class SelectRichTextType {
        /**
         * The only constructor always replaces these initializers, so all three flags come from
         * the caller and may be any mix of true and false.
         */
        private boolean isb=false;
        private boolean isi=false;
        private boolean isu=false;

        public SelectRichTextType(boolean isb, boolean isi, boolean isu) {
            this.isb = isb;
            this.isi = isi;
            this.isu = isu;
        }

        public boolean isIsb() {
            return isb;
        }

        public void setIsb(boolean isb) {
            this.isb = isb;
        }

        public boolean isIsi() {
            return isi;
        }

        public void setIsi(boolean isi) {
            this.isi = isi;
        }

        public boolean isIsu() {
            return isu;
        }

        public void setIsu(boolean isu) {
            this.isu = isu;
        }
    }

    public static class SelectRichTextSize {
        /**
         * Nothing forces exactly one size flag to be true; all three, or none, can be set at once.
         */
        private boolean issa=false;
        private boolean isma=false;
        private boolean isla=false;

        public SelectRichTextSize(boolean issa, boolean isma, boolean isla) {
            this.issa = issa;
            this.isma = isma;
            this.isla = isla;
        }

        public boolean isIssa() {
            return issa;
        }

        public void setIssa(boolean issa) {
            this.issa = issa;
        }

        public boolean isIsma() {
            return isma;
        }

        public void setIsma(boolean isma) {
            this.isma = isma;
        }

        public boolean isIsla() {
            return isla;
        }

        public void setIsla(boolean isla) {
            this.isla = isla;
        }
    }

    public static class SelectRichTextJustity {
        /**
         * The only constructor overwrites this initializer, so the stored code is always the
         * caller's value.
         */
        private int justifytype=0;

        public SelectRichTextJustity(int justifytype) {
            this.justifytype = justifytype;
        }

        public int getJustifytype() {
            return justifytype;
        }

        public void setJustifytype(int justifytype) {
            this.justifytype = justifytype;
        }
    }

    public static class SelectRichTextPrefix {
        /**
         * Same pattern as SelectRichTextJustity: the only constructor replaces the 0 default.
         */
        private int prefixtype=0;

        public SelectRichTextPrefix(int prefixtype) {
            this.prefixtype = prefixtype;
        }

        public int getPrefixtype() {
            return prefixtype;
        }

        public void setPrefixtype(int prefixtype) {
            this.prefixtype = prefixtype;
        }
    }

    public static class SelectRichTextColor {
        /**
         * Stored as a plain int with no conversion or check.
         */
        private int color;

        public SelectRichTextColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    public static class ReFreshNewsList {
    }

    public static class ReFreshNewsEdit {
        /**
         * Package-private; the receiver gets the same bean object the sender passed.
         */
        EditNewsBean item;

        public ReFreshNewsEdit(EditNewsBean item) {
            this.item = item;
        }

        public EditNewsBean getItem() {
            return item;
        }

        public void setItem(EditNewsBean item) {
            this.item = item;
        }
    }

    /**
     * 登录回调事件
     */
    public static class loginResultEvent {

        int result;
        String info;

        /**
         * Leaves info null; result has no setter, so outside this package it is fixed once the
         * event is built.
         */
        public loginResultEvent(int result) {
            this.result = result;
        }

        public loginResultEvent(int result, String info) {
            this.result = result;
            this.info = info;
        }

        public int getResult() {
            return result;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * 登录token失效
     */
    public static class tokenAbateEvent {

        /**
         * No setter, so the message is set once in the constructor.
         */
        String msg;

        public tokenAbateEvent(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 网络状态改变消息
     */
    public static class netStateEvent {

        /**
         * Raw int state with no mapping or range check here.
         */
        int state;

        public netStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * IM连接失败消息
     */
    public static class imFailedConnectEvent {

        /**
         * Kept exactly as passed; this class gives no meaning to particular ids.
         */
        int errorId;

        public imFailedConnectEvent(int errorId) {
            this.errorId = errorId;
        }

        public int getErrorId() {
            return errorId;
        }
    }

    /**
     * 系统推送消息
     */
    public static class systemPushEvent {

        public systemPushEvent() {
        }
    }

    public static class UpdataShopActivity {
    }

    /**
     * 客服消息事件
     */
    public static class serviceMsgEvent {
    }

    public static class maininfoChangeEvent {

        /**
         * The constructor always replaces the null initializer, so getBean returns whatever was
         * passed, null included.
         */
        TotaInfoBean bean = null;

        public maininfoChangeEvent(TotaInfoBean bean) {
            this.bean = bean;
        }

        public TotaInfoBean getBean() {
            return bean;
        }
    }


    /**
     * 修改名字
     */
    public static class updateUserName {

        String name;

        public updateUserName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 删除群
     */
    public static class deleteGroupEvent {
        String groupId;

        public deleteGroupEvent(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    public static class updateMemberFinishEvent {
        /**
         * The constructor argument always overwrites the false initializer.
         */
        boolean isUpdate = false;

        public updateMemberFinishEvent(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public boolean isUpdate() {
            return isUpdate;
        }
    }

    public static class updateMemberList {
        /**
         * Same as updateMemberFinishEvent: the constructor argument alone decides the flag.
         */
        boolean isSucess = false;

        public updateMemberList(boolean isSucess) {
            this.isSucess = isSucess;
        }

        public boolean isSucess() {
            return isSucess;
        }
    }

    public static class selectTime {
        /**
         * Times are kept as strings with no parsing, so any format, or an end before the start,
         * passes through unchanged.
         */
        private String starttime;
        private String endtime;

        public selectTime(String starttime, String endtime) {
            this.starttime = starttime;
            this.endtime = endtime;
        }


        /**
         * Leaves both times null until the setters are called.
         */
        public selectTime() {
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }

    /**
     * 删除VIP
     */
    public static class ReMoveVipBean {
        /**
         * Holds the caller's MemberBean reference, not a copy.
         */
        private MemberBean bean;

        public MemberBean getBean() {
            return bean;
        }

        public void setBean(MemberBean bean) {
            this.bean = bean;
        }

        public ReMoveVipBean(MemberBean bean) {
            this.bean = bean;
        }
    }

    /**
     * 关闭店铺类型
     */
    public static class CloseShopType {
    }

    /**
     * 关闭弹框
     */
    public static class CloseDiaEvent {
    }

    /**
     * 选择卡券类型
     */
    public static class ChooseCardType {
        /**
         * Plain int; no set of allowed card types is enforced here.
         */
        private int cardtype;

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public ChooseCardType(int cardtype) {
            this.cardtype = cardtype;
        }
    }

    /**
     * 选择门店列表
     */
    public static class SaveStoreEvent {
        /**
         * The list is shared, not copied, so later changes by the sender are visible to whoever
         * holds the event.
         */
        private ArrayList<StoreListBean.DataBean> datalist;

        public SaveStoreEvent(ArrayList<StoreListBean.DataBean> datalist) {
            this.datalist = datalist;
        }

        public ArrayList<StoreListBean.DataBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(ArrayList<StoreListBean.DataBean> datalist) {
            this.datalist = datalist;
        }
    }

    public static class reFreshCash {
    }

    public static class reFreshCashFinish {
    }

    public static class qrResultEvent {
        /**
         * The constructor always replaces the null initializer.
         */
        String url = null;

        public qrResultEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }


    public static class updataMainUnRead {
    }

    /**
     * 添加成员
     */
    public static class addMembersEvent {
        /**
         * The members arrive as one string; this class does not split or parse it.
         */
        String members;

        public addMembersEvent(String members) {
            this.members = members;
        }

        public String getMembers() {
            return members;
        }
    }

    /**
     * 更新成员数量
     */
    public static class updateMemberCounts {

        /**
         * The constructor always replaces the 0 initializer, so a negative count is kept as given.
         */
        int members = 0;

        public updateMemberCounts(int members) {
            this.members = members;
        }

        public int getMembers() {
            return members;
        }
    }

    public static class newMemberCounts {

        /**
         * The constructor argument replaces this initializer, so passing null leaves members null.
         */
        String members = "";

        public newMemberCounts(String members) {
            this.members = members;
        }

        public String getMembers() {
            return members;
        }
    }

    public static class updateMainInfo {
    }

    public static class updateMainMeb {
    }

    public static class CheckAmmountView {
    }

    /**
     * 过滤数据
     */
    public static class TransFilterParams {
        /**
         * Package-private with only a getter, named getfBean; the filter bean is shared with the
         * sender.
         */
        FilterMemberBean fBean;

        public TransFilterParams(FilterMemberBean fBean) {
            this.fBean = fBean;
        }

        public FilterMemberBean getfBean() {
            return fBean;
        }
    }


    /**
     * pop列表选择的数据
     */
    public static class PopChooseEvent {
        int type;
        /**
         * Stays false when the one-argument constructor is used.
         */
        boolean isbuycard=false;

        public PopChooseEvent(int type) {
            this.type = type;
        }

        public PopChooseEvent(int type,boolean isbuycard) {
            this.type = type;
            this.isbuycard=isbuycard;
        }

        public boolean isIsbuycard() {
            return isbuycard;
        }

        public void setIsbuycard(boolean isbuycard) {
            this.isbuycard = isbuycard;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 选择成员类型
     */
    public static class PopChooseTypeEvent {
        /**
         * PopChooseTypeEvent and PopChooseStateEvent have the same shape; only the class tells
         * which choice the int refers to.
         */
        private int type;

        public PopChooseTypeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * 选择成员状态
     */
    public static class PopChooseStateEvent {
        private int type;

        public PopChooseStateEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class PopChooseTimeEvent {
        /**
         * Same string-time pattern as selectTime, but with no no-argument constructor, so both
         * values must be given up front.
         */
        private String starttime;
        private String endtime;

        public PopChooseTimeEvent(String starttime, String endtime) {
            this.starttime = starttime;
            this.endtime = endtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }


    public static class RefreshTime {
    }

    public static class PaySuccessEvent {
    }

    public static class ToReLogin {
    }

    public static class RefreshOrderList {
    }
}
