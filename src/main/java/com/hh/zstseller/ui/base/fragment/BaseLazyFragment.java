/*
 * lazyLoad is called from onActivityCreated, setUserVisibleHint and onHiddenChanged, and runs its
 * hooks at most once per created view. onDestroyView clears loaded and the root view, so a
 * recreated view loads again.
 */
package com.hh.zstseller.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that inflates setLayoutId(), binds its views with ButterKnife and loads lazily: the
 * first time it is visible (view created, not hidden, user-visible) it runs initView(),
 * setListener() and initImmersionBar(). Each later show re-applies initImmersionBar().
 */
public abstract class BaseLazyFragment extends Fragment {
    protected ImmersionBar mImmersionBar;
    private View rootView;
    private Unbinder binder;
    /**
     * True once the hooks have run for the current view.
     */
    private boolean loaded;

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayoutId(), container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers fragments shown without any setUserVisibleHint call, where the hint keeps
        // its default of true.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView; the rootView check in lazyLoad then defers loading
        // until onActivityCreated.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only an already loaded fragment re-applies the bar here; on a first show, lazyLoad
        // applies it itself.
        if (!hidden && loaded) {
            initImmersionBar();
        }
        lazyLoad();
    }

    private void lazyLoad() {
        // Loading needs all of these: not yet loaded, a view exists, not hidden, and user-visible.
        if (loaded || rootView == null || isHidden() || !getUserVisibleHint()) {
            return;
        }
        // Set before the hooks run, so a hook that triggers a visibility callback cannot load
        // twice.
        loaded = true;
        initView();
        setListener();
        initImmersionBar();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        // Clearing these makes a view recreated from the back stack run initView and setListener
        // again against the new bindings.
        rootView = null;
        loaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            // The bar is released only when the fragment is destroyed, not when its view is.
            mImmersionBar.destroy();
        }
    }
}
