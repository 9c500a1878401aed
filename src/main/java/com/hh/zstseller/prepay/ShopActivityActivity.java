/*
 * Runs a member top-up screen for one store. The store's recharge activities arrive in the
 * "activitybean" extra and are shown as a single-choice list, with the first one preselected. The
 * cashier finds a user by typed ID or phone, by QR scan, or by picking from the member list.
 * Commit searches for that user, loads their details and opens a confirm dialog whose scan and
 * cash paths both end in payforuser. Steps pass data through shared fields: shopStores,
 * selectitem, useritem and the ispay flag. Results of the launched screens come back through
 * onActivityResult under fixed request codes.
 */
package com.hh.zstseller.prepay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.SeartchUserBean;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Bean.SvipUserBean;
import com.hh.zstseller.Bean.VerFyUserBean;
import com.hh.zstseller.Member.MemberListActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.prepay.adapter.ShopActivtyAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.ClearEditText;
import com.hh.zstseller.view.DialogFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;

public class ShopActivityActivity extends BaseActivity {
    //选择门店的回调
    private  final int SELECT_STORE_CODE = 25;

    //支付回调
    private  final int PAY_BACK = 32;
    private String userids = "";
    /**
     * Guards commit against re-entry. It is set true when commit starts. It goes back to false
     * when the input is empty, when either lookup in verfyuser fails, or when the second lookup
     * succeeds.
     */
    private Boolean ispay = false;

    /**
     * Shows the current store's activities through adapter; a tap moves the single selection.
     */
    @BindView(R.id.activity_shop_activity_choose_type_list)
    RecyclerView chosetypelist;

    //标题
    @BindView(R.id.tvTitle)
    TextView titileview;
    //输入框
    @BindView(R.id.activity_vip_id_text)
    ClearEditText username;
    //右侧文字
    @BindView(R.id.ivRight_text)
    TextView righttext;
    //当前门店
    @BindView(R.id.gather_md)
    TextView gather_md;
    //头像
    @BindView(R.id.activity_user_icon)
    CircleImageView memberAvatar;
    //用户信息
    @BindView(R.id.user_name)
    TextView userinfoname;
    //用户信息
    @BindView(R.id.user_id)
    TextView userid;
    //用户布局
    @BindView(R.id.acitivity_shop_activity_user_info_layout)
    RelativeLayout userinfolayout;
    //无用户提示
    @BindView(R.id.acitivity_shop_actiivty_warnning)
    TextView nousertips;
    //解释说明
    @BindView(R.id.activity_shop_activity_see_tips)
    TextView helptips;
    //选择vip
    @BindView(R.id.activity_vip_select_vip)
    TextView selectvip;
    //分割线
    @BindView(R.id.activity_shop_activity_see_tips_devide)
    View devide;
    //支付方式
    @BindView(R.id.acitivity_shop_activity_pay_type)
    RelativeLayout paytypelayout;
    //提交按钮
    @BindView(R.id.activity_shop_activity_commit)
    TextView commitbtn;

