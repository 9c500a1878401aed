/*
 * Builds the screen for sending a red packet, either to one user (chat type 1) or to a group, in
 * one of two units chosen by the packet type (5000 shows "元" and "¥", 5001 shows "M"). initData
 * configures the layout from the launching intent; for groups it also asks GroupApi for the member
 * count. The count and amount watchers feed checkChargeInput and then checkAmount, which share the
 * countText, chargeText, totalAmount and validity fields and are the only place the submit button
 * is enabled. submit compares totalAmount with the session balance for the chosen unit and calls
 * RedPacketApi. On success the activity returns a RedPacketMessageBean with RESULT_OK and
 * finishes.
 */
package com.RalveRo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RalveRo.Bean.RedPacketMessageBean;
import com.RalveRo.api.RedPacketApi;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.DecimalInputFilter;
import com.hh.zstseller.untils.http.GroupApi;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.view.ContainsEmojiEditText;
import com.hh.zstseller.view.DialogHelper;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包页面
 */
public class RedPacketActivity extends Activity implements View.OnClickListener {
    private FrameLayout headLayout;
    private RelativeLayout countLayout;
    private RelativeLayout chargeLayout;
    private RelativeLayout wordLayout;
    private LinearLayout typeLayout;

    private EditText countInput;
    private EditText chargeInput;
    private ContainsEmojiEditText wordInput;

    private TextView groupCountView;
    private TextView amountLabel;
    private TextView pinView;
    private TextView typeSelect;
    private TextView typeInfo;
    private TextView totalView;
    private TextView unitView;
    private TextView countAlert;
    private TextView unitAlert;
    private Button submitButton;

    /**
     * Packet count as typed; fixed to "1" for a one-to-one chat, and set to "" after a count above
     * 100 is rejected.
     */
    private String countText;
    private String chargeText;
    /**
     * Amount sent to the API and compared with the balance: chargeText itself when the typed value
     * is a total, or chargeText times the count when it is a per-packet amount.
     */
    private String totalAmount;

    private String remark;
    /**
     * Recipient id from the intent; submit sends it as the user id when chatType is 1, otherwise
     * as the group id.
     */
    private String toId;

    private int chatType;
    /**
     * Selects the unit: 5000 uses the coin balance and sends dataType "1", 5001 uses the data
     * balance and sends dataType "0"; other values leave the total and the limits unset.
     */
    private int packetType;
    protected ImageView leftImage;
    protected TextView titleView;
    protected ImageView rightImage;
    private float balance;
    private float dataBalance;
    /**
     * True means the typed amount is per packet and gets multiplied by the count; false means it
     * is the total, split by the count only for the 0.01 minimum check.
     */
    private boolean isLuckMode = false;
    /**
     * Gates checkAmount: while false, amount checks do nothing and the submit button keeps its
     * current state.
     */
    private boolean countValid = false;
    private boolean chargeValid = false;
    /**
     * Written by the group-info callback and shown through updateHandler.
     */
    private int groupUserCount;

