package com.hh.zstseller.newpash.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.distribution.view.AbsHeaderView;

/**
 * Search box added as the header of a list. The RecyclerView must already hold its
 * BaseQuickAdapter when fillView is called.
 */
public class HeaderSertchView extends AbsHeaderView<String, RecyclerView> {

    private EditText sertchtext;

    public HeaderSertchView(Activity context) {
        super(context);
    }

    public EditText getSertchtext() {
        return sertchtext;
    }

    @Override
    protected void getView(String entity, RecyclerView parent) {
        View view = mInflate.inflate(R.layout.layout_header_sertch, parent, false);
        sertchtext = (EditText) view.findViewById(R.id.header_sertch_text);
        ((BaseQuickAdapter) parent.getAdapter()).addHeaderView(view);
    }
}
