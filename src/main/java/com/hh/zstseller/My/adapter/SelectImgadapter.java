/*
 * Shows a grid of images picked for upload. An entry flagged as default acts as the add tile, and
 * the other entries show a picture with a delete icon. Adding and deleting are not done here but
 * broadcast through EventBus: the add tile posts Event.SelectPhoto, and a delete icon posts
 * Event.DelectPhoto carrying its item. Tapping a picture has Glide turn it into a file on a
 * background AsyncTask, then passes the file path to ImageUtil.showImage together with the
 * activity set through setActivity.
 */
package com.hh.zstseller.My.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.ImageUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectImgadapter extends BaseQuickAdapter<UpLoadImgBean,ViewHolder> {
    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    /**
     * Used only as the argument to ImageUtil.showImage; it stays null until setActivity is called.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isIsdia() {
        return isdia;
    }

    public void setIsdia(boolean isdia) {
        this.isdia = isdia;
    }

    /**
     * When true, the delete icon is hidden in every row at the end of convert.
     */
    private boolean isdia = false;
    private boolean isedit = false;
    public SelectImgadapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectImgadapter(int layoutResId, @Nullable List<UpLoadImgBean> data) {
        super(layoutResId, data);
    }

    public SelectImgadapter(@Nullable List<UpLoadImgBean> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder helper, final UpLoadImgBean item) {
        // Makes the image tile square by copying the width into the height. This gives a square
        // only when the layout sets a fixed pixel width, since a MATCH_PARENT or WRAP_CONTENT
        // width is copied as that flag value.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.item_upload_img).getLayoutParams();
        layoutParams.height = layoutParams.width;
        helper.getView(R.id.item_upload_img).setLayoutParams(layoutParams);
        // Rows are recycled, so each branch sets the delete icon's visibility and the click
        // listeners again instead of relying on what the previous item left on the row.
        if (item.isIsdefault()){
            helper.setVisible(R.id.delectimg,false);
            helper.setImageResource(R.id.item_upload_img,R.mipmap.add_img);
            helper.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }
            });
        }else {
            helper.setVisible(R.id.delectimg,true);
            // A non-empty remote URL takes precedence over the local Uri; an item whose URL is
            // null or empty is loaded from getImg.
            if (item.getImgurl() != null&&!item.getImgurl().isEmpty()){
                helper.setImageByUrl(mContext ,R.id.item_upload_img ,item.getImgurl());
            }else {
                helper.setImageByUri(mContext, R.id.item_upload_img ,item.getImg());
            }
            // The event carries the item itself, so the receiver knows exactly which entry was
            // tapped.
            helper.getView(R.id.delectimg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new Event.DelectPhoto(item));
                }
            });
            helper.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same URL-or-Uri choice as the display code above, so the full view
                    // matches the thumbnail's source.
                    if(item.getImgurl() != null&&!item.getImgurl().isEmpty()){
                                    // Glide's get() blocks until the file is ready, so the
                                    // download runs in doInBackground and the result is used on
                                    // the main thread in onPostExecute.
                                    new AsyncTask<String, Void, File>() {

                                        @Override
                                        protected File doInBackground(String... params) {
                                            try {
                                                // Integer.MIN_VALUE for both sizes is Glide's
                                                // original-size value, so the full image is fetched
                                                // rather than a resized copy.
                                                return Glide.with(mContext)
                                                        .load(params[0])
                                                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                            } catch (Exception ex) {
                                                // Any load failure yields null, which onPostExecute
                                                // treats as nothing to show.
                                                return null;
                                            }
                                        }

                                        @Override
                                        protected void onPostExecute(File result) {
                                            super.onPostExecute(result);
                                            if (null != result) {
                                                ImageUtil.showImage(activity, result.getPath());
                                            }
                                        }

                                    }.execute(item.getImgurl());
                            }else {
                                //        本地图片：按 Uri 加载后显示
                                new AsyncTask<Uri, Void, File>() {

                                    // Follows the same flow as the URL branch, but Glide resolves
                                    // the local Uri into a file.
                                    @Override
                                    protected File doInBackground(Uri... params) {
                                        try {
                                            return Glide.with(mContext)
                                                    .load(params[0])
                                                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                        } catch (Exception ex) {
                                            return null;
                                        }
                                    }

                                    @Override
                                    protected void onPostExecute(File result) {
                                        super.onPostExecute(result);
                                        if (null != result) {
                                            ImageUtil.showImage(activity, result.getPath());
                                        }
                                    }

                                }.execute(item.getImg());
                            }


                }
            });
        }
        // This runs after both branches, so it overrides the delete icon shown above for
        // non-default items. The item click handler set here has an empty body.
        if (isdia){
            helper.setVisible(R.id.delectimg,false);
            helper.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }


}
