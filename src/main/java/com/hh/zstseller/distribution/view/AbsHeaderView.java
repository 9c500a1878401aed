/*
 * Base for header views that are built into a parent of type K from an optional entity of type T;
 * subclasses build the view in getView.
 */
package com.hh.zstseller.distribution.view;

import android.app.Activity;
import android.view.LayoutInflater;

import java.util.List;

public abstract class AbsHeaderView<T, K>{

	protected Activity mActivity;
	protected LayoutInflater mInflate;
	protected T mEntity;
	public AbsHeaderView(Activity context) {
		mActivity = context;
		mInflate = LayoutInflater.from(mActivity);
	}

	/**
	 * Returns false and builds nothing for null or an empty List; otherwise it stores the entity
	 * and builds.
	 */
	public boolean fillView(T entity, K k){

		if(entity == null){
			return false;
		}

		if(entity instanceof List){
			List list = (List)entity;
			if(list.size() == 0){
				return false;
			}
		}

		mEntity = entity;
		getView(mEntity, k);
		return true;
	}

	protected abstract void getView(T entity, K k);

	public boolean fillView(K k){
		getView(null, k);
		return true;
	}

}
