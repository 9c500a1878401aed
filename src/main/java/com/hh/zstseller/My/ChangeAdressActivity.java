/*
 * Edits one receipt address in a form and hands the result back to the calling screen without any
 * network call. onCreate reads the position and the optional address before initView, which fills
 * the form from that address or sets add mode. Picking a region starts a region screen whose
 * result sets both the region text and areaCode. Saving checks the four fields, builds JSON,
 * parses it into an AddressBean and returns it through setResult.
 */
package com.hh.zstseller.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AddressBean;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds ("postion" -1) or edits ("address" extra at "postion") a receipt address; returns it as
 * "userinfo" with "postion", and MyAddressActivity uploads it.
 */
public class ChangeAdressActivity extends BaseActivity {

    /**
     * Request code tying the region picker's reply back to onActivityResult.
     */
    private static final int SELECT_REGION = 555;

    private EditText nameText;
    private EditText phoneText;
    private TextView regionText;
    private EditText detailText;
    private CheckBox defaultBox;
    private AddressBean address;
    private int postion;
    /**
     * Starts empty; filled from the edited address or from the region picker, and sent as is on
     * save.
     */
    private String areaCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_adress_page);
        postion = getIntent().getIntExtra("postion", -1);
        // Null when no address was passed, which puts initView into add mode.
        address = getIntent().getParcelableExtra("address");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        nameText = (EditText) findViewById(R.id.change_adress_name);
        phoneText = (EditText) findViewById(R.id.change_adress_phone);
        regionText = (TextView) findViewById(R.id.change_adress_region);
        detailText = (EditText) findViewById(R.id.change_adress_detail);
        defaultBox = (CheckBox) findViewById(R.id.change_adress_default);
        regionText.setOnClickListener(this);
        ivRight_text.setText("保存");
        if (address == null) {
            tvTitle.setText("新增地址");
            // the first address becomes the default one
            defaultBox.setChecked(ProfileDo.getInstance().addressList.isEmpty());
        } else {
            tvTitle.setText("编辑地址");
            nameText.setText(address.getReceiver());
            phoneText.setText(address.getReceiverPhone());
            regionText.setText("" + address.getRegionInfo());
            detailText.setText(address.getReceiverAddress());
            areaCode = "" + address.getAreaCode();
            // Only 1 checks the box; any other stored value leaves it unchecked.
            defaultBox.setChecked(address.getIsDefault() == 1);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.change_adress_region:
                startActivityForResult(new Intent(this, getCityInfoActivity.class).putExtra("type", 1), SELECT_REGION);
                break;
            case R.id.ivRight_text:
                save();
                break;
        }
    }

    private void save() {
        final String name = nameText.getText().toString().trim();
        final String phone = phoneText.getText().toString().trim();
        final String region = regionText.getText().toString().trim();
        final String detail = detailText.getText().toString().trim();
        // Fields are trimmed first, so text of only spaces counts as missing; in add mode the
        // region text is empty until a region is picked, so a new address cannot be saved without
        // one.
        if (name.isEmpty() || phone.isEmpty() || region.isEmpty() || detail.isEmpty()) {
            ToastHelper.showToast("请填写完整的收货信息");
            return;
        }
        // New addresses send id 0; edited ones keep their own id.
        final String id = address == null ? "0" : "" + address.getId();
        final int isDefault = defaultBox.isChecked() ? 1 : 0;
        // No field on this form edits the post code, so an edit keeps the old one and a new
        // address sends an empty string.
        final String postCode = address == null ? "" : address.getPostCode();
        try {
            JSONObject json = new JSONObject();
            json.put("id", Integer.parseInt(id));
            json.put("receiver", name);
            json.put("receiverPhone", phone);
            json.put("regionInfo", region);
            json.put("receiverAddress", detail);
            json.put("isDefault", isDefault);
            json.put("areaCode", areaCode);
            json.put("postCode", postCode);
            Intent intent = new Intent();
            // The bean is built by parsing this JSON, so the key names here decide what
            // DataFactory fills in.
            intent.putExtra("userinfo", DataFactory.getInstanceByJson(AddressBean.class, json.toString()));
            intent.putExtra("postion", postion);
            setResult(RESULT_OK, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the form unchanged.
        if (requestCode != SELECT_REGION || resultCode != RESULT_OK || data == null) {
            return;
        }
        regionCodeBean bean = data.getParcelableExtra("region");
        if (bean == null) {
            return;
        }
        regionCodeBean grade = data.getParcelableExtra("grade");
        // When a grade entry comes back its city name goes first, so grade "A" with region "B"
        // shows "AB".
        String text = grade != null ? grade.getCity_name() + bean.getCity_name() : bean.getCity_name();
        // a district with an area number carries its own area code, otherwise the city's number
        if (bean.getAreanum() != null && !bean.getAreanum().isEmpty()) {
            text = text + bean.getAreanum();
            areaCode = bean.getArea_code();
        } else {
            areaCode = bean.getCity_num();
        }
        // The text shown, including any appended area number, is what save later sends as
        // regionInfo.
        regionText.setText(text);
    }
}
