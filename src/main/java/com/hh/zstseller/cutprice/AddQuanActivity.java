/*
 * Collects one coupon's settings from a form and returns them to the calling screen as a
 * CutPriceQuanBean. The caller chooses the coupon kind with the "type" int extra (0, 1 or 2).
 * initView uses that kind to retitle the form and hide the second amount input, and
 * addcardeditquan uses it to pick the checks to run and the bean fields that receive the typed
 * text. The validity period comes back from ChooseTimeActivity through onActivityResult. The
 * can-be-combined flag comes from the two toggle labels handled by alowedaddused. Submitting is
 * refused until both dates are set; on success the bean is returned under "jsonbean" with
 * RESULT_OK and the screen closes.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceQuanBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;

/**
 * @Description 创建优惠券
 */
public class AddQuanActivity extends BaseActivity {

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView((R.id.activty_add_quan_first))
    TextView fisttext;
    @BindView(R.id.activty_add_quan_text)
    EditText fistedit;
    @BindView(R.id.activty_add_quan_second)
    TextView secondtext;
    @BindView(R.id.activty_add_quan_text1)
    EditText secondedit;
    @BindView((R.id.activty_add_quan_three))
    TextView threetext;
    @BindView(R.id.activty_add_quan_text1_devide)
    View devideview;
    @BindView(R.id.activity_add_quan_select_time_text)
    TextView timetext;
    @BindView(R.id.activity_type_off_line)
    TextView offlinetype;
    @BindView(R.id.activity_type_on_line)
    TextView onlinetype;
    @BindView(R.id.activity_add_quan_remark)
    EditText quanremark;
    //是否可以叠加使用   0：不可以 1： 可以
    private int isAllowSuperposition = 0;
    //卡券类型
    private int cardtype = 0;
    //开始时间
    private String startvalue = "";
    //结束时间
    private String endvalue = "";

