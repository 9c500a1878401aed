/*
 * Builds and submits a new card-coupon campaign for the shop in one of three modes, read from the
 * intent's "type" extra (0, 1 or 2), each showing a different part of the form. Stores, picked
 * members and member-filter conditions come back through onActivityResult, and dates come from
 * DatePickerDialogs whose choices are routed through mHandler into the text views and timestamps.
 * Picked members and condition tags are shown as MemberBean items in one SelectVipadapter, which
 * an EventBus event can shrink. On submit, addnewactivity validates the form, builds comma-joined
 * id lists and hands everything to addcard, which posts it through UrlHandle and closes the screen
 * on success.
 */
package com.hh.zstseller.cardactivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.adapter.SelectVipadapter;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.NestedRecyclerView;
import com.hh.zstseller.ui.base.flowlayout.FlowLayoutManager;
import com.hh.zstseller.ui.base.flowlayout.SpaceItemDecoration;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Form state lives in the fields below; initView must run before any click or result handler,
 * because those use adapter and shopStores, which it creates.
 */
public class AddCardActivity extends BaseActivity {

    /**
     * Sent to the server as-is; alowedaddused sets 0 for the off-line option and 1 for the on-line
     * option, and 0 is kept if neither is tapped.
     */
    private int isAllowSuperposition = 0;//可否叠加使用
    private DatePickerDialog startdatapick;
    private DatePickerDialog enddatapick;
    /**
     * Set by mHandler from the picked start date and compared with endtime at submit; it stays 0
     * until a date is chosen.
     */
    private long starttime = 0;//开始时间
    private final int SELECT_STORE_CODE = 25;//请求码
    /**
     * Starts with the shop's own store from initView and is replaced by the store picker's result;
     * its ids become the shop id list sent by addcard.
     */
    private ArrayList<ShopStores> shopStores;
    private long endtime = 0;


    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView reghttext;
    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.endtime)
    TextView endtimeText;
    @BindView(R.id.activity_add_card_selectshop)
    TextView selectshoptext;
    @BindView(R.id.activity_add_card_enter_condition)
    EditText  remark;
    @BindView(R.id.activity_add_card_consumemoney)
    EditText consumemoney;
    @BindView(R.id.activity_add_card_cardname)
    EditText cardname;
    @BindView(R.id.activity_add_card_cardnum)
    EditText cardnum;
    @BindView(R.id.activity_add_card_couponmoney)
    EditText couponmoney;
    @BindView(R.id.activity_add_card_validReceiveDays)
    EditText validday;
    @BindView(R.id.activity_type_on_line)
    TextView onlinetype;
    @BindView(R.id.activity_type_off_line)
    TextView offlinetype;
    @BindView(R.id.starttime)
    TextView starttimeText;
    @BindView(R.id.card_num_layout)
    RelativeLayout cardnumlayout;
    @BindView(R.id.activity_add_card_layout_select_vip)
    RelativeLayout selectviplayout;
    @BindView(R.id.activity_add_card_layout_condition)
    RelativeLayout conditionlayout;
    @BindView(R.id.activity_add_card_select_svip_list)
    NestedRecyclerView sviplist;
    @BindView(R.id.activity_add_card_type_img)
    ImageView cardtypeimg;

    private SelectVipadapter adapter;
    public final int DAILOG_DATE_RESULT = 2;//日期对话框


    /**
     * Created at field init on the activity's thread, so messages and runnables posted to it run
     * on the UI thread after the current callback returns.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DAILOG_DATE_RESULT:
                    // The date is already formatted as yyyy-MM-dd by showDatePicker, and viewid
                    // decides which of the two fields it fills.
                    String date = msg.getData().getString("date", "");
                    int viewid = msg.getData().getInt("viewid", 0);
                    switch (viewid){
                        case R.id.starttime:
                            starttimeText.setText(date);
                            try {

                                starttime = DateUtil.getTimestamp3(starttimeText.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.endtime:
                            endtimeText.setText(date);
                            try {
                                endtime = DateUtil.getTimestamp3(endtimeText.getText().toString());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Gender filter from the condition screen: 0 and 1 each have a tag below and -1 means no
     * limit; addcard sends it whichever mode is active.
     */
    private int sex = -1;
    /**
     * Birth-date range bounds from the condition screen; both must be non-zero for a tag to be
     * shown, and 0 means unset.
     */
    private long starttimestr = 0;
    private long endtimestr = 0;
    private float beginOfflineConsumeMoney = 0;
    private float endOfflineConsumeMoney = 0;
    private float startSvipTotalRechargeMoney = 0;
    private float endSvipTotalRechargeMoney = 0;
    /**
     * -1 means no limit, 1 shows as yes, and any other value shows as no in the condition tag.
     */
    private int isRechargeSvipMember = -1;
    private final int CHOOSECONDITION = 4098;
    /**
     * Screen mode from the intent: 0 needs a card count, 1 needs picked members, 2 uses filter
     * conditions; it decides both the layout and the server type code.
     */
    private int type = 0;
    /**
     * Backing list handed to the adapter in initView; it is read and changed through
     * adapter.getData() afterwards.
     */
    private ArrayList<MemberBean> datalist = new ArrayList<>();

    /**
     * Toggles the stacking option and swaps the left drawables so only the tapped option shows the
     * selected icon.
     */
    @OnClick({R.id.activity_type_off_line, R.id.activity_type_on_line})
    public void alowedaddused(View view) {
        switch (view.getId()) {
            case R.id.activity_type_off_line:
                isAllowSuperposition = 0;
                Drawable drawable = offlinetype.getCompoundDrawables()[0];
                Drawable check = getResources().getDrawable(R.mipmap.type_selected);
                Drawable uncheck = getResources().getDrawable(R.mipmap.type_not_selected);
                // setCompoundDrawables draws nothing without bounds, so both new drawables borrow
                // the bounds of the off-line view's current left drawable.
                check.setBounds(drawable.getBounds());
                uncheck.setBounds(drawable.getBounds());

                offlinetype.setCompoundDrawables(check,null,null,null);
                onlinetype.setCompoundDrawables(uncheck,null,null,null);
                break;
            case R.id.activity_type_on_line:
                isAllowSuperposition = 1;
                // Both branches take their bounds from offlinetype, so the two icons keep the same
                // size whichever option is tapped.
                Drawable drawable2 = offlinetype.getCompoundDrawables()[0];
                Drawable check2 = getResources().getDrawable(R.mipmap.type_selected);
                Drawable uncheck2 = getResources().getDrawable(R.mipmap.type_not_selected);
                check2.setBounds(drawable2.getBounds());
                uncheck2.setBounds(drawable2.getBounds());

                onlinetype.setCompoundDrawables(check2,null,null,null);
                offlinetype.setCompoundDrawables(uncheck2,null,null,null);

                break;
        }
    }

    @OnClick(R.id.activity_add_card_selectshop)
    public void selectshop()
    {
        // Opens the store list in mode 2 and expects an ArrayList of ShopStores back under
        // "datalist" with request code SELECT_STORE_CODE.
        Intent intent = new Intent(this, StoreListActivity.class);
        intent.putExtra("store_mode", 2);
        startActivityForResult(intent, SELECT_STORE_CODE);
    }


    /**
     * Handles three request codes: the store list, the member search (604) and the condition
     * screen; any result other than RESULT_OK is ignored, so cancelled picks keep the previous
     * state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode)
        {
            case SELECT_STORE_CODE:
                shopStores = (ArrayList<ShopStores>) data.getSerializableExtra("datalist");
                if (shopStores!=null&&shopStores.size()>0){
                    // Joins the store names with commas and drops the trailing one, so stores "A"
                    // and "B" show as "A,B"; a null or empty list clears the text, which later
                    // blocks submit.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ShopStores shopStore : shopStores) {
                        stringBuffer.append(shopStore.getStoreName()+",");

                    }
                    String name = stringBuffer.toString();
                    selectshoptext.setText(name.substring(0,name.length()-1));
                }else {
                    selectshoptext.setText("");
                }


                break;
            case 604:
                // Members picked in MemberSearchActivity, which selectVip opened in add-card mode.
                final ArrayList<MemberBean> selectLists = data.getParcelableArrayListExtra("userlist");

                // The merge is queued on mHandler; new members are compared by account id so a
                // member already shown is not added twice, and only the rest are appended.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // drop members that are already in the list
                        Iterator<MemberBean> iterator = selectLists.iterator();
                        while (iterator.hasNext()){
                            MemberBean next = iterator.next();
                            for (MemberBean memberBean : adapter.getData()) {
                                if (next.getAccountId().equals(memberBean.getAccountId())){
                                    iterator.remove();
                                }
                            }
                        }
                        adapter.addData(selectLists);
                    }
                });

                break;
            case CHOOSECONDITION:
                // A new condition set replaces every existing tag rather than adding to them.
                adapter.setNewData(null);
                final List<MemberBean> selectList = new ArrayList<>();
                sex = data.getIntExtra("sex", -1);
                // Each condition becomes a MemberBean whose nick is a label; these beans are
                // display tags, not real members, and onSystemEvent reads the label to know which
                // condition to reset.
                switch (sex)
                {
                    case 0:

                        MemberBean memberBean = new MemberBean();
                        memberBean.setNick("性别：女");

                        selectList.add(memberBean);
                        break;
                    case 1:
                        MemberBean memberBean2 = new MemberBean();
                        memberBean2.setNick("性别：男");

                        selectList.add(memberBean2);
                        break;
                    case -1:

                        MemberBean memberBean3 = new MemberBean();
                        memberBean3.setNick("性别：不限");

                        selectList.add(memberBean3);
                        break;
                }
                starttimestr = data.getLongExtra("starttimestr",0);
                endtimestr = data.getLongExtra("endtimestr",0);
                // Example: sex 1, isRechargeSvipMember -1 and a consume range of 0 to 500 give
                // three tags (gender, recharge member "不限", consume range); the birth tag needs
                // both bounds non-zero.
                if (starttimestr!=0&&endtimestr!=0){
                    MemberBean memberBean4 = new MemberBean();
                    memberBean4.setNick("出生日期："+DateUtil.getTimeString1(starttimestr,"yyyy-MM-dd") + "~" + DateUtil.getTimeString1(endtimestr,"yyyy-MM-dd"));

                    selectList.add(memberBean4);
                }

                isRechargeSvipMember = data.getIntExtra("isRechargeSvipMember",-1);
                MemberBean memberBean5 = new MemberBean();
                memberBean5.setNick("储值会员："+(isRechargeSvipMember==-1?"不限":isRechargeSvipMember==1?"是":"否"));

                selectList.add(memberBean5);

                beginOfflineConsumeMoney = data.getFloatExtra("beginOfflineConsumeMoney",0);
                endOfflineConsumeMoney = data.getFloatExtra("endOfflineConsumeMoney",0);
                // Only the upper bound decides whether a range tag appears, so a range from 100 to
                // 0 shows no tag even though both values are stored and sent.
                if (endOfflineConsumeMoney!=0){
                    MemberBean memberBean6 = new MemberBean();
                    memberBean6.setNick("消费能力："+beginOfflineConsumeMoney + "~" + endOfflineConsumeMoney);

                    selectList.add(memberBean6);
                }

                startSvipTotalRechargeMoney = data.getFloatExtra("startSvipTotalRechargeMoney",0);
                endSvipTotalRechargeMoney = data.getFloatExtra("endSvipTotalRechargeMoney",0);
                if (endSvipTotalRechargeMoney!=0){
                    MemberBean memberBean8 = new MemberBean();
                    memberBean8.setNick("储值能力："+startSvipTotalRechargeMoney + "~" + endSvipTotalRechargeMoney);

                    selectList.add(memberBean8);
                }

                // Added after setNewData(null) on the same handler queue, so the new tags show in
                // place of the old ones.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(selectList);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Its result comes back under CHOOSECONDITION, and the condition layout is visible only in
     * mode 2.
     */
    @OnClick(R.id.activity_add_card_select_condition)
    public void selectcondition() {
        Intent intent = new Intent(this, ChooseConditionActivity.class);
        startActivityForResult(intent, CHOOSECONDITION);

    }

    @OnClick(R.id.activity_add_card_close)
    public void close() {
        finish();
    }

    /**
     * Each field keeps its own dialog: showDatePicker creates it on first use and caches it in
     * startdatapick or enddatapick, so later taps reopen the last choice.
     */
    @OnClick({R.id.starttime, R.id.endtime})
    public void click(View view){
        switch (view.getId()){
            case R.id.starttime:
                showDatePicker(view,startdatapick);
                break;
            case R.id.endtime:
                // The dialog first opens on today's date.
                showDatePicker(view,enddatapick);
                break;
        }
    }


    /**
     * The "news_id" extra puts the search screen in add-card mode; picked members return under
     * request code 604.
     */
    @OnClick(R.id.activity_add_card_select_vip)
    public void selectVip() {
        Intent intent = new Intent(this, MemberSearchActivity.class);
        intent.putExtra("news_id", "isaddcardmode");
        startActivityForResult(intent, 604);
    }


    @OnClick(R.id.activity_add_card_commit)
    public void commitbtn() {
        addnewactivity();
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast; only then builds the
     * store and user id lists and calls addcard with the server type for the current mode.
     */
    private void addnewactivity() {
        // Removing dots first means an entry of only "." counts as empty, so it is caught here
        // before Float.valueOf is reached.
        if (couponmoney.getText().toString().replace(".", "").isEmpty()){
            ToastHelper.showToast("请输入券金额");
            return;
        }

        // The store text is blank exactly when the store picker returned no stores, so passing
        // this check keeps shopStores non-empty for the id loop and the comma trim in addcard.
        if (selectshoptext.getText().toString().isEmpty())
        {
            ToastHelper.showToast("请选择门店");
            return;
        }

        if (cardname.getText().toString().isEmpty()){
            ToastHelper.showToast("请输入卡券名称");
            return;
        }

        if (starttimeText.getText().toString().isEmpty()){
            ToastHelper.showToast("请选择开始时间");
            return;
        }

        if (endtimeText.getText().toString().isEmpty()){
            ToastHelper.showToast("请选择结束时间");
            return;
        }

        // Compares the timestamps that mHandler parsed, not the text, so equal start and end dates
        // pass.
        if (starttime>endtime){
            ToastHelper.showToast("开始时间不能大于结束时间");
            return;
        }

        // The card count is required only in mode 0, since its layout is hidden in the other modes
        // and addcard parses it only for mode 0.
        if (type==0) {
            if (cardnum.getText().toString().isEmpty()) {
                ToastHelper.showToast("请输入卡券数量");
                return;
            }
        }

        if (consumemoney.getText().toString().replace(".", "").isEmpty())
        {
            ToastHelper.showToast("请输入消费额度");
            return;
        }

        // Catches inputs such as "0" or "0.00" that are not empty after removing dots but parse to
        // zero.
        if (Float.valueOf(consumemoney.getText().toString())==0){
            ToastHelper.showToast("消费额度必须大于0");
            return;
        }

        if (Float.valueOf(couponmoney.getText().toString())==0){
            ToastHelper.showToast("卡券额度必须大于0");
            return;
        }

        // Splitting on the dot finds the decimal part: "12.5" gives two parts and passes, "12.345"
        // fails on three decimals, and "0.001" fails the 0.01 minimum first.
        String[] amount = consumemoney.getText().toString().split("\\.");
        if (amount.length>2){
            ToastHelper.showToast("消费额度小数点不能大于1个");
            return;
        }else if (Double.parseDouble(consumemoney.getText().toString())<0.01){
            ToastHelper.showToast("消费额度不能小于0.01");
            return;

        }else if (amount.length>1&&amount[1].length()>2){
            ToastHelper.showToast("消费额度小数不能多于2位");
            return;
        }

        String[] amount2 = couponmoney.getText().toString().split("\\.");
        if (amount2.length>2){
            ToastHelper.showToast("卡券额度小数点不能大于1个");
            return;
        }

        else if (Double.parseDouble(couponmoney.getText().toString())<0.01){
            ToastHelper.showToast("卡券额度不能小于0.01");
            return;
        }else if (amount2.length>1&&amount2[1].length()>2){
            ToastHelper.showToast("卡券额度小数不能多于2位");
            return;
        }


        // The coupon must be strictly below the spending threshold: a threshold of 100 with a
        // coupon of 100 is rejected, while 99.99 passes.
        if (Float.valueOf(consumemoney.getText().toString()) <= Float.valueOf(couponmoney.getText().toString())) {

            ToastHelper.showToast("卡券额度必须小于消费额度");

            return;
        }

        // Dropping the dashes turns the yyyy-MM-dd display text into eight digits in yyyyMMdd form
        // for the request.
        String newstarttime = starttimeText.getText().toString().replace("-","");
        String newendtime = endtimeText.getText().toString().replace("-", "");


        // Each id is followed by a comma; addcard removes the last one.
        final StringBuffer shopid = new StringBuffer();
        for (ShopStores shopStore : shopStores) {
            shopid.append(shopStore.getId()+",");

        }


        final StringBuffer specifyUser = new StringBuffer();

        // Mode 0 sends server type 1, mode 1 sends 3 and mode 2 sends 2, and the user list is
        // filled only for mode 1.
        switch (type){
            case 0://普通拉新

                addcard(shopid,newstarttime,newendtime,1, specifyUser);
                break;
            case 1://精准

                if (adapter.getData().size()==0)
                {
                    ToastHelper.showToast("请选择需要推送的用户！");
                    return;
                }

                for (MemberBean memberBean : adapter.getData()) {
                    specifyUser.append(memberBean.getAccountId()+",");

                }

                // Mode 1 submits only after the dialog confirms; the message shows how many
                // members will receive the push, taken from the adapter's current list.
                DialogFactory.getNewTips(this, "卡券活动推送", "本次推送共计" + adapter.getData().size() + "人，是否确认创建卡券并推送", "取消", "确认", new DialogFactory.onClickListener() {
                    @Override
                    public boolean onClick(){

                        addcard(shopid,newstarttime,newendtime,3, specifyUser);

                        return false;
                    }
                });

                break;
            case 2://大招


                addcard(shopid,newstarttime,newendtime,2, specifyUser);
                break;
        }
    }

    /**
     * The type parameter is the server code chosen by addnewactivity, while this.type is the
     * screen mode, which decides whether the card count and the user id list are sent.
     */
    private void addcard(StringBuffer shopid, String newstarttime, String newendtime, int type, StringBuffer specifyUser) {
        // The text fields are read again here, so in mode 1 any edits made while the confirm
        // dialog is open are what gets sent; the condition fields are sent in every mode.
        UrlHandle.addCardActivity(this, 0, isAllowSuperposition, remark.getText().toString(), Float.valueOf(couponmoney.getText().toString()), shopid.toString().substring(0,shopid.toString().length()-1), cardname.getText().toString(), newstarttime, newendtime, this.type==0?Integer.parseInt(cardnum.getText().toString()):0, Float.parseFloat(consumemoney.getText().toString()), type, starttimestr, endtimestr,
                this.type==1?specifyUser.toString().substring(0, specifyUser.toString().length() - 1):""
                , beginOfflineConsumeMoney, endOfflineConsumeMoney, sex, isRechargeSvipMember, startSvipTotalRechargeMoney, endSvipTotalRechargeMoney, new StringMsgParser() {
                    @Override
                    public void onSuccess(String json) throws JSONException {
                        Log.d("", "onSuccess: " + json);
                        ToastHelper.showToast("新增成功");
                        // RESULT_OK tells the screen that started this one that a card was added;
                        // on failure the form stays open with the server message shown.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastHelper.showToast(msg);
                    }
                });
    }


    /**
     * Runs when a tag's remove control posts a ReMoveVipBean; the removal itself is queued on
     * mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.ReMoveVipBean bean) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int index = adapter.getData().indexOf(bean.getBean());
                // Only in mode 2 are the items condition tags, so only there is the matching
                // filter field reset by a keyword in the label, for example removing the consume
                // tag sets both consume bounds to 0.
                if (type==2){
                    // reset the condition that the removed tag stood for
                    String nick = bean.getBean().getNick();
                    if (nick.contains("性别"))
                        sex = -1;
                    if (nick.contains("储值会员"))
                        isRechargeSvipMember = -1;
                    if (nick.contains("出生")){
                        starttimestr = 0;
                        endtimestr = 0;
                    }
                    if (nick.contains("消费")){
                        beginOfflineConsumeMoney = 0;
                        endOfflineConsumeMoney = 0;
                    }
                    if (nick.contains("储值能力")){
                        startSvipTotalRechargeMoney = 0;
                        endSvipTotalRechargeMoney = 0;
                    }
                }

                // Removes by object equality with the bean carried by the event and then refreshes
                // the whole list.
                adapter.getData().remove(bean.getBean());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the mode, shows the matching parts of the form, preselects the shop's own store, and
     * sets up the tag list and the input filters used by the other handlers.
     */
    @Override
    protected void initView() {

        type = getIntent().getIntExtra("type", 0);


        // Mode 0 hides the member list, member picker and condition picker; mode 1 hides the card
        // count and conditions; mode 2 hides the card count and the member picker.
        switch (type){

            case 0://普通拉新
                sviplist.setVisibility(View.GONE);
                selectviplayout.setVisibility(View.GONE);
                conditionlayout.setVisibility(View.GONE);
                cardtypeimg.setImageResource(R.mipmap.nomal_push_activity);
                break;

            case 1://精准
                cardnumlayout.setVisibility(View.GONE);
                sviplist.setVisibility(View.VISIBLE);
                conditionlayout.setVisibility(View.GONE);
                cardtypeimg.setImageResource(R.mipmap.aim_push_activity);
                break;
            case 2://大招

                cardnumlayout.setVisibility(View.GONE);
                selectviplayout.setVisibility(View.GONE);
                sviplist.setVisibility(View.VISIBLE);
                cardtypeimg.setImageResource(R.mipmap.aoe_push_activity);
                break;
        }

        shopStores = new ArrayList<>();
        reghttext.setVisibility(View.GONE);
        titletext.setText("新增卡券活动");
        String shopnametxt = CsipSharedPreferences.getString("shop_name", "");
        shopname.setText(shopnametxt);

        // Without a store picker result, the shop's own store is the one that is submitted.
        shopStores.add(ProfileDo.getInstance().getShopInfo());
        selectshoptext.setText(shopStores.get(0).getStoreName());


        // The flow layout wraps the tags across lines, with a 5 dp gap between them.
        sviplist.setLayoutManager(new FlowLayoutManager());
        sviplist.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));

        adapter = new SelectVipadapter(R.layout.item_add_card_svip_item, datalist);

        sviplist.setAdapter(adapter);


        // Rejects any typed or pasted chunk that contains a character in the ranges of the pattern
        // named emoji, keeping the text unchanged and showing a toast.
        InputFilter inputFilter = new InputFilter() {

            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emoji.matcher(source);
                // Returning "" drops the whole inserted chunk, not just the matching characters;
                // returning null accepts the input as typed.
                if (matcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // Both filters run on each edit, so the symbol check applies along with the 200-character
        // limit.
        cardname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        remark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});

    }

    /**
     * The datapick argument is only a local copy of the cached dialog, so the new dialog is
     * written back to the field for the view that was tapped.
     */
    private void showDatePicker(final View view, DatePickerDialog datapick) {

        if (datapick == null) {
            Calendar cal = Calendar.getInstance();
            datapick = new DatePickerDialog(AddCardActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view1, int year, int monthOfYear, int dayOfMonth) {
                    StringBuilder date = new StringBuilder();
                    date.append(String.valueOf(year));
                    date.append("-");
                    // monthOfYear is zero-based, so 2 becomes "03"; the month and the day are
                    // padded to two digits so the text parses back as yyyy-MM-dd.
                    if (monthOfYear+1>9){
                        date.append(String.valueOf(monthOfYear + 1));
                    }else {
                        date.append("0"+String.valueOf(monthOfYear + 1));
                    }
                    date.append("-");
                    if (dayOfMonth>9){
                        date.append(String.valueOf(dayOfMonth));
                    }else {
                        date.append("0"+String.valueOf(dayOfMonth));
                    }
                    // The result goes through mHandler with the tapped view's id, so one listener
                    // serves both fields.
                    Message msg = new Message();
                    msg.what = DAILOG_DATE_RESULT;
                    Bundle data = new Bundle();
                    data.putString("date", date.toString());
                    data.putInt("viewid", view.getId());
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
            // Any view other than the start field is cached as the end dialog; only these two
            // views call this method.
            if (view.getId() == R.id.starttime) {
                startdatapick = datapick;
            } else {
                enddatapick = datapick;
            }
        }
        // The cached dialog is shown again on later taps and keeps the last date picked in it.
        datapick.show();
    }


}
