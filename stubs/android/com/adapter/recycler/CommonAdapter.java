package com.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.recycler.holder.CommonViewHolder;

import java.util.List;

/** Stand-in for the com.adapter.recycler adapter library, which no registry serves: one row layout over the list. */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    private final List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    /** Appends the items and shows them. */
    public void addAll(List<T> items) {
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public abstract void convert(CommonViewHolder holder, int position, int viewType, T item);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, position, holder.getItemViewType(), mDatas.get(position));
    }
}
