// Stand-in for the list adapter library's 2.x API (not served): the members the app calls, as a ListView adapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Unlike the library's 2.x RecyclerView.Adapter, this stub is a ListView BaseAdapter, and a null
 * list fails rather than becoming empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends BaseAdapter {
    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mContext = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        convert((K) convertView.getTag(), getItem(position));
        return convertView;
    }
}
