/*
 * Lets the history presenter deliver results: showInvoices replaces the list after a refresh, and
 * appendInvoices adds a further page.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public interface HistoryView extends BaseView<Object> {

    void showInvoices(List<InvoiceHistoryVO> invoiceHistoryVOS);

    void appendInvoices(List<InvoiceHistoryVO> invoiceHistoryVOS);

}
