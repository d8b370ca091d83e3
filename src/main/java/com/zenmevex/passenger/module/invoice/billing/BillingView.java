/*
 * Lets the billing presenter deliver results: showBillings replaces the list after a refresh, and
 * appendBillings adds a further page.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.module.vo.BillingVO;

import java.util.List;

public interface BillingView extends BaseView<Object> {

    void showBillings(List<BillingVO> billingVOs);

    void appendBillings(List<BillingVO> billingVOs);

}
