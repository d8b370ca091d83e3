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
 * Grid cells of the recharge amounts. A cell shows its amount and takes the item's selected flag,
 * which its background and text colour follow.
 */
public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.MoneyHolder> {

  public interface OnItemClickListener {
    void onItemClick(int position, View view, MoneyVO item);
  }

  private final Context context;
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
  public MoneyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MoneyHolder(LayoutInflater.from(context).inflate(R.layout.item_money, parent, false));
  }

  @Override
  public void onBindViewHolder(MoneyHolder holder, int position) {
    MoneyVO item = data.get(position);
    holder.tvMoney.setText(context.getString(R.string.money_yuan, item.getMoneyStr()));
    holder.itemView.setSelected(item.isSelected());
    holder.tvMoney.setSelected(item.isSelected());
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemClick(holder.getAdapterPosition(), v, item);
      }
    });
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  static class MoneyHolder extends RecyclerView.ViewHolder {
    final TextView tvMoney;

    MoneyHolder(View itemView) {
      super(itemView);
      tvMoney = (TextView) itemView.findViewById(R.id.tv_money_amount);
    }
  }
}
