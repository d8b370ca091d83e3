package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for SuperAdapter (org.byteam.superadapter, which no registry serves): a RecyclerView adapter over the given
 * list, one layout or several (a null IMulItemViewType takes offerMultiItemViewType()).
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    private final List<T> data;
    private final int layoutResId;
    private final IMulItemViewType<T> mulItemViewType;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this(context, items, layoutResId, null);
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0, mulItemViewType);
    }

    private SuperAdapter(Context context, List<T> items, int layoutResId, IMulItemViewType<T> mulItemViewType) {
        this.mContext = context;
        this.data = items;
        this.layoutResId = layoutResId;
        this.mulItemViewType = mulItemViewType == null ? offerMultiItemViewType() : mulItemViewType;
    }

    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mulItemViewType == null ? 0 : mulItemViewType.getItemViewType(position, data.get(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mulItemViewType == null ? layoutResId : mulItemViewType.getLayoutId(viewType);
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBind(holder, holder.getItemViewType(), position, data.get(position));
    }
}
