/*
 * Edit text with a clear icon in the right compound drawable slot. The icon shows only while the
 * field is focused, clearing is enabled and the text is non-empty, and releasing a touch inside
 * the icon empties the text. Focus and text changes both recompute the icon, and afterTextChanged
 * tells an optional listener whether the text is now empty.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hh.zstseller.R;

/**
 * Ext:   实现一键删除。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    /**
     * Holds the last value from onFocusChange; onTextChanged uses it to leave the icon alone while
     * the field is unfocused.
     */
    private boolean hasFoucs;  //判断是否已获得焦点
    private boolean isEnableClear = true;
    private onTextChange mListen;

    public void setOnTextChange(onTextChange listen) {
        this.mListen = listen;
    }

    public interface onTextChange {
        void doClearText();

        void doViewText();
    }


    public ClearEditText(Context context) {

        this(context,null);

    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context,attrs,android.R.attr.editTextStyle);

    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so a drawable set there in XML is reused; otherwise the
        // default delete image is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {

            mClearDrawable = getResources().getDrawable(R.mipmap.edit_delete);
        }

        // setCompoundDrawables draws with the bounds already set, so they must be set to the
        // intrinsic size here.
        mClearDrawable.setBounds(0,0,mClearDrawable.getIntrinsicWidth(),mClearDrawable.getIntrinsicHeight());

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event){

        if(event.getAction()==MotionEvent.ACTION_UP){

            if(getCompoundDrawables()[2]!=null){

                int x=(int)event.getX();
                int y=(int)event.getY();
                // The icon spans from the total right padding, which includes the drawable, to the
                // plain right padding. With width 400, total right padding 60 and padding 10, x
                // must lie strictly between 340 and 390.
                boolean isInnerWidth=(x>(getWidth()-getTotalPaddingRight()))&&(x<(getWidth()-getPaddingRight()));

                int drawableHeight=getCompoundDrawables()[2].getBounds().height();
                // Assumes the icon is vertically centred: a height of 100 and a 40px icon give y
                // strictly between 30 and 70.
                int drawableTop=(getHeight()-drawableHeight)/2;
                boolean isInnerHeight=(y>drawableTop)&&(y<(drawableTop+drawableHeight));
                if(isInnerWidth&&isInnerHeight){
                    //点中清除图标则清空
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {

        this.hasFoucs=focused;
        if(focused){
            if(isEnableClear) {
                setClearIconVisible(getText().length() > 0);
            }else{
                setClearIconVisible(false);
            }
        }else{
            setClearIconVisible(false);
        }

    }
    /**
     * 只有同时满足输入焦点hasFoucs()为true和输入长度大于0length() > 0两个条件才能设置删除图标出现
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right= visible ? mClearDrawable : null;
        // The other three slots are passed back unchanged, so only the right icon is swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        if(hasFoucs){
            if(isEnableClear) {
                setClearIconVisible(charSequence.length() > 0);
            }else{
                setClearIconVisible(false);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so doViewText fires repeatedly while text remains and doClearText
        // fires whenever the field ends up empty.
        if (editable.length() == 0) {
            if (mListen != null) {
                mListen.doClearText();
            }
        } else {
            if (mListen != null) {
                mListen.doViewText();
            }
        }
    }

    protected void setClearEnable(boolean enable) {
        this.isEnableClear = enable;
    }

}
