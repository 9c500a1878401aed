/*
 * Hosts a PopTypeFragment and a PopTimeFragment stacked in R.id.translate_layout and shows one at
 * a time. onCreateView adds both once, hidden, and then shows the first. PopChooseEvent posts,
 * delivered on the main thread, switch between them. onDestroyView undoes the EventBus
 * registration made in onCreateView.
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

public class PopmainFragment extends Fragment {
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private View rootView;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the old root is detached from any parent that still holds it
        // before a new one is inflated.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeView (rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_pop_main, null, false);
        unbinder=  ButterKnife.bind(this ,rootView);
        EventBus.getDefault().register(this);
        // mFragments outlives view recreation, so the children are added to the child
        // FragmentManager only on the first onCreateView; later calls just reset the visible child
        // to index 0.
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
        // Only types 0 and 1 map to a child; any other type, such as the 2 that HeaderTitleView
        // posts for its third tab, leaves the current child showing.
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
        // One transaction per child shows index tab and hides the rest, so a tab outside 0..size-1
        // hides both. Commits are asynchronous.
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
        // Releases the view bindings and the EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
