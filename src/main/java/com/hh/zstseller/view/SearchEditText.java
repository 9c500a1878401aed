/*
 * Contact search box built on ClearEditText that filters a contact list each time its text
 * changes. The text watcher calls startSearch, which cancels any unfinished SearchTask and runs a
 * new one over a snapshot of mContactList; matching happens in the background and onPostExecute
 * refills mFilterList and passes it to OnSearchListener on the main thread. Items match on pinyin
 * or nick only.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.hh.zstseller.Member.model.ContactItemInterface;
import com.hh.zstseller.db.MemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人数据搜索框
 */
public class SearchEditText extends ClearEditText {

    public static final int TYPE_FRIENDS = 2;
    public static final int TYPE_CHATNUMBER = 1;
    public static final int TYPE_CONTITEM = 0;
    public static final int TYPE_NEW_CONTITEM = 3;

    boolean isSearchMode;


    OnSearchListener onSearchListener;

    SearchTask mSearchTask;

    String searchKey;

    int SearchType = TYPE_CONTITEM;


    /**
     * Source list, empty until setmContactList is called; its items must be MemberBean instances.
     */
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
    /**
     * One list instance reused by every search and returned by getmFilterList, so a held reference
     * sees later results.
     */
    protected List<ContactItemInterface> mFilterList = new ArrayList<>();

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }


    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startSearch();
            }
        });
    }

    private void startSearch() {
        // Example: " li " becomes "LI", which matches a nick such as "Lily" once that is
        // upper-cased.
        searchKey = getText().toString().trim().toUpperCase();
        if (mSearchTask != null && mSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                // A cancelled task skips onPostExecute, so an outdated search never overwrites
                // mFilterList.
                mSearchTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The task copies the list now, so a later setmContactList does not change a running
        // search.
        mSearchTask = new SearchTask(mContactList);
        mSearchTask.execute(searchKey);
    }

    public class SearchTask extends AsyncTask<String, Void, String> {

        List<ContactItemInterface> mList = new ArrayList<>();
        List<ContactItemInterface> mResult = new ArrayList<>();

        public SearchTask(List<ContactItemInterface> list) {
            mList.clear();
            mList.addAll(list);
        }

        @Override
        protected synchronized String doInBackground(String... params) {
            // Each task collects its matches in its own mResult; mFilterList is refilled from it on
            // the main thread, so an empty key yields an empty list and isSearchMode false.
            mResult.clear();
            String key = params[0];
            // Written on the background thread and read through isSearchMode().
            isSearchMode = key.length() > 0;
            if (isSearchMode) {
                for (ContactItemInterface item : mList) {
                    // The cast fails for any item that is not a MemberBean.
                    MemberBean entity = (MemberBean) item;
                    boolean isMatchSearchKey = false;
                    // Pinyin and nick are both upper-cased before comparing against the
                    // upper-cased key.
                    if (entity.getPinyin() != null && entity.getPinyin().toUpperCase().indexOf(key) > -1) {
                        isMatchSearchKey = true;
                    }
                    if (entity.getNick() != null && entity.getNick().toUpperCase().indexOf(key) > -1) {
                        isMatchSearchKey = true;
                    }
                    if (isMatchSearchKey) {
                        mResult.add(item);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so listeners may update views; the lock is the view's
            // Context.
            synchronized (getContext()) {
                mFilterList.clear();
                mFilterList.addAll(mResult);
                if (onSearchListener != null)
                    onSearchListener.onSearch(mFilterList);
            }
        }
    }

    /**
     * Reflects the key of the last task that ran its background step; an empty key gives false.
     */
    public boolean isSearchMode() {
        return isSearchMode;
    }

    public List<ContactItemInterface> getmFilterList() {
        return mFilterList;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }


    public interface OnSearchListener {
        void onSearch(List<ContactItemInterface> list);
    }


    /**
     * Stores the reference only; the next text change searches it.
     */
    public void setmContactList(List<ContactItemInterface> mContactList) {
        this.mContactList = mContactList;
    }

    /**
     * 设置搜索类型
     *
     * @param type 搜索类型
     */
    public void setSearchType(int type) {
        SearchType = type;
    }
}
