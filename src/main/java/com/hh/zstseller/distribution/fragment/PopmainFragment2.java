/*
 * Works like PopmainFragment as a two-child switcher: PopTypeFragment and PopTimeFragment sit
 * hidden in R.id.translate_layout, the first is shown on each view creation, and PopChooseEvent
 * types 0 and 1 switch between them. The EventBus registration is guarded, so a repeated
 * onCreateView without a matching onDestroyView does not register twice.
 */
package com.hh.zstseller.distribution.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopmainFragment2 extends Fragment {
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private View rootView;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeView (rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_pop_main, null, false);
        unbinder=  ButterKnife.bind(this ,rootView);
        // EventBus rejects registering a subscriber that is already registered, so this check
        // keeps a second onCreateView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The children are created once per fragment instance; the list persists across view
        // recreation.
        if (mFragments.isEmpty()) {
            mFragments.add(new PopTypeFragment());
            mFragments.add(new PopTimeFragment());
            getChildFragmentManager().beginTransaction().add(R.id.translate_layout, mFragments.get(0)).hide(mFragments.get(0)).commit();
            getChildFragmentManager().beginTransaction().add(R.id.translate_layout, mFragments.get(1)).hide(mFragments.get(1)).commit();
        }

        setFragments(0);
        return  rootView;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseEvent event) {
        // Types other than 0 and 1 are ignored, and the current child stays visible.
        switch (event.getType()){
            case 0:
                setFragments(0);
                break;
            case 1:
                setFragments(1);
                break;
            default:
                break;
        }
    }
    /***
     * 设置当前Fragment
     */
    public void setFragments(int tab) {
        FragmentTransaction transaction;
        // Shows only the child whose index equals tab and hides every other one, committing one
        // transaction per child.
        for (int i = 0; i < mFragments.size(); i++) {
            transaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == tab) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration and the view bindings made in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
