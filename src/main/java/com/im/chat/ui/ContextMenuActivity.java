/*
 * Shows a context menu for a long-pressed message and reports the chosen entry to the caller as a
 * result code. onCreate picks a layout from the message type and its extension attributes, then
 * hides entries that do not apply. copy, delete, forward and recall each take the clicked View,
 * set their code and finish. A touch that reaches the activity closes it without setting a result.
 */
package com.im.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.RalveRo.constant.RedPacketAttrs;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMMessage;

/**
 * 长按消息时出现的contextmenu
 * 
 */
public class ContextMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatRoom = getIntent().getBooleanExtra("ischatroom",
                false);// 是否是聊天室
        // When the "isListItem" extra is true, the menu is for a list entry rather than a message,
        // and the message is never read.
        boolean isTxtCopy = getIntent().getBooleanExtra("isListItem", false);
        if (!isTxtCopy) {
            // For text messages the first match wins. Video or voice call records get the location
            // layout. Big-expression messages get the image layout. Share and business-card
            // attributes get the extended text layout. Either red-packet attribute gets the delete
            // text layout. Anything else gets the plain text layout.
            if (message.getType() == EMMessage.Type.TXT) {
                if (!message.getBooleanAttribute("is_video_call", false)
                        && !message.getBooleanAttribute("is_voice_call", false)) {
                    if (message.getBooleanAttribute("em_is_big_expression", false))
                        setContentView(R.layout.em_context_menu_for_image);
                    else if (!TextUtils.isEmpty(message.getStringAttribute("shareZST",""))) {//分享消息
                        setContentView(R.layout.em_context_menu_for_extends_text);
                    }else if (!TextUtils.isEmpty(message.getStringAttribute("businessCard",""))) {//分享名片
                        setContentView(R.layout.em_context_menu_for_extends_text);
                    }else if (!TextUtils.isEmpty(message.getStringAttribute(RedPacketAttrs.RED_PACKET_ATTR,""))) {//红包

                        setContentView(R.layout.em_context_menu_for_delete_text);
                    }else if (!TextUtils.isEmpty(message.getStringAttribute(RedPacketAttrs.RED_PACKET_EXT_ATTR,""))) {//抢包消息

                        setContentView(R.layout.em_context_menu_for_delete_text);
                    }else
                        setContentView(R.layout.em_context_menu_for_text);
                } else
                    setContentView(R.layout.em_context_menu_for_location);
            } else if (message.getType() == EMMessage.Type.LOCATION) {
                setContentView(R.layout.em_context_menu_for_location);
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                setContentView(R.layout.em_context_menu_for_image);
            } else if (message.getType() == EMMessage.Type.VOICE) {
                setContentView(R.layout.em_context_menu_for_voice);
            } else if (message.getType() == EMMessage.Type.VIDEO) {
                setContentView(R.layout.em_context_menu_for_video);
            } else if (message.getType() == EMMessage.Type.FILE) {
                // File messages share the location layout.
                setContentView(R.layout.em_context_menu_for_location);
            }

            // Forward is hidden in chat rooms and for either red-packet attribute. findViewById
            // returns null when the chosen layout has no forward view, so the check skips that
            // case.
            if(isChatRoom || !TextUtils.isEmpty(message.getStringAttribute(RedPacketAttrs.RED_PACKET_ATTR,""))
                    || !TextUtils.isEmpty(message.getStringAttribute(RedPacketAttrs.RED_PACKET_EXT_ATTR,""))){
                View reject = findViewById(R.id.forward);
                if(reject != null){
                    reject.setVisibility(View.GONE);
                }
            }
            // Recall is hidden in every message menu built by this branch.
            findViewById(R.id.recall).setVisibility(View.GONE);
        } else {
            setContentView(R.layout.em_context_menu_for_location);
            // A list item's one entry answers RESULT_ITEM_DELETE; it carries the caller's "tag"
            // word where the caller gives one.
            String tag = getIntent().getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                ((TextView) findViewById(R.id.delete)).setText(tag);
            }
        }

    }

    public void copy(View view) {
        // Each handler sends one of the codes defined below, which the caller reads in
        // onActivityResult.
        setResult(RESULT_ITEM_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_ITEM_DELETE);
        finish();
    }

    public void forward(View view) {
        setResult(RESULT_ITEM_FORWARD);
        finish();
    }

    public void recall(View view) {
        setResult(RESULT_ITEM_RECALL);
        finish();
    }

    /**
     * Package-private so classes in this package can compare the codes. The values 1 to 4 stay
     * clear of RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    static final int RESULT_ITEM_COPY = 1;
    static final int RESULT_ITEM_DELETE = 2;
    static final int RESULT_ITEM_FORWARD = 3;
    static final int RESULT_ITEM_RECALL = 4;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event. Finishing without setResult leaves RESULT_CANCELED
        // for the caller.
        finish();
        return true;
    }

}