    /**
     * Makes the field focusable and requests focus before asking for the keyboard; showSoftInput
     * is called for the field with flags 0.
     */
    public static void focusAndShowInput(Activity context, EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);
    }

    /**
     * Created with no Looper argument while the activity is built, so it is bound to the main
     * thread's looper; the group-info callback sets groupUserCount and then posts here, so the
     * label text is always set on that thread.
     */
    Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            groupCountView.setText("本群共" + String.valueOf(groupUserCount) + "人");
        }

    };

    /**
     * initView must run first because initData writes to the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packet);
        initView();
        initData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the fields hides the keyboard from the focused view and reports whether
        // it was hidden; the default handling runs only when nothing has focus.
        return getCurrentFocus() != null ? ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0) : super.onTouchEvent(event);
    }

    protected void initView() {
        headLayout = (FrameLayout) findViewById(R.id.fl_head);

        countLayout = (RelativeLayout) findViewById(R.id.red_packet_count_view);
        chargeLayout = (RelativeLayout) findViewById(R.id.red_packet_charge_layout);
        wordLayout = (RelativeLayout) findViewById(R.id.red_packet_word_layout);
        typeLayout = (LinearLayout) findViewById(R.id.red_packet_type_view);

        countInput = (EditText) findViewById(R.id.red_packet_input_count);
        chargeInput = (EditText) findViewById(R.id.red_packet_input_charge);
        wordInput = (ContainsEmojiEditText) findViewById(R.id.red_packet_input_default_word);

        groupCountView = (TextView) findViewById(R.id.red_packet_group_count);
        amountLabel = (TextView) findViewById(R.id.red_packet_ammount);
        pinView = (TextView) findViewById(R.id.red_packet_pin);
        typeSelect = (TextView) findViewById(R.id.red_packet_type_select);
        typeInfo = (TextView) findViewById(R.id.red_packet_type_info);
        totalView = (TextView) findViewById(R.id.red_packet_total);
        unitView = (TextView) findViewById(R.id.red_packet_unit);
        submitButton = (Button) findViewById(R.id.red_packet_click_btn);
        countAlert = (TextView) findViewById(R.id.red_packet_alart_count);
        unitAlert = (TextView) findViewById(R.id.red_packet_alart_unit);
        leftImage = (ImageView) findViewById(R.id.ivLeft);
        leftImage.setImageResource(R.mipmap.icon_back_w);
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setTextColor(getResources().getColor(R.color.white));
        rightImage = (ImageView) findViewById(R.id.ivRight);
        typeSelect.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        countLayout.setOnClickListener(this);
        chargeLayout.setOnClickListener(this);
        wordLayout.setOnClickListener(this);
        leftImage.setOnClickListener(this);

        // Only the amount field gets the decimal filter; the count field has no filter set here.
        InputFilter[] filters = {new DecimalInputFilter()};
        chargeInput.setFilters(filters);
    }

    protected void initData() {
        toId = getIntent().getStringExtra("red_packet_to_id");
        chatType = getIntent().getIntExtra("red_packet_chat_type", 0);
        packetType = getIntent().getIntExtra("red_packet_type", 0);
        // A one-to-one chat has no count to type, so the count, type switch, member count and pin
        // views are hidden and the count watcher is never attached.
        if (chatType == 1) {
            countLayout.setVisibility(View.GONE);
            amountLabel.setText(R.string.amount_red_packed_one);
            typeLayout.setVisibility(View.GONE);
            groupCountView.setVisibility(View.GONE);
            pinView.setVisibility(View.GONE);
            // Marking the count valid and fixing countText to "1" lets checkAmount run with just
            // the amount; per-packet mode times one gives the typed value as the total.
            countValid = true;
            isLuckMode = true;
            countText = "1";
            chargeInput.addTextChangedListener(chargeWatcher);
        } else {
            countInput.addTextChangedListener(countWatcher);
            chargeInput.addTextChangedListener(chargeWatcher);
            amountLabel.setText(R.string.amount_red_packed);
            isLuckMode = false;
            countLayout.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.VISIBLE);

            // For a group, the member count is fetched asynchronously; a JSON error only prints
            // the trace and leaves the label as laid out.
            GroupApi.getGroupInfo(this, toId, new GroupApiCallback() {

                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        groupUserCount = obj.getInt("curUsers");
                        updateHandler.sendEmptyMessage(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String json) {
                    // On failure the member-count label is hidden rather than left with a stale or
                    // empty count.
                    groupCountView.setVisibility(View.GONE);
                }
            });
        }

        // The initial total text here matches the empty-input reset in checkChargeInput, so both
        // start from a zero total in the same format.
        if (packetType == 5000) {
            unitView.setText("元");
            titleView.setText("话币红包");
            chargeInput.setHint(R.string.input_red_packet_number);
            totalView.setText("¥0.00");
        } else if (packetType == 5001) {
            unitView.setText("M");
            titleView.setText("流量红包");
            chargeInput.setHint(R.string.input_red_packet_data);
            totalView.setText("0.00M");
        }
        wordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        headLayout.setBackgroundResource(R.color.red_package_title);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * Validates the count, which must be 1 to 100, and then revalidates the amount through
     * checkChargeInput, since the per-packet minimum depends on the count.
     */
    TextWatcher countWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @TargetApi(Build.VERSION_CODES.M)
        public void afterTextChanged(Editable s) {

            countText = countInput.getText().toString();
            // An empty count disables submit but hides the alert; the red alert is shown only for
            // a count that is too large.
            if (countText == null || TextUtils.isEmpty(countText)) {
                countValid = false;
                countAlert.setVisibility(View.GONE);
                countInput.setTextColor(getResources().getColor(R.color.black_deep));
                submitButton.setEnabled(false);
                submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
            } else {
                if (Integer.valueOf(countText) > 100) {
                    countText = "100";
                    // Writing "100" back fires this watcher again for the new text before the
                    // lines below run, so the invalid state, the empty countText and the alert set
                    // after it are what remain.
                    countInput.setText(countText);
                    countValid = false;
                    countText = "";
                    countAlert.setVisibility(View.VISIBLE);
                    countInput.setTextColor(getResources().getColor(R.color.red));
                    submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
                    submitButton.setEnabled(false);
                } else {
                    countValid = true;
                    countAlert.setVisibility(View.GONE);
                    countInput.setTextColor(getResources().getColor(R.color.black_deep));
                    // A valid count revalidates the charge, which enables submit if accepted.
                    checkChargeInput(chargeText);
                }
            }

        }
    };

    /**
     * Every edit of the amount stores the raw text in chargeText and runs the full amount check.
     */
    TextWatcher chargeWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @TargetApi(Build.VERSION_CODES.M)
        public void afterTextChanged(Editable s) {
            chargeText = chargeInput.getText().toString();
            if (chargeText.indexOf(".") < 0) {

            }

            checkChargeInput(chargeText);
        }
    };

    /**
     * Final range check after the per-unit maximum has passed: the amount per packet must be at
     * least 0.01. On success it enables submit, fixes totalAmount and shows it rounded to two
     * places.
     */
    private void checkAmount(Float amount) {
        if (countValid) {

            Float checkAmount;
            if (!isLuckMode) {
                // Total mode divides by the count, so 0.05 over 10 packets gives 0.005 per packet
                // and is rejected, while 0.10 over 10 gives 0.01 and is accepted.
                checkAmount = Float.valueOf(amount / Float.valueOf(countText));
            } else {
                checkAmount = Float.valueOf(amount);
            }

            // NaN (e.g. 0 / 0) and Infinity (a count of 0) also count as invalid
            if (!(checkAmount >= 0.01F) || checkAmount.isInfinite()) {
                chargeValid = false;
                submitButton.setEnabled(false);
                submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
                chargeInput.setTextColor(getResources().getColor(R.color.red));
                unitAlert.setVisibility(View.VISIBLE);
            } else {
                chargeValid = true;
                unitAlert.setVisibility(View.GONE);
                chargeInput.setTextColor(getResources().getColor(R.color.black_deep));
                submitButton.setEnabled(true);
                submitButton.setTextColor(getResources().getColor(R.color.white));

                String post = chargeText;
                if (isLuckMode) {
                    // Per-packet mode multiplies, so 2.5 for 4 packets gives totalAmount "10.0",
                    // displayed as 10.00.
                    totalAmount = multiplyAmount(chargeText, countText);
                } else {
                    totalAmount = chargeText;
                }
                // The BigDecimal is built from the float's exact binary value and rounded half up
                // to two places, so the display always has exactly two decimals.
                BigDecimal bg = new BigDecimal(Float.valueOf(totalAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (packetType == 5000) {
                    totalView.setText("¥" + bg.toString());
                } else if (packetType == 5001) {
                    totalView.setText(bg.toString() + "M");
                }

            }
        }
    }

    /**
     * Checks the amount text in stages: empty resets the total display, more than one decimal
     * point is rejected, a value above the unit's cap (200 for type 5000, 1024 for type 5001) is
     * rejected, and anything else goes on to checkAmount.
     */
    private void checkChargeInput(String input) {
        // Any change that leaves the amount empty disables submit, so a cleared field can never be
        // sent with an earlier totalAmount.
        if (input == null || TextUtils.isEmpty(input)) {
            chargeValid = false;
            chargeInput.setTextColor(getResources().getColor(R.color.black_deep));
            unitAlert.setVisibility(View.GONE);
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
            if (packetType == 5000) {
                totalView.setText("¥0.00");
            } else if (packetType == 5001) {
                totalView.setText("0.00M");
            }
            return;
        }

        // The point count is taken from the chargeText field, not from the argument; every caller
        // in this class passes chargeText, so the two match.
        int point = countChar(chargeText, ".");
        if (point == 0 || point == 1) {
            Float chargeFloat = Float.valueOf(input);
            if (packetType == 5000) {
                // The cap is checked on the typed value itself, before any multiplication by the
                // count in per-packet mode.
                if (Float.valueOf(input) > 200) {
                    chargeValid = false;
                    unitAlert.setText(R.string.red_packet_alert_change);
                    unitAlert.setVisibility(View.VISIBLE);
                    chargeInput.setTextColor(getResources().getColor(R.color.red));
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
                } else {
                    checkAmount(chargeFloat);
                }
            } else if (packetType == 5001) {
                if (Float.valueOf(input) > 1024) {
                    chargeValid = false;
                    unitAlert.setText(R.string.red_packet_alert_data);
                    unitAlert.setVisibility(View.VISIBLE);
                    chargeInput.setTextColor(getResources().getColor(R.color.red));
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
                } else {
                    checkAmount(chargeFloat);
                }

            }
        } else {
            // Two or more decimal points only recolor the field and the alert text; the alert's
            // visibility is left as it was.
            chargeValid = false;
            chargeInput.setTextColor(getResources().getColor(R.color.red));
            unitAlert.setTextColor(getResources().getColor(R.color.red));
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(R.color.view_grey_word));
        }
    }

    @Override
    public void onClick(View v) {
        // The row layouts forward their clicks to their fields, so tapping anywhere in a row
        // focuses its input and puts the cursor after the existing text.
        switch (v.getId()) {
            case R.id.red_packet_count_view:
                focusAndShowInput(this, countInput);
                if (null != countText && !TextUtils.isEmpty(countText))
                    countInput.setSelection(countText.length());
                break;
            case R.id.red_packet_charge_layout:
                focusAndShowInput(this, chargeInput);
                if (null != chargeText && !TextUtils.isEmpty(chargeText))
                    chargeInput.setSelection(chargeText.length());
                break;
            case R.id.red_packet_type_select:
                // Switching mode reinterprets the same typed number. It becomes a per-packet
                // amount multiplied by the count, or goes back to a total. The typed string
                // is then revalidated.
                isLuckMode = !isLuckMode;
                if (isLuckMode) {
                    typeInfo.setText(R.string.red_packet_note_normal);
                    typeSelect.setText(R.string.red_packet_normal_item);
                    amountLabel.setText("单个金额");
                    pinView.setVisibility(View.GONE);
                    // The product is only taken when both amount and count are present;
                    // multiplyAmount cannot parse empty strings.
                    if (!TextUtils.isEmpty(chargeText) && !TextUtils.isEmpty(countText)) {
                        totalAmount = multiplyAmount(chargeText, countText);
                    }
                } else {
                    typeInfo.setText(R.string.red_packet_note_luck);
                    typeSelect.setText(R.string.red_packet_luck_item);
                    amountLabel.setText("总金额");
                    pinView.setVisibility(View.VISIBLE);
                    // checkChargeInput right after this recomputes totalAmount anyway whenever the
                    // amount passes.
                    totalAmount = chargeText;
                }
                checkChargeInput(chargeText);
                break;
            case R.id.red_packet_word_layout:
                focusAndShowInput(this, wordInput);
                if (wordInput.getText().length() != 0)
                    wordInput.setSelection(wordInput.getText().length());
                break;
            case R.id.red_packet_click_btn:
                submit();
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;

        }
    }

    /**
     * Multiplies in float after parsing the count as an int and returns Float's string form, e.g.
     * "2.5" and "4" give "10.0"; non-numeric input makes the parse throw.
     */
    private String multiplyAmount(String amount, String count) {
        int b = Integer.valueOf(count).intValue();
        float a = Float.valueOf(amount).floatValue();

        String result = String.valueOf(b * a);
        return result;
    }

    /**
     * Reachable only through the submit button, which checkAmount enables in the same branch where
     * it sets totalAmount, so totalAmount holds a checked value here.
     */
    private void submit() {
        String groupId = null;
        String userId = null;
        String isRandom;
        // The random flag follows isLuckMode: "1" in per-packet mode, including every one-to-one
        // chat, "0" when the typed amount is a total.
        if (!isLuckMode) {
            isRandom = "0";
        } else {
            isRandom = "1";
        }

        remark = wordInput.getText().toString();
        // An empty greeting is replaced by the default blessing text, so the API always receives a
        // non-empty remark.
        if (remark == null || TextUtils.isEmpty(remark)) {
            remark = "恭喜发财,大吉大利！";
        }

        if (chatType == 1) {
            userId = toId;
        } else {
            groupId = toId;
        }

        // The balance is read from AppSession at submit time, not when the screen opens, and
        // compared as floats with the total.
        float out = Float.valueOf(totalAmount);
        if (packetType == 5000) {
            balance = Float.parseFloat(AppSession.getInstance().getCoinBalance());
            if (balance >= out) {
                sendRedPacket("1", isRandom, groupId, userId);
            } else {
                showInsufficientDialog("当前话币账户余额不足！");
            }
        } else if (packetType == 5001) {
            dataBalance = Float.parseFloat(AppSession.getInstance().getDataBalance());
            if (dataBalance >= out) {
                sendRedPacket("0", isRandom, groupId, userId);
            } else {
                showInsufficientDialog("当前流量账户余额不足！");
            }
        }
    }

    /**
     * Cancel has an empty handler; confirm closes this screen for both packet types without
     * sending anything.
     */
    private void showInsufficientDialog(String msg) {
        DialogHelper.createConfirmDialog(this, "余额不足", msg, "取消", "马上充值", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (packetType == 5000) {
                    finish();
                } else if (packetType == 5001) {
                    finish();
                }
            }
        }).show();
    }

    /**
     * Counts the positions whose single character equals key, so only a one-character key can ever
     * match; an empty string gives 0.
     */
    public int countChar(String str, String key) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.substring(i, i + 1).equals(key)) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * The packetType parameter receives the "0"/"1" random flag from submit and shadows the int
     * field, so inside this method and its callback packetType means that flag, not the unit.
     */
    private void sendRedPacket(String dataType, String packetType, String groupId, String userId) {

        // countText, totalAmount and remark are read from the fields as they stand at the time of
        // this call.
        RedPacketApi.sendRedPacket(RedPacketActivity.this, countText, dataType, packetType, totalAmount, remark, groupId, userId, new GroupApiCallback() {
            @Override
            public void onSuccess(String json) {
                Intent intent = new Intent();
                RedPacketMessageBean info = new RedPacketMessageBean();
                // The success response string is used directly as the red packet id.
                info.setRedpacketId(json);
                info.setRemark(remark);
                info.setDataType(dataType);
                info.setPacketType(packetType);
                intent.putExtra("red_packet_message_info", info);
                // The bean travels back to the caller under "red_packet_message_info" only on
                // success.
                RedPacketActivity.this.setResult(Activity.RESULT_OK, intent);
                RedPacketActivity.this.finish();
            }

            @Override
            public void onFailure(String json) {
                // On failure the response text is shown as a toast and the screen closes without
                // calling setResult, so the caller receives Activity's default RESULT_CANCELED.
                Toast.makeText(RedPacketActivity.this, json, Toast.LENGTH_SHORT).show();
                RedPacketActivity.this.finish();
            }
        });
    }
}
