/*
 * Shows a paged list of the seller's stores fetched from the server. Depending on the mode passed
 * in the intent, the user can manage the stores, pick one, or pick several. onCreate reads the
 * mode and the pay-channel filter, initView sets up the title bar and adapter, initData requests a
 * page and loads the locally saved default store, and initListener wires pull-to-refresh and
 * load-more. Each returned page is appended to storeList, which the adapter renders directly, and
 * refresh empties it and starts again from page 1. Picks go back to the caller through setResult,
 * either as one "store" extra or as a "datalist" of flagged stores.
 */
package com.hh.zstseller.gather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.widget.MsgView;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 门店列表
 */
public class StoreListActivity extends BaseActivity {
    /**
     * Intent extra key for the mode: 0 manage, 1 single pick, 2 multi pick; initView treats any
     * value other than 0 or 1 as the multi-pick setup.
     */
    public static final String STORE_MODE = "store_mode";
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshlayout;
    @BindView(R.id.activity_store_list_add)
    TextView listadd;
    @BindView(R.id.title_right_msg)
    MsgView msgView;
    ListView listView;
    StoreAdapter mAdapter;
    ShopStores bean;
    /**
     * Pay-channel filter read from the intent; a value of 0 is sent to the server as -1.
     */
    private int isOpenPayChannel = 0;
    /**
     * Backing list for the adapter; pages are appended here, and each item's isselected flag holds
     * the multi-pick state.
     */
    List<ShopStores> storeList = new ArrayList<>();
    /**
     * 0 门店管理
     * 1 单选门店
     * 2 多选门店
     */
    private int stroeMode = 0;
    /**
     * Next page to request; it advances only when a response contains at least one store, so after
     * an empty page the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent with every list request; set to true in both picking modes.
     */
    private boolean isselected = false;
    /**
     * Request code used when opening NewStoreActivity to add a store.
     */
    private int ADD_STORE = 0x111;

    @OnClick(R.id.activity_store_list_add)
    public void addnewstore() {
        startActivityForResult(new Intent(this, NewStoreActivity.class), ADD_STORE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        // Without the extra the screen opens in manage mode (0).
        stroeMode = getIntent().getIntExtra(STORE_MODE, 0);
        isOpenPayChannel = getIntent().getIntExtra("isOpenPayChannel", 0);
        // initView creates mAdapter, which refresh and the list request's callback use, so it must
        // run before initData.
        initView();
        initData();
        initListener();
    }

    /**
     * EventBus delivers this on the main thread, so refresh can touch the adapter and views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.RefreshStoreList event) {
        refresh();
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.ivRight).setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.list);
        // Manage mode shows an unread badge with the STORE_NOT_READ count and hides it when the
        // count is 0 or absent.
        if (stroeMode == 0) {
            int hasNoReadMsg = CsipSharedPreferences.getInt("STORE_NOT_READ", 0);
            if (hasNoReadMsg > 0) {
                msgView.setVisibility(View.VISIBLE);
                msgView.setText("" + hasNoReadMsg);
            } else {
                msgView.setVisibility(View.GONE);
            }
            tvTitle.setText("门店管理");
            ivRight_img.setVisibility(View.VISIBLE);
            ivRight_text.setVisibility(View.GONE);
            ivRight_img.setImageResource(R.mipmap.title_msg);
            ivRight_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the messages resets the stored unread count and hides the badge
                    // before launching CheckMsgActivity.
                    CsipSharedPreferences.putInt("STORE_NOT_READ", 0);
                    msgView.setVisibility(View.GONE);
                    startActivity(new Intent(StoreListActivity.this, CheckMsgActivity.class));
                }
            });
        } else if (stroeMode == 1) {
            // Single pick hides the add button and the whole right-side title area.
            isselected = true;
            tvTitle.setText("选择门店");
            ivRight_view.setVisibility(View.GONE);
            listadd.setVisibility(View.GONE);
        } else {
            listadd.setVisibility(View.GONE);
            isselected = true;
            tvTitle.setText("选择门店");
            ivRight_img.setVisibility(View.GONE);
            ivRight_text.setText("确定");
            ivRight_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects every store whose flag was toggled by a row tap; with nothing
                    // picked, an empty list is still returned with RESULT_OK.
                    ArrayList<ShopStores> selectlist = new ArrayList<>();
                    for (ShopStores shopStores : storeList) {
                        if (shopStores.isIsselected()) {
                            selectlist.add(shopStores);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("datalist", selectlist);
                    setResult(Activity.RESULT_OK, intent);
                    StoreListActivity.this.finish();
                }
            });
        }
        // The adapter reads storeList directly, so changes to that list show up after
        // notifyDataSetChanged.
        mAdapter = new StoreAdapter();
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ivRight) {
            Toast.makeText(this, "该功能开发中，请持续关注！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The list request is asynchronous. bean is read from the local database straight after
        // it, and getView compares each row's id with it to mark the default store; bean stays
        // null when no row has this user id.
        getStoreListFromService();
        bean = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao().queryBuilder()
                .where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()))
                .unique();
    }

    /**
     * Clears the list and redraws before reloading so the old rows disappear at once. Resetting
     * pageNum to 1 makes the next request start over, and initData also reloads bean.
     */
    public void refresh() {

        storeList.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        initData();

    }

    private void initListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Load-more calls initData without resetting, so it requests pageNum, which is already one
        // past the last non-empty page.
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    private void getStoreListFromService() {
        // The page number, page size and picking flag are sent each time; the last argument is
        // isOpenPayChannel, or -1 when it is 0.
        UrlHandle.getStoreList(pageNum, pageSize, isselected, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: " + msg);
                List<ShopStores> list = DataFactory.jsonToArrayList(msg, ShopStores.class);
                // For example, if page 1 returns 10 stores, pageNum becomes 2; if a page returns
                // none, pageNum stays put.
                if (list.size() > 0) {
                    pageNum++;
                }
                // Clears the flag on each new store so freshly loaded rows start unpicked in
                // multi-pick mode.
                for (ShopStores shopStores : list
                ) {
                    shopStores.setIsselected(false);
                }
                if (list.size() > 0) {
                    storeList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls are made whichever gesture started the request, so either
                // indicator stops.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the list and pageNum are left as they were, so a retry asks for the
                // same page.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadmore();
            }
        }, isOpenPayChannel != 0 ? isOpenPayChannel : -1);

    }

