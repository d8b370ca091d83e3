/*
 * Loads recharge amounts and creates WeChat or Alipay orders, reporting back through RechargeView.
 * Each request is switched to the main thread by RxSchedulers.main and added to disposables.
 * Failures call handleError with the network-error string, and order failures also re-enable
 * charging.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.module.vo.MoneyVO;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.settings.SettingsRepository;
import com.zenmevex.utils.LocationHelper;
import com.zenmevex.utils.RxSchedulers;

public class RechargePresenter extends BasePresenter implements LifecycleListener {
	private final InvoiceRepository invoiceRepository;
	private final SettingsRepository settings;
	private final RechargeView view;
	/**
	 * Set by RechargePresenter_MembersInjector after construction, so it is null inside the
	 * constructor; getPayConfig depends on it.
	 */
	LocationHelper cache;

	public RechargePresenter(RechargeView view, InvoiceRepository invoiceRepository, SettingsRepository settings,MapDataManager mapDataManager) {
		super();
		this.view = view;
		this.invoiceRepository = invoiceRepository;
		this.settings = settings;
	}

	@Override
	public void detach() {
		super.detach();
	}

	private void onPayError(Throwable e) {
		this.view.enableCharge();
		handleError(e, R.string.network_error, this.view);
	}

	@Override
	public void onStart() {
		// Loads only while attached. The fetched list is split into items, each item becomes a
		// MoneyVO, and the results are gathered again. For example, three items in give a list of
		// three MoneyVOs for showMoneyList.
		if (this.attached) {
			this.disposables.add(this.invoiceRepository
					.getRechargeMoneyList(this.settings.getUserUuid())
					.flatMapIterable(list -> list)
					.map(MoneyVO::createFrom)
					.toList()
					.compose(RxSchedulers.main())
					.subscribe(view::showMoneyList, this::onMoneyError));
		}
	}

	public ConfigValueEntity.PayBean getPayConfig() {
		// Reads the object saved under the key payBean as a PayBean; the fragment uses its
		// recharge channels.
		return cache.getObject("payBean", ConfigValueEntity.PayBean.class);
	}

	public void requestAlipayOrder(String rechargeUuid) {
		// On success the view gets the order string, then enableCharge runs on completion. On
		// error, onPayError re-enables charging and reports the failure.
		this.disposables.add(this.invoiceRepository
				.createAlipayOrder(rechargeUuid)
				.compose(RxSchedulers.main())
				.doOnCompleted(this.view::enableCharge)
				.subscribe(view::onAlipayOrder, this::onPayError));
	}

	public void requestWechatOrder(String rechargeUuid) {
		this.disposables.add(this.invoiceRepository
				.createWechatOrder(rechargeUuid)
				.compose(RxSchedulers.main())
				.doOnCompleted(this.view::enableCharge)
				.subscribe(view::onWechatOrder, this::onOrderError));
	}

	private void onOrderError(Throwable e) {
		this.view.enableCharge();
		handleError(e, R.string.network_error, this.view);
	}

	private void onMoneyError(Throwable throwable) {
		handleError(throwable, R.string.network_error, this.view);
	}
}
