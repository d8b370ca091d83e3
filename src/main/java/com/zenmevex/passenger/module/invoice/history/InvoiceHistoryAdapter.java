/*
 * Binds each invoice-history record to a single row layout. The creation date, amount, title,
 * taxpayer number, and recipient with a formatted mobile number go into formatted string
 * resources. An express line appears only when a logistics company is set, and the status code
 * picks a label and a colour.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.passenger.util.PhoneUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceHistoryAdapter extends SuperAdapter<InvoiceHistoryVO> {

    /**
     * Full year-month-day pattern in the China locale, used for the creation time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public InvoiceHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_invoice_history);
    }

    @Override
    public void onBind(SuperViewHolder holder, int type, int position, InvoiceHistoryVO vo) {
        holder.setText(R.id.tv_time, dateFormat.format(vo.getCreateOn()));
        holder.setText(R.id.tv_money, mContext.getString(R.string.invoice_money, vo.getMoneyStr()));
        holder.setText(R.id.tv_title, mContext.getString(R.string.invoice_rise, vo.getHeader()));
        holder.setText(R.id.tv_payer_number, mContext.getString(R.string.invoice_payer_number, vo.getTaxpayerNo()));
        // The recipient name and formatted mobile are joined with a space and passed as one format
        // argument.
        holder.setText(R.id.tv_content, mContext.getString(R.string.invoice_recipient, vo.getRecipient() + " " + PhoneUtils.formatMobile(vo.getMobile())));
        // Rows are recycled, so the express line is hidden explicitly whenever no company is set.
        if (vo.getLogisticsCompany() != null) {
            holder.setVisibility(R.id.tv_express, View.VISIBLE);
            holder.setText(R.id.tv_express, vo.getLogisticsCompany() + ": " + vo.getLogisticsOrderNo());
        } else {
            holder.setVisibility(R.id.tv_express, View.GONE);
        }
        // Statuses 0 to 2 use the primary colour, and 3 or 4 use the minor text colour. Any other
        // value sets neither label nor colour.
        if (vo.getStatus() == 0) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.to_be_invoiced));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 1) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.to_be_sent));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 2) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.it_has_been_sent));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 3) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.has_been_cancelled));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_aid_minor));
        } else if (vo.getStatus() == 4) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.has_been_obsolete));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_aid_minor));
        }
    }
}