    /**
     * Cancel only closes the dialog. Confirm puts the store in the result and posts a delayed
     * message so handle can finish the screen.
     */
    private void showSelectStoreDialog(final ShopStores shopStores) {
        DialogFactory.getConfirmDialog3(this, "操作确认", "选择该门店为默认门店？", "取消", "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("store", shopStores);
                        setResult(Activity.RESULT_OK, intent);
                        // The result is set at once, but the 200 ms delay lets the dialog close
                        // before handle finishes the activity.
                        handle.sendEmptyMessageDelayed(0, 200);
                    }
                }).show();
    }

    /**
     * Created on the thread that builds the activity, so messages run there. In single-pick mode
     * it closes the screen; in any other mode it just redraws the list.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (stroeMode == 1) {
                //门店选择
                StoreListActivity.this.finish();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Builds one row per entry in storeList; the row layout and behaviour depend on stroeMode.
     */
    private class StoreAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return storeList.size();
        }

        @Override
        public Object getItem(int position) {
            return storeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position in storeList.
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Wrapper holder = null;
            if (view == null) {
                holder = new Wrapper();
                LayoutInflater inflater = LayoutInflater.from(StoreListActivity.this);
                if (stroeMode == 0) {
                    // Only the manage layout has edit, settings, discount and rate views. In other
                    // modes those holder fields stay null and are used only inside the mode-0
                    // branch below.
                    view = inflater.inflate(R.layout.item_store_manage, null);
                    holder.storeedit = (TextView) view.findViewById(R.id.item_store_manage_edit);
                    holder.storeset = (TextView) view.findViewById(R.id.item_store_manage_set);
                    holder.normaldiscount = (TextView) view.findViewById(R.id.item_discount_rate);
                    holder.vipdiscoutrate = (TextView) view.findViewById(R.id.item_vip_discount_rate);
                    holder.serviertate = (TextView) view.findViewById(R.id.back_rtate);
                } else if (stroeMode == 1) {
                    view = inflater.inflate(R.layout.item_store, null);
                } else {
                    view = inflater.inflate(R.layout.item_store_multi, null);
                }
                // These lookups run for every layout, so the holder fields are set whichever row
                // layout was inflated.
                holder.layout = (RelativeLayout) view.findViewById(R.id.store_view);
                holder.ico = (ImageView) view.findViewById(R.id.store_logo);
                holder.name = (TextView) view.findViewById(R.id.store_name);
                holder.mark = view.findViewById(R.id.store_select);
                holder.address = (TextView) view.findViewById(R.id.store_address);
                holder.isselect = (ImageView) view.findViewById(R.id.item_store_select);
                holder.ismainstore = (ImageView) view.findViewById(R.id.store_logo_ismain);
                holder.isrejest = (TextView) view.findViewById(R.id.item_store_isrejust);
                holder.isactivty = (TextView) view.findViewById(R.id.item_store_isactivity);
                holder.isopenpay = (TextView) view.findViewById(R.id.item_store_cash_open);
                holder.iscommplation = (TextView) view.findViewById(R.id.item_store_info_commplate);
                holder.reasoncontent = (TextView) view.findViewById(R.id.item_store_reason_content);

                view.setTag(holder);
            } else {
                holder = (Wrapper) view.getTag();
            }

            final ShopStores itemShopStoresBean = storeList.get(i);
            // An empty or null logo loads null so that a recycled row does not keep the previous
            // store's logo.
            if (!TextUtils.isEmpty(itemShopStoresBean.getStoreLogo()))
                Glide.with(StoreListActivity.this).load(itemShopStoresBean.getStoreLogo()).into(holder.ico);
            else
                Glide.with(StoreListActivity.this).load((String) null).into(holder.ico);
            // isMain is compared as the string "1", so the main-store icon shows only for that
            // exact value.
            holder.ismainstore.setVisibility(itemShopStoresBean.getIsMain().equals("1") ? View.VISIBLE : View.GONE);
            // The audit label is hidden only for approved stores (state 1); the picking modes hide
            // it again further down.
            holder.isrejest.setVisibility(itemShopStoresBean.getAuditState() == 1 ? View.GONE : View.VISIBLE);
            holder.isopenpay.setText(itemShopStoresBean.getIsOpenPayChannel() == 1 ? "收银已开通" : "收银未开通");
            holder.isselect.setImageResource(itemShopStoresBean.isIsselected() ? R.mipmap.new_selectico : R.mipmap.new_selectico_not);
            holder.name.setText(itemShopStoresBean.getStoreName());
            // The rejection line shows only when the store is rejected (state 2), has a non-empty
            // opinion, and its shop info completion is not 1.
            if (itemShopStoresBean.getAuditOpinion() == null || itemShopStoresBean.getAuditOpinion().isEmpty() || itemShopStoresBean.getAuditState() != 2 || itemShopStoresBean.getShopInfoCompletion()==1) {
                holder.iscommplation.setVisibility(View.GONE);
            } else {
                holder.iscommplation.setVisibility(View.VISIBLE);
            }
            // The text is set whenever there is an opinion, even if the line above left it hidden.
            if(itemShopStoresBean.getAuditOpinion() != null && !itemShopStoresBean.getAuditOpinion().isEmpty()){
                holder.iscommplation.setText("被拒原因："+itemShopStoresBean.getAuditOpinion());
            }
            holder.address.setText(itemShopStoresBean.getAddress());
            // The default-store mark shows only on the row whose id equals bean's id, and never in
            // multi-pick mode; when bean is null the mark's visibility is not set here.
            if (bean != null) {
                if (itemShopStoresBean.getId().equals(bean.getId())) {
                    if (stroeMode != 2)
                        holder.mark.setVisibility(View.VISIBLE);
                    else
                        holder.mark.setVisibility(View.GONE);
                } else {
                    holder.mark.setVisibility(View.GONE);
                }
            }
            if (stroeMode == 0) {
                // Manage mode colours the label's text, while the picking branch below colours its
                // background instead.
                if (itemShopStoresBean.getAuditState() == 0) {//0 待审核,1 通过,2 拒绝
                    holder.isrejest.setText("等待审核");
                    holder.isrejest.setTextColor(0xFF0C8DEB);
                } else if (itemShopStoresBean.getAuditState() == 2) {
                    holder.isrejest.setText("审核被拒");
                    holder.isrejest.setTextColor(0xFFFF4E00);
                }
                // Discounts and rate are shown only for effective stores, and each one is hidden
                // when its value is 0.
                if (itemShopStoresBean.getIsEffect().equals("1")) {
                    if (itemShopStoresBean.getComShareDiscountCardRate() != 0) {
                        holder.normaldiscount.setVisibility(View.VISIBLE);
                        holder.normaldiscount.setText("折扣" + itemShopStoresBean.getComShareDiscountCardRate() + "折");
                    } else {
                        holder.normaldiscount.setVisibility(View.GONE);
                    }
                    if (itemShopStoresBean.getVipShareDiscountCardRate() != 0) {
                        holder.vipdiscoutrate.setVisibility(View.VISIBLE);
                        holder.vipdiscoutrate.setText("VIP折扣" + itemShopStoresBean.getVipShareDiscountCardRate() + "折");
                    } else {
                        holder.vipdiscoutrate.setVisibility(View.GONE);
                    }
                    if (itemShopStoresBean.getServiceRate() != 0) {
                        holder.serviertate.setVisibility(View.VISIBLE);
                        // Rate is shown as a percent with two decimals: 0.0038 * 10000 rounds to
                        // 38, 38 / 100.0 = 0.38, giving "费率0.38%".
                        holder.serviertate.setText("费率" + (Math.round(itemShopStoresBean.getServiceRate() * 10000) / 100.0) + "%");
                    } else {
                        holder.serviertate.setVisibility(View.GONE);
                    }
                } else {
                    holder.normaldiscount.setVisibility(View.GONE);
                    holder.vipdiscoutrate.setVisibility(View.GONE);
                    holder.serviertate.setVisibility(View.GONE);
                }
                // Listeners are set again on each bind so that a recycled row opens the store it
                // now shows. Edit reuses NewStoreActivity with the item and addoredit 2.
                holder.storeedit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑门店
                        startActivity(new Intent(StoreListActivity.this, NewStoreActivity.class)
                                .putExtra("item", itemShopStoresBean)
                                .putExtra("addoredit", 2));
                    }
                });
                // Opens StoreSetActivity with this row's store.
                holder.storeset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //门店设置
                        startActivity(new Intent(StoreListActivity.this, StoreSetActivity.class)
                                .putExtra("item", itemShopStoresBean));
                    }
                });
            } else {
                if (itemShopStoresBean.getAuditState() == 0) {//0 待审核,1 通过,2 拒绝
                    holder.isrejest.setText("等待审核");
                    holder.isrejest.setBackgroundColor(0xFF0C8DEB);
                } else if (itemShopStoresBean.getAuditState() == 2) {
                    holder.isrejest.setText("审核被拒");
                    holder.isrejest.setBackgroundColor(0xFFFF4E00);
                }
            }
            // Both picking modes always hide the audit label, overriding the visibility set above.
            if (stroeMode == 1 || stroeMode == 2) {
                holder.isrejest.setVisibility(View.GONE);
            }
            // Effective status also compares isEffect with the string "1".
            holder.isactivty.setText(itemShopStoresBean.getIsEffect().equals("1") ? "有效门店" : "无效门店");
            // A row tap in manage mode does nothing; only the picking modes react.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //门店选择
                    if (stroeMode == 2) {//多选
                        // Flips the flag on the store at position i and redraws so the check icon
                        // follows the new state.
                        storeList.get(i).setIsselected(!storeList.get(i).isIsselected());
                        notifyDataSetChanged();
                    } else if (stroeMode == 1) {//单选
                        // Tapping the store that is already the default returns it right away; any
                        // other store first asks for confirmation in a dialog.
                        if (bean != null && itemShopStoresBean.getId().equals(bean.getId())) {
                            Intent intent = new Intent();
                            intent.putExtra("store", itemShopStoresBean);
                            setResult(Activity.RESULT_OK, intent);
                            handle.sendEmptyMessageDelayed(0, 200);
                        } else
                            showSelectStoreDialog(itemShopStoresBean);
                    }
                }
            });
            return view;
        }

        /**
         * Caches a row's child views in the row's tag so that recycled rows skip the lookups.
         */
        private class Wrapper {
            ImageView isselect, ico, ismainstore;
            RelativeLayout layout;
            View mark;
            TextView isrejest, isactivty, isopenpay, iscommplation,reasoncontent;
            TextView discoutrate, discountrate, normaldiscount, vipdiscoutrate, serviertate;
            TextView name;
            TextView address;
            TextView storeedit, storeset;
            RelativeLayout reasonlayout;
        }
    }
}
