/*
 * Loads one red packet by the id passed in the intent and renders its detail screen. loadDetail
 * sends the request, parses the JSON into RepacketInfo with Gson and, if it has a phone, posts to
 * handler. The handler's renderDetail then fills the header: status line, avatar, the caller's own
 * amount and its unit. It then attaches header and footer views and sets DetailListAdapter over
 * the claim list. The footer opens RPRecorderActivity and closes this screen.
 */
package com.RalveRo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRo.Bean.RepacketBean;
import com.RalveRo.Bean.RepacketInfo;
import com.RalveRo.adapter.DetailListAdapter;
import com.RalveRo.api.RedPacketApi;
import com.RalveRo.constant.RedPacketAttrs;
import com.image.loader.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.zstseller.R;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RedPackageDetail extends Activity {
    /**
     * 用来传递红包金额以显示领取的金额
     */
    public static String EXTRA_RECV_AMOUNT = "red_packet_recv_amount";

    public static String EXTRA_RECV_TYPE = "red_packet_recv_type";

    public static String EXTRA_PACKET_MONEY = "red_packet_money";

    LinearLayout statusLayout;
    RelativeLayout recordsLayout;
    FrameLayout headLayout;
    ListView listView;
    private DetailListAdapter detailAdapter;
    ImageView avatarView;

    TextView senderText, greetingText, amountText, recordsText, groupRandomText, useText, statusText;
    TextView unitText, infoUnitText;
    View headerView, footerView;

    protected ImageView leftButton;

    protected TextView titleText;

    protected ImageView rightIcon;

    /** result data */
    private String packetId, recvAmount;
    /**
     * Adapter-owned copy of packetInfo's claim list. It is cleared and refilled in renderDetail,
     * not reassigned.
     */
    List<RepacketBean> repackets = new ArrayList<>();
    RepacketInfo packetInfo;

    /**
     * Scans the claim list for the entry whose phone equals the session phone and returns its
     * receiveData. It returns null for an empty list or when the user has no claim.
     */
    private String findMyReceiveData(List<RepacketBean> list) {

        if (list.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < list.size(); i++) {
                RepacketBean repacketBean = list.get(i);
                if (repacketBean.getPhone().equals(AppSession.getInstance().getPhone())) {
                    return repacketBean.getReceiveData();
                }
            }
        }
        return null;
    }

    /**
     * Any message triggers a render. loadDetail posts one only after packetInfo has been parsed
     * and has a phone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            renderDetail();

        }
    };

    /**
     * Needs packetInfo set and initViews done. It fills every header view, attaches header and
     * footer, sets the adapter and finally dismisses the loading dialog.
     */
    private void renderDetail() {
        // With an IM account the status shows the total with its unit (M for dataType "0", else
        // 元). For the sender it also says whether all parts are claimed.
        if (packetInfo.getImAccount() != null) {
            statusLayout.setVisibility(View.VISIBLE);
            String statusStr;
            if (packetInfo.getDataType().equals("0")) {
                statusStr = "红包金额" + packetInfo.getTotalData() + "M,";
            } else {
                statusStr = "红包金额" + packetInfo.getTotalData() + "元,";
            }
            // Only the packet's sender, matched by phone, sees the claimed or pending suffix.
            // Everyone else gets the status text hidden.
            if (packetInfo.getPhone().equals(AppSession.getInstance().getPhone())) {
                if (packetInfo.getPacketNum().equals(packetInfo.getReceivedPacketNum())) {
                    statusStr += "红包已领完";
                } else {
                    statusStr += "红包待领取";
                }
                statusText.setText(statusStr);
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }
        } else {
            statusLayout.setVisibility(View.VISIBLE);
            // Claimed count over packet count, e.g. 3 of 5 taken gives "3/5". It is inserted into
            // money_status_no_taken.
            String s = packetInfo.getReceivedPacketNum() + "/" + packetInfo.getPacketNum();
            String out = String.format(getResources().getString(R.string.money_status_no_taken), s);
            // The sender also gets claimed amount over total amount appended. Other users see only
            // "已领取" with the count.
            if (packetInfo.getPhone().equals(AppSession.getInstance().getPhone())) {
                out += packetInfo.getReceivedTotalData() + "/" + packetInfo.getTotalData();
            } else {
                out = "已领取" + s;
            }
            statusText.setText(out);
        }

        /** 设置头像 */
        if (packetInfo.getIco() != null && !TextUtils.isEmpty(packetInfo.getIco()))
            ImageLoader.with(this).load(packetInfo.getIco()).into(avatarView);

        /** 这里要处理红包的金额，看是否是我领得红包 ，还是其他人发的红包 */

        this.recvAmount = getIntent().getStringExtra(EXTRA_RECV_AMOUNT);
        // An amount passed in by the caller takes precedence. Otherwise the user's own claim is
        // looked up in the packet data, and it stays null if they claimed nothing.
        if (this.recvAmount == null) {
            this.recvAmount = findMyReceiveData(packetInfo.getData());
        }

        senderText.setText(packetInfo.getNick());
        /** 设置留言 */
        greetingText.setText(packetInfo.getRemark());

        /** 有 groupId 时显示金额，否则隐藏金额和类型 */
        if (packetInfo.getGroupId() != null) {
            amountText.setVisibility(View.VISIBLE);
            useText.setVisibility(View.VISIBLE);

            /** 显示金额或者话费 */
            if (packetInfo == null || TextUtils.isEmpty(this.recvAmount)) {
                amountText.setVisibility(View.INVISIBLE);
                useText.setVisibility(View.INVISIBLE);
                unitText.setVisibility(View.INVISIBLE);
            } else {
                // Going through Float.toString keeps the short decimal form, which is then rounded
                // half-up to two places. For example "3.456" becomes 3.46 and "5" becomes 5.00. A
                // non-numeric string makes Float.valueOf throw.
                BigDecimal bigDecimal = new BigDecimal(Float.toString(Float.valueOf(this.recvAmount)));
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

                // dataType "0" is shown as data volume in M with a 流量 usage hint. Any other value
                // is shown in 元 with a 话币 hint.
                if (packetInfo.getDataType().equals("0")) {

                    amountText.setText(bigDecimal.toString());
                    unitText.setVisibility(View.VISIBLE);
                    unitText.setText("M");
                    String str = String.format(getResources().getString(R.string.money_detail_use), "流量");
                    str += "或兑换";
                    // infoUnitText shows the amount unit only to the sender. Other viewers get 个.
                    if (packetInfo.getPhone().equals(AppSession.getInstance().getPhone())) {
                        infoUnitText.setText("M");
                    } else {
                        infoUnitText.setText("个");
                    }
                    useText.setText(str);
                } else {
                    amountText.setText(bigDecimal.toString());
                    unitText.setVisibility(View.VISIBLE);
                    unitText.setText("元");
                    String str = String.format(getResources().getString(R.string.money_detail_use), "话币");
                    str += "或打电话";
                    useText.setText(str);
                    if (packetInfo.getPhone().equals(AppSession.getInstance().getPhone())) {
                        infoUnitText.setText("元");
                    } else {
                        infoUnitText.setText("个");
                    }
                }
            }

            /** 红包类型为 0 时显示 groupRandomText */
            if (packetInfo.getPacketType().equals("0")) {
                // groupRandomText appears only for packetType "0" and only on packets that have a
                // groupId.
                groupRandomText.setVisibility(View.VISIBLE);
            } else {
                groupRandomText.setVisibility(View.GONE);
            }
        } else {
            /** 隐藏掉红包金额和类型 */
            groupRandomText.setVisibility(View.INVISIBLE);
            amountText.setVisibility(View.INVISIBLE);
            unitText.setVisibility(View.INVISIBLE);
            useText.setVisibility(View.INVISIBLE);
        }

        /** 红包领取情况列表 */
        repackets.clear();
        // The adapter shows the full claim list from the response, refreshed in place so the
        // existing list instance is reused.
        repackets.addAll(packetInfo.getData());

        // 手气最佳问题,要显示lucky
        boolean isAllTaken = packetInfo.getPacketNum().equals(packetInfo.getReceivedPacketNum());
        // The lucky marker is shown only when every part is claimed (counts compared as strings)
        // and the packet belongs to a group.
        boolean showLucky = isAllTaken && packetInfo.getGroupId() != null;

        // Header and footer are added before setAdapter, so the ListView wraps the adapter with
        // both.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        detailAdapter = new DetailListAdapter(this, repackets, packetInfo.getDataType(), showLucky);
        listView.setAdapter(detailAdapter);

        // 取消动画
        LoadingDialog.dismiss();
    }

    protected void initViews() {
        listView = (ListView) findViewById(R.id.layout_item);
        headLayout = (FrameLayout) this.findViewById(R.id.fl_head);

        headerView = View.inflate(getApplicationContext(), R.layout.rp_details_list_header, null);
        statusLayout = (LinearLayout) headerView.findViewById(R.id.status_layout);
        avatarView = (CircleImageView) headerView.findViewById(R.id.iv_avatar);
        senderText = (TextView) headerView.findViewById(R.id.tv_money_sender);
        greetingText = (TextView) headerView.findViewById(R.id.tv_greeting);
        amountText = (TextView) headerView.findViewById(R.id.tv_money_amount);
        recordsText = (TextView) headerView.findViewById(R.id.tv_check_records);
        groupRandomText = (TextView) headerView.findViewById(R.id.tv_group_random);
        useText = (TextView) headerView.findViewById(R.id.tv_money_use);
        statusText = (TextView) headerView.findViewById(R.id.tv_money_status);
        unitText = (TextView) headerView.findViewById(R.id.tv_money_unit);
        infoUnitText = (TextView) headerView.findViewById(R.id.tv_money_info_unit);
        leftButton = (ImageView) this.findViewById(R.id.ivLeft);
        titleText = (TextView) this.findViewById(R.id.tvTitle);
        rightIcon = (ImageView) this.findViewById(R.id.ivRight);

        leftButton.setImageResource(R.mipmap.icon_back_w);

        titleText.setTextColor(getResources().getColor(R.color.white));

        footerView = View.inflate(getApplicationContext(), R.layout.rp_details_list_footer, null);
        recordsLayout = (RelativeLayout) footerView.findViewById(R.id.check_records_layout);
        // The footer row leads to the history screen and finishes this one, so back from there
        // does not return to this detail.
        recordsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // RPRecorderActivity opens in received mode and loads page 1 for the current year.
                startActivity(new Intent(RedPackageDetail.this, RPRecorderActivity.class));
                finish();
            }
        });
    }

    /**
     * Sets up the title bar, reads the packet id from EXTRA_PACKET_ID and fetches the detail while
     * the loading dialog is shown. It must run after initViews.
     */
    @SuppressLint("NewApi")
    protected void loadDetail() {
        headLayout.setBackgroundResource(R.color.red_package_title);
        titleText.setText("红包详情");
        rightIcon.setVisibility(View.GONE);
        packetId = getIntent().getStringExtra(RedPacketAttrs.EXTRA_PACKET_ID);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 显示转圈圈
        LoadingDialog.show(this);

        RedPacketApi.getPacketDetail(this, packetId, new GroupApiCallback() {

            @Override
            public void onSuccess(String success) {
                // 请求成功
                Gson gson = new Gson();
                Type type = new TypeToken<RepacketInfo>() {
                }.getType();
                // The whole response body is mapped onto RepacketInfo, including its claim list
                // used later by renderDetail.
                packetInfo = gson.fromJson(success, type);

                // A missing phone is treated as an invalid packet. Nothing is rendered, the dialog
                // is closed and a toast is shown.
                if (packetInfo.getPhone() != null) {
                    handler.sendEmptyMessage(0);
                } else {
                    LoadingDialog.dismiss();
                    Toast.makeText(RedPackageDetail.this, "该红包信息有误!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String failInfo) {
                LoadingDialog.dismiss();
                Toast.makeText(RedPackageDetail.this, failInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_fragment_red_packet_detail);

        initViews();
        // 加载红包详情数据
        loadDetail();
    }

    /**
     * The loading dialog is dismissed here too, so it does not remain if the screen closes before
     * the request finishes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismiss();
    }

}
