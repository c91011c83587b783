package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mList; subclasses build the rows in getView.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected List<T> mList;
    private LayoutInflater mInflater;

    public SimpleBaseAdapter(Context context, List<T> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setList(List<T> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
