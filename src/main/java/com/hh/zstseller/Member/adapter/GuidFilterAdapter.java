/*
 * Shows a list of strings as tappable filter chips. Each tap toggles that row's position in
 * selectMap and then calls the onClickItem listener with the position. getView draws every row
 * from selectMap: selected rows get the blue rounded background with white text, and the rest get
 * a white background with grey text. Callers read the live selection with getSelectMap, replace it
 * with setSelectList, which redraws, or empty it with clearSelectList, which does not.
 */
package com.hh.zstseller.Member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hh.zstseller.Bean.MemberAttrBean;
import com.hh.zstseller.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidFilterAdapter extends BaseAdapter {

    /**
     * Maps selected positions to their labels; this map alone decides how a row is drawn.
     */
    Map<Integer, String> selectMap = new HashMap<>();//选择放在Map
    private onClickItem mListen;
    private Context context;
    private int checkIndex = -1;
    private List<String> mList;

    public GuidFilterAdapter(Context context, List<String> mList, final onClickItem listener) {
        this.context = context;
        this.mList = mList;
        this.mListen = listener;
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
        return i;
    }

    public interface onClickItem {
        void doOnClickItem(int pos);
    }

    class GuideWrapper {
        TextView guid_text;
        FrameLayout layout;
        boolean isSelect;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuidFilterAdapter.GuideWrapper wrapper = null;
        // Inflates a row only when there is none to recycle, and stores its views in the tag so
        // reused rows skip findViewById.
        if (convertView == null) {
            wrapper = new GuideWrapper();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_filter_guid, null);
            wrapper.guid_text = convertView.findViewById(R.id.guid_text);
            wrapper.layout = convertView.findViewById(R.id.guid_view);
            wrapper.isSelect = false;
            convertView.setTag(wrapper);
        } else {
            wrapper = (GuideWrapper) convertView.getTag();
        }

        final GuideWrapper finalWrapper = wrapper;
        // The listener is reattached on every bind so it captures the position the recycled row
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalWrapper.isSelect = !finalWrapper.isSelect;
                // Tapping position 2 adds 2 mapped to its label, and tapping it again removes it.
                if (selectMap.containsKey(position))
                    selectMap.remove(position);
                else
                    selectMap.put(position, mList.get(position));

                MemberAttrBean memberAttrBean = new MemberAttrBean();
                memberAttrBean.setPos(position);
                memberAttrBean.setAttr(mList.get(position));

                // The map is already updated when the listener runs, but this handler does not
                // call notifyDataSetChanged, so colours change only on the next rebind.
                mListen.doOnClickItem(position);
            }
        });

        String chick = mList.get(position);
        finalWrapper.guid_text.setText(chick);
        if (selectMap.containsKey(position)) {
            finalWrapper.guid_text.setBackgroundResource(R.drawable.corner_bgblue_filter);
            finalWrapper.guid_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            finalWrapper.guid_text.setBackgroundResource(R.color.white);
            finalWrapper.guid_text.setTextColor(context.getResources().getColor(R.color.grey_word));
        }
        return convertView;
    }

    /**
     * Returns the adapter's own map, so changes made through it show on the next bind.
     */
    public Map<Integer, String> getSelectMap() {
        return selectMap;
    }

    public void clearSelectList() {
        if (selectMap != null) {
            selectMap.clear();
        }
    }

    public void setSelectList(Map<Integer, String> selectMap) {
        this.selectMap = selectMap;
        notifyDataSetChanged();
    }
}
