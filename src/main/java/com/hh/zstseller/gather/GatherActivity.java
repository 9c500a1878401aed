/*
 * Takes a payment amount for the current store and passes it, with the chosen promotion mode, to
 * the QR scanning screen. On start it loads the store's discount activities over HTTP. The
 * callbacks update shared fields (activityBeanList, activityBean, isBuinessActivity,
 * isActivityMore) and post message 0 or 1 to the handler, which restyles the full-reduction and
 * discount rows. Taps switch between mode 2 and mode 1, open a discount picker dialog, or toggle a
 * custom keypad. A store picked from the store list replaces shopStores, updates its stored record
 * and triggers a reload of the activities.
 */
package com.hh.zstseller.gather;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.zstseller.Bean.ActivityBean;
import com.hh.zstseller.Bean.StoreActivityBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.KeyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GatherActivity extends BaseActivity {
    /**
     * Request code for the store list; onActivityResult tests it first, then falls back to request
     * code 1 from JumpToPayActivity.
     */
    private final int SELECT_STORE_CODE = 25;
    /**
     * Store whose id is used for the activity query and the payment; replaced when a store is
     * picked from the list.
     */
    private ShopStores shopStores;
    @BindView(R.id.gather_mj)
    TextView gather_mj;// 满减金额
    @BindView(R.id.gather_zk)
    TextView gather_zk;// 折扣活动
    @BindView(R.id.gather_md)
    TextView gather_md;// 门店信息

    @BindView(R.id.gather_more)
    TextView gather_more;//多门店

    @BindView(R.id.gather_value)
    EditText gather_value;//金额
    @BindView(R.id.gather_ok_btn)
    Button gather_ok_btn;//确定
    private String currentAmount;
    private int isBuinessActivity = 2; //默认是2：满减，1：折扣活动
    @BindView(R.id.gather_blue_mj)
    View gather_blue_mj;
    @BindView(R.id.gather_blue_zk)
    View gather_blue_zk;
    /**
     * Keypad popup, non-null only while shown, so the next tap on the amount field dismisses it.
     */
    private PopupWindow pop;
    /**
     * Last successful activity response; UpdateActivityCheckBox reads it, so a load must have
     * succeeded before that method runs.
     */
    private StoreActivityBean storeActivityBean;
    /**
     * Entries offered in the picker dialog; empty after a failed or empty load.
     */
    private List<ActivityBean> activityBeanList = new ArrayList<>();
    @BindView(R.id.activity_zk_arrow)
    ImageView activity_zk_arrow;
    /**
     * True only when the store has more than one activity; it gates the picker and matches the
     * arrow's visibility.
     */
    private boolean isActivityMore = false;
    /**
     * Discount activity sent with the payment; null when the store has none or the load failed.
     */
    private ActivityBean activityBean;

    @BindView(R.id.gather_zk_view)
    RelativeLayout gather_zk_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather);
        // Fills the @BindView fields; initView and initData below use them, so binding must come
        // first.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Role "8" never sees the store switcher; any other role sees it only when the profile
        // holds two or more stores.
        if (ProfileDo.USER_ROLE.equals("8")) {
            gather_more.setVisibility(View.GONE);
        } else {
            if (ProfileDo.userShopStores.size() > 1) {
                gather_more.setVisibility(View.VISIBLE);
            } else {
                gather_more.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each of these views routes to onClick below, which switches on the view id.
        gather_value.setOnClickListener(this);
        gather_more.setOnClickListener(this);
        gather_zk_view.setOnClickListener(this);
        gather_mj.setOnClickListener(this);
        gather_ok_btn.setOnClickListener(this);
        // TYPE_NULL keeps the system keyboard closed; digits come from the KeyPopupWindow opened
        // in onClick.
        gather_value.setInputType(InputType.TYPE_NULL);
        tvTitle.setText("  收款");
        ivRight_view.setVisibility(View.GONE);
        // Starts from the profile's current store; a pick in the store list overrides it later.
        shopStores = ProfileDo.getInstance().getShopInfo();
        gather_md.setText(shopStores.getStoreName());
        //禁用优惠
        DisableActivityForStore();

        // The discount row was just disabled and stays so until this load's callback enables it
        // through the handler.
        getActivityData();
    }
    /**
     * Both HTTP callbacks post here instead of restyling directly, so the UI change runs on the
     * main looper where this activity is created. Message 0 shows the chosen discount and
     * re-applies the mode styling; message 1 returns to full-reduction styling with the discount
     * row disabled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A selected activity without a discount rate is treated the same as having no
                    // activity.
                    if (activityBean == null || activityBean.getDiscountRate() ==null) {
                        DisableActivityForStore();
                        break;
                    }
                    String zk = String.format(getResources().getString(R.string.acitivty_info), activityBean.getDiscountRate());
                    gather_zk.setText(zk);
                    UpdateActivityCheckBox();
                    break;
                case 1:
                    //不参加折扣活动
                    DisableActivityForStore();
                    break;
            }
        }
    };

    private void getActivityData() {
        // Queries activities by the current store id, so it must run again whenever shopStores
        // changes.
        UrlHandle.getIntegralactive(this, shopStores.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // An empty list clears activityBean and returns to the default mode.
                storeActivityBean = DataFactory.getInstanceByJson(StoreActivityBean.class, response);
                if (storeActivityBean.getIntegralDiscountActive().size() > 0) {
                    activityBeanList = storeActivityBean.getIntegralDiscountActive();

                    //查询用户选择的优惠信息
                    boolean isChooseZK = false;
                    // Matches against the id the picker saved under "activity_info"; if several
                    // entries match, the last one wins, and with no match the first entry is used
                    // below.
                    for (ActivityBean bean : storeActivityBean.getIntegralDiscountActive()) {
                        if (bean.getId().equals(CsipSharedPreferences.getString("activity_info",""))){
                            activityBean =bean;
                            isChooseZK =true;
                        }
                    }
                    if (!isChooseZK){
                        activityBean = storeActivityBean.getIntegralDiscountActive().get(0);
                    }
                    // The mode is left unchanged here, so a user already in discount mode stays in
                    // it with the newly chosen activity.
                    handler.sendEmptyMessage(0);
                    //打开选项卡
                } else {
                    // Keeps the empty list from the response so a later picker or adapter shows no
                    // entries.
                    activityBeanList = storeActivityBean.getIntegralDiscountActive();
                    activityBean = null;
                    isBuinessActivity = 2;
                    handler.sendEmptyMessage(1);
                    //关闭选项卡
                }
                // Example: one activity hides the arrow and a tap in discount mode does nothing;
                // two show the arrow and the tap opens the picker.
                if (storeActivityBean.getIntegralDiscountActive().size() > 1) {
                    isActivityMore = true;
                    activity_zk_arrow.setVisibility(View.VISIBLE);
                } else {
                    activity_zk_arrow.setVisibility(View.GONE);
                    isActivityMore = false;
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed load resets the same state as an empty list, so no activity from an
                // earlier store stays selected.
                activityBeanList = new ArrayList<>();
                activityBean = null;
                isBuinessActivity = 2;
                isActivityMore = false;
                activity_zk_arrow.setVisibility(View.GONE);
                handler.sendEmptyMessage(1);
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.gather_mj:
                // Only a switch away from discount mode restyles; tapping while already in mode 2
                // does nothing.
                if (isBuinessActivity == 1) {
                    isBuinessActivity = 2;
                    UpdateActivityCheckBox();
                }
                break;
            case R.id.gather_zk_view:
                // The first tap selects discount mode; later taps open the picker only when there
                // is more than one activity. A disabled row delivers no clicks, and it is enabled
                // only while the activity list is non-empty.
                if (isBuinessActivity == 2) {
                    isBuinessActivity = 1;
                    UpdateActivityCheckBox();
                }else {
                    //有多个折扣活动时才弹出选择列表
                    if (isActivityMore)
                    showZkActivityDialog();
                }
                break;
            case R.id.gather_more:
                // The picked store returns in onActivityResult under SELECT_STORE_CODE as the
                // "store" extra.
                startActivityForResult(new Intent(this, StoreListActivity.class)
                    .putExtra("isOpenPayChannel", 1)
                            .putExtra("store_mode",1)
                        , SELECT_STORE_CODE);
                break;
            case R.id.gather_ok_btn:
                onPayButton();
                break;
            case R.id.gather_value:
                // Toggle: the first tap builds and shows the keypad at the bottom; the next
                // dismisses it and drops the reference so a fresh one is built on the following
                // tap.
                if (pop == null) {
                    pop = new KeyPopupWindow(this, screenwidth, gather_value, new KeyPopupWindow.onKeyPopupWindowListener() {
                        @Override
                        public void onEditViewValue(String str) {
                            gather_value.setText(str);
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    pop.dismiss();
                    pop = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_STORE_CODE) {
            if (resultCode == RESULT_OK) {
                // The "store" parcelable becomes the current store before its record is updated
                // below.
                shopStores = data.getParcelableExtra("store");

                ShopStoresDao shopStoresDao = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao();
                shopStores.setUserId(ProfileDo.getInstance().getUserId());
                // Looks up the row already stored for this user; when one exists, its guid is
                // copied onto the picked store before shopStoresDao.update. unique() expects at
                // most one such row.
                ShopStores shopStoresTrue = shopStoresDao.queryBuilder().where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId())).unique();
                if (shopStoresTrue != null) {
                    shopStores.setGuid(shopStoresTrue.getGuid());
                }
                shopStoresDao.update(shopStores);
                gather_md.setText(shopStores.getStoreName());
                // Activities depend on the store id, so they are reloaded for the new store and
                // the mode styling follows the result.
                getActivityData();
            }
        } else {
            switch (requestCode) {
                // Request code 1 comes from JumpToPayActivity; -1 is RESULT_OK and closes this
                // screen, while 0 is RESULT_CANCELED and clears the amount. Results without extras
                // are ignored.
                case 1:
                    //处理支付结果
                    if (data.getExtras() != null) {
                        switch (resultCode) {
                            case -1:
                                finish();
                                break;
                            case 0:
                                gather_value.setText("");
                                ToastHelper.showToast("支付取消了!");
                                break;
                        }
                    }
                    break;
            }
        }
    }

    private void onPayButton() {
        // An empty field or any zero value such as "0" or "0.00" is rejected. The amount goes
        // out twice, as "qrscan_pay_ammount" and as "value".
        if (TextUtils.isEmpty(gather_value.getText().toString()) || gather_value.getText().toString().matches("0*\\.?0*")) {
            Toast.makeText(this, "输入金额不能为空或为0", Toast.LENGTH_SHORT).show();
            return;
        }
        // qrScan_pay_type carries the mode (1 discount, 2 full-reduction), and qrScan_pay_active
        // may be null when the store has no activity. finish() removes this screen, so back from
        // the scanner does not return here.
        startActivity(new Intent(this, QrScanActivity.class)
                .putExtra("qrScan_type",1)
                .putExtra("qrScan_pay_type",isBuinessActivity)
                .putExtra("qrScan_pay_active",activityBean)
                .putExtra("qrscan_store_id",shopStores.getId())
                .putExtra("qrscan_pay_ammount",gather_value.getText().toString())
                .putExtra("qrscan_pay_third_store_id",shopStores.getPayStoreNum())
        .putExtra("value",gather_value.getText().toString()));
        finish();
    }


    /**
     * Starts another app's activity by explicit component name, passing the amount with fixed
     * string fields in the extras. Request code 1 routes its result to the payment branch of
     * onActivityResult. Any exception while starting it is caught and dropped, leaving the screen
     * unchanged.
     */
    private void JumpToPayActivity(String amount) {
        try {
            ComponentName comp = new ComponentName("com.newland.caishen", "com.newland.caishen.ui.activity.MainActivity");
            Intent intent = new Intent();
            intent.setComponent(comp);
            Bundle bundle = new Bundle();
            bundle.putString("msg_tp", "0200");
            bundle.putString("pay_tp", "1");
            bundle.putString("proc_tp", "00");
            bundle.putString("proc_cd", "660000");
            bundle.putString("amt", amount);
            bundle.putString("appid", "com.hh.zstseller");
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
        }
    }

    private void UpdateActivityCheckBox() {
        // Reads storeActivityBean, so it is reached only after a successful load; the discount row
        // stays clickable only while that list is non-empty.
        gather_zk_view.setEnabled(storeActivityBean.getIntegralDiscountActive().size() != 0);
        if (isBuinessActivity == 1) {
            gather_mj.setTextColor(getResources().getColor(R.color.normal_word));
            gather_blue_mj.setVisibility(View.GONE);
            gather_zk.setTextColor(getResources().getColor(R.color.bgBlue));
            gather_blue_zk.setVisibility(View.VISIBLE);
        } else {
            gather_mj.setTextColor(getResources().getColor(R.color.bgBlue));
            gather_blue_mj.setVisibility(View.VISIBLE);
            // With no activities the discount row keeps the grey styling from
            // DisableActivityForStore, even in mode 2.
            if (storeActivityBean.getIntegralDiscountActive().size() != 0) {
                gather_zk.setTextColor(getResources().getColor(R.color.normal_word));
                gather_blue_zk.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restyles for full-reduction mode, restores the plain discount label and disables the
     * discount row. isBuinessActivity is not touched here; callers set it themselves.
     */
    private void DisableActivityForStore() {
        gather_mj.setTextColor(getResources().getColor(R.color.bgBlue));
        gather_blue_mj.setVisibility(View.VISIBLE);
        gather_zk.setTextColor(getResources().getColor(R.color.grey_word));
        gather_blue_zk.setVisibility(View.GONE);
        gather_zk.setText("折扣活动");
        gather_zk_view.setEnabled(false);
    }

    /**
     * Mirror of DisableActivityForStore: highlights the discount row, greys the full-reduction
     * row, restores the label and also disables the discount row.
     */
    private void DisableActivityForDiscount() {
        gather_zk.setTextColor(getResources().getColor(R.color.bgBlue));
        gather_blue_zk.setVisibility(View.VISIBLE);
        gather_mj.setTextColor(getResources().getColor(R.color.grey_word));
        gather_blue_mj.setVisibility(View.GONE);
        gather_zk.setText("折扣活动");
        gather_zk_view.setEnabled(false);
    }

    /**
     * @Description: 打开折扣列表选项卡
     */
    private void showZkActivityDialog() {
        // A pick stores the bean, saves its id under "activity_info" so the next load reselects
        // it, and posts message 0 to refresh the label and styling.
        getListDialog3(this, "折扣活动", activityBeanList, new onListItemClickListen() {

            @Override
            public void onListItemClick(ActivityBean activityBean) {
                GatherActivity.this.activityBean = activityBean;
                //选择了哪一家，就保存下来
                CsipSharedPreferences.putString("activity_info",activityBean.getId());
                handler.sendEmptyMessage(0);
            }
        }).show();
    }

    /**
     * @Description： 折扣列表选项卡
     */
    public Dialog getListDialog3(final Activity activity, String title, final List<ActivityBean> data, final onListItemClickListen listener) {
        // Builds, sizes and shows the dialog before returning it.
        final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null);
        ListView dialog_list = (ListView) view.findViewById(R.id.dialog_list);
        // A null title hides the title view instead of leaving it blank.
        if (title == null) {
            ((TextView) view.findViewById(R.id.dialog_list_title)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.dialog_list_title)).setText(title);
        }
        zkDialogListAdapter adapter = new zkDialogListAdapter(activity, data, listener);
        dialog_list.setAdapter(adapter);
        dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long arg3) {
                // With a null listener a tap neither closes the dialog nor reports; otherwise the
                // dialog closes before the listener runs.
                if (listener != null) {
                    dialog.dismiss();
                    listener.onListItemClick(data.get(pos));
                }
            }
        });
        dialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        // Integer math divides first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and 1082 also
        // gives 864 because the remainder is dropped.
        m.width = dm.widthPixels / 5 * 4;
        m.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(m);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Receives the activity tapped in the picker.
     */
    public interface onListItemClickListen {
        void onListItemClick(ActivityBean o);
    }

    /**
     * Inner class, so it reads the activity's resources and current activityBean to mark the
     * selected row.
     */
    public class zkDialogListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<ActivityBean> data;
        private onListItemClickListen listen;

        public zkDialogListAdapter(Context context, List<ActivityBean> data, onListItemClickListen listen) {
            this.data = data;
            this.mInflater = LayoutInflater.from(context);
            this.listen = listen;
        }

        @Override
        public int getCount() {
            // Backed directly by the list passed in, so the count follows that list at each call.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when none is recycled; the holder rides in the view tag so
            // recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.dialog_zk_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ActivityBean bean = data.get(position);
            holder.rate.setText(String.format(getResources().getString(R.string.acitivty_info), bean.getDiscountRate()));
            holder.rule.setText(bean.getRemark());
            // The checkmark shows on the row whose bean equals the activity's activityBean; when
            // none is selected, every checkmark is hidden.
            if (bean.equals(activityBean)) {
                holder.img.setVisibility(View.VISIBLE);
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds one row's views; ButterKnife.bind fills them through the matching
         * ViewHolder_ViewBinding class.
         */
        public class ViewHolder {
            @BindView(R.id.zk_rate)
            TextView rate;
            @BindView(R.id.zk_rule)
            TextView rule;
            @BindView(R.id.zk_selected)
            ImageView img;

            ViewHolder(View view) {
                super();
                ButterKnife.bind(this, view);
            }
        }
    }
}