    /**
     * Member passed in the "item" extra, or null; when present, initView fills the user card and
     * input from it.
     */
    private MemberBean bean;
    /**
     * Current store: taken from the profile in initView and replaced after a store is picked. Its
     * id goes to the activity fetch and to the payment request.
     */
    private ShopStores shopStores;
    /**
     * Activities passed in on launch; its data list is handed directly to the adapter in initView.
     */
    private ShopActivityBean item;
    /**
     * Last user search result, written by both activityseartch and verfyuser; payforuser reads its
     * username, so verfyuser must have run first.
     */
    private SeartchUserBean useritem;
    /**
     * Divides as float, then rounds half-up to two places. For example, deciMal(1999, 100) gives
     * about 19.9899998, which becomes 19.99, and deciMal(10050, 100) gives 100.5.
     */
    private double deciMal(int cash, int discount) {
        BigDecimal bd = new BigDecimal((float) cash / discount);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @OnClick(R.id.gather_more)
    public void gathermore() {
        // store_mode 1 goes to the store list; its choice returns under SELECT_STORE_CODE.
        Intent intent = new Intent(this, StoreListActivity.class).putExtra("store_mode", 1);
        startActivityForResult(intent, SELECT_STORE_CODE);
    }

    //获取活动
    private void getshopactivity(String id){
        // Clears the list, the selection and the commit button before the request. An activity
        // from the previous store then can't be submitted while the new list loads or when it
        // comes back empty.
        adapter.setNewData(null);
        selectitem = null;
        commitbtn.setVisibility(View.GONE);
        UrlHandle.getshopactivty(id, new StringMsgParser() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopActivityBean itemdata = DataFactory.getInstanceByJson(ShopActivityBean.class,s);
                // Preselects the first activity, so selectitem is set whenever the commit button
                // is visible.
                if(itemdata.getData()!=null&&itemdata.getData().size()!=0){
                    commitbtn.setVisibility(View.VISIBLE);
                    itemdata.getData().get(0).setIschoose(true);
                    selectitem = itemdata.getData().get(0);
                    adapter.setNewData(itemdata.getData());
                }else{
                    commitbtn.setVisibility(View.GONE);
                    ToastHelper.showToast("该门店没有活动");
                }
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    //用户下单
    @OnClick(R.id.activity_shop_activity_commit)
    public void commit() {
        // The first tap flips ispay and goes on; later taps return here until a callback or the
        // empty-input check resets the flag.
        synchronized (ispay) {
            if (ispay == false) {
                ispay = true;
            } else {
                return;
            }
        }

        // Clears the flag on empty input so the cashier can fill it in and tap again.
        if (username.getText().toString().isEmpty()) {
            ToastHelper.showToast("请输入助商通ID或手机号码");
            ispay = false;
            return;
        }
        verfyuser();
    }

    //验证用户资料信息
    private void verfyuser() {
        // Checks the user in two steps. First the typed text is searched, which sets useritem.
        // Then full details are loaded by that user's username. A missing real name or phone leads
        // to the verification dialog; otherwise the pay confirm dialog opens for selectitem's
        // amount.
        UrlHandle.seatchForuser(username.getText().toString(), new StringMsgParser() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("sss", "onSuccess: " + s);
                // Overwrites any earlier search result, so payment goes to the user found for this
                // commit.
                useritem = DataFactory.getInstanceByJson(SeartchUserBean.class, s);
                UrlHandle.getuserinfo(useritem.getData().getUsername(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        // Cleared before any dialog opens, so another commit tap can start a new
                        // check while the dialog is still showing.
                        ispay = false;
                        final VerFyUserBean bean = DataFactory.getInstanceByJson(VerFyUserBean.class, s);
                        //真实信息为空
                        if (bean.getData().getRealName().isEmpty() || bean.getData().getPhone().isEmpty()) {
                            DialogFactory.getSVIPUserInfoVerfy(ShopActivityActivity.this, new DialogFactory.onClickListener() {
                                @Override
                                public boolean onClick() {
                                    startActivity(new Intent(ShopActivityActivity.this, RealUserActivity.class).putExtra("item", bean));
                                    return false;
                                }
                            });
                        } else {
                            //验证成功
                            DialogFactory.getSVIPPayConfirm(ShopActivityActivity.this, bean, selectitem.getShouldMoney() + "", new DialogFactory.onClickListener() {
                                @Override
                                public boolean onClick() {
                                    //扫码
                                    startActivityForResult(new Intent(ShopActivityActivity.this, QrScanActivity.class).putExtra("qrScan_type", 1).putExtra("ispayforsvip", true), PAY_BACK);
                                    return false;
                                }
                            }, new DialogFactory.onClickListener() {
                                @Override
                                public boolean onClick() {
                                    //收款
                                    DialogFactory.getSVIPCashPage(ShopActivityActivity.this, "" + selectitem.getShouldMoney(), new DialogFactory.onClickListener() {
                                        @Override
                                        public boolean onClick() {
                                            payforuser("");
                                            return false;
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                                    return false;
                                }
                            }, new DialogFactory.onClickListener() {
                                @Override
                                public boolean onClick() {
                                    startActivity(new Intent(ShopActivityActivity.this, RealUserActivity.class).putExtra("item", bean));
                                    return false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        ispay = false;

                    }
                });
            }

            @Override
            public void onFailed(String s) {
                ispay = false;
            }
        });
    }


    /**
     * Shows the loading state while payforuser runs, and its error message when it fails.
     */
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activity);
        // Views must be bound before initView, because initView reads and changes them straight
        // away.
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        initView();
    }

    /**
     * Looks the user up for display only and does not start payment. Success shows the user card
     * and hides the tips; failure shows the no-user warning and hides the card.
     */
    @OnClick(R.id.activity_shop_activity_seartch)
    public void activityseartch() {
        if (username.getText().toString().isEmpty()) {
            ToastHelper.showToast("请输入用户助商通ID或手机号码");
        } else {
            //查找用户
            UrlHandle.seatchForuser(username.getText().toString(), new StringMsgParser() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    Log.d("sss", "onSuccess: " + s );
                        nousertips.setVisibility(View.GONE);
                        helptips.setVisibility(View.GONE);
                        devide.setVisibility(View.GONE);
                        selectvip.setVisibility(View.GONE);
                        userinfolayout.setVisibility(View.VISIBLE);
                        userinfolayout.setVisibility(View.VISIBLE);
                        useritem = DataFactory.getInstanceByJson(SeartchUserBean.class, s);
                        // The avatar URL is the response's image path prefix joined with the
                        // user's icon name; with no icon, the current avatar is left unchanged.
                        if (useritem.getData().getIco() != null && !TextUtils.isEmpty(useritem.getData().getIco())) {
                            Glide.with(ShopActivityActivity.this).load(useritem.getImgContentPath() + useritem.getData().getIco()).into(memberAvatar);
                        }
                        userinfoname.setText(useritem.getData().getNick());
                        userid.setText("ID:" + useritem.getData().getUsername());

                }

                @Override
                public void onFailed(String s) {
                    nousertips.setVisibility(View.VISIBLE);
                    helptips.setVisibility(View.GONE);
                    devide.setVisibility(View.GONE);
                    selectvip.setVisibility(View.GONE);
                    userinfolayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick(R.id.qr_scan_username)
    public void toscanforuser() {
        // Request code 222 with "selectuserid" set; the scanned user's username comes back to fill
        // the input.
        startActivityForResult(new Intent(ShopActivityActivity.this,
                        QrScanActivity.class)
                        .putExtra("selectuserid", true)
                , 222);
    }

    @OnClick(R.id.activity_shop_activity_see_tips)
    public void seetips() {
        DialogFactory.getSVIPPayTips(this);
    }

    private ShopActivtyAdapter adapter;
    /**
     * Activity the payment will use. It is set to the first item whenever a list loads, changed by
     * list taps, and cleared while getshopactivity is loading.
     */
    private ShopActivityBean.DataBean selectitem;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the input, store and selection stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //门店选择
                case SELECT_STORE_CODE:
                    // Saves the chosen store over this user's stored record. The store takes the
                    // current user id and the guid of the row found for that id, then is written
                    // back. unique() expects at most one such row.
                    shopStores = data.getParcelableExtra("store");
                    ShopStoresDao shopStoresDao =
                            CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao();
                    shopStores.setUserId(ProfileDo.getInstance().getUserId());
                    ShopStores tempstores = shopStoresDao.queryBuilder()
                            .where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId())).unique();
                    shopStores.setGuid(tempstores.getGuid());
                    shopStoresDao.update(shopStores);
                    gather_md.setText(shopStores.getStoreName());
                    //获取活动
                    getshopactivity(shopStores.getId());
                    break;
                // From the member list opened by selectvip: the member's account id fills the
                // input.
                case 111:
                    MemberBean bean = data.getParcelableExtra("item");
                    username.setText(bean.getAccountId());
                    break;
                // From toscanforuser: the scanned user's username fills the input.
                case 222:
                    SvipUserBean itemsa = (SvipUserBean) data.getSerializableExtra("item");
                    username.setText(itemsa.getUsername());
                    break;
                case PAY_BACK:
                    String qrccode = data.getStringExtra("qrcode");
                    payforuser(qrccode);
                    break;
            }
        }
    }

    /**
     * Charges the user. It sends the username, store id, the activity's shouldMoney, the code
     * (empty for cash) and the activity id. On success it builds a summary message in one of four
     * forms: with or without a gift amount, and with or without a discount.
     */
    private void payforuser(String qrcode) {
        promptDialog.showLoading("正在收款...");
        UrlHandle.payForuser(useritem.getData().getUsername(),shopStores.getId(), selectitem.getShouldMoney(), qrcode, selectitem.getId(),new StringMsgParser() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("sss", "onSuccess: " + s);
                promptDialog.dismiss();
                String msg = "";
                // For example, shouldMoney 10000, giveMoney 2000 and a rate of 0.9 give recharge
                // 100.0, gift 20.0, and a discount of 9.0 (ten times the rate).
                if (selectitem.getGiveMoney() == 0) {//没给金额
                    //没有折扣
                    if (selectitem.getDiscountRate() == 0 ||
                            selectitem.getDiscountRate() == 1) {
                        msg = "充值" + deciMal(selectitem.getShouldMoney(), 100);
                    } else {
                        msg = "充值" + deciMal(selectitem.getShouldMoney(), 100) +
                                ",SVIP折扣" + new BigDecimal(10 * selectitem.getDiscountRate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "折";
                    }
                } else {
                    //有赠送金额
                    if (selectitem.getDiscountRate() == 0 ||
                            selectitem.getDiscountRate() == 1) {
                        msg = "充值" + deciMal(selectitem.getShouldMoney(), 100) + "送" +
                                deciMal(selectitem.getGiveMoney(), 100);
                    } else {
                        msg = "充值" + deciMal(selectitem.getShouldMoney(), 100) + "送" +
                                deciMal(selectitem.getGiveMoney(), 100) +
                                ",SVIP折扣" + new BigDecimal(10 * selectitem.getDiscountRate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "折";
                    }
                }

                // Both buttons of the success dialog only return false; the screen stays as it is
                // for another top-up.
                DialogFactory.getSVIPPaySuccess(ShopActivityActivity.this, msg, new DialogFactory.onClickListener() {
                    @Override
                    public boolean onClick() {
                        return false;
                    }
                }, new DialogFactory.onClickListener() {
                    @Override
                    public boolean onClick() {
                        return false;
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                // On failure the loading state turns into an error; selection and user stay, so
                // the cashier can retry.
                promptDialog.showError("收款失败!");
            }
        });
    }

    @OnClick(R.id.activity_vip_select_vip)
    public void selectvip() {
        // Request code 111; the picked member's account id is filled in by onActivityResult.
        startActivityForResult(new Intent(ShopActivityActivity.this, MemberListActivity.class).putExtra("isselect", true), 111);
    }

    @Override
    protected void initView() {
        // Clearing the input puts the screen back in its first state: help tips, divider and
        // member picker shown; user card and warning hidden.
        username.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                nousertips.setVisibility(View.GONE);
                helptips.setVisibility(View.VISIBLE);
                devide.setVisibility(View.VISIBLE);
                selectvip.setVisibility(View.VISIBLE);
                userinfolayout.setVisibility(View.GONE);
                userinfolayout.setVisibility(View.GONE);
            }

            @Override
            public void doViewText() {

            }
        });
        // Null unless the screen was opened for a specific member; used for the prefill further
        // down.
        bean = getIntent().getParcelableExtra("item");
        //隐藏右侧
        righttext.setVisibility(View.GONE);
        titileview.setText("会员充值");
        // The first store comes from the profile and is shown until the cashier picks another one.
        shopStores = ProfileDo.getInstance().getShopInfo();
        gather_md.setText(shopStores.getStoreName());
        // The "activitybean" extra must be present, because its data is read here without a null
        // check on item.
        item = (ShopActivityBean) getIntent().getSerializableExtra("activitybean");
        if(item.getData()==null||item.getData().size()==0){
            commitbtn.setVisibility(View.GONE);
        }else{
            commitbtn.setVisibility(View.VISIBLE);
            item.getData().get(0).setIschoose(true);
            selectitem = item.getData().get(0);
        }
        chosetypelist.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list, so the setIschoose call above is already visible in the
        // first draw.
        adapter = new ShopActivtyAdapter(R.layout.item_shop_vip_activity, item.getData());
        adapter.bindToRecyclerView(chosetypelist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps one selection. For a tap on position 2 of four items, items 0, 1 and 3 are
                // unmarked, item 2 is marked, and selectitem becomes item 2.
                for (int i = 0; i < ShopActivityActivity.this.adapter.getData().size(); i++) {
                    ShopActivityBean.DataBean bean = ShopActivityActivity.this.adapter.getData().get(i);
                    if (i == position) {
                        selectitem = bean;
                        bean.setIschoose(true);
                    } else {
                        bean.setIschoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Prefills from the passed member: avatar, nickname, ID and input text. It hides the tips
        // and the member picker, since the user is already known.
        if (bean != null) {
            if (bean.getIco() != null && !TextUtils.isEmpty(bean.getIco())) {
                Glide.with(this).load(bean.getIco()).into(memberAvatar);
            }
            helptips.setVisibility(View.GONE);
            devide.setVisibility(View.GONE);
            selectvip.setVisibility(View.GONE);
            userinfoname.setText(bean.getNick());
            userid.setText("ID:" + bean.getAccountId());
            username.setText(bean.getAccountId());
            userinfolayout.setVisibility(View.VISIBLE);
        }
    }
}
