/*
 * Fills record rows for either received or sent red packets, choosing the bean type from the
 * recordType field rather than from the item itself. The caller sets recordType through
 * setRecordType before rows are drawn. Every item must then be of the matching class, because
 * getView casts each one and a mismatch throws ClassCastException. The unit suffix is chosen per
 * row from the item's own dataType.
 */
package com.RalveRo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RalveRo.Bean.ReceiveRpBean;
import com.RalveRo.Bean.RecordItem;
import com.RalveRo.Bean.SendRpBean;
import com.hh.zstseller.R;

import java.util.List;

/**
 * Rows of the red packet records: record type 0 holds ReceiveRpBean (received), 1 SendRpBean
 * (sent).
 */
public class RecordListAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<RecordItem> list;
    /**
     * Defaults to 0, so an adapter whose type was never set treats its rows as received packets.
     */
    private int recordType;

    public RecordListAdapter(Activity activity, List<RecordItem> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Only stores the value. Rows already drawn keep their old content until the list draws them
     * again.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.rp_record_list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.rp_record_title);
        TextView time = (TextView) convertView.findViewById(R.id.rp_record_time);
        TextView amount = (TextView) convertView.findViewById(R.id.rp_record_amount);
        TextView state = (TextView) convertView.findViewById(R.id.rp_record_state);
        if (recordType == 0) {
            ReceiveRpBean item = (ReceiveRpBean) list.get(position);
            title.setText(item.getCreaterNick());
            time.setText(item.getCreateTime());
            amount.setText(item.getReceiveData() + unit(item.getDataType()));
            // For received rows, the state line shows the packet kind, and packageType "0" gets
            // the random-split label.
            state.setText("0".equals(item.getPackageType()) ? "拼手气红包" : "普通红包");
        } else {
            SendRpBean item = (SendRpBean) list.get(position);
            title.setText("0".equals(item.getPacketType()) ? "拼手气红包" : "普通红包");
            time.setText(item.getCreateTime());
            amount.setText(item.getTotalData() + unit(item.getDataType()));
            // isExced "1" shows the all-taken text. Otherwise the row shows claimed/total, e.g. 3
            // of 10 gives "已领取3/10".
            state.setText("1".equals(item.getIsExced()) ? "已领完"
                    : "已领取" + item.getReceivedPacketNum() + "/" + item.getPacketNum());
        }
        return convertView;
    }

    private static String unit(String dataType) {
        return "0".equals(dataType) ? "M" : "元";
    }
}
