/*
 * Runs a rich text editor screen with two kinds of toolbar buttons: some open one of five
 * selection popups, and others call editor commands directly. Choices made in the popups arrive as
 * EventBus events, and those events apply formatting to the editor. The activity keeps its own
 * copy of the formatting state (size, color, alignment, list type, bold, italic, underline) so
 * each popup can open showing the current choice. Both the event handlers and the editor's
 * decoration callback update that copy; the callback rebuilds it from the formatting reported at
 * the cursor. Each content change is saved in resulttext, which the OK button returns to the
 * caller as "fulltext", and links come back from RichInsertLinkActivity through
 * startActivityForResult.
 */
package com.hh.zstseller.newpash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.view.SelectTextColorPopWindow;
import com.hh.zstseller.newpash.view.SelectTextJustifyPopWindow;
import com.hh.zstseller.newpash.view.SelectTextPreFixPopWindow;
import com.hh.zstseller.newpash.view.SelectTextSizePopWindow;
import com.hh.zstseller.newpash.view.SelectTextStylePopWindow;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.InputMethodUtils;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.view.MyRichEditor;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RicheditDemoActivity extends BaseActivity {

    @BindView(R.id.activity_richedit_text)
    MyRichEditor mEditor;
    @BindView(R.id.activity_placehode)
    TextView placeholder;

    /**
     * At most one popup is open at a time. Every show method checks and replaces this single
     * reference, and null means no popup is tracked.
     */
    private PopupWindow popupWindow;
    /**
     * Last known bold, italic and underline states. The style handler compares against these to
     * decide whether a toggle call is needed.
     */
    private boolean blod = false;
    private boolean itrik = false;
    private boolean unk = false;
    /**
     * Small, medium and large size flags, which map to editor font sizes 3, 4 and 5. Medium starts
     * true, and every place that sets one flag clears the other two, so exactly one stays true.
     */
    private boolean sa = false;
    private boolean ma = true;
    private boolean la = false;

    /**
     * Alignment code: 1 left, 2 center, 3 right, as read by the justify handler and seeded into
     * its popup.
     */
    private int justifytype = 1;
    /**
     * List type: 0 none, 1 numbered, 2 bullets. The prefix handler also reads this as the previous
     * state before overwriting it.
     */
    private int prefixtype = 0;
    /**
     * Color choice from 1 to 7, as used by the color handler. It is passed to the color popup so
     * the popup can mark the current choice.
     */
    private int textcolor = 1;
    /**
     * Latest editor content, returned to the caller on OK. It stays empty until the first change
     * or until content is loaded.
     */
    private String resulttext = "";

    /**
     * Applies again the size whose flag is set (3 small, 4 medium, 5 large), then returns
     * resulttext as the "fulltext" extra with RESULT_OK and closes. Only one flag is ever true, so
     * only one setFontSize call runs.
     */
    @OnClick(R.id.activity_richedit_ok)
    public void editok(View v){
        if(sa){
            mEditor.setFontSize(3);
        }
        if(ma){
            mEditor.setFontSize(4);
        }
        if(la){
            mEditor.setFontSize(5);
        }
        Intent intent = new Intent();
        intent.putExtra("fulltext",resulttext);
        setResult(RESULT_OK,intent);
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView so the annotated views exist, and
        // initView uses those views, so it runs last.
        setContentView(R.layout.activity_richedit_demo);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * All five show methods share this toggle. With no popup tracked, it opens this one below v,
     * shifted 20dp left. If this kind is already open, the tap just closes it. If another kind is
     * open, that popup is closed and the method calls itself once; it now finds popupWindow null
     * and opens this kind.
     */
    private void showTextColorPopWindow(View v){
        if (popupWindow == null){
            popupWindow = new SelectTextColorPopWindow(this,textcolor);
                popupWindow.showAsDropDown(v, -TOOLS.dpToPx(this,20), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            if (popupWindow instanceof SelectTextColorPopWindow){
                popupWindow.dismiss();
                popupWindow = null;
            }else{
                popupWindow.dismiss();
                popupWindow = null;
                showTextColorPopWindow(v);
            }
        }
    }
    /**
     * Same toggle as the color popup, seeded with the current list type.
     */
    private void showTextPrefixPopWindow(View v){
        if (popupWindow == null){
            popupWindow = new SelectTextPreFixPopWindow(this,prefixtype);
            popupWindow.showAsDropDown(v, -TOOLS.dpToPx(this,20), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            if (popupWindow instanceof SelectTextPreFixPopWindow){
                popupWindow.dismiss();
                popupWindow = null;
            }else{
                popupWindow.dismiss();
                popupWindow = null;
                showTextPrefixPopWindow(v);
            }
        }
    }
    /**
     * Same toggle, seeded with the current alignment code.
     */
    private void showTextJustifyPopWindow(View v){
        if (popupWindow == null){
            popupWindow = new SelectTextJustifyPopWindow(this,justifytype);
            popupWindow.showAsDropDown(v, -TOOLS.dpToPx(this,20), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            if (popupWindow instanceof SelectTextJustifyPopWindow){
                popupWindow.dismiss();
                popupWindow = null;
            }else{
                popupWindow.dismiss();
                popupWindow = null;
                showTextJustifyPopWindow(v);
            }
        }
    }
    /**
     * Same toggle, seeded with the bold, italic and underline flags.
     */
    private void showTextTypePopWindow(View v){
        if (popupWindow == null){
            popupWindow = new SelectTextStylePopWindow(this,blod,itrik,unk);
            popupWindow.showAsDropDown(v, -TOOLS.dpToPx(this,20), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            if (popupWindow instanceof SelectTextStylePopWindow){
                popupWindow.dismiss();
                popupWindow = null;
            }else{
                popupWindow.dismiss();
                popupWindow = null;
                showTextTypePopWindow(v);
            }
        }
    }
    /**
     * Same toggle, seeded with the small, medium and large flags.
     */
    private void showTextSizePopWindow(View v){
        if (popupWindow == null){
            popupWindow = new SelectTextSizePopWindow(this,sa,ma,la);
            popupWindow.showAsDropDown(v, -TOOLS.dpToPx(this,20), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }else{
            if (popupWindow instanceof SelectTextSizePopWindow){
                popupWindow.dismiss();
                popupWindow = null;
            }else{
                popupWindow.dismiss();
                popupWindow = null;
                showTextSizePopWindow(v);
            }
        }
    }

    //设置字体颜色
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateBannerEvent(Event.SelectRichTextColor event){
        // The choice is stored first so the color popup reopens on it. A code outside 1 to 7 is
        // stored but leaves the editor color unchanged.
        textcolor = event.getColor();
        // Each code maps to a fixed color integer that is passed to the editor for the selection.
        switch (event.getColor()){
            case 1:
                mEditor.setTextColor(1711917);
                break;
            case 2:
                mEditor.setTextColor(11382710);
                break;
            case 3:
                mEditor.setTextColor(16711680);
                break;
            case 4:
                mEditor.setTextColor(493024);
                break;
            case 5:
                mEditor.setTextColor(16736047);
                break;
            case 6:
                mEditor.setTextColor(6946911);
                break;
            case 7:
                mEditor.setTextColor(39236);
                break;
        }

    }
    //设置内容序号
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateBannerEvent(Event.SelectRichTextPrefix event){
        // Choosing 0 (none) repeats the active list command, which toggles the current list off;
        // if no list is active, nothing is called. Example: with prefixtype 2, an event of 0 calls
        // setBullets once, and then prefixtype becomes 0.
        switch (event.getPrefixtype()){
            case 0:
                if(prefixtype == 1){
                    mEditor.setNumbers();
                }else if(prefixtype==2){
                    mEditor.setBullets();
                }
                break;
            case 1:
                mEditor.setNumbers();
                break;
            case 2:
                mEditor.setBullets();
                break;
        }
        // This is updated after the switch because case 0 needs the previous value.
        prefixtype = event.getPrefixtype();
    }
    //设置内容横向排列
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateBannerEvent(Event.SelectRichTextJustity event){
        // Codes 1 to 3 map to left, center and right. Any other value is stored but not applied.
        justifytype = event.getJustifytype();
        switch (event.getJustifytype()){
            case 1:
                mEditor.setAlignLeft();
                break;
            case 2:
                mEditor.setAlignCenter();
                break;
            case 3:
                mEditor.setAlignRight();
                break;
        }
    }
    //设置内容类型修饰(加粗,斜体,横线)
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateBannerEvent(Event.SelectRichTextType event){
        // The editor's bold, italic and underline commands toggle the style, so each is called
        // only when the event's flag differs from the stored one. Calling on equal values would
        // flip the style away from what was chosen.
        if(event.isIsb() != blod){
            blod  = event.isIsb();
            mEditor.setBold();
        }
        if(event.isIsi() != itrik){
            itrik = event.isIsi();
            mEditor.setItalic();
        }
        if(event.isIsu() != unk){
            unk = event.isIsu();
            mEditor.setUnderline();
        }
    }
    //设置内容大小
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void updateBannerEvent(Event.SelectRichTextSize event){
        // Each true flag clears the other two and applies its size. If an event carried several
        // true flags, the last check wins, so large beats medium and medium beats small. An event
        // with no flag set changes nothing.
        if (event.isIssa()){
            sa = event.isIssa();
            ma = false;
            la = false;
            mEditor.setFontSize(3);
        }
        if (event.isIsma()){
            ma = event.isIsma();
            sa = false;
            la = false;
            mEditor.setFontSize(4);
        }
        if (event.isIsla()){
            la = event.isIsla();
            ma = false;
            sa = false;
            mEditor.setFontSize(5);
        }
    }
    /**
     * Request code that ties the link screen's result back to onActivityResult.
     */
    public static final int ADD_LINK = 0x1001;
    @OnClick({R.id.action_aa, R.id.action_align_left, R.id.action_insert_color,
            R.id.action_insert_link, R.id.action_insert_numbers, R.id.action_style})
    public void settype(View v){
        // Five of these buttons open popups through the shared toggle. The link button instead
        // opens a separate screen, whose result is handled in onActivityResult.
        switch (v.getId()){
            case R.id.action_aa:
                showTextSizePopWindow(v);
                break;
            case R.id.action_align_left:
                showTextJustifyPopWindow(v);
                break;
            case R.id.action_insert_color:
                showTextColorPopWindow(v);
                break;
            case R.id.action_insert_link:
                startActivityForResult(new Intent(this,RichInsertLinkActivity.class),ADD_LINK);
                break;
            case R.id.action_insert_numbers:
                showTextPrefixPopWindow(v);
                break;
            case R.id.action_style:
                showTextTypePopWindow(v);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ADD_LINK is used. The link address and its display text are read
        // from the "url" and "tips" extras and inserted as given.
        if(resultCode == RESULT_OK && requestCode == ADD_LINK){
            String url = data.getStringExtra("url");
            String tips = data.getStringExtra("tips");
            mEditor.insertLink(url,tips);
        }
    }


    @Override
    protected void initView() {
        mEditor.setEditorFontSize(18);
        // Selected text is only logged.
        mEditor.setMselecttextListener(new MyRichEditor.OnTextSelectListener() {
            @Override
            public void onTextSelect(String text) {
                Log.d("sss", "onTextSelect: "+text);
            }
        });
        // Runs when the editor reports the formatting at the cursor. It first closes any open
        // popup, whose choice may no longer match. It then rebuilds the stored state fields from
        // the report, so the next popup opens with the formatting now in effect.
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {


            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {

                if (popupWindow != null){

                    if (popupWindow.isShowing()){
                        popupWindow.dismiss();
                        // The reference is cleared so the next toolbar tap opens a fresh popup
                        // instead of only closing this one.
                        popupWindow = null;
                    }
                }

                Log.d("text", "onStateChangeListener: "+types+text);

                // text holds segments separated by "___", and each is read as NAME:value. Only
                // FONTSIZE and FONTCOLOR segments are used. Example: a segment FONTSIZE:4 sets ma
                // and clears sa and la.
                String[] t = text.split("___");
                for (int j = 0;j<t.length;j++){
                        if (t[j].contains("FONTSIZE")) {
                            String  size= t[j].split(":")[1];
                            // Reported sizes 3, 4 and 5 map to small, medium and large, the sizes
                            // set through setFontSize. Any other value leaves the size flags as
                            // they were.
                            switch (size){
                                case "3":
                                    sa = true;
                                    ma = false;
                                    la = false;
                                    break;
                                case "4":
                                    sa = false;
                                    ma = true;
                                    la = false;
                                    break;
                                case "5":
                                    sa = false;
                                    ma = false;
                                    la = true;
                                    break;
                            }
                        }
                    if (t[j].contains("FONTCOLOR")) {
                        // The color value is expected in the form rgb(r, g, b). substring(4,
                        // length-1) strips the leading four characters and the closing bracket,
                        // which leaves the three comma-separated channels.
                        String  color = t[j].split(":")[1];
                        color = color.substring(4,color.length()-1);
                        String rred = color.split(",")[0].trim();
                        String rgreen = color.split(",")[1].trim();
                        String rblue = color.split(",")[2].trim();
                        // Each channel becomes two uppercase hex digits, with a leading 0 when it
                        // has one digit. Example: rgb(255, 0, 0) gives ff, 0 and 0, padded to ff,
                        // 00, 00, so rcolor is 0xFF0000 and textcolor becomes 3. A color not
                        // listed below leaves textcolor unchanged, and two different values both
                        // map to choice 1.
                        String red2 = (Integer.toHexString(Integer.parseInt(rred)).length()==1)?"0"+Integer.toHexString(Integer.parseInt(rred)):Integer.toHexString(Integer.parseInt(rred));
                        String green2 = (Integer.toHexString(Integer.parseInt(rgreen)).length()==1)?"0"+Integer.toHexString(Integer.parseInt(rgreen)):Integer.toHexString(Integer.parseInt(rgreen));
                        String blue2 = (Integer.toHexString(Integer.parseInt(rblue)).length()==1)?"0"+Integer.toHexString(Integer.parseInt(rblue)):Integer.toHexString(Integer.parseInt(rblue));
                        String rcolor = "0x"+red2.toUpperCase()+green2.toUpperCase()+blue2.toUpperCase();
                        switch (rcolor){
                            case "0x000000":
                            case "0x1A1F2D":
                                textcolor = 1;
                                break;
                            case "0xADAFB6":
                                textcolor = 2;
                                break;
                            case "0xFF0000":
                                textcolor = 3;
                                break;
                            case "0x0785E0":
                                textcolor = 4;
                                break;
                            case "0xFF5F2F":
                                textcolor = 5;
                                break;
                            case "0x6A005F":
                                textcolor = 6;
                                break;
                            case "0x009944":
                                textcolor = 7;
                                break;
                        }
                    }
                }

                // Left is read from the raw text, and center and right from types. The checks run
                // in order, so right wins over center. If none matches, justifytype keeps its old
                // value.
                if(text.contains("JUSTIFYLEFT")){
                    justifytype = 1;
                }
                if(types.contains(RichEditor.Type.JUSTIFYCENTER)){
                    justifytype = 2;
                }
                if(types.contains(RichEditor.Type.JUSTIFYRIGHT)){
                    justifytype = 3;
                }
                // Bold, italic and underline are set to true or false on every report, so these
                // flags always match the latest one.
                if(types.contains(RichEditor.Type.BOLD)){
                    blod = true;
                }else{
                    blod = false;
                }
                if(types.contains(RichEditor.Type.ITALIC)){
                    itrik = true;
                }else{
                    itrik = false;
                }
                if(types.contains(RichEditor.Type.UNDERLINE)){
                    unk = true;
                }else{
                    unk = false;
                }
                // Prefix is 1 when only ORDEREDLIST is reported and 2 only when both ORDEREDLIST
                // and UNORDEREDLIST are. It is 0 whenever ORDEREDLIST is absent, even if
                // UNORDEREDLIST is present.
                if(types.contains(RichEditor.Type.ORDEREDLIST)){
                    if(types.contains(RichEditor.Type.UNORDEREDLIST)){
                        prefixtype = 2;
                    }else{
                        prefixtype = 1;
                    }
                }else{
                    prefixtype = 0;
                }

            }

        });
        // After the editor's page loads, this focuses the editor, shows the keyboard and loads any
        // non-empty "content" extra as HTML. Loading the extra also seeds resulttext, so OK
        // returns that content even when nothing is edited.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                mEditor.focusEditor();
                InputMethodUtils.showOrHide(RicheditDemoActivity.this);
                String content = getIntent().getStringExtra("content");
                if(content != null && !content.isEmpty()) {
                    mEditor.setHtml(content);
                    placeholder.setVisibility(View.GONE);
                    resulttext = content;
                }
            }
        });
        // Sets the editor height to the full display height in pixels and pads its content.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenheight = dm.heightPixels;
        mEditor.setEditorHeight(screenheight);
        mEditor.setPadding(9,10,10,10);
        // Keeps resulttext in step with every change. The placeholder shows only while the
        // reported text is null or empty.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                if(text != null && !text.isEmpty()){
                    placeholder.setVisibility(View.GONE);
                }else{
                    placeholder.setVisibility(View.VISIBLE);
                }
                Log.d("sss", "onTextChange: "+text);
                resulttext = text;
            }
        });
        // Logs presses only. Returning false lets the editor handle the touch as usual.
        mEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {      // 按下业务
                    Log.d("ss", "onTouch: down");
                }
                return false;
            }
        });
        // These direct buttons call editor commands without updating the stored flags. Those flags
        // catch up only when the decoration callback next reports.
        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });

        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });

        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });

        findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSubscript();
            }
        });

        findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSuperscript();
            }
        });

        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setStrikeThrough();
            }
        });

        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });

        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(1);
            }
        });

        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(2);
            }
        });

        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(3);
            }
        });

        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(4);
            }
        });

        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(5);
            }
        });

        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(6);
            }
        });

        // Each click alternates the color: first red, then black, and so on. isChanged belongs to
        // this listener instance only.
        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                mEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });

        // Same alternation for the text highlight: yellow first, then transparent.
        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                mEditor.setTextBackgroundColor(isChanged ? Color.TRANSPARENT : Color.YELLOW);
                isChanged = !isChanged;
            }
        });

        findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setIndent();
            }
        });

        findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setOutdent();
            }
        });

        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignCenter();
            }
        });

        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignRight();
            }
        });

        findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBlockquote();
            }
        });

        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBullets();
            }
        });

        // Inserts a fixed image address with fixed alt text.
        findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.insertImage("http://images.example/dachshund/image/7.21/7.21_3_thumb.JPG",
                        "dachshund");
            }
        });
        findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.insertTodo();
            }
        });

        // A view holds one touch listener, so this one replaces the logging listener set above.
        // Every branch is empty and it returns false, so touches still reach the editor.
        mEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action  =  event.getAction();
                switch  (action){
                    case  MotionEvent.ACTION_DOWN:
                        case  MotionEvent.ACTION_MOVE:

                                break ;

                    case  MotionEvent.ACTION_UP:

                        break ;
                }
                return false;
            }
        });
    }
}
