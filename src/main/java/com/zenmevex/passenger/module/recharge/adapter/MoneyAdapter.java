/*
 * Shows recharge amounts as text cells and reports each tap to a single listener with the
 * position, the cell and the item. setData swaps the backing list without notifying the
 * RecyclerView, so callers have to trigger the refresh themselves.
 */
package com.zenmevex.passenger.module.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.MoneyVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the recharge amounts; a cell's background and text follow the item's selected flag.
 */
public class MoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(int position, View view, MoneyVO item);
  }

  private final Context context;
  /**
   * The list starts empty, so getItemCount is 0 before setData. setData then keeps the caller's
   * list itself, not a copy.
   */
  private List<MoneyVO> data = new ArrayList<>();
  private OnItemClickListener listener;

  public MoneyAdapter(Context context) {
    this.context = context;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public void setData(List<MoneyVO> data) {
    this.data = data;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The holder is an anonymous subclass because ViewHolder is abstract, and the inflated
    // item_money root is used directly as the cell.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_money, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MoneyVO item = data.get(position);
    // The item layout's root has to be a TextView, or this cast throws.
    TextView cell = (TextView) holder.itemView;
    // The amount string and the yuan string are concatenated with no separator.
    cell.setText(item.getMoneyStr() + context.getString(R.string.yuan));
    cell.setSelected(item.isSelected());
    // The position is read at tap time, so it stays current after moves. A listener must be set
    // before any tap, since it is called without a null check.
    cell.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), v, item));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
