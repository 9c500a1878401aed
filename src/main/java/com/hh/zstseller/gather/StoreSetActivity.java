/*
 * Shows and edits the settings of one store passed in the launching Intent under "item": the bound
 * cloud speaker id, the standard and VIP discounts, and a read-only service rate. initView fills
 * the views from that ShopStores object. All click handlers then read that object, and the bind
 * and unbind callbacks update it. Discount edits only change the on-screen text until submit,
 * which parses that text back and sends it. A successful submit, bind or unbind each posts
 * Event.RefreshStoreList so the store list elsewhere reloads.
 */
package com.hh.zstseller.gather;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ServiceAgentBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class StoreSetActivity extends BaseActivity {
    @BindView(R.id.activity_add_new_store_not_bind)
    TextView clouldtext;
    @BindView(R.id.normal_vip_discount)
    TextView normaldiscount;
    @BindView(R.id.vip_vip_discount)
    TextView vipdoscount;
    @BindView(R.id.activity_add_new_store_back_fee)
    TextView discountrate;
    @BindView(R.id.ivRight_view)
    LinearLayout righttext;
    @BindView(R.id.activity_new_shop_commmit)
    TextView submiitbtn;
    @BindView(R.id.clod_laba_title_bind)
    TextView clouldtextbind;
    @BindView(R.id.clod_laba_title_bind_test)
    TextView bindtest;
    @BindView(R.id.tvTitle)
    TextView titleview;

    /**
     * Store being edited, read from the Intent in initView; every server call uses its id, and the
     * bind and unbind callbacks keep its speaker id in step with the screen.
     */
    private ShopStores item;
    /**
     * True during the 3-second cooldown after a speaker test; testcloud ignores taps while it is
     * set.
     */
    private boolean isplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_set);
        // Binding has to happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.activity_store_set_bind)
    public void setbind() {
        TOOLS.openWebView(this,
                CsipSharedPreferences.getString("bindCloudSpeackerTeachUrl", ""),
                273);
    }

    /**
     * Strips the 折 suffix from both discount labels and parses them, so "8.5折" becomes 8.5f, and
     * passes the VIP value before the standard one. Hiding the button on success means another
     * discount edit is needed before the next submit.
     */
    @OnClick(R.id.activity_new_shop_commmit)
    public void shopcommit() {
        //提交接口
        UrlHandle.setStoreDisCount(item.getId(), item.getStoreName(), Float.parseFloat(vipdoscount.getText().toString().replace("折", "")), Float.parseFloat(normaldiscount.getText().toString().replace("折", "")), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                ToastHelper.showToast("修改费率成功");
                submiitbtn.setVisibility(View.GONE);
                EventBus.getDefault().post(new Event.RefreshStoreList());
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    /**
     * Sends the typed id with 1 as the first argument, where the unbind path sends 0. Only after
     * the server accepts does it store the id on item and switch the screen to its bound state: id
     * shown, test button visible, label changed to unbind.
     */
    private void bindorunbindcloud(String editContent) {
        UrlHandle.bindOrDisbindCloud(1, item.getId(), editContent, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: " + result);
                item.setLetoiotId(editContent);
                clouldtext.setText(item.getLetoiotId());
                bindtest.setVisibility(View.VISIBLE);
                ToastHelper.showToast("绑定成功！");
                clouldtextbind.setText("点击解绑");
                EventBus.getDefault().post(new Event.RefreshStoreList());

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * Chooses the dialog from item's current speaker id: with none (null or empty) it asks for an
     * id to bind, otherwise it asks to confirm unbinding that id. Because the bind and unbind
     * callbacks update item, the next tap opens the other dialog.
     */
    @OnClick(R.id.clod_laba_title_bind)
    public void titlebind() {
        if (item == null){
            return;
        }
        if (item.getLetoiotId() == null || item.getLetoiotId().isEmpty()) {
            DialogFactory.getNewInput("输入云喇叭id", this, "云喇叭绑定", "", "取消", "确认绑定", new DialogFactory.ChangerEditDialogCallback() {
                @Override
                public boolean okEvent(View dialog, String newNmae) {
                    bindorunbindcloud(newNmae);
                    return false;
                }

                @Override
                public boolean cancelEvent(View dialog) {
                    return false;
                }
            });
        } else {
            DialogFactory.getNewTips(this, "云喇叭解绑", "确认解绑ID：" + item.getLetoiotId() + "的云喇叭？", "取消", "确认解绑", new DialogFactory.onClickListener() {
                @Override
                public boolean onClick() {

                    // Reads the id from item at tap time, the same id shown in the confirmation
                    // text.
                    unbindorunbindcloud(item.getLetoiotId());

                    return false;
                }
            });


        }

    }


    @OnClick(R.id.ivLeft)
    public void leftclick() {
        finish();
    }

    @Override
    protected void initView() {
        titleview.setText("参数设置");
        righttext.setVisibility(View.GONE);
        Intent intent = getIntent();
        item = intent.getParcelableExtra("item");
        //未绑定云喇叭
        if (item.getLetoiotId() == null || item.getLetoiotId().isEmpty()) {
            clouldtextbind.setText("点击绑定");
            bindtest.setVisibility(View.GONE);
        } else {
            clouldtext.setText(item.getLetoiotId());
            clouldtextbind.setText("点击解绑");
            bindtest.setVisibility(View.VISIBLE);
        }

        if (item.getIsEffect().equals("1")) {
            if (item.getComShareDiscountCardRate() == 0) {
                normaldiscount.setText("");
            } else {
                normaldiscount.setText(item.getComShareDiscountCardRate() + "折");
            }
            if (item.getVipShareDiscountCardRate() == 0) {
                vipdoscount.setText("");
            } else {
                vipdoscount.setText(item.getVipShareDiscountCardRate() + "折");

            }
            // The service rate is a fraction shown as a percentage rounded half-up to two places:
            // 0.0056 times 100 gives 0.5599999…, which rounds to 0.56 and displays as "0.56%".
            discountrate.setText(new BigDecimal(item.getServiceRate() * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
        }

    }

    /**
     * Both discount views share this handler and differ only in which label they write. An entry
     * outside 0 to 10 keeps the old label and shows a toast; an empty entry clears the label.
     * After each change the submit button shows only while both labels hold text.
     */
    @OnClick({R.id.normal_vip_discount, R.id.vip_vip_discount})
    public void showsetratedia(View view) {
        switch (view.getId()) {
            case R.id.normal_vip_discount:
                //普通
                DialogFactory.getNewInput("输入折扣", this, "设置普通会员折扣", "", "取消", "确认设置", new DialogFactory.ChangerEditDialogCallback() {
                    @Override
                    public boolean okEvent(View dialog, String newNmae) {
                        if (!newNmae.isEmpty()) {
                            if (!isDiscountInRange(newNmae)) {
                                ToastHelper.showToast("请输入正确的折扣！");
                                return false;
                            }
                            normaldiscount.setText(newNmae + "折");
                        } else {
                            normaldiscount.setText("");
                        }

                        // Both labels must hold text before submitting, since shopcommit parses
                        // each of them.
                        if (normaldiscount.getText() != null && normaldiscount.getText().length() > 0 && vipdoscount.getText() != null && vipdoscount.getText().length() > 0) {
                            submiitbtn.setVisibility(View.VISIBLE);
                        } else {
                            submiitbtn.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean cancelEvent(View dialog) {
                        return false;
                    }
                }, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case R.id.vip_vip_discount:
                //vip
                DialogFactory.getNewInput("输入折扣", this, "设置VIP会员折扣", "", "取消", "确认设置", new DialogFactory.ChangerEditDialogCallback() {
                    @Override
                    public boolean okEvent(View dialog, String newNmae) {
                        if (!newNmae.isEmpty()) {
                            if (!isDiscountInRange(newNmae)) {
                                ToastHelper.showToast("请输入正确的折扣！");
                                return false;
                            }
                            vipdoscount.setText(newNmae + "折");
                        } else {
                            vipdoscount.setText("");
                        }
                        if (normaldiscount.getText() != null && normaldiscount.getText().length() > 0 && vipdoscount.getText() != null && vipdoscount.getText().length() > 0) {
                            submiitbtn.setVisibility(View.VISIBLE);
                        } else {
                            submiitbtn.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean cancelEvent(View dialog) {
                        return false;
                    }
                }, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
        }
    }

    /**
     * Accepts numbers from 0 to 10 inclusive: "10" and "0" pass, "10.5" and "-1" fail, and
     * non-numeric text such as "abc" fails through the caught exception.
     */
    private static boolean isDiscountInRange(String text) {
        try {
            float value = Float.parseFloat(text);
            return !(value > 10 || value < 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rather than editing the commission rate, fetches the service agent and shows their name,
     * with a button that calls the agent's phone number through TOOLS.getCallPermission.
     */
    @OnClick(R.id.choose_dicount_card_text)
    public void cardtext() {
        UrlHandle.getAgentInfo(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                final ServiceAgentBean agentBean = DataFactory.getInstanceByJson(ServiceAgentBean.class, result);
                DialogFactory.getNewAgentTips("您的服务商:" + agentBean.getData().getRealName(), StoreSetActivity.this, "温馨提示", "修改消费佣金费率需联系您的服务商进行修改", "取消", "拨打电话", new DialogFactory.onClickListener() {
                    @Override
                    public boolean onClick() {
                        TOOLS.getCallPermission(StoreSetActivity.this, agentBean.getData().getPhone(), 0);
                        return false;
                    }
                });

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Sends a test broadcast to the bound speaker. isplay is raised before the request and cleared
     * by a background thread after 3000 ms. Repeated taps within three seconds therefore send
     * nothing, whatever the request's outcome.
     */
    @OnClick(R.id.clod_laba_title_bind_test)
    public void testcloud() {
        if (!isplay) {
            isplay = true;
            //防止多次点击
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                        isplay = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            //云喇叭语音测试下发
            UrlHandle.cloudTest(item.getId(), new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastHelper.showToast("下发成功！");
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }

    }

    /**
     * 解绑
     */
    private void unbindorunbindcloud(String name) {
        // Sends 0 with the current id; on success clears the id on item and returns the screen to
        // its unbound state, mirroring bindorunbindcloud.
        UrlHandle.bindOrDisbindCloud(0, item.getId(), name, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss", "onSuccess: " + result);
                ToastHelper.showToast("解绑成功！");
                EventBus.getDefault().post(new Event.RefreshStoreList());
                // Empty rather than null; titlebind and initView both treat an empty id as
                // unbound.
                item.setLetoiotId("");
                clouldtext.setText("");
                bindtest.setVisibility(View.GONE);
                clouldtextbind.setText("点击绑定");

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


}
