/*
 * Shows a read-only detail page for one store that is passed in through the launching Intent.
 * onCreate sets the layout, initView looks up the text and image views, and initData then fills
 * them, so initView must run before initData. The logo URL comes from CsipSharedPreferences and is
 * loaded with Glide only when it is non-empty. The remaining fields come from the ShopStores
 * parcelable.
 */
package com.hh.zstseller.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

public class ShopInfoActivity extends BaseActivity {
    ImageView avator;
    TextView shop_name,
            shop_area,
            shop_type,
            type_text,
            phone_text,
            address_text,
            contacts_text,
            time_text,
            remark_text,
            title_text;
    /**
     * Intent extra key. Callers must put a ShopStores under it, because initData reads its fields
     * directly.
     */
    public final static String STORE_INFO = "store_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        shop_name = findViewById(R.id.shop_name);
        shop_area = findViewById(R.id.shop_area);
        shop_type = findViewById(R.id.shop_type);
        type_text = findViewById(R.id.type_text);
        title_text = findViewById(R.id.title_text);
        phone_text = findViewById(R.id.phone_text);
        address_text = findViewById(R.id.address_text);
        contacts_text = findViewById(R.id.contacts_text);
        time_text = findViewById(R.id.time_text);
        remark_text = findViewById(R.id.remark_text);

        avator = findViewById(R.id.shop_avator);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("门店详情");
        ivRight_view.setVisibility(View.GONE);
        // Skipping the Glide load on an empty value leaves the avatar view showing whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(CsipSharedPreferences.getString("shop_logo",""))) {
            Glide.with(this).load(CsipSharedPreferences.getString("shop_logo","")).into(avator);
        }

        ShopStores store= (ShopStores) getIntent().getParcelableExtra(STORE_INFO);
        shop_name.setText(store.getStoreName());
        shop_area.setText(store.getCityFullName());
        type_text.setText(store.getDealCateTypeName());
        title_text.setText(store.getTags());
        phone_text.setText(store.getTel());
        address_text.setText(store.getAddress());
        contacts_text.setText(store.getContact());
        remark_text.setText(store.getRemark());
        // Builds the hours text: the open time, or "--" when it is empty, then "--" plus the end
        // time if one exists. For example, "09:00" and "18:00" give "09:00--18:00", "" and "18:00"
        // give "----18:00", and "" with no end time gives "--".
        String s ="";
        if(!store.getOpenHours().equals("")){
            s= store.getOpenHours();
        }else {
            s ="--";
        }
        if(!TextUtils.isEmpty(store.getEndHours())){
            s+="--"+store.getEndHours();
        }
        time_text.setText(s);
    }
}
