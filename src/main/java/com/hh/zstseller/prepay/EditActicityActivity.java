/*
 * Shows one existing shop activity, chosen by the ID in the launching intent, and lets the user
 * edit some of its settings or end it. initView reads that ID and sets up the right-hand text as
 * an edit toggle, and initData then loads the activity's details into the views. The store,
 * use-day and time-range pickers do nothing until the toggle has been pressed once. The pickers
 * report back through EventBus events, and the onUserEvent handlers update the shown text and the
 * store IDs that editactivity checks and submits to the server.
 */
package com.hh.zstseller.prepay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ShopActivityInfoBean;
import com.hh.zstseller.Bean.StoreListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class EditActicityActivity extends BaseActivity {

  @BindView(R.id.activity_create_pay_should_pay_money)
  EditText shouldpaymoney;
  @BindView(R.id.activity_create_pay_free_money)
  EditText freemoney;
  @BindView(R.id.activity_create_pay_discount)
  EditText discount;
  @BindView(R.id.ivRight_text)
  TextView righttext;
  @BindView(R.id.tvTitle)
  TextView titile;
  @BindView(R.id.pk_discount_text)
  EditText pkdiscount;
  @BindView(R.id.activity_create_pre_pay_select_time)
  TextView selecttimetext;
  @BindView(R.id.store_list_text)
  TextView storelisttext;
  @BindView(R.id.activity_create_pre_pay_time_text)
  TextView timetext;
  @BindView(R.id.activity_type)
  TextView activitype;
  @BindView(R.id.activity_create_prepay_remark)
  EditText prepayreamak;
  @BindView(R.id.activity_edit_activity_card_info)
  TextView cardinfo;

  @BindView(R.id.activity_edit_activity_peoplenum)
  TextView peoplenum;
  /**
   * Comes from the launching intent and is 0 when the extra is missing; it is passed unchanged to
   * all three server calls.
   */
  private int activtyid = 0;
  /**
   * Comma-terminated store IDs, for example "3,7,"; empty means no store is chosen, which
   * editactivity rejects.
   */
  private String selectstoreid = "";
  private String selecttime = "";
  /**
   * True while the use-day picker is open, so that a SaveStoreEvent goes to the use-day branch and
   * not the store branch; CloseDiaEvent and that branch reset it.
   */
  private boolean ischoosetime = false;
  /**
   * Cached list for the store picker; getActivcityInfo nulls it after reading, so the first
   * opening of the picker fetches the list from the server.
   */
  private StoreListBean storelist;
  /**
   * The last use-day result, reused so the picker reopens with its earlier entries; it stays empty
   * until the first SaveStoreEvent in use-day mode.
   */
  private ArrayList<StoreListBean.DataBean> selecttimelist = new ArrayList<>();
  /**
   * Set to true by the first press of the right-hand toggle and never reset in this class.
   */
  private boolean isedit = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_acticity);
    // Binding must come before initView, which writes to the bound views; initView also reads
    // activtyid, which initData needs.
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @OnClick(R.id.activity_edit_activity_peoplepartacticity) public void to_peoplepartacticity() {
    startActivity(new Intent(this, PeoplepartActivity.class).putExtra("activityid", activtyid));
  }

  @OnClick(R.id.activity_create_pay_free_layout) public void selectstore() {
    if (isedit) {
      getstorelist();
    }
  }

  @OnClick(R.id.activity_create_pre_pay_time_layout) public void selecttime() {
    if (isedit) {
      // Any text other than "未设置" that contains "-" is taken as "start-end", as written by the
      // selectTime handler. For example "09:00-18:00" splits into "09:00" and "18:00".
      if (!timetext.getText().equals("未设置") && timetext.getText().toString().contains("-")
          && timetext.getText().toString().split("-").length > 1) {
        String[] timearr = timetext.getText().toString().split("-");
        DialogFactory.getSVIPChooseTime(this, timearr[0], timearr[1]);
      } else {
        DialogFactory.getSVIPChooseTime(this, "00:00", "00:00");
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onUserEvent(Event.CloseDiaEvent event) {
    ischoosetime = false;
  }

  @OnClick(R.id.activity_create_pre_pay_time) public void choosetime() {
    if (isedit) {
      ischoosetime = true;
      // The first opening offers the seven weekdays, Sunday to Saturday; later openings reuse the
      // saved list with its selection flags.
      if (selecttimelist.isEmpty()) {

        ArrayList<StoreListBean.DataBean> list = new ArrayList<>();
        list.add(new StoreListBean.DataBean("", "每周日"));
        list.add(new StoreListBean.DataBean("", "每周一"));
        list.add(new StoreListBean.DataBean("", "每周二"));
        list.add(new StoreListBean.DataBean("", "每周三"));
        list.add(new StoreListBean.DataBean("", "每周四"));
        list.add(new StoreListBean.DataBean("", "每周五"));
        list.add(new StoreListBean.DataBean("", "每周六"));
        DialogFactory.getSVIPStoreList(this, list, "会员卡使用日选择");
      } else {
        DialogFactory.getSVIPStoreList(this, selecttimelist, "会员卡使用日选择");
      }
    }
  }

  @Override protected void initData() {
    getActivcityInfo();
  }

  /**
   * Divides i by j in float, then rounds half-up to two decimals; for example, 5000 and 100 give
   * 50.0.
   */
  private double deciMal(int i, int j) {
    BigDecimal b = new BigDecimal((float) i / j);
    return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * Ending is offered whether or not isedit is set. Only the confirm button calls the server, and
   * on success an UpdataShopActivity event is posted before this screen closes.
   */
  @OnClick(R.id.activity_create_pre_pay_btn) public void endactivity() {

    DialogFactory.getConfirmDialog3(this, "警告", "结束活动？", "取消", "确定", new View.OnClickListener() {
      @Override public void onClick(View v) {

      }
    }, new View.OnClickListener() {
      @Override public void onClick(View v) {
        UrlHandle.endshopActivity(activtyid, new StringMsgParser() {
          @Override public void onSuccess(String data) throws JSONException {
            Log.d("sss", "onSuccess: " + data);
            ToastHelper.showToast("结束活动成功");
            EventBus.getDefault().post(new Event.UpdataShopActivity());
            finish();
          }

          @Override public void onFailed(String msg) {

          }
        });
      }
    }).show();
  }

  private void getActivcityInfo() {
    // Fills every display field from the server's copy of the activity; failures leave the views
    // as they were.
    UrlHandle.getshopactivtyinfo(activtyid, new StringMsgParser() {
      @Override public void onSuccess(String data) throws JSONException {
        Log.d("sss", "onSuccess: " + data);
        ShopActivityInfoBean bean =
            DataFactory.getInstanceByJson(ShopActivityInfoBean.class, data);
        peoplenum.setText("共有" + bean.getData().getPartakeCount() + "人参与活动");
        // Rates are stored as fractions and shown on a scale of 10, so a discount rate of 0.85
        // shows as 8.5.
        cardinfo.setText("预充值"
            + deciMal(bean.getData().getShouldMoney(), 100)
            + "送"
            + deciMal(bean.getData().getGiveMoney(), 100)
            + "/会员折扣"
            + new BigDecimal(bean.getData().getDiscountRate() * 10.0).setScale(2,
            BigDecimal.ROUND_HALF_UP).doubleValue() + "折");
        // Types 1 and 2 have their own labels, and any other value falls through to the third
        // label.
        activitype.setText(
            bean.getData().getActiveType() == 1 ? "普通活动" : bean.getData().getActiveType() == 2 ? "共享卡活动"
                : "分享卡活动");
        storelist = new StoreListBean();
        storelist.setData(bean.getApply_shopStores());
        StringBuffer b = new StringBuffer();
        StringBuffer s = new StringBuffer();
        // Every store returned with the activity is marked selected, so the ID string holds all of
        // them; for example, IDs 3 and 7 give "3,7,".
        for (StoreListBean.DataBean field : storelist.getData()) {
          b.append(field.getStoreName() + ";");
          s.append(field.getShopStoreId() + ",");
          field.setIsselect(true);
        }
        selectstoreid = s.toString();
        if (selectstoreid.isEmpty()) {
          storelisttext.setText("未设置");
        } else {
          storelisttext.setText(b.toString());
        }
        // Dropped here so that getstorelist fetches the list from the server the first time it is
        // used.
        storelist = null;
        selecttimetext.setText(bean.getData().getUseDateStr());
        timetext.setText(bean.getData().getUseTimeRange());
        pkdiscount.setText(""
            + new BigDecimal(bean.getData().getReferenceRate() * 10.0).setScale(2,
            BigDecimal.ROUND_HALF_UP).doubleValue());
        prepayreamak.setText(bean.getData().getRemark());
      }

      @Override public void onFailed(String msg) {
      }
    });
  }

  private void getstorelist() {
    // A cached list is shown without its "全部" entry; otherwise the fetched list is shown as
    // returned and cached for later openings.
    if (storelist != null) {

      ArrayList<StoreListBean.DataBean> list = new ArrayList<>();
      for (StoreListBean.DataBean field : storelist.getData()) {
        if (!field.getStoreName().equals("全部")) {
          list.add(field);
        }
      }
      DialogFactory.getSVIPStoreList(this, list, "会员卡适用门店");
    } else {
      UrlHandle.sVIPShopList(new StringMsgParser() {
        @Override public void onSuccess(String data) throws JSONException {
          Log.d("sss", "onSuccess: " + data);
          storelist = DataFactory.getInstanceByJson(StoreListBean.class, data);
          DialogFactory.getSVIPStoreList(EditActicityActivity.this,
              (ArrayList<StoreListBean.DataBean>) storelist.getData(), "会员卡适用门店");
        }

        @Override public void onFailed(String msg) {
        }
      });
    }
  }

  /**
   * A start equal to the end is rejected and the old text is kept; otherwise the text becomes
   * "start-end", the format that selecttime splits.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onUserEvent(Event.selectTime event) {
    if (event.getStarttime().equals(event.getEndtime())) {
      ToastHelper.showToast("开始时间不能等于结束时间");
      return;
    }
    timetext.setText(event.getStarttime() + "-" + event.getEndtime());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onUserEvent(Event.SaveStoreEvent event) {
    // Both pickers are opened through getSVIPStoreList, so this one handler serves both and
    // ischoosetime decides which picker the result belongs to; the "全部" entry is dropped before
    // either branch.
    ArrayList<StoreListBean.DataBean> list = new ArrayList<>();
    for (StoreListBean.DataBean bean : event.getDatalist()) {
      if (!bean.getStoreName().equals("全部")) {
        list.add(bean);
      }
    }

    // Use-day branch: keeps the filtered list for the next opening and shows the selected names
    // with commas between them, or the placeholder if none is selected.
    if (ischoosetime) {
      ischoosetime = false;
      selecttimelist = list;
      StringBuffer b = new StringBuffer();
      for (StoreListBean.DataBean field : selecttimelist) {
        if (field.isIsselect()) {
          b.append(field.getStoreName() + ",");
        }
      }
      selecttime = b.toString();
      if (selecttime.isEmpty()) {
        selecttimetext.setText("未设置");
      } else {
        selecttimetext.setText(selecttime.toString());
      }
    } else {

      // Store branch: from the selected entries only, it joins the names with ";" for display and
      // the IDs with "," for the request.
      storelist.setData(list);
      StringBuffer b = new StringBuffer();
      StringBuffer s = new StringBuffer();
      for (StoreListBean.DataBean field : storelist.getData()) {
        if (field.isIsselect()) {
          b.append(field.getStoreName() + ";");
          s.append(field.getShopStoreId() + ",");
        }
      }
      selectstoreid = s.toString();
      if (selectstoreid.isEmpty()) {
        storelisttext.setText("未设置");
      } else {
        storelisttext.setText(b.toString());
      }
    }
  }

  @OnClick(R.id.ivLeft) public void backbtn(View view) {
    finish();
  }

  @Override protected void initView() {
    righttext.setText("编辑");
    // The right-hand text works as a two-state button: the first press enables pkdiscount and
    // unlocks the pickers, and any later press submits through editactivity.
    righttext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (righttext.getText().equals("编辑")) {
          righttext.setText("完成");
          pkdiscount.setEnabled(true);
          isedit = true;
        } else {
          editactivity();
        }
      }
    });
    titile.setText("创建预充值活动");
    // Read here because initData runs next and needs it.
    activtyid = getIntent().getIntExtra("activityid", 0);
  }

  private void editactivity() {
    // The checks run in order and stop at the first failure with a toast; the request is sent only
    // after all of them pass.
    if (pkdiscount.getText().toString().isEmpty()) {
      ToastHelper.showToast("参考折扣不能为空");
      return;
    }

    // More than one digit after the point is rejected, so "8.5" passes and "8.55" fails.
    String s[] = pkdiscount.getText().toString().split("\\.");
    if (s.length > 1 && s[1].length() > 1) {

      ToastHelper.showToast("参考折扣小数不能多于1位");
      return;
    }
    double rate;
    // Text that cannot be parsed becomes 0, which the range check below then rejects.
    try {
      rate = Double.parseDouble(pkdiscount.getText().toString());
    } catch (NumberFormatException e) {
      rate = 0;
    }
    // For example, "0.5" and "11" fail, while values from 1 to 10 inclusive pass.
    if (rate < 1 || rate > 10) {
      ToastHelper.showToast("参考折扣不能小于1或者大于10");
      return;
    }

    if (selectstoreid.isEmpty() || storelisttext.getText().toString().equals("未设置")) {
      ToastHelper.showToast("门店不能为空");
      return;
    }
    if (selecttimetext.getText().toString().isEmpty() || selecttimetext.getText()
        .toString()
        .equals("未设置")) {
      ToastHelper.showToast("使用日不能为空");
      return;
    }
    if (timetext.getText().toString().isEmpty() || timetext.getText().toString().equals("未设置")) {
      ToastHelper.showToast("时间段不能为空");
      return;
    }
    // The discount is divided by 10, reversing the display scaling, so "8.5" is sent as 0.85; the
    // use-day and time texts are sent exactly as shown.
    UrlHandle.editshopActivity(selecttimetext.getText().toString(),
        timetext.getText().toString(), !pkdiscount.getText().toString().isEmpty() ? Double.parseDouble(
        pkdiscount.getText().toString()) / 10 : 0, prepayreamak.getText().toString(),
        selectstoreid, activtyid, new StringMsgParser() {
          @Override public void onSuccess(String data) throws JSONException {
            Log.d("sss", "onSuccess: " + data);
            ToastHelper.showToast("编辑活动成功");
            EventBus.getDefault().post(new Event.UpdataShopActivity());
            finish();
          }

          @Override public void onFailed(String msg) {
            ToastHelper.showToast(msg);
          }
        });
  }
}
