/*
 * Screen for creating a marketing activity, in discount or full-reduction form, chosen by the
 * discounttype intent extra. The user picks stores on a store list screen whose result arrives in
 * onActivityResult, and picks start and end dates in date dialogs whose results come back through
 * mHandler. The commit button runs addnewactivity, which checks the inputs in a fixed order and
 * then sends them with UrlHandle.addIntegerActivity. Each date is kept twice: as yyyy-MM-dd text
 * on its label and as a timestamp in starttime or endtime. On success the screen returns RESULT_OK
 * and closes.
 */
package com.hh.zstseller.integral;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gcssloop.widget.RCRelativeLayout;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;

public class AddIntegralActivity extends BaseActivity {


    @BindView(R.id.ivRight_text)
    TextView reghttext;
    @BindView(R.id.starttime)
    TextView starttimeText;
    @BindView(R.id.endtime)
    TextView endtimeText;
    @BindView(R.id.activity_add_integral_switch)
    Switch mswitch;
    @BindView(R.id.activity_add_card_selectshop)
    TextView selectshoptext;
    @BindView(R.id.activity_add_card_enter_condition)
    EditText remark;
    @BindView(R.id.activity_add_card_couponmoney)
    EditText couponmoney;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.activity_add_card_acytivty_layout)
    RCRelativeLayout layout;
    @BindView(R.id.activity_add_card_acytivty_name)
    TextView activityname;
    @BindView(R.id.activity_add_card_cardnum)
    EditText cardnum;
    @BindView(R.id.activity_add_card_consumemoney_text)
    TextView consumemoneytext;
    @BindView(R.id.activity_add_card_consumemoney)
    EditText consumemoney;
    @BindView(R.id.activity_add_card_couponmoney_text)
    TextView couponmoneytext;
    @BindView(R.id.shop_name)
    TextView shopname;
    private DatePickerDialog startdatapick;
    private DatePickerDialog enddatapick;

    /**
     * Stores chosen for the activity. initView seeds the list with the current shop, and a
     * store-list result replaces it. The ids of these stores are joined for the request.
     */
    private ArrayList<ShopStores> shopStores;
    /**
     * Timestamps of the picked dates. Both stay 0 until a date is picked and parsed, and they are
     * read only by the start-before-end check.
     */
    private long starttime = 0;
    /**
     * Request code that ties the store-list launch to its result in onActivityResult.
     */
    private final int SELECT_STORE_CODE = 25;
    private long endtime = 0;

    /**
     * Message code that the date dialogs send to mHandler.
     */
    public final int DAILOG_DATE_RESULT = 2;
    /**
     * Read from the intent extra. 1 selects discount mode and 2 turns on the coupon checks. A
     * missing extra gives -1, which takes the non-discount layout.
     */
    private int discounttype;


    /**
     * Created on the thread that builds the activity, so the label updates run on the UI thread.
     * The viewid in the message picks which label and timestamp to update. If a date fails to
     * parse, the previous timestamp stays in place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DAILOG_DATE_RESULT:
                    String date = msg.getData().getString("date", "");
                    int viewid = msg.getData().getInt("viewid", 0);
                    switch (viewid) {
                        case R.id.endtime:
                            endtimeText.setText(date);
                            try {
                                endtime = DateUtil.getTimestamp3(endtimeText.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.starttime:
                            starttimeText.setText(date);
                            try {
                                starttime = DateUtil.getTimestamp3(starttimeText.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_integral);
        // Views must be bound before initView, which reads and changes them.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.activity_add_card_layout)
    public void selectshop() {
        startActivityForResult(new Intent(AddIntegralActivity.this, StoreListActivity.class).putExtra("store_mode", 2), SELECT_STORE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled results, are ignored.
        if (resultCode == RESULT_OK && requestCode == SELECT_STORE_CODE) {
            // The list field is replaced even when the extra is null or empty; only the label
            // update below is skipped in that case.
            shopStores = (ArrayList<ShopStores>) data.getSerializableExtra("datalist");
            if (shopStores != null && shopStores.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (ShopStores shopStores : shopStores) {
                    buffer.append(shopStores.getStoreName() + ",");
                }
                // Names are joined with a trailing comma, which the substring removes: stores A
                // and B give "A,B," and then "A,B".
                selectshoptext.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
            }
        }
    }

    @OnClick(R.id.ivLeft)
    public void close() {
        finish();
    }

    @OnClick({R.id.starttime, R.id.endtime})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.starttime:
                // Each label passes its own cached dialog, which is null until that label is first
                // tapped.
                showDatePicker(starttimeText, startdatapick);
                break;
            case R.id.endtime:
                showDatePicker(endtimeText, enddatapick);
                break;
        }
    }


    @OnClick(R.id.activity_add_card_commit_btn)
    public void commitbtn() {
        addnewactivity();
    }


    /**
     * 新增营销活动
     */
    private void addnewactivity() {
        // Checks run in this order and stop at the first failure with a toast: coupon amount
        // present in mode 2, stores, start date, end date, date order, consumption or discount
        // amount, then the numeric ranges.
        if (couponmoney.getText().toString().isEmpty() && discounttype == 2) {
            ToastHelper.showToast("请输入积分金额");
            return;
        }
        if (selectshoptext.getText().toString().isEmpty() || shopStores.isEmpty()) {
            ToastHelper.showToast("请选择门店");
            return;
        }
        if (starttimeText.getText().toString().isEmpty()) {
            ToastHelper.showToast("请选择开始时间");
            return;
        }
        if (endtimeText.getText().toString().isEmpty()) {
            ToastHelper.showToast("请选择结束时间");
            return;
        }

        // Equal timestamps pass, so an activity may start and end on the same day.
        if (starttime > endtime) {
            ToastHelper.showToast("开始时间不能大于结束时间");
            return;
        }

        if (consumemoney.getText().toString().isEmpty()) {
            if (discounttype == 1) {
                ToastHelper.showToast("请输入折扣额度");
            } else {
                ToastHelper.showToast("请输入消费额度");
            }
            return;
        }
        // In discount mode the amount must not be 0 and must be below 10: 9.5 passes, while 10 is
        // rejected.
        if (discounttype == 1) {
            if (Float.valueOf(consumemoney.getText().toString()) == 0) {
                ToastHelper.showToast("折扣额度必须大于0");
                return;
            }
            if (Float.valueOf(consumemoney.getText().toString()) >= 10) {
                ToastHelper.showToast("折扣额度必须小于10");
                return;
            }
        } else {
            if (Float.valueOf(consumemoney.getText().toString()) == 0) {
                ToastHelper.showToast("消费额度必须大于0");
                return;
            }
        }
        // In mode 2 the coupon must be nonzero and strictly smaller than the consumption amount.
        // With a spend of 100, a coupon of 20 passes and a coupon of 100 is rejected.
        if (discounttype == 2) {
            if (Float.valueOf(couponmoney.getText().toString()) == 0) {
                ToastHelper.showToast("卡券额度必须大于0");
                return;
            }
            if (Float.valueOf(consumemoney.getText().toString())  <= Float.valueOf(couponmoney.getText().toString()) ) {
                ToastHelper.showToast("卡券额度必须小于消费额度");
                return;
            }
        }
        // Dashes are removed, so yyyy-MM-dd label text is sent as yyyyMMdd. These locals hide the
        // timestamp fields for the rest of the method.
        String starttime = starttimeText.getText().toString().replace("-", "");
        String endtime = endtimeText.getText().toString().replace("-", "");
        StringBuffer buffer = new StringBuffer();
        // Store ids are joined with commas, and the trailing comma is trimmed the same way as the
        // names in onActivityResult.
        for (ShopStores stores : shopStores) {
            buffer.append(stores.getId() + ",");
        }
        // The switch state is sent as 1 or 0. The consumption amount is sent both as a float and
        // as its raw text.
        UrlHandle.addIntegerActivity(mswitch.isChecked() ? 1 : 0,
                cardnum.getText().toString(), this
                , starttime, endtime, discounttype, Float.valueOf(consumemoney.getText().toString())
                , remark.getText().toString(), couponmoney.getText().toString(), consumemoney.getText().toString(), buffer.toString().substring(0, buffer.toString().length() - 1), new StringMsgParser() {
                    @Override
                    public void onSuccess(String content) throws JSONException {
                        Log.d("", "onSuccess: " + content);
                        ToastHelper.showToast("新增成功");
                        // RESULT_OK tells the screen that started this one that the activity was
                        // added.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String reason) {
                        ToastHelper.showToast(reason);
                    }
                });
    }


    @Override
    protected void initView() {
        shopStores = new ArrayList<>();
        discounttype = getIntent().getIntExtra("discounttype", -1);
        reghttext.setVisibility(View.GONE);
        // Discount mode hides the coupon input and the consumption label and changes the title.
        // Every other value keeps the full-reduction layout.
        if (discounttype == 1) {
            titletext.setText("新增折扣活动");
            couponmoney.setVisibility(View.GONE);
            couponmoneytext.setText("折");
            consumemoneytext.setVisibility(View.GONE);
            activityname.setText("折扣\n活动");
        } else {
            titletext.setText("新增满减活动");
        }
        shopname.setText(CsipSharedPreferences.getString("shop_name", ""));
        // The current shop is preselected, so a commit made without visiting the store list still
        // has one store.
        shopStores.add(ProfileDo.getInstance().getShopInfo());
        selectshoptext.setText(shopStores.get(0).getStoreName());

    }


    /**
     * The datapick parameter is a local copy, so a newly created dialog is stored back into the
     * field chosen by comparing maview with starttimeText. Later taps on the same label reuse that
     * dialog instead of building a new one.
     */
    private void showDatePicker(final View maview, DatePickerDialog datapick) {
        if (datapick == null) {
            Calendar calendar = Calendar.getInstance();
            // A new dialog opens on today's date, taken from Calendar.getInstance.
            datapick = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Builds yyyy-MM-dd text with the month and day padded to two digits: month
                    // index 2 becomes 03, day 5 becomes 05, and day 12 stays 12.
                    StringBuilder builder = new StringBuilder();
                    builder.append(String.valueOf(year));
                    builder.append("-");
                    //DatePicker上月份是从0开始算，所以需要做处理
                    if ((month + 1) > 9) {
                        builder.append(String.valueOf(month + 1));
                    } else {
                        builder.append("0" + String.valueOf(month + 1));
                    }
                    builder.append("-");
                    if (dayOfMonth > 9) {
                        builder.append(String.valueOf(dayOfMonth));
                    } else {
                        builder.append("0" + String.valueOf(dayOfMonth));
                    }
                    // The result goes through mHandler along with the label's id, so one handler
                    // serves both dialogs.
                    Message msg = new Message();
                    msg.what = DAILOG_DATE_RESULT;
                    Bundle bundle = new Bundle();
                    bundle.putString("date", builder.toString());
                    bundle.putInt("viewid", maview.getId());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (maview == starttimeText) {
                startdatapick = datapick;
            } else {
                enddatapick = datapick;
            }
        }
        datapick.show();
    }


}
