/*
 * Lets the user bind a pay code to a store. initView reads the code id, a number and the current
 * binding from the Intent; selectstore opens StoreListActivity for a result; onActivityResult
 * saves the chosen store locally and shows it; shopconfim asks for confirmation before sending the
 * binding request. The fields shopStores, item, originPaycodeId and no carry state between these
 * steps, so a store must be chosen before confirming. On success the screen opens
 * BindSuccessActivity with the store name and finishes.
 */
package com.hh.zstseller.bindshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCImageView;
import com.hh.zstseller.Bean.BindStoreInfoBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import org.json.JSONException;

public class BindShopActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titiletext;

    @BindView(R.id.ivRight_view)
    LinearLayout rightview;

    @BindView(R.id.activity_bind_shop_store_icon)
    RCImageView storeicon;

    @BindView(R.id.activity_bind_shop_storename)
    TextView storename;

    @BindView(R.id.activity_bind_shop_id)
    TextView shopid;

    /**
     * Store chosen in StoreListActivity; it stays null until a result arrives, and while null
     * shopconfim only shows a toast.
     */
    private ShopStores shopStores;
    /**
     * Existing binding passed in as "item"; its data decides between the rebinding dialog and the
     * first-binding dialog.
     */
    private BindStoreInfoBean item;
    private String originPaycodeId;
    private String no;
    /**
     * Request code matched in onActivityResult to recognise the store-list result.
     */
    private final int SELECT_STORE_CODE = 0x0019;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_shop);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.activity_bind_shop_confim)
    public void shopconfim() {
        if (shopStores == null) {
            ToastHelper.showToast("请选择门店！");
            return;
        }

        String msg = "";
        String title = "";
        String commit;
        // A current store name on item means the code is already bound, so the dialog shows the
        // old and the new store; otherwise it shows only the chosen store.
        if (item.getData() != null && item.getData().getStoreName() != null) {
            title = "更换绑定确认";
            commit = "更改绑定";
            msg = "编号：" + originPaycodeId + "\n原先绑定:" + item.getData().getStoreName() + "\n当前绑定:" + shopStores.getStoreName();
        } else {
            commit = "确定绑定";
            title = "信息确认";
            msg = "编号：" + originPaycodeId + "\n绑定门店:" + shopStores.getStoreName();
        }

        DialogFactory.getNewTips(this, title, msg, "取消", commit, new DialogFactory.onClickListener() {
            @Override
            public boolean onClick() {
                // The bind request is sent from the dialog's confirm callback, using the pay code
                // id, no and the chosen store's id.
                UrlHandle.bindstoredetail(originPaycodeId, no, shopStores.getId(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        ToastHelper.showToast("绑定成功！");
                        startActivity(new Intent(BindShopActivity.this, BindSuccessActivity.class).putExtra("name", shopStores.getStoreName()));
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
                return false;
            }
        });
    }

    @OnClick(R.id.activity_bind_shop_select_store)
    public void selectstore() {
        // store_mode 1 is passed to StoreListActivity, and the result comes back tagged with
        // SELECT_STORE_CODE.
        startActivityForResult(new Intent(this, StoreListActivity.class).putExtra("store_mode", 1), SELECT_STORE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, leaving any earlier selection in place.
        if (requestCode == SELECT_STORE_CODE && resultCode == RESULT_OK) {
            shopStores = data.getParcelableExtra("store");
            ShopStoresDao shopStoresDao = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao();

            // The chosen store is tagged with the current user's id and given the guid of the
            // stored row for that user before being written back through the DAO; unique() expects
            // at most one matching row.
            shopStores.setUserId(ProfileDo.getInstance().getUserId());
            ShopStores shopStores1 = shopStoresDao.queryBuilder().where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId())).unique();
            shopStores.setGuid(shopStores1.getGuid());
            shopStoresDao.update(shopStores);

            storename.setText(shopStores.getStoreName());
            Glide.with(this).load(shopStores.getStoreLogo()).into(storeicon);
        }
    }

    @OnClick(R.id.ivLeft)
    public void backclick() {
        finish();
    }

    @Override
    protected void initView() {
        titiletext.setText("设置绑定二维码商家");
        rightview.setVisibility(View.GONE);
        item = getIntent().getParcelableExtra("item");
        originPaycodeId = getIntent().getStringExtra("originPaycodeId");
        no = getIntent().getStringExtra("no");
        shopid.setText("ID:" + originPaycodeId);
        // With no existing binding, the store name and logo stay as the layout defines them.
        if (item.getData() != null) {
            storename.setText(item.getData().getStoreName());
            Glide.with(this).load(item.getData().getStoreLogo()).into(storeicon);
        }
    }
}
