/*
 * Shows the signed-in user's red-packet history as a paged pull-to-refresh list, switching between
 * received and sent records. initData, on create and on every mode or year change, resets
 * pageIndex and asks loadReceived or loadSent for page 1 with MSG_DATA_LOADED. Each request
 * appends its rows to the shared records list and posts a message to handler. The handler either
 * rebuilds the header and adapter or, for MSG_PAGE_APPENDED, advances pageIndex and refreshes the
 * list. isSendMode decides which endpoint later page loads and item clicks use. It is set only
 * when a first page has been rendered.
 */
package com.RalveRo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRo.Bean.ReceiveRpBean;
import com.RalveRo.Bean.ReceivedPacketInfo;
import com.RalveRo.Bean.RecordItem;
import com.RalveRo.Bean.SendRedPacketInfo;
import com.RalveRo.Bean.SendRpBean;
import com.RalveRo.adapter.RecordListAdapter;
import com.RalveRo.api.RedPacketApi;
import com.RalveRo.constant.RedPacketAttrs;
import com.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.zstseller.R;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.untils.JsonUtils;
import com.hh.zstseller.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RPRecorderActivity extends Activity implements View.OnClickListener {

    /**
     * 页参数
     */
    private int pageIndex;
    /**
     * 年参数
     */
    private int currentYear, selectedYear;

    /** R.layout.activity_rprecorder */
    FrameLayout headLayout;

    TextView titleView, rightButton;

    ImageView backButton;

    /** R.layout.rp_record_head_view */
    ImageView avatarView;

    TextView nickView, yearText, totalPhoneText, totalDataText, receiveNumberText, luckiestText, sendText;

    LinearLayout sendLayout, recvLayout, selectTimeLayout;
    PullToRefreshListView listView;

    private RecordListAdapter adapter;

    /** view */
    private View headView, emptyView;

    /** data */
    boolean isSendMode = false;

    ReceivedPacketInfo receivedInfo;
    SendRedPacketInfo sendInfo;

    /**
     * Single backing list handed to RecordListAdapter. It holds ReceiveRpBean or SendRpBean rows
     * depending on isSendMode, so callers must clear it before loading page 1 of the other mode.
     */
    List<RecordItem> records = new ArrayList<RecordItem>();

    /**
     * Handler code for a first page: rebuild the header and adapter from scratch.
     */
    private final int MSG_DATA_LOADED = 1;

    /**
     * Handler code for a further page: rows are already in records, so only pageIndex and the
     * adapter need updating.
     */
    private final int MSG_PAGE_APPENDED = 2;

    /**
     * 每页的条数
     */
    private final int PAGE_SIZE = 20;

    /**
     * 加载收到的红包记录，结果以 msgWhat 发给 handler，arg1 为 0
     */
    private void loadReceived(int page, int year, final int msgWhat) {

        // Page size is passed as the literal 20, the same value as PAGE_SIZE. The callback parses
        // two keys from the response: the summary object and the record array.
        RedPacketApi.getReceivedRecords(this, page, 20, year, new GroupApiCallback() {

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject object = new JSONObject(result);
                String receivedData = object.getString("receivedPacketInfo");

                receivedInfo = JsonUtils.parseObject(ReceivedPacketInfo.class, receivedData);

                String recordsData = object.getString("receiverRecords");
                ArrayList<ReceiveRpBean> temp = JsonUtils.parseArray(recordsData, ReceiveRpBean.class);

                // Rows are appended, never replaced. This is what lets pull-up paging grow the
                // list, and it is why every first-page load clears records beforehand.
                records.addAll(temp);

                // arg1 0 tells the handler to fill the header with the received-side summary and
                // to set the adapter's record type to 0.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.arg1 = 0;

                handler.sendMessage(msg);

                // 取消加载旋转图标
                LoadingDialog.dismiss();
                // Ends the pull-up spinner started by onPullUpToRefresh. For a first-page load
                // there is no spinner, and only LoadingDialog is dismissed.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(String failInfo) {
                // 取消加载旋转图标
                LoadingDialog.dismiss();
                listView.onRefreshComplete();
                Toast.makeText(RPRecorderActivity.this, failInfo, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as loadReceived, but against the sent-records endpoint. It fills sendInfo and
     * SendRpBean rows and posts arg1 1, so the handler renders the sent-side header.
     */
    private void loadSent(int page, int year, final int msgWhat) {

        RedPacketApi.getSendRecords(this, page, 20, year, new GroupApiCallback() {

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject object = new JSONObject(result);

                String sendedData = object.getString("sendPacketInfo");

                sendInfo = JsonUtils.parseObject(SendRedPacketInfo.class, sendedData);

                String recordsData = object.getString("sendRecords");
                ArrayList<SendRpBean> temp = JsonUtils.parseArray(recordsData, SendRpBean.class);

                records.addAll(temp);

                Message msg = new Message();
                msg.what = msgWhat;
                msg.arg1 = 1;
                handler.sendMessage(msg);

                // 取消加载旋转图标
                LoadingDialog.dismiss();
                listView.onRefreshComplete();

            }

            @Override
            public void onFailure(String failInfo) {
                // 取消加载旋转图标
                LoadingDialog.dismiss();
                listView.onRefreshComplete();
                Toast.makeText(RPRecorderActivity.this, failInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity.
     * Every view update for loaded data goes through it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DATA_LOADED: {

                    // The adapter is dropped, the old headView is detached, and the list is
                    // emptied, so a mode or year switch never stacks a second header. The null
                    // check below then always builds a fresh adapter over records.
                    adapter = null;

                    ((ListView) listView.getRefreshableView()).removeHeaderView(headView);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.VISIBLE);

                    yearText.setText(yearOptions[selectedYear - currentYear]);

                    if (null == adapter) {
                        adapter = new RecordListAdapter(RPRecorderActivity.this, records);

                        if (AppSession.getInstance().getAvatarUrl() != null)
                            ImageLoader.with(RPRecorderActivity.this).load(AppSession.getInstance().getAvatarUrl()).into(avatarView);

                        // arg1 carries which loader posted the message: 0 for received, 1 for
                        // sent. The branch also sets isSendMode, so the mode flips only once data
                        // has arrived.
                        if (msg.arg1 == 0) {
                            adapter.setRecordType(0);
                            String nickText = AppSession.getInstance().getNickName() + "共收到";

                            nickView.setText(nickText);

                            totalPhoneText.setText(receivedInfo.getReceivedCallFee());

                            totalDataText.setText(receivedInfo.getReceivedTraffic());

                            receiveNumberText.setText(receivedInfo.getTotalNumber());

                            luckiestText.setText(receivedInfo.getLuckiestDraw());

                            sendLayout.setVisibility(View.GONE);
                            recvLayout.setVisibility(View.VISIBLE);

                            rightButton.setText("发起的红包");
                            titleView.setText("收到的红包");

                            isSendMode = false;

                        } else {

                            adapter.setRecordType(1);

                            String nickText = AppSession.getInstance().getNickName() + "发出";
                            nickView.setText(nickText);

                            totalPhoneText.setText(sendInfo.getSendedCallFee());

                            totalDataText.setText(sendInfo.getSendedTraffic());

                            // The sent count is substituted into the red_packet_send_number string
                            // resource. The received side instead writes totals and the luckiest
                            // draw into separate views.
                            String sendCountText = String.format(getResources().getString(R.string.red_packet_send_number),
                                    sendInfo.getTotalNumber());

                            sendText.setText(sendCountText);

                            rightButton.setText("收到的红包");
                            titleView.setText("发出的红包");

                            recvLayout.setVisibility(View.GONE);
                            sendLayout.setVisibility(View.VISIBLE);

                            isSendMode = true;

                        }

                        ((ListView) listView.getRefreshableView()).addHeaderView(headView);
                        // The header is re-added before the adapter is set, so it sits above the
                        // records. Together with the earlier removeHeaderView, the list keeps
                        // exactly one copy of headView.
                        listView.setAdapter(adapter);

                    }

                }
                break;
                case MSG_PAGE_APPENDED:
                    // pageIndex moves forward only after a page has been parsed and delivered. A
                    // failed pull-up therefore leaves it unchanged, and the next pull asks for the
                    // same page again.
                    pageIndex++;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Binds the title bar views from the activity layout and the summary views from the separately
     * inflated headView. Clicks on back, the right button and the year text are routed to onClick.
     */
    protected void initViews() {
        headLayout = (FrameLayout) findViewById(R.id.fl_head);

        titleView = (TextView) findViewById(R.id.tv_Title);

        backButton = (ImageView) findViewById(R.id.iv_back);

        rightButton = (TextView) findViewById(R.id.ivRightBtn);

        headLayout.setBackgroundResource(R.color.red_package_title);

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Inflated without a parent because it is attached as a ListView header in the handler,
        // not placed in the layout.
        headView = View.inflate(getApplicationContext(), R.layout.rp_record_head_view, null);

        avatarView = (ImageView) headView.findViewById(R.id.rp_avatar);
        nickView = (TextView) headView.findViewById(R.id.rp_nick);
        yearText = (TextView) headView.findViewById(R.id.choose_year_txt);
        selectTimeLayout = (LinearLayout) headView.findViewById(R.id.select_time_view);
        totalPhoneText = (TextView) headView.findViewById(R.id.total_phone_txt);
        totalDataText = (TextView) headView.findViewById(R.id.total_data_txt);
        receiveNumberText = (TextView) headView.findViewById(R.id.receive_rp_number);
        luckiestText = (TextView) headView.findViewById(R.id.receive_rp_luck);

        recvLayout = (LinearLayout) headView.findViewById(R.id.red_packet_recv_layout);
        sendLayout = (LinearLayout) headView.findViewById(R.id.red_packet_send_layout);

        sendText = (TextView) headView.findViewById(R.id.rp_send_txt);

        emptyView = View.inflate(getApplicationContext(), R.layout.no_date_record_layout, null);

        // These resolve to the same ids as backButton, titleView and rightButton, so they are the
        // same views. Registering click listeners on both names just sets the same listener again.
        toolbarBack = (ImageView) findViewById(R.id.iv_back);
        toolbarTitle = (TextView) findViewById(R.id.tv_Title);
        toolbarRight = (TextView) findViewById(R.id.ivRightBtn);

        backButton.setImageResource(R.mipmap.icon_back_w);

        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbarRight.setTextColor(getResources().getColor(R.color.white));

        backButton.setOnClickListener(this);
        toolbarRight.setOnClickListener(this);

        titleView.setText("收到的红包");
        rightButton.setText("发送的红包");

        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        yearText.setOnClickListener(this);

    }

    private String[] yearOptions = new String[4];

    /**
     * Call after initViews: it needs listView and the header views. It sets up years and paging,
     * starts the first received-records load, and wires the list's click and pull-up listeners.
     */
    protected void initData() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        currentYear = gregorianCalendar.get(Calendar.YEAR);
        selectedYear = currentYear;

        // Fills the four year choices from the current year downward: Y, Y-1, Y-2, Y-3. Option
        // index 0 is always the current year.
        for (int i = 0; i <= 3; i++) {
            yearOptions[i] = String.valueOf(selectedYear - i);

        }

        pageIndex = 1;

        LoadingDialog.show(this);

        // The screen always opens in received mode, matching the titles set in initViews.
        loadReceived(pageIndex, currentYear, MSG_DATA_LOADED);

        // Only pulling from the bottom is enabled. Paging happens solely through
        // onPullUpToRefresh, and the pull-down callback is left empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // The first two list positions are header rows, the pull-to-refresh header and
                // headView, so they carry no record.
                if (pos == 0 || pos == 1)
                    return;

                // Shifts past the two header rows: position 2 maps to records index 0, position 5
                // to index 3.
                int where = (pos > 0) ? pos - 2 : pos;

                // The cast must match isSendMode, since records holds only one bean type at a
                // time. Sent rows use getId, received rows getRedpacketId.
                String packetId = isSendMode ? ((SendRpBean) records.get(where)).getId() : ((ReceiveRpBean) records.get(where))
                        .getRedpacketId();

                Intent intent = new Intent(RPRecorderActivity.this, RedPackageDetail.class);

                intent.putExtra(RedPacketAttrs.EXTRA_PACKET_ID, packetId);

                startActivity(intent);

            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                String label = DateUtils.formatDateTime(RPRecorderActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Requests the page after the last loaded one, using the currently chosen year.
                // MSG_PAGE_APPENDED makes the handler append instead of rebuilding.
                if (!isSendMode)
                    loadReceived(pageIndex + 1, currentYear, MSG_PAGE_APPENDED);
                else
                    loadSent(pageIndex + 1, currentYear, MSG_PAGE_APPENDED);
            }
        });

        // false, true selects only the end (bottom) loading layout, which is the one PULL_FROM_END
        // uses.
        ILoadingLayout indicatorLayout = listView.getLoadingLayoutProxy(false, true);
        indicatorLayout.setPullLabel("下拉加载更多...");
        indicatorLayout.setRefreshingLabel("正在努力加载...");
        indicatorLayout.setReleaseLabel("松开刷新...");
    }

    /**
     * Back closes the screen. The right button toggles between received and sent records. The year
     * text opens a picker that reloads the current mode for the chosen year.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.ivRightBtn:

                // The list is emptied and the visible adapter notified right away, so old rows of
                // the other mode are not shown while the new request runs.
                records.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                // Loads the opposite of the current mode from page 1. isSendMode itself flips only
                // when the handler renders the result.
                if (isSendMode) {
                    pageIndex = 1;

                    records.clear();

                    loadReceived(pageIndex, currentYear, MSG_DATA_LOADED);

                } else {
                    pageIndex = 1;

                    records.clear();

                    LoadingDialog.show(this);
                    loadSent(pageIndex, currentYear, MSG_DATA_LOADED);
                }

                break;

            case R.id.choose_year_txt:

                // Preselects the option for the year being shown. With the initial values this is
                // index 0, the current year.
                int checkedItem = selectedYear - currentYear;

                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择年份")
                        .setSingleChoiceItems(yearOptions, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                String year = yearOptions[i];

                                // currentYear now holds the picked year and is what the loaders
                                // and later pull-up pages use. selectedYear keeps the initial
                                // year.
                                currentYear = Integer.valueOf(year);

                                pageIndex = 1;

                                records.clear();
                                LoadingDialog.show(RPRecorderActivity.this);

                                if (!isSendMode) {
                                    loadReceived(pageIndex, currentYear, MSG_DATA_LOADED);
                                } else {
                                    loadSent(pageIndex, currentYear, MSG_DATA_LOADED);
                                }

                                dialogInterface.dismiss();
                            }
                        }).create();

                dialog.setCancelable(true);

                dialog.show();

                break;
        }

    }

    /**
     * Toolbar handles filled in initViews from the same ids as backButton, titleView and
     * rightButton.
     */
    protected ImageView toolbarBack;
    protected TextView toolbarTitle;
    protected TextView toolbarRight;

    /**
     * initViews must run before initData, because initData starts a load whose callbacks touch
     * listView and the header views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rprecorder);

        initViews();
        initData();

    }
}
