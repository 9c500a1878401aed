/*
 * A ViewPager that shows one Glide-loaded image per ADInfo, with its side padding left unclipped
 * so neighbouring pages show at the edges. init sets everything up and starts the timer. The next
 * runnable moves one page every 3 s and reposts itself; it is removed on detach and posted again
 * on attach. In loop mode the adapter reports 1000 copies of the list, and toRealPosition folds
 * any page back to a list index.
 */
package com.hh.zstseller.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.ADInfo;
import com.hh.zstseller.Event.Event;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of ADInfo images (imghref: URL or file path). init(activity, list, autoPlay, scale,
 * pageMargin, sidePadding, loop): each page takes scale of the width, neighbours peek in at the
 * sides. With loop the pager runs over many copies (toRealPosition maps back to the list).
 * A long press on a page posts Event.onItemBannerEvent with its imghref.
 */
public class TopBannerView extends ViewPager {
    /**
     * With loop on, the adapter's count is the list size times this, and paging starts at the
     * middle copy so either direction has room.
     */
    private static final int LOOP_COPIES = 1000;
    private final Handler handler = new Handler();
    private final List<ADInfo> infos = new ArrayList<>();
    private Activity activity;
    private boolean loop;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to page 0 after the last page; with fewer than two pages the runnable only
                // reposts itself.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            handler.postDelayed(this, 3000);
        }
    };

    public TopBannerView(Context context) {
        super(context);
    }

    public TopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, List<ADInfo> list, boolean autoPlay, float scale, int pageMargin,
            int sidePadding, boolean loop) {
        this.activity = activity;
        this.loop = loop;
        this.autoPlay = autoPlay;
        infos.clear();
        infos.addAll(list);
        // Half the screen width one page leaves over, plus sidePadding: a 1080 px screen with
        // scale 0.8 gives 108 + sidePadding px on each side. Math.max below keeps the padding from
        // going negative.
        int side = (int) (getResources().getDisplayMetrics().widthPixels * (1 - scale) / 2) + sidePadding;
        setClipToPadding(false);
        setPadding(Math.max(0, side), 0, Math.max(0, side), 0);
        setPageMargin(pageMargin);
        setAdapter(new BannerAdapter());
        if (loop && !infos.isEmpty()) {
            // With 3 images the count is 3000 and paging starts at page 1500, and 1500 % 3 = 0
            // shows the first image.
            setCurrentItem(LOOP_COPIES / 2 * infos.size(), false);
        }
        // Removing first keeps a second init from queueing two timers.
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, 3000);
        }
    }

    public void updateBanner(List<ADInfo> list) {
        infos.clear();
        infos.addAll(list);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public int toRealPosition(int position) {
        // An empty list gives 0 instead of dividing by zero.
        return infos.isEmpty() ? 0 : position % infos.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, 3000);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loop ? infos.size() * LOOP_COPIES : infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so updateBanner shows
            // the new list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ADInfo info = infos.get(toRealPosition(position));
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity).load(info.getImghref()).into(image);
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EventBus.getDefault().post(new Event.onItemBannerEvent(info.getImghref()));
                    return true;
                }
            });
            container.addView(image, new LayoutParams());
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
