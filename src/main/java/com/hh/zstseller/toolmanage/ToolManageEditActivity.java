/*
 * Lets the user edit a short list of selected tools. The top grid holds the current selection and
 * can be reordered by long-press drag. Three more grids show the offline, online and other tool
 * catalogs. initView loads the selection and the catalogs from ModeUtil and flags the catalog
 * entries whose titles are already selected. The RefreshAdded handler adds or removes a selected
 * entry within size limits and then posts RefreshReMove, whose handler flips the matching catalog
 * entry's added flag. The done button stores the selection as JSON under TOOL_MANA and posts
 * ToolRefreshFinish before closing.
 */
package com.hh.zstseller.toolmanage;

import android.app.Service;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.main.Model.ModeUtil;
import com.hh.zstseller.main.adapter.ItemAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolManageEditActivity extends BaseActivity {
    @BindView(R.id.ivRight_view)
    LinearLayout ivright;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_tool_manage_tool_example)
    RecyclerView tooleaample;
    @BindView(R.id.activity_tool_manag_out_line)
    RecyclerView outlinelist;
    @BindView(R.id.activity_tool_manag_on_line)
    RecyclerView onlinelist;
    @BindView(R.id.activity_tool_manag_practical)
    RecyclerView preticallist;
    /**
     * Current selection shown in the top grid. onMove reorders this list but notifies
     * finaladapter, so drag stays in step only while the adapter works on this same list.
     */
    private ArrayList<ChannelEntity> examplelist;
    private ItemAdapter outadapter;
    private ItemAdapter onadapter;
    /**
     * Adapter for the top grid; its data is what the RefreshAdded handler edits and what the done
     * button saves.
     */
    private ItemAdapter finaladapter;
    private ItemAdapter preticaladapter;
    /**
     * Catalog lists for the offline, online and other grids. Only the first two get their added
     * flags set in initView and flipped by the RefreshReMove handler.
     */
    private ArrayList<ChannelEntity> outlinedata;
    private ArrayList<ChannelEntity> onlinedata;
    private ArrayList<ChannelEntity> preticalist;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_manage_edit);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }
    @OnClick(R.id.ivLeft)
    public void ivleft(){
        // Leaves without saving; only the done button writes TOOL_MANA.
        finish();
    }

    @Override
    protected void initView() {
        titleview.setText("管理工具");
        righttext.setText("完成");
        righttext.setTextColor(getResources().getColor(R.color.cor_0c8dee));
        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initView drops the last loaded entry from display; this appends a fixed entry at
                // the end again, so the saved list always ends with it.
                finaladapter.getData().add(new ChannelEntity("更多","",22,R.mipmap.main_manage_more,""));
                // The save runs before the event is posted, so a receiver of ToolRefreshFinish
                // that reads TOOL_MANA sees the new list.
                CsipSharedPreferences.putString("TOOL_MANA",new Gson().toJson(finaladapter.getData()));
                EventBus.getDefault().post(new Event.ToolRefreshFinish());
                finish();
            }
        });
        // The casts assume ModeUtil returns ArrayList instances; any other List type would throw
        // ClassCastException.
        examplelist = (ArrayList<ChannelEntity>) ModeUtil.getManageData();
        outlinedata = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOutLine();
        onlinedata = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOnLine();
        preticalist = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOther();
        // Marks catalog entries that are already selected, matching by title. Each selected
        // entry's online flag picks which catalog to search, and every catalog entry with an equal
        // title is flagged, so duplicates are all marked. The other catalog is never marked here.
        for (ChannelEntity channelEntity: examplelist){
            if (channelEntity.isIsonline()){
                for (ChannelEntity channelEntity1: onlinedata){
                    if (channelEntity1.getTitle().equals(channelEntity.getTitle())){
                        channelEntity1.setIsadded(true);
                    }
                }
            }else {
                for (ChannelEntity channelEntity1: outlinedata){
                    if (channelEntity1.getTitle().equals(channelEntity.getTitle())){
                        channelEntity1.setIsadded(true);
                    }
                }
            }
        }
        tooleaample.setLayoutManager(new GridLayoutManager(this,4));
        // Runs after the marking loop, so the dropped last entry has still flagged its catalog
        // match. An empty loaded list would throw IndexOutOfBoundsException here.
        examplelist.remove(examplelist.size()-1);
        finaladapter = new ItemAdapter(R.layout.item_chanel,examplelist);
        finaladapter.setIsedit(true);
        finaladapter.setIsfinal(true);
        tooleaample.setAdapter(finaladapter);
        finaladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        finaladapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });
        // Only the top grid gets drag handling; the catalog grids have none.
        mItemTouchHelper = new ItemTouchHelper(new ontouchcallback());
        mItemTouchHelper.attachToRecyclerView(tooleaample);
        outlinelist.setLayoutManager(new GridLayoutManager(this,4));
        outadapter = new ItemAdapter(R.layout.item_chanel,outlinedata);
        outadapter.setIsedit(true);
        outlinelist.setAdapter(outadapter);
        outadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        onadapter = new ItemAdapter(R.layout.item_chanel,onlinedata);
        onadapter.setIsedit(true);
        onlinelist.setLayoutManager(new GridLayoutManager(this,4));
        onlinelist.setAdapter(onadapter);
        onadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        preticallist.setLayoutManager(new GridLayoutManager(this,4));
        preticaladapter = new ItemAdapter(R.layout.item_chanel,preticalist);
        preticaladapter.setIsedit(true);
        preticallist.setAdapter(preticaladapter);
        preticaladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event.RefreshReMove listrefresh) {
        ChannelEntity receiver = listrefresh.getItem();
        // model 是否上线
        if (receiver.isIsonline()){
            for (ChannelEntity channelEntity : onadapter.getData()) {
                if (channelEntity.getTitle().equals(receiver.getTitle())){
                    int position = onadapter.getData().indexOf(channelEntity);
                    channelEntity.setIsadded(!channelEntity.isIsadded());
                    onadapter.notifyItemChanged(position);
                }
            }

        }else {
            for (ChannelEntity channelEntity : outadapter.getData()) {
                if (channelEntity.getTitle().equals(receiver.getTitle())){
                    int position = outadapter.getData().indexOf(channelEntity);
                    channelEntity.setIsadded(!channelEntity.isIsadded());
                    outadapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event.RefreshAdded listrefresh) {
        ChannelEntity receiver = listrefresh.getItem();
        if (receiver.isIsadded()){
            // Removal is refused at 3 or fewer entries, so a list of 4 can shrink to 3 but no
            // further.
            if (finaladapter.getData().size()<=3){
                ToastHelper.showToast("管理工具不能少于三个");
                return;
            }
            // Only the first entry with a matching title is removed.
            for (ChannelEntity temp: finaladapter.getData()){
                if (temp.getTitle().equals(receiver.getTitle())){
                    int p = finaladapter.getData().indexOf(temp);
                    finaladapter.getData().remove(temp);
                    finaladapter.notifyItemRemoved(p);
                    // the list was modified, so the iteration must stop here
                    break;
                }
            }
        }else {
            // Adding is refused at 7 or more entries: a list of 6 may grow to 7, and a list of 7
            // stays put. The done button later appends its trailing entry on top of this count.
            if (finaladapter.getData().size()>=7){
                ToastHelper.showToast("管理工具不能大于七个");
                return;
            }
            finaladapter.getData().add(receiver);
            // The position is looked up after the append, so it points at the new element unless
            // an earlier equal element exists.
            finaladapter.notifyItemInserted(finaladapter.getData().indexOf(receiver));
        }
        EventBus.getDefault().post(new Event.RefreshReMove(receiver));
    }



    /**
     * Drag behaviour for the top grid. A long press starts a drag, each step shifts the selection
     * list, and the dragged cell stays highlighted until it is released.
     */
    private class ontouchcallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The top grid uses GridLayoutManager, so all four directions apply. Swipe flags are
            // 0, so swiping is off and onSwiped has nothing to handle.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 支持拖动的方向的标志位, 支持swipe拖动的方向的标志位
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // fromPosition < toPosition ,item从上往下移动
            //交换position
            if (fromPosition < toPosition) {
                // Moves the item one slot at a time by adjacent swaps, which shifts the items in
                // between by one. Example: moving index 1 to 3 in [A,B,C,D] swaps (1,2) then
                // (2,3), giving [A,C,D,B], the order that notifyItemMoved(1,3) animates.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(examplelist, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(examplelist, i, i - 1);
                }
            }
            finaladapter.notifyItemMoved(fromPosition, toPosition);
            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // drag from the new position.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            //改变背景色示, 选中
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // With swipe disabled, any non-idle state here is a drag. The cell turns grey and
                // the device vibrates for 70 ms.
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                ((Vibrator) getSystemService(Service.VIBRATOR_SERVICE)).vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //移动结束
            super.clearView(recyclerView, viewHolder);
            // Removes the grey highlight once the drag ends, so the cell does not keep it when it
            // is reused.
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
