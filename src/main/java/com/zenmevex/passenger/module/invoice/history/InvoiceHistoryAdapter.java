package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import c.f.a.g.i_2;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.passenger.util.PhoneUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists past invoice requests with one layout for all rows.
 */
public class InvoiceHistoryAdapter extends c.f.a.f_2<InvoiceHistoryVO> {

    /**
     * Full date with year, e.g. shown as 年/月/日 parts in a Chinese locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public InvoiceHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_invoice_history);
    }

    @Override
    public void b(i_2 holder, int type, int position, InvoiceHistoryVO vo) {
        // The money, title, payer number and recipient each fill a formatted string resource.
        holder.S(R.id.tv_time, dateFormat.format(vo.getCreateOn()));
        holder.S(R.id.tv_money, c_4.getString(R.string.invoice_money, vo.getMoneyStr()));
        holder.S(R.id.tv_title, c_4.getString(R.string.invoice_rise, vo.getHeader()));
        holder.S(R.id.tv_payer_number, c_4.getString(R.string.invoice_payer_number, vo.getTaxpayerNo()));
        holder.S(R.id.tv_content, c_4.getString(R.string.invoice_recipient, vo.getRecipient() + " " + PhoneUtils.formatMobile(vo.getMobile())));
        // The express line shows only when a logistics company is present, as "company: order
        // number".
        if (vo.getLogisticsCompany() != null) {
            holder.U(R.id.tv_express, View.VISIBLE);
            holder.S(R.id.tv_express, vo.getLogisticsCompany() + ": " + vo.getLogisticsOrderNo());
        } else {
            holder.U(R.id.tv_express, View.GONE);
        }
        // Statuses 0 to 2 use the primary color and 3 to 4 a muted color. Any other status leaves
        // the text and color unchanged.
        if (vo.getStatus() == 0) {
            holder.S(R.id.tv_state, c_4.getString(R.string.to_be_invoiced));
            holder.T(R.id.tv_state, c_4.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 1) {
            holder.S(R.id.tv_state, c_4.getString(R.string.to_be_sent));
            holder.T(R.id.tv_state, c_4.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 2) {
            holder.S(R.id.tv_state, c_4.getString(R.string.it_has_been_sent));
            holder.T(R.id.tv_state, c_4.getResources().getColor(R.color.primary));
        } else if (vo.getStatus() == 3) {
            holder.S(R.id.tv_state, c_4.getString(R.string.has_been_cancelled));
            holder.T(R.id.tv_state, c_4.getResources().getColor(R.color.text_aid_minor));
        } else if (vo.getStatus() == 4) {
            holder.S(R.id.tv_state, c_4.getString(R.string.has_been_obsolete));
            holder.T(R.id.tv_state, c_4.getResources().getColor(R.color.text_aid_minor));
        }
    }
}
