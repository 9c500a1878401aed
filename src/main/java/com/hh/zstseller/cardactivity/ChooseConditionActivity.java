/*
 * Lets the user pick filter conditions (a sex choice, a birth-date range, a recharge-member choice
 * and two money ranges) and hands them back to the calling screen as Intent extras. Each choice is
 * kept in a field. The two three-way selectors write sex and isRechargeSvipMember and swap the
 * left icon of their rows. Dates go from a DatePickerDialog through mHandler into long timestamps,
 * and both money ranges come back from SetRegionActivity through onActivityResult. cardcommitbtn
 * runs last: it refuses any range whose start is above its end, otherwise it sets RESULT_OK with
 * every value and finishes.
 */
package com.hh.zstseller.cardactivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.text.ParseException;
import java.util.Calendar;

public class ChooseConditionActivity extends BaseActivity {
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.activity_choose_condition_all)
    TextView sexconditionall;
    @BindView(R.id.activity_new_shop_isdefault_yes_not)
    TextView sexconditionman;
    @BindView(R.id.activity_new_shop_isdefault_yes)
    TextView sexconditionwoman;

    @BindView(R.id.activity_choose_start_time)
    TextView starttime;
    @BindView(R.id.activity_choose_end_time)
    TextView endtime;
    @BindView(R.id.isvip_all)
    TextView storepowerall;
    @BindView(R.id.isvip_yes)
    TextView storepoweryes;
    @BindView(R.id.isvip_not)
    TextView storepowernot;
    @BindView(R.id.pay_power)
    TextView paypower;
    @BindView(R.id.pay_store_value)
    TextView storevalue;

    /**
     * Each date dialog is built on first use in showDatePicker and cached here, so a later tap
     * reopens the same dialog instead of making a new one.
     */
    private DatePickerDialog startdia;
    private DatePickerDialog enddia;
    /**
     * Message code for a picked date; its Bundle carries the "date" text and the "viewid" of the
     * TextView that the date belongs to.
     */
    public final int DAILOG_DATE_RESULT=2;
    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main looper and may update the views directly.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DAILOG_DATE_RESULT:
                    String datestr=msg.getData().getString("date","");
                    // A missing viewid reads as 0, which is never a valid resource id, so it
                    // matches neither case and the message changes nothing.
                    int viewid=msg.getData().getInt("viewid",0);
                   switch (viewid){
                       case R.id.activity_choose_start_time:
                           // If the text cannot be parsed, the timestamp keeps its earlier value
                           // while the label below still shows the new date.
                           try {
                               starttimestr=DateUtil.getTimestamp3(datestr);
                           } catch (ParseException e) {
                               e.printStackTrace();
                           }
                           starttime.setText(datestr);
                           break;
                       case R.id.activity_choose_end_time:
                           try {
                               endtimestr=DateUtil.getTimestamp3(datestr);
                           } catch (ParseException e) {
                               e.printStackTrace();
                           }
                           endtime.setText(datestr);
                           break;
                   }
                    break;
            }
        }
    };
    /**
     * Member filter: -1 (also the starting value) is set by the isvip_all row, 1 by isvip_yes and
     * 0 by isvip_not; it is returned as "isRechargeSvipMember".
     */
    private int isRechargeSvipMember=-1;
    //1 男 0 女
    private int sex=-1;
    /**
     * Birth-date bounds as returned by DateUtil.getTimestamp3; each stays 0 until its date is
     * picked, and cardcommitbtn compares them.
     */
    private long starttimestr=0;
    private long endtimestr=0;
    /**
     * Request codes that tell onActivityResult which range SetRegionActivity is returning; they
     * only need to differ from each other.
     */
    private final int PAY_SPENDING_POWER=4097;
    private final int PAY_STORE_VALUE=4098;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_condition);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        titletext.setText("选择条件");
        // The right-hand title-bar area is hidden here, while SetRegionActivity shows it as its
        // confirm button.
        rightview.setVisibility(View.GONE);
    }




    @OnClick({
            R.id.activity_choose_start_time,R.id.activity_choose_end_time
    }
    )
    public void choosetime(View v){
        // Both date rows share this handler, and the clicked id picks which label and which cached
        // dialog are used.
        switch (v.getId()){
            case R.id.activity_choose_start_time:
                showDatePicker(starttime,startdia);
                break;
            case R.id.activity_choose_end_time:
                showDatePicker(endtime,enddia);
                break;
        }
    }

    /**
     * dia arrives by value, so a newly built dialog must be stored into startdia or enddia below;
     * without that the cache stays empty and every tap builds a fresh dialog set to today.
     */
    private void showDatePicker(final TextView view,DatePickerDialog dia){
        if (dia==null){
            Calendar calendar = Calendar.getInstance();
            // A new dialog opens on the current date taken from Calendar, and a reused one is
            // shown as it was left.
            dia=new DatePickerDialog(ChooseConditionActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    // Builds year-month-day text with a two-digit month and day; for example,
                    // month index 2 and day 5 give "-03-05" after the year.
                    StringBuilder sb=new StringBuilder();
                    sb.append(String.valueOf(year));
                    sb.append("-");
                    // DatePicker months count from 0, so 1 is added: index 9 becomes "10" and
                    // index 0 becomes "01".
                    int tempmonth=month+1;
                    if (tempmonth>=10){
                        sb.append(String.valueOf(tempmonth));
                    }else {
                        sb.append("0"+String.valueOf(tempmonth));
                    }

                    sb.append("-");
                    // tempday only drives the padding test, and the day itself is appended
                    // unchanged: dayOfMonth 9 gives 10, which is not above 10, so "09"; dayOfMonth
                    // 10 gives 11, so "10".
                    int tempday=dayOfMonth+1;
                    if (tempday>10){
                        sb.append(String.valueOf(dayOfMonth));
                    }else {
                        sb.append("0"+String.valueOf(dayOfMonth));
                    }
                    // The result is not applied here but goes through mHandler, whose case both
                    // parses the text into a timestamp and sets the label.
                    Message msg=new Message();
                    msg.what=DAILOG_DATE_RESULT;
                    Bundle bundle=new Bundle();
                    bundle.putString("date",sb.toString());
                    bundle.putInt("viewid",view.getId());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // An identity comparison decides the cache slot, and any view other than starttime is
            // cached as enddia.
            if (view==starttime){
                startdia=dia;
            }else {
                enddia=dia;
            }
        }
        dia.show();
    }




    @OnClick({
            R.id.isvip_all,R.id.isvip_yes,R.id.isvip_not
    }
    )
    public void choosepower(View v){
        // Each case sets the filter value, gives the chosen row the pay_select icon and gives the
        // other two rows pay_not_select.
        switch (v.getId()){
            case R.id.isvip_all:
                isRechargeSvipMember=-1;
                // setCompoundDrawables draws with each drawable's own bounds, so both icons copy
                // the bounds of the left drawable of storepowerall; that row must therefore have a
                // left drawable in the layout.
                Drawable bg=storepowerall.getCompoundDrawables()[0];
                Drawable bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                Drawable bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                storepowerall.setCompoundDrawables(bg2,null,null,null);
                storepowernot.setCompoundDrawables(bg1,null,null,null);
                storepoweryes.setCompoundDrawables(bg1,null,null,null);
                break;
            case R.id.isvip_yes:
                isRechargeSvipMember=1;
                bg=storepowerall.getCompoundDrawables()[0];
                bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                storepowerall.setCompoundDrawables(bg1,null,null,null);
                storepowernot.setCompoundDrawables(bg1,null,null,null);
                storepoweryes.setCompoundDrawables(bg2,null,null,null);
                break;
            case R.id.isvip_not:
                isRechargeSvipMember=0;
                bg=storepowerall.getCompoundDrawables()[0];
                bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                storepowerall.setCompoundDrawables(bg1,null,null,null);
                storepowernot.setCompoundDrawables(bg2,null,null,null);
                storepoweryes.setCompoundDrawables(bg1,null,null,null);
                break;

        }
    }



    @OnClick(
            {R.id.activity_choose_condition_all,
            R.id.activity_new_shop_isdefault_yes_not,
            R.id.activity_new_shop_isdefault_yes}
    )
    public void choosesex(View view){
        // Follows the same pattern as choosepower but writes sex: -1 for the all row, 1 for
        // activity_new_shop_isdefault_yes_not and 0 for activity_new_shop_isdefault_yes, with icon
        // bounds taken from the left drawable of sexconditionall.
        switch (view.getId()){
            case R.id.activity_choose_condition_all:
                sex=-1;
                Drawable bg=sexconditionall.getCompoundDrawables()[0];
                Drawable bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                Drawable bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                sexconditionall.setCompoundDrawables(bg2,null,null,null);
                sexconditionman.setCompoundDrawables(bg1,null,null,null);
                sexconditionwoman.setCompoundDrawables(bg1,null,null,null);
                break;
            case R.id.activity_new_shop_isdefault_yes_not:
                bg=sexconditionall.getCompoundDrawables()[0];
                bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                sexconditionall.setCompoundDrawables(bg1,null,null,null);
                sexconditionman.setCompoundDrawables(bg2,null,null,null);
                sexconditionwoman.setCompoundDrawables(bg1,null,null,null);
                sex=1;
                break;
            case R.id.activity_new_shop_isdefault_yes:
                sex=0;
                bg=sexconditionall.getCompoundDrawables()[0];
                bg1=getResources().getDrawable(R.mipmap.pay_not_select);
                bg1.setBounds(bg.getBounds());
                bg2=getResources().getDrawable(R.mipmap.pay_select);
                bg2.setBounds(bg.getBounds());
                sexconditionall.setCompoundDrawables(bg1,null,null,null);
                sexconditionman.setCompoundDrawables(bg1,null,null,null);
                sexconditionwoman.setCompoundDrawables(bg2,null,null,null);
                break;
        }
    }

    @OnClick(R.id.activity_add_card_commit_btn)
    public void cardcommitbtn(){
        // The checks run in order and stop at the first failure with a toast, leaving the screen
        // open. Ranges whose ends are equal pass, including the starting all-zero values.
        if (starttimestr>endtimestr){
            ToastHelper.showToast("出生年月开始日期不能大于结束日期！");
            return;
        }
        if (beginOfflineConsumeMoney>endOfflineConsumeMoney){
            ToastHelper.showToast("开始消费能力不能大于结束消费能力！");
            return;
        }
        if (startSvipTotalRechargeMoney>endSvipTotalRechargeMoney){
            ToastHelper.showToast("开始储值能力不能大于结束储值能力！");
            return;
        }

        // These extra keys are what the caller reads back: the dates go as long, the amounts as
        // float and the two selectors as int.
        Intent intent=new Intent();
        intent.putExtra("sex",sex);
        intent.putExtra("starttimestr",starttimestr);
        intent.putExtra("endtimestr",endtimestr);
        intent.putExtra("beginOfflineConsumeMoney",beginOfflineConsumeMoney);
        intent.putExtra("endOfflineConsumeMoney",endOfflineConsumeMoney);
        intent.putExtra("startSvipTotalRechargeMoney",startSvipTotalRechargeMoney);
        intent.putExtra("endSvipTotalRechargeMoney",endSvipTotalRechargeMoney);
        intent.putExtra("isRechargeSvipMember",isRechargeSvipMember);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.ivLeft)
    public void close(){
        // Leaves without setResult, so the caller receives RESULT_CANCELED and no extras.
        finish();
    }

    @OnClick(
            {
                    R.id.choose_pay_region_layout,
                    R.id.pay_store_value_layout}
    )
    public void regionlayout(View view){
        // Both rows open the same SetRegionActivity, and only the request code differs;
        // onActivityResult uses that code to decide which pair of amounts to fill.
        switch (view.getId()){
            case R.id.choose_pay_region_layout:
                startActivityForResult(new Intent(ChooseConditionActivity.this,SetRegionActivity.class),PAY_SPENDING_POWER);
                break;
            case R.id.pay_store_value_layout:
                startActivityForResult(new Intent(ChooseConditionActivity.this,SetRegionActivity.class),PAY_STORE_VALUE);
                break;
        }
    }
    /**
     * The offline-consume pair backs the pay_power label and the Svip recharge pair backs the
     * pay_store_value label; all four stay 0 until SetRegionActivity returns a range.
     */
    private float beginOfflineConsumeMoney=0f;
    //  结束线下消费金额
    private float endOfflineConsumeMoney=0f;
    //  开始储值金额
    private float startSvipTotalRechargeMoney=0f;
    //  结束储值金额
    private float endSvipTotalRechargeMoney=0f;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled SetRegionActivity leaves the earlier amounts and labels unchanged.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case PAY_SPENDING_POWER:
                    // SetRegionActivity only returns RESULT_OK after both strings parse as floats,
                    // so parseFloat succeeds here. The label shows the raw text, so "10" and
                    // "50.5" display as "10-50.5".
                    String startvalue=data.getStringExtra("startvalue");
                    beginOfflineConsumeMoney=Float.parseFloat(startvalue);
                    String endvalue=data.getStringExtra("endvalue");
                    endOfflineConsumeMoney=Float.parseFloat(endvalue);
                    paypower.setText(startvalue+"-"+endvalue);
                    break;
                case PAY_STORE_VALUE:
                    startvalue=data.getStringExtra("startvalue");
                    endvalue=data.getStringExtra("endvalue");
                    startSvipTotalRechargeMoney=Float.parseFloat(startvalue);
                    endSvipTotalRechargeMoney=Float.parseFloat(endvalue);
                    storevalue.setText(startvalue+"-"+endvalue);
                    break;
            }
        }
    }
}
