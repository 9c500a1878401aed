/*
 * Binds a list of AddressBean entries to list rows that show receiver, phone and full address,
 * with a radio button checked for the default address. Rows are recycled through a ViewHolder kept
 * in each row's tag. Every bind re-attaches the icon, click and long-click listeners, which report
 * the row position to the three callbacks given at construction. The caller's list is stored by
 * reference, so later changes to it are read by the next getCount or getView call.
 */
package com.hh.zstseller.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hh.zstseller.db.AddressBean;

import java.util.HashMap;
import java.util.List;

public class AddressAdapter extends BaseAdapter{
    private List<AddressBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * These callbacks are invoked without null checks, so each one passed to the constructor must
     * be non-null if its view can be clicked.
     */
    private OnClickImgListen mListen;
    private OnClickLongListen mLongListen;
    private OnClickItemListen mItemListen;
    private boolean isgetaddress = false;
    public boolean isIsgetaddress() {
        return isgetaddress;
    }

    public void setIsgetaddress(boolean isgetaddress) {
        this.isgetaddress = isgetaddress;
    }

    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    public interface OnClickImgListen{
        void doOnClickImg(AddressBean bean ,int position);
    }

    public interface OnClickLongListen{
        void doLongClickListen(int position);
    }

    public interface OnClickItemListen{
        void doItemClick(int position);
    }

    public AddressAdapter(Context context, List<AddressBean> list, OnClickImgListen listen, OnClickLongListen longListen, OnClickItemListen itemListen){
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
        this.mListen = listen;
        this.mLongListen = longListen;
        this.mItemListen = itemListen;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so they do not stay with an entry when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no recycled row is available; otherwise the holder cached in the tag
        // is reused and the findViewById lookups below are skipped.
        if (view == null){
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.address_layout_item, null);
            holder.layout = view.findViewById(R.id.item_layout_view);
            holder.name = view.findViewById(R.id.item_name_txt);
            holder.address = view.findViewById(R.id.item_address_txt);
            holder.img = view.findViewById(R.id.item_more_img);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // The radio button is looked up on every bind rather than read from the holder, and it is
        // stored in the holder afterwards.
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.item_radio_button);
            if (mList.get(i).getIsDefault()+"" != null){
                // The default flag is turned into text before comparing, so a value of 1 gives "1"
                // and checks the button. Any other value, including a null object that becomes
                // "null", unchecks it. Both branches set the state explicitly because a recycled
                // row keeps its previous checked state.
                if ((mList.get(i).getIsDefault()+"").equals("1")){
                    states.put(i + "", true);
                    radioButton.setChecked(true);
                }else {
                    states.put(i + "", false);
                    radioButton.setChecked(false);
                }
            }else {
                states.put(i + "", false);
                radioButton.setChecked(false);
            }

        holder.btn = radioButton;
        // Receiver "X" and phone "123" show as "X , 123". Region and street on the next line are
        // joined with no separator.
        holder.name.setText(mList.get(i).getReceiver() + " , " + mList.get(i).getReceiverPhone());
        holder.address.setText(mList.get(i).getRegionInfo() + mList.get(i).getReceiverAddress());
        // Listeners are replaced on every bind so that a recycled row reports its current position
        // i, not the position it was first inflated for.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListen.doOnClickImg(mList.get(i) , i);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemListen.doItemClick(i);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mLongListen.doLongClickListen(i);
                // Returning true consumes the long press, so the layout's plain click listener
                // does not also fire.
                return true;
            }
        });
        return view;
    }
    /**
     * Holds the child views found when a row is inflated, so later binds of that row skip those
     * lookups.
     */
    public final class ViewHolder {
        private TextView name;
        private TextView address;
        private ImageView img;
        private RadioButton btn;
        private RelativeLayout layout;
    }


}
