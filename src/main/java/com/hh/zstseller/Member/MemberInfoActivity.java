/*
 * Shows one member's details passed in by the launching screen, lets the user edit the member's
 * remark, and opens a shop-activity screen from a button. onCreate sets the layout and binds
 * views, then initView sets the title bar. initData then reads the MemberBean and position from
 * the intent and fills each view, using fallbacks for null or blank values. When the remark field
 * loses focus, the new remark is sent to the server. If that succeeds, the bean is updated and
 * isUpdateDB is set, so the ivLeft back button returns the changed bean and its position with
 * RESULT_OK instead of simply going back.
 */
package com.hh.zstseller.Member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.prepay.NoShopActivityActivity;
import com.hh.zstseller.prepay.ShopActivityActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;

public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.member_message_btn)
    Button memberMessageBtn;
    @BindView(R.id.messgae_btn_view)
    RelativeLayout messgaeBtnView;
    @BindView(R.id.member_avatar)
    CircleImageView memberAvatar;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.membre_gender)
    ImageView membreGender;
    @BindView(R.id.member_name_view)
    RelativeLayout memberNameView;
    @BindView(R.id.member_nick)
    TextView memberNick;
    @BindView(R.id.member_remark)
    EditText memberRemark;
    @BindView(R.id.member_remark_edit)
    ImageView memberRemarkEdit;
    @BindView(R.id.constraintLayout)
    RelativeLayout constraintLayout;
    @BindView(R.id.member_birthday)
    TextView memberBirthday;
    @BindView(R.id.member_phone)
    TextView memberPhone;
    @BindView(R.id.member_area)
    TextView memberArea;
    @BindView(R.id.member_sign)
    TextView memberSign;
    @BindView(R.id.member_from)
    TextView memberFrom;
    @BindView(R.id.member_login_time)
    TextView memberLoginTime;
    @BindView(R.id.member_device)
    TextView memberDevice;
    @BindView(R.id.member_creat_time)
    TextView memberCreatTime;
    @BindView(R.id.member_app_version)
    TextView memberAppVersion;
    @BindView(R.id.member_account)
    TextView memberAccount;
    /**
     * Read from the "member" extra in initData and then used without a null check, so the
     * launching intent must carry it. Its imRemark is changed in place after a successful edit.
     */
    MemberBean memberBean;

    /**
     * Taken from the "postion" extra and returned unchanged next to the edited bean in the result
     * intent.
     */
    private int postion;

    /**
     * Becomes true only in the success callback of a remark edit. onClick uses it to choose
     * between returning a result and a plain back press.
     */
    private boolean isUpdateDB = false;
    @BindView(R.id.member_type)
    TextView type;
    /**
     * Loaded again from ProfileDo each time getshopactivity runs; only its id is used, as the
     * request parameter.
     */
    private ShopStores shopStores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        // Must come before initView and initData, because both write to bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Called through the listener that the binding class sets on to_pay_for_vip.
     */
    @OnClick(R.id.to_pay_for_vip)
    public void payforvip() {
        getshopactivity();
    }

    /**
     * 获取活动信息
     */
    private void getshopactivity() {
        shopStores = ProfileDo.getInstance().getShopInfo();

        UrlHandle.getshopactivty(shopStores.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: ");
                // If the parsed data list is null or empty, the no-activity screen opens.
                // Otherwise ShopActivityActivity receives both the member and the parsed activity
                // bean as extras.
                ShopActivityBean shopActivityBean = DataFactory.getInstanceByJson(ShopActivityBean.class, response);
                if (shopActivityBean.getData() == null || shopActivityBean.getData().size() == 0) {
                    startActivity(new Intent(MemberInfoActivity.this, NoShopActivityActivity.class));
                } else {
                    startActivity(new Intent(MemberInfoActivity.this, ShopActivityActivity.class)
                            .putExtra("item", memberBean)
                            .putExtra("activitybean", shopActivityBean));
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("会员详情");
        ivRight_view.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        memberBean = getIntent().getParcelableExtra("member");
        // The fallback is the field's current value, which is still 0 at this point.
        postion = getIntent().getIntExtra("postion", postion);
        getIntent().getIntExtra("type", 0);
        // The member_type view shows the bean's remark field, while the editable remark box below
        // shows imRemark.
        type.setText(memberBean.getRemark());
        memberRemark.setFocusableInTouchMode(true);

        // Shown only when both parts are non-null, joined with a dash; for example "1990" and
        // "3-15" give "1990-3-15". Otherwise the view keeps its layout text.
        if (memberBean.getBirthYear() != null && memberBean.getBirthDay() != null) {
            String birth = memberBean.getBirthYear() + "-" + memberBean.getBirthDay();
            memberBirthday.setText(birth);
        }
        memberPhone.setText(memberBean.getPhone());
        memberArea.setText(memberBean.getCityName());
        if (memberBean.getSignature() != null) {
            memberSign.setText(memberBean.getSignature());
        } else {
            memberSign.setText("");
        }
        memberFrom.setText(memberFromString(memberBean.getMemberType()));
        // Long.valueOf throws on a null or non-numeric value, and the catch turns any such failure
        // into an empty text.
        try {
            String time = DateUtil.getTimeString(Long.valueOf(memberBean.getLogintime()), "yyyy-MM-dd HH:mm:ss");
            memberLoginTime.setText(time);
        } catch (Exception e) {
            memberLoginTime.setText("");
        }
        // Null or empty device text falls back to the fixed unknown-device label.
        if (memberBean.getDevice() != null && !TextUtils.isEmpty(memberBean.getDevice())) {
            memberDevice.setText(memberBean.getDevice());
        } else {
            memberDevice.setText("未知设备");
        }
        // There is no try here, so a non-empty createTime that is not numeric makes Long.valueOf
        // throw out of initData.
        if (memberBean.getCreateTime() != null && !TextUtils.isEmpty(memberBean.getCreateTime())) {
            memberCreatTime.setText(DateUtil.getTimeString(Long.valueOf(memberBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            memberCreatTime.setText("");
        }
        if (memberBean.getVersion() != null && !TextUtils.isEmpty(memberBean.getVersion())) {
            memberAppVersion.setText(memberBean.getVersion());
        } else {
            memberAppVersion.setText("");
        }
        // Only the exact string "1" selects the first icon; any other value, including null,
        // selects the second.
        if ("1".equals(memberBean.getGender())) {
            membreGender.setImageResource(R.mipmap.member_boy_w);
        } else {
            membreGender.setImageResource(R.mipmap.member_gril_w);
        }
        // Gaining focus hides the edit icon; losing focus shows it again and sends the box's
        // current text to the server, whether or not it changed.
        memberRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                memberRemarkEdit.setVisibility(View.GONE);
            } else {
                memberRemarkEdit.setVisibility(View.VISIBLE);
                //请求后台
                String remark = memberRemark.getText().toString();
                UrlHandle.EditMember(MemberInfoActivity.this, memberBean.getUserId(), remark, new StringMsgParser() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        Toast.makeText(MemberInfoActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                        // The bean and the flag change only on success. On failure the box keeps
                        // the new text while the bean keeps the old remark, and back returns no
                        // result.
                        memberBean.setImRemark(remark);
                        isUpdateDB = true;
                    }

                    @Override
                    public void onFailed(String response) {

                    }
                });

            }
        });
        if (memberBean.getIco() != null && !TextUtils.isEmpty(memberBean.getIco())) {
            Glide.with(this).load(memberBean.getIco()).into(memberAvatar);
        }
        // With no real name, the formatted nick takes the name line and the separate nick line is
        // hidden. Otherwise the real name is shown with the nick below it. The remark box is
        // filled the same way in both branches.
        if (memberBean.getRealName() == null) {
            String nick = String.format(getResources().getString(R.string.member_nick), memberBean.getNick());
            memberName.setText(nick);
            memberNick.setVisibility(View.GONE);
            if (memberBean.getImRemark() != null) {
                memberRemark.setText(memberBean.getImRemark());
            } else {
                memberRemark.setText("");
            }
        } else {
            memberName.setText(memberBean.getRealName());
            memberNick.setText(String.format(getResources().getString(R.string.member_nick), memberBean.getNick()));
            if (memberBean.getImRemark() != null) {
                memberRemark.setText(memberBean.getImRemark());
            } else {
                memberRemark.setText("");
            }
        }
        // Formats the total with TOOLS.MoneyFormat and inserts the result into the memberaccount
        // string resource.
        String memberShip = TOOLS.MoneyFormat(memberBean.getTotalMoney());
        memberAccount.setText(String.format(getResources().getString(R.string.memberaccount), memberShip));
    }

    /**
     * Only ivLeft is handled. The result intent uses the same "postion" key that was read in
     * initData, and the bean goes under "members".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            if (isUpdateDB) {
                Intent intent = new Intent();
                intent.putExtra("members", memberBean);
                intent.putExtra("postion", postion);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                onBackPressed();
            }
        }
    }


    /**
     * Maps a numeric type code to a source label: codes 0 to 3 each get their own label. Null,
     * empty, unparsable and any other number all give the fallback "其它". For example, "2" gives
     * "领取活动券". "abc" also gives "其它", because Integer.valueOf throws and nums keeps its initial
     * value.
     */
    private String memberFromString(String type) {
        if (type == null || TextUtils.isEmpty(type)) {
            return "其它";
        }
        String nums = "其它";
        try {
            switch (Integer.valueOf(type)) {
                case 0:
                    nums = "卡充值";
                    break;
                case 1:
                    nums = "被邀请注册";
                    break;
                case 2:
                    nums = "领取活动券";
                    break;
                case 3:
                    nums = "积分消费";
                    break;
                default:
                    nums = "其它";
                    break;
            }
        } catch (Exception e) {

        }

        return nums;
    }
}