    /**
     * Toggles the can-be-combined flag between 0 (off-line label) and 1 (on-line label) and swaps
     * the selected and unselected icons between the two labels, so exactly one label shows as
     * selected after each tap.
     */
    @OnClick({R.id.activity_type_off_line, R.id.activity_type_on_line})
    public void alowedaddused(View view) {
        switch (view.getId()) {
            case R.id.activity_type_off_line:
                isAllowSuperposition = 0;
                // setCompoundDrawables draws nothing for a drawable without bounds, so the new
                // icons copy the bounds of the label's current left drawable before they are set.
                Drawable drawable = offlinetype.getCompoundDrawables()[0];
                Drawable selected = getResources().getDrawable(R.mipmap.type_selected);
                Drawable noselect = getResources().getDrawable(R.mipmap.type_not_selected);
                selected.setBounds(drawable.getBounds());
                noselect.setBounds(drawable.getBounds());
                offlinetype.setCompoundDrawables(selected, null, null, null);
                onlinetype.setCompoundDrawables(noselect, null, null, null);
                break;
            case R.id.activity_type_on_line:
                isAllowSuperposition = 1;
                // In this branch the bounds are also read from the off-line label's left drawable,
                // so both icons keep the same size as in the other branch.
                Drawable ondrawable = offlinetype.getCompoundDrawables()[0];
                Drawable onSelect = getResources().getDrawable(R.mipmap.type_selected);
                Drawable onNoselect = getResources().getDrawable(R.mipmap.type_not_selected);
                onSelect.setBounds(ondrawable.getBounds());
                onNoselect.setBounds(ondrawable.getBounds());
                onlinetype.setCompoundDrawables(onSelect, null, null, null);
                offlinetype.setCompoundDrawables(onNoselect, null, null, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quan);
        ButterKnife.bind(this);
        // A missing extra gives 0, so the first coupon kind is the default.
        cardtype = getIntent().getIntExtra("type", 0);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    /**
     * @Description 选择时间
     */
    @OnClick(R.id.time_select)
    public void timeselect() {
        // SELECT_TIME is the request code that onActivityResult matches. It is an instance field
        // declared below, which Java allows because it is only read inside a method.
        startActivityForResult(new Intent(this, ChooseTimeActivity.class), SELECT_TIME);
    }

    private final int SELECT_TIME = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A cancelled picker leaves the
        // previously chosen dates and the label unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_TIME) {
            startvalue = data.getStringExtra("startvalue");
            endvalue = data.getStringExtra("endvalue");
            timetext.setText(startvalue + "至" + endvalue);
        }
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        // Kind 1 keeps both amount inputs. Kinds 0 and 2 hide the second input, its suffix label
        // and the divider, because they take a single value. Any other value changes nothing, so
        // the layout's default texts stay.
        switch (cardtype) {
            case 0:
                titileview.setText("编辑现金券");
                fisttext.setText("现金券抵扣金额");
                secondtext.setText("元");
                secondedit.setVisibility(View.GONE);
                threetext.setVisibility(View.GONE);
                devideview.setVisibility(View.GONE);
                break;
            case 1:
                titileview.setText("编辑满减券");
                break;
            case 2:
                titileview.setText("编辑折扣券");
                fisttext.setText("消费折扣券");
                secondtext.setText("折");
                secondedit.setVisibility(View.GONE);
                threetext.setVisibility(View.GONE);
                devideview.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * @Description 添加券
     */
    @OnClick(R.id.activity_add_card_commit_btn)
    public void addcardeditquan() {
        // The dates are checked before any amount, so with no period chosen the user sees only the
        // date message.
        if (startvalue.isEmpty() || endvalue.isEmpty()) {
            ToastHelper.showToast("开始时间或者结束时间不能为空！");
            return;
        }
        CutPriceQuanBean bean = new CutPriceQuanBean();
        switch (cardtype) {
            case 0:
                // Removing the dots first rejects input made only of dots: "." or ".." becomes ""
                // and is treated as empty.
                if (fistedit.getText().toString().replace(".", "").isEmpty()) {
                    ToastHelper.showToast("请输入抵扣金额！");
                    return;
                }
                // split takes a regex, so the dot is escaped. Trailing empty parts are dropped, so
                // "12." gives ["12"] and passes, and parseDouble reads it as 12.0. "1.2.3" gives
                // three parts and is rejected.
                String[] oneMoney = fistedit.getText().toString().split("\\.");
                if (oneMoney.length > 2) {
                    ToastHelper.showToast("抵扣金额小数点不能大于1个");
                    return;
                }
                // Parsing comes after the dot count check. For example, "0.001" passes that check
                // but fails here, because 0.001 is below 0.01.
                double money = Double.parseDouble(fistedit.getText().toString());
                if (money < 0.01) {
                    ToastHelper.showToast("抵扣金额不能小于0.01");
                    return;
                }
                // Only a fractional part is limited: "12.345" splits to ["12","345"] and the three
                // digits are rejected, while "12.34" passes.
                if (oneMoney.length > 1) {
                    if (oneMoney[1].length() > 2) {
                        ToastHelper.showToast("抵扣金额小数不能多于2位");
                        return;
                    }
                }
                // This kind is sent as coupon type "2". Only the coupon money carries the input,
                // which is sent exactly as typed, and the consume money and discount rate are
                // fixed at "0".
                bean.setConsumeMoney("0");
                bean.setCouponMoney(fistedit.getText().toString());
                bean.setCouponType("2");
                bean.setDiscountRate("0");
                // Hyphens are stripped from the picked dates, so text such as "a-b-c" is sent as
                // "abc".
                bean.setStartDate(startvalue.replace("-", ""));
                bean.setEndDate(endvalue.replace("-", ""));
                bean.setIsAllowSuperposition(isAllowSuperposition);
                bean.setRemark(quanremark.getText().toString());
                break;
            case 1:
                if (fistedit.getText().toString().replace(".", "").isEmpty()) {
                    ToastHelper.showToast("请输入满减金额！");
                    return;
                }
                // The threshold in the first input gets the same emptiness, dot count, minimum and
                // two-decimal checks as the single-amount kind.
                String[] manjianMoney = fistedit.getText().toString().split("\\.");
                if (manjianMoney.length > 2) {
                    ToastHelper.showToast("满减金额小数点不能大于1个");
                    return;
                }
                double manmoney = Double.parseDouble(fistedit.getText().toString());
                if (manmoney < 0.01) {
                    ToastHelper.showToast("满减金额不能小于0.01");
                    return;
                }
                if (manjianMoney.length > 1) {
                    if (manjianMoney[1].length() > 2) {
                        ToastHelper.showToast("满减金额小数不能多于2位");
                        return;
                    }
                }
                // The second input, the deduction, is then checked with identical rules and
                // messages. Its checks run only after the first input has passed.
                if (secondedit.getText().toString().replace(".", "").isEmpty()) {
                    ToastHelper.showToast("请输入抵扣金额！");
                    return;
                }
                String[] dikouMoney = secondedit.getText().toString().split("\\.");
                if (dikouMoney.length > 2) {
                    ToastHelper.showToast("抵扣金额小数点不能大于1个");
                    return;
                }
                double dikoumoney = Double.parseDouble(secondedit.getText().toString());
                if (dikoumoney < 0.01) {
                    ToastHelper.showToast("抵扣金额不能小于0.01");
                    return;
                }
                if (dikouMoney.length > 1) {
                    if (dikouMoney[1].length() > 2) {
                        ToastHelper.showToast("抵扣金额小数不能多于2位");
                        return;
                    }
                }
                // The deduction must be strictly below the threshold: 100 and 100 is rejected,
                // while 100 and 99.99 is accepted. The comparison uses float, not the double
                // values parsed above.
                if (Float.parseFloat(secondedit.getText().toString()) >= Float.parseFloat(fistedit.getText().toString())) {
                    ToastHelper.showToast("请输入抵扣金额需要小于满减金额！");
                    return;
                }
                bean.setIsAllowSuperposition(isAllowSuperposition);
                // For this kind, consume money holds the threshold, coupon money holds the
                // deduction, and the coupon type is "1".
                bean.setConsumeMoney(fistedit.getText().toString());
                bean.setCouponMoney(secondedit.getText().toString());
                bean.setCouponType("1");
                bean.setDiscountRate("0");
                bean.setStartDate(startvalue.replace("-", ""));
                bean.setEndDate(endvalue.replace("-", ""));
                bean.setRemark(quanremark.getText().toString());
                break;
            case 2:
                if (fistedit.getText().toString().replace(".", "").isEmpty()) {
                    ToastHelper.showToast("请输入折扣额度！");
                    return;
                }
                String[] zhekouMoney = fistedit.getText().toString().split("\\.");
                if (zhekouMoney.length > 2) {
                    ToastHelper.showToast("折扣额度小数点不能大于1个");
                    return;
                }
                double zhekoumoney = Double.parseDouble(fistedit.getText().toString());
                // The rate must lie from 0 to 10 inclusive, so "0" and "10" both pass and "10.5"
                // fails.
                if (zhekoumoney < 0.00 || zhekoumoney > 10.00) {
                    ToastHelper.showToast("折扣额度不能小于0或者大于10");
                    return;
                }
                if (zhekouMoney.length > 1) {
                    // Only one decimal is allowed here, not two: "8.5" passes and "8.55" is
                    // rejected.
                    if (zhekouMoney[1].length() > 1) {
                        ToastHelper.showToast("折扣额度小数不能多于1位");
                        return;
                    }
                }
                bean.setIsAllowSuperposition(isAllowSuperposition);
                bean.setConsumeMoney("0");
                bean.setCouponMoney("0");
                // Discount coupons are type "3". The typed rate goes into discountRate and both
                // money fields are "0".
                bean.setCouponType("3");
                bean.setDiscountRate(fistedit.getText().toString());
                bean.setStartDate(startvalue.replace("-", ""));
                bean.setEndDate(endvalue.replace("-", ""));
                bean.setRemark(quanremark.getText().toString());
                break;
        }
        // With a kind outside 0 to 2 the switch matches nothing, so an empty bean is returned.
        // putExtra with this bean compiles only because CutPriceQuanBean is Serializable or
        // Parcelable.
        Intent intent= new Intent();
        intent.putExtra("jsonbean",bean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
