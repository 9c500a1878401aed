/*
 * Shows one order from the "item" extra straight away, then fetches its details and fills the
 * screen again with the courier, the refund reason and the comments. fillView reads item's state
 * and goods type and decides which sections show. Shipping and answering a refund each set item's
 * state locally and call fillView, with no reload. Shipping takes a tracking number, typed or
 * filled in from the scanner result in onActivityResult, then a courier chosen from the server's
 * list, and then sends the delivery.
 */
package com.hh.zstseller.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.OnlineOrderInfoBean;
import com.hh.zstseller.Bean.OrderBean;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.order.adapter.OrderCommentadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One online order, passed as the "item" extra (OrderBean.DataBean): state, receiver, goods and
 * prices; ship it (state 2), answer a refund request (state 6), read its comments. Views and
 * clicks come from OrderDetailActivity_ViewBinding.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Request code for the scanner; onActivityResult acts only on results carrying it.
     */
    private static final int SCAN_CODE = 31;

    TextView express;
    TextView commentnum;
    RecyclerView commentlist;
    TextView time;
    TextView refuse;
    TextView okbtn;
    RelativeLayout backlayout;
    TextView backreason;
    RelativeLayout infolayout;
    RelativeLayout sendinfolayout;
    TextView ordertime;
    TextView asktime;
    TextView backno;
    RelativeLayout commentlayout;
    TextView sendok;
    LinearLayout servicelayout;
    TextView title;
    LinearLayout rightview;
    TextView state;
    RelativeLayout statelayout;
    RelativeLayout addresslayout;
    EditText sendtext;
    TextView detailname;
    TextView detailnum;
    TextView sendno;
    TextView backnum;
    TextView backprice;
    TextView huabi;
    TextView backaccount;
    TextView nodetail;
    ImageView scannerimg;
    TextView nameandid;
    TextView orderprice;
    RelativeLayout goodinfo;
    View devide;
    TextView goodnum;
    TextView phone;
    TextView address;
    TextView orderinfo;
    ImageView orderimg;
    TextView ordertype;
    TextView orderno;
    TextView createtime;
    TextView price;
    TextView discount;
    TextView realmoney;

    private OrderBean.DataBean item;
    private OrderCommentadapter commentadapter;
    /**
     * Stay empty until the details load or shipping succeeds; while deliveryNo is empty and the
     * order is not waiting to ship, fillView shows nodetail.
     */
    private String deliveryNo = "";
    private String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // The extra must be present, as initView and initData both read item.
        item = (OrderBean.DataBean) getIntent().getSerializableExtra("item");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        title.setText("订单详情");
        rightview.setVisibility(View.GONE);
        commentadapter = new OrderCommentadapter(R.layout.item_order_comment, new ArrayList<OnlineOrderInfoBean.CommentListBean>());
        commentadapter.setActivity(this);
        commentlist.setLayoutManager(new LinearLayoutManager(this));
        commentadapter.bindToRecyclerView(commentlist);
        commentlayout.setVisibility(View.GONE);
        // Fills from item at once, so the screen has content before the details request answers.
        fillView();
    }

    @Override
    protected void initData() {
        UrlHandle.getOrderInfo(this, item.getOrderNum(), item.getState(), new StringMsgParser() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONObject root = new JSONObject(body);
                JSONObject data = root.optJSONObject("data");
                // When there is no "data" object, the root itself is read, so both wrapped and
                // flat bodies work.
                if (data == null) {
                    data = root;
                }
                // Missing keys give "", which keeps the isEmpty check in fillView working.
                deliveryNo = data.optString("deliveryNO", "");
                companyName = data.optString("couriercompanyName", "");
                backreason.setText("退款原因：" + data.optString("refundReason", ""));
                asktime.setText("申请时间：" + data.optString("refundTimeStr", ""));
                OnlineOrderInfoBean info = DataFactory.getInstanceByJson(OnlineOrderInfoBean.class, data.toString());
                // The comment section stays hidden when the list is null or empty.
                if (info != null && info.getCommentList() != null && info.getCommentList().size() > 0) {
                    commentadapter.setNewData(info.getCommentList());
                    commentnum.setText("评论(" + info.getCommentList().size() + ")");
                    commentlayout.setVisibility(View.VISIBLE);
                }
                // Fills again so the courier and tracking number just read show up.
                fillView();
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    private void fillView() {
        int orderState = item.getState();
        state.setText(stateText(orderState));
        // The same formatted creation time fills three labels.
        String created = DateUtil.getTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        time.setText(created);
        ordertime.setText("下单时间：" + created);
        createtime.setText("创建时间：" + created);
        orderno.setText("订单编号：" + item.getOrderNum());
        nameandid.setText("买家：" + item.getNick() + "(ID" + item.getUserName() + ")");

        if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
            Glide.with(this).load(item.getImgUrl()).centerCrop().into(orderimg);
        }
        orderinfo.setText(item.getGoodsName());
        ordertype.setText("规格：" + item.getSpecParamsName());
        goodnum.setText("数量X" + item.getGoodsCount());
        orderprice.setText("￥" + item.getSinglePrice());
        detailnum.setText("商品货号：" + item.getGoodsItemNO());
        price.setText("￥" + item.getGoodsTotalPrice());
        discount.setText("-" + item.getUsedIntegralCount() + "话呗");
        realmoney.setText("￥" + item.getOrderTotalPrice());

        // goodsType 0 is used in the shop, so it has no receiver and is never shipped
        boolean shipped = item.getGoodsType() != 0;
        // A goodsType of 0 hides the receiver block and its divider.
        addresslayout.setVisibility(shipped ? View.VISIBLE : View.GONE);
        devide.setVisibility(shipped ? View.VISIBLE : View.GONE);
        detailname.setText("收货人：" + item.getReceiverName());
        phone.setText(item.getReceiverPhone());
        address.setText("收货地址：" + item.getReceiverAddress());

        // State 2 is waiting to ship: it shows the input, the scan icon and the send button and
        // hides the stored number and courier, and every other state does the reverse.
        boolean toSend = orderState == 2;
        // Shipping details show only for shipped goods in states 2 to 5: state 4 shows them, state
        // 6 does not.
        sendinfolayout.setVisibility(shipped && orderState >= 2 && orderState <= 5 ? View.VISIBLE : View.GONE);
        sendtext.setVisibility(toSend ? View.VISIBLE : View.GONE);
        scannerimg.setVisibility(toSend ? View.VISIBLE : View.GONE);
        sendok.setVisibility(toSend ? View.VISIBLE : View.GONE);
        sendno.setVisibility(toSend ? View.GONE : View.VISIBLE);
        express.setVisibility(toSend ? View.GONE : View.VISIBLE);
        sendno.setText("快递单号：" + deliveryNo);
        express.setText("快递公司：" + companyName);
        // Shown only when the order is past the input step and no tracking number is known.
        nodetail.setVisibility(!toSend && deliveryNo.isEmpty() ? View.VISIBLE : View.GONE);

        // The refund block shows for states 6 to 8 but its buttons only for 6, so after accepting
        // (7) the block stays while the buttons hide.
        backlayout.setVisibility(orderState >= 6 && orderState <= 8 ? View.VISIBLE : View.GONE);
        refuse.setVisibility(orderState == 6 ? View.VISIBLE : View.GONE);
        okbtn.setVisibility(orderState == 6 ? View.VISIBLE : View.GONE);
        backno.setText("退款编号：" + item.getOrderNum());
        backnum.setText("退款数量：" + item.getGoodsCount());
        backprice.setText("退款金额：￥" + item.getOrderTotalPrice());
        huabi.setText("退还话呗：" + item.getUsedIntegralCount());
        backaccount.setText("退款账户：原路退回");
    }

    /**
     * State 3 reads differently when goodsType is 0; a code outside 0 to 8 gives an empty label.
     */
    private String stateText(int orderState) {
        switch (orderState) {
            case 0:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return item.getGoodsType() == 0 ? "待使用" : "待收货";
            case 4:
                return "交易成功";
            case 5:
                return "交易完成";
            case 6:
                return "申请退款";
            case 7:
                return "退款成功";
            case 8:
                return "退款关闭";
        }
        return "";
    }

    public void backbtn(View view) {
        finish();
    }

    /**
     * okbtn accepts the refund (the order becomes 7, refunded), refuse declines it (8, closed).
     */
    public void requestorder(final View view) {
        // Only the ok button agrees; any other view that calls this declines.
        final boolean agree = view.getId() == R.id.acitivity_order_detail_ok;
        DialogFactory.getConfirmDialog(this, "退款", agree ? "同意退款？" : "拒绝退款？", "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int newState = agree ? 7 : 8;
                        // Order values are passed as strings, with newState as the requested
                        // result.
                        UrlHandle.Refund(item.getOrderNum(), "" + item.getUsedIntegralCount(), "" + newState, item.getImAccount(),
                                item.getUserId(), "" + item.getOrderTotalPrice(), "" + item.getPayWay(), new StringMsgParser() {
                                    @Override
                                    public void onSuccess(String body) {
                                        ToastHelper.showToast("操作成功");
                                        // The local state changes only after the server reports
                                        // success, so a failure leaves the buttons in place.
                                        item.setState(newState);
                                        fillView();
                                    }

                                    @Override
                                    public void onFailed(String errMsg) {
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Ships the order with the entered tracking number after the courier is picked from the
     * server's list.
     */
    public void sendgood(View view) {
        // Trimmed first, so an input of only spaces counts as empty and sends nothing.
        final String num = sendtext.getText().toString().trim();
        if (num.isEmpty()) {
            ToastHelper.showToast("请输入快递单号");
            return;
        }
        UrlHandle.getKuaidiList(new StringMsgParser() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONArray list = new JSONObject(body).optJSONArray("data");
                if (list == null || list.length() == 0) {
                    ToastHelper.showToast("暂无快递公司");
                    return;
                }
                // The two arrays are kept parallel so the tapped row, which, picks its name and
                // code together.
                final String[] codes = new String[list.length()];
                final String[] names = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    codes[i] = list.getJSONObject(i).optString("code");
                    names[i] = list.getJSONObject(i).optString("name");
                }
                new AlertDialog.Builder(OrderDetailActivity.this).setTitle("选择快递公司")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // num was read before the dialog, so changes typed after tapping
                                // send are not used.
                                deliver(num, codes[which], names[which]);
                            }
                        }).show();
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    private void deliver(final String num, String code, final String name) {
        UrlHandle.DelivedGood(item.getOrderNum(), num, code, name, item.getReceiverPhone(), item.getUserId(), new StringMsgParser() {
            @Override
            public void onSuccess(String body) {
                ToastHelper.showToast("发货成功");
                deliveryNo = num;
                companyName = name;
                // State 3 makes fillView hide the input and show the stored number and courier set
                // just above.
                item.setState(3);
                fillView();
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    public void toscan() {
        // Opens the scanner with type 3; the scanned code comes back through onActivityResult.
        startActivityForResult(new Intent(this, QrScanActivity.class).putExtra(QrScanActivity.QrSCAN_TYPE, 3), SCAN_CODE);
    }

    public void tocommentlist() {
        // Toggles the comment list each time it is called.
        commentlist.setVisibility(commentlist.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Calls the buyer (receiver phone) or the service line.
     */
    public void buyer(View view) {
        // Any view other than the buyer button calls the service number kept in preferences.
        String number = view.getId() == R.id.acitivity_connect_buyer ? item.getReceiverPhone()
                : CsipSharedPreferences.getString(CsipSharedPreferences.SERVICE_PHONE, "");
        if (number == null || number.isEmpty()) {
            ToastHelper.showToast("暂无联系电话");
            return;
        }
        TOOLS.getCallPermission(this, number, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data leaves the typed text as it was.
        if (requestCode == SCAN_CODE && resultCode == RESULT_OK && data != null) {
            sendtext.setText(data.getStringExtra("code"));
        }
    }
}
