/*
 * Popup numeric keypad that edits a given EditText in place of the soft keyboard and reports the
 * field's text through onKeyPopupWindowListener. Digit and dot keys go through addText, which
 * keeps the text an amount no larger than 9999999; delete removes the last character, a long press
 * on delete clears the field, and OK and hide only dismiss the popup. The listener must not be
 * null, since edit keys call it directly.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hh.zstseller.R;
import com.hh.zstseller.untils.TOOLS;

/**
 * @描述：键盘输入框
 */
public class KeyPopupWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private EditText editText;
    private Context mContext;
    onKeyPopupWindowListener mListen;

    public KeyPopupWindow(Context context, int width, EditText editText, onKeyPopupWindowListener mListener) {
        // Height follows width at a 1.63 ratio, truncated; e.g. width 1080 gives height 662.
        super(width, (int) (width / 1.63));
        this.mContext = context;
        this.editText = editText;
        this.mListen = mListener;
        initView();
    }

    private void initView() {
        this.view = LayoutInflater.from(mContext).inflate(R.layout.key_input_layout, null);

        // Every id must exist in key_input_layout, since each view gets a listener right away.
        ImageView key_0 = (ImageView) view.findViewById(R.id.key_0);
        ImageView key_1 = (ImageView) view.findViewById(R.id.key_1);
        ImageView key_2 = (ImageView) view.findViewById(R.id.key_2);
        ImageView key_3 = (ImageView) view.findViewById(R.id.key_3);
        ImageView key_4 = (ImageView) view.findViewById(R.id.key_4);
        ImageView key_5 = (ImageView) view.findViewById(R.id.key_5);
        ImageView key_6 = (ImageView) view.findViewById(R.id.key_6);
        ImageView key_7 = (ImageView) view.findViewById(R.id.key_7);
        ImageView key_8 = (ImageView) view.findViewById(R.id.key_8);
        ImageView key_9 = (ImageView) view.findViewById(R.id.key_9);
        ImageView key_dot = (ImageView) view.findViewById(R.id.key_dot);
        ImageView key_del = (ImageView) view.findViewById(R.id.key_del);
        ImageView key_ok = (ImageView) view.findViewById(R.id.key_ok);
        ImageView hideKey = (ImageView) view.findViewById(R.id.key_hide);

        key_0.setOnClickListener(this);
        key_1.setOnClickListener(this);
        key_2.setOnClickListener(this);
        key_3.setOnClickListener(this);
        key_4.setOnClickListener(this);
        key_5.setOnClickListener(this);
        key_6.setOnClickListener(this);
        key_7.setOnClickListener(this);
        key_8.setOnClickListener(this);
        key_9.setOnClickListener(this);
        key_dot.setOnClickListener(this);
        key_ok.setOnClickListener(this);
        key_del.setOnClickListener(this);
        hideKey.setOnClickListener(this);
        key_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on delete clears the field and reports the empty value to onEditViewValue.
                if (editText.getText().length() != 0) {
                    editText.setText("");
                    mListen.onEditViewValue(editText.getText().toString());
                }
                // Returns true so the long press is consumed and no click follows.
                return true;
            }
        });

        // Not focusable, so the popup takes no input focus and the edited field keeps it.
        this.setFocusable(false);
        //设置弹出窗体动画效果

        this.setAnimationStyle(R.style.keyboard_anim);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Together with setOutsideTouchable, a background lets touches outside dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
        this.setContentView(view);


    }

    private void addText(String text) {

        Editable editable = editText.getEditableText();
        // A dot on an empty field becomes "0.", so the value never starts with a bare dot.
        if (text.equals(".") && editable.toString().length() == 0) {
            editable.insert(editable.length(), "0" + ".");
        } else if (text.equals(".") && editable.toString().indexOf(".") == -1) {
            String str = editable.toString();
            editable.insert(editable.length(), text);
            // Example: "12345678" plus a dot gives "12345678.", longer than 5 and above 9999999,
            // so the old text is restored and nothing is reported.
            if (editable.length() > 5 && Float.valueOf(editable.toString()) > 9999999) {//总共不超过7位，可以小数点
                editText.setText(str);
                return ;
            }
        } else if (editable.length() < 2 && editable.toString().substring(0).equals("0")) {
            if (!text.equals("0")) {
                editable.delete(0, 1);
                editable.insert(0, text);
            } else {
                return;
            }

        } else if (TOOLS.judgeTwoDecimal(editable.toString() + text)) {//小数点后两位，可以加数字
            String str = editable.toString();
            editable.insert(editable.length(), text);

            // Example: "9999999" plus "1" gives 99999991, above the limit, so the previous text is
            // put back and nothing is reported.
            if (!TextUtils.isEmpty(editable.toString()) && Float.valueOf(editable.toString()) > 9999999) {//总共不超过7位，可以小数点
                editText.setText(str);
                return ;
            }
        }
        // Reached also when no branch changed the text, so the listener may get the same value
        // again.
        mListen.onEditViewValue(editText.getText().toString());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_del:
                // Moves the cursor to the end first, so delete always removes the last character
                // wherever the user had tapped.
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                int cursorPos = editText.getSelectionStart();
                if (cursorPos > 0) {
                    editText.getText().delete(cursorPos - 1, cursorPos);
                }
                // Reported even when the field was already empty.
                mListen.onEditViewValue(editText.getText().toString());
                break;
            case R.id.key_0:
                addText("0");
                break;
            case R.id.key_1:
                addText("1");
                break;
            case R.id.key_2:
                addText("2");
                break;

            case R.id.key_3:
                addText("3");
                break;
            case R.id.key_4:
                addText("4");
                break;
            case R.id.key_5:
                addText("5");
                break;

            case R.id.key_6:
                addText("6");
                break;
            case R.id.key_7:
                addText("7");
                break;
            case R.id.key_8:
                addText("8");
                break;
            case R.id.key_9:
                addText("9");
                break;
            case R.id.key_dot:
                addText(".");
                break;
            // OK and hide behave the same: they dismiss without reporting a value.
            case R.id.key_ok:
                if (KeyPopupWindow.this.isShowing()) {
                    KeyPopupWindow.this.dismiss();
                }
                break;
            case R.id.key_hide:
                if (KeyPopupWindow.this.isShowing()) {
                    KeyPopupWindow.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface onKeyPopupWindowListener {
        void onEditViewValue(String value);
    }
}
