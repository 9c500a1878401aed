/*
 * A full-width popup with three text rows: share, save picture (hidden until setSaveViewEnable)
 * and cancel; every row dismisses the popup first. Share builds an ACTION_SEND intent from the
 * ShareBean set by setShareDataInfo, opens the system chooser and then reports to the listener.
 * Save only calls the listener's doSavePic and does no saving itself.
 */
package com.hh.zstseller.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.zstseller.Bean.ShareBean;

import java.io.File;

/**
 * Bottom share sheet. The share SDK is not available, so "分享" hands the ShareBean to the system
 * share chooser (type 1: the image at sharePath, else title, content and url as text); "保存图片"
 * (after setSaveViewEnable) calls doSavePic. The listener hears success or failed.
 */
public class UmengShareWindow extends PopupWindow {

    /**
     * success means the chooser was started, not that anything was shared; failed means no
     * activity could take the intent.
     */
    public interface OnUmengSharedListener {
        void success();

        void failed();

        void doSavePic();
    }

    private final Activity activity;
    private final TextView saveView;
    private ShareBean shareBean;
    private OnUmengSharedListener listener;

    public UmengShareWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addItem(root, "分享").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                share();
            }
        });
        // Kept as a field so setSaveViewEnable can reveal it later.
        saveView = addItem(root, "保存图片");
        saveView.setVisibility(View.GONE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.doSavePic();
                }
            }
        });
        addItem(root, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a tap outside
        // the popup closes it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Adds one full-width centred row with 16 sp text and 14 dp padding, and returns it so the
     * caller can attach a click handler.
     */
    private TextView addItem(LinearLayout root, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        item.setPadding(pad, pad, pad, pad);
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void setShareDataInfo(View parent, ShareBean bean) {
        shareBean = bean;
    }

    public void setSaveViewEnable() {
        saveView.setVisibility(View.VISIBLE);
    }

    public void setOnUmengSharedListener(OnUmengSharedListener listener) {
        this.listener = listener;
    }

    private void share() {
        // Before setShareDataInfo is called, nothing is sent and the listener is not told.
        if (shareBean == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // Type 1 with an empty path falls back to the text branch.
        if (shareBean.getType() == 1 && !TextUtils.isEmpty(shareBean.getSharePath())) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareBean.getSharePath())));
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
            // Content gets a line break only when it is present: content "Hi" with a null url
            // sends "Hi" and a line break, and empty content sends just the url.
            String text = TextUtils.isEmpty(shareBean.getContent()) ? "" : shareBean.getContent() + "\n";
            send.putExtra(Intent.EXTRA_TEXT, text + (shareBean.getUrl() == null ? "" : shareBean.getUrl()));
        }
        try {
            // success is reported right after the chooser starts; only ActivityNotFoundException
            // leads to failed.
            activity.startActivity(Intent.createChooser(send, "分享"));
            if (listener != null) {
                listener.success();
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.failed();
            }
        }
    }
}
