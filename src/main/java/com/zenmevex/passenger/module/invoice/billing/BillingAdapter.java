/*
 * Binds billing records into a list whose rows all use one layout chosen at construction: journey
 * rows (type 1) show departure time, shortened origin and destination, trip type and fare, while
 * charge rows (type 2) show time, remark and amount. Rows are grouped by month. onBind compares
 * each row's departure year and month with those of the previous row in the adapter data, and
 * shows a month header only where they change. The first row also shows the billing block, and
 * every row wires the explain and history links to a dialog and to HistoryActivity.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.view.dialog.CancelOrderDialog;

import org.byteam.superadapter.SimpleMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BillingAdapter extends SuperAdapter<BillingVO> {

    /**
     * Used only for comparison, never shown. Formatting to year plus month lets onBind detect a
     * month boundary, so the same month in different years still starts a new group.
     */
    private SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月", Locale.CHINA);
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    /**
     * Fixed for every item. 1 selects the journey layout and binding, any other value selects the
     * charge layout, and only 2 gets the charge binding.
     */
    private final int viewType;

    public BillingAdapter(Context context, int viewType) {
        // No single layout id is given here; each row's layout comes from offerMultiItemViewType,
        // and the list starts empty.
        super(context, new ArrayList<>(), null);
        this.viewType = viewType;
    }

    private void openHistory(View v) {
        HistoryActivity.start(getContext());
    }

    private void showExplainDialog(View view) {
        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(mContext);
        cancelOrderDialog.builder();
        cancelOrderDialog.setMessage(mContext.getString(R.string.the_invoice_shows));
        cancelOrderDialog.setPositiveButton(mContext.getString(R.string.continue_know), CancelOrderDialog::dismiss);
        cancelOrderDialog.show();
    }

    @Override
    protected SimpleMulItemViewType<BillingVO> offerMultiItemViewType() {
        return new SimpleMulItemViewType<BillingVO>() {
            @Override
            public int getLayoutId(int viewType) {
                // This viewType is the method parameter, which shadows the adapter's field of the
                // same name.
                if (viewType == 1) {
                    return R.layout.item_invoice_journey;
                } else {
                    return R.layout.item_invoice_charge;
                }
            }

            @Override
            public int getItemViewType(int position, BillingVO billingVO) {
                // Every position reports the adapter-wide type, so all rows share one layout.
                return viewType;
            }
        };
    }

    @Override
    public void onBind(SuperViewHolder holder, int type, int position, BillingVO vo) {
        if (type == 1) {
            holder.setText(R.id.tv_time, dateTimeFormat.format(vo.getDeparTime()));
            // Addresses longer than 15 characters are cut to their first 14 plus an ellipsis. A
            // 20-character address shows 14 characters and "...", while one of exactly 15 is shown
            // whole.
            holder.setText(R.id.tv_start, vo.getOriginAddress().length() > 15 ? vo.getOriginAddress().substring(0, 14) + "..." : vo.getOriginAddress());
            holder.setText(R.id.tv_end, vo.getDestAddress().length() > 15 ? vo.getDestAddress().substring(0, 14) + "..." : vo.getDestAddress());
            holder.setText(R.id.tv_type, vo.getTypeTrip().toString());
            holder.setText(R.id.tv_fare, vo.getActualFareStr() + mContext.getString(R.string.yuan));
        } else if (type == 2) {
            holder.setText(R.id.tv_time, dateTimeFormat.format(vo.getDeparTime()));
            holder.setText(R.id.tv_charge_type, vo.getRemark());
            holder.setText(R.id.tv_fare, vo.getMoneyStr() + mContext.getString(R.string.yuan));
        }

        CheckBox checkBox = holder.findViewById(R.id.check_journey);
        // The checked state is set from the model on every bind, because a recycled row would
        // otherwise keep the previous item's state.
        checkBox.setChecked(vo.isSelected());

        // The first row always opens a month group, and it is the only row that shows the billing
        // block.
        if (position == 0) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.VISIBLE);
            holder.setText(R.id.tv_month, monthFormat.format(vo.getDeparTime()));
        } else {
            String yearMonth = yearMonthFormat.format(vo.getDeparTime());
            // Reads the neighbour from the adapter's data, so grouping depends on rows being
            // ordered by departure time. Later rows of the same month hide their header, and the
            // first row of a new month shows its month label.
            BillingVO lastVO = getData().get(position - 1);
            String lastYearMonth = yearMonthFormat.format(lastVO.getDeparTime());
            if (yearMonth.equals(lastYearMonth)) {
                holder.setVisibility(R.id.ll_header, View.GONE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_header, View.VISIBLE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
                holder.setText(R.id.tv_month, monthFormat.format(vo.getDeparTime()));
            }
        }

        // Listeners are attached on every bind, whatever the visibility set above.
        holder.setOnClickListener(R.id.tv_billing_explain, this::showExplainDialog);
        holder.setOnClickListener(R.id.tv_billing_history, this::openHistory);
    }
}
