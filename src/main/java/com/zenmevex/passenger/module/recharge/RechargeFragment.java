/*
 * Recharge screen. It reveals the pay-channel rows allowed by the stored pay config, shows a
 * three-column grid of amounts, and lets the user pick an amount and either WeChat or Alipay. It
 * then asks the presenter for an order in that channel. onAttach builds the component and
 * registers for pay events, and onCreateView binds views and sets up the list. The presenter
 * answers through RechargeView callbacks, and order replies go to the pay helpers.
 */
package com.zenmevex.passenger.module.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.pay.AlipayHelper;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.event.PayEvent;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.enums.PayType;
import com.zenmevex.passenger.enums.WechatPayHelper;
import com.zenmevex.passenger.module.recharge.adapter.MoneyAdapter;
import com.zenmevex.passenger.module.vo.MoneyVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends AuthFragment implements RechargeView {
	@BindView(R.id.rv_money)
	RecyclerView rvMoney;
	@BindView(R.id.ll_alipay)
	LinearLayout llAlipay;
	@BindView(R.id.img_alipay)
	ImageView imgAlipay;
	@BindView(R.id.ll_wechat)
	LinearLayout llWechat;
	@BindView(R.id.img_wechat)
	ImageView imgWechat;
	@BindView(R.id.btn_charge)
	LoadingButton btnCharge;
	@BindView(R.id.head_view)
	HeadView mHeadView;

	/**
	 * Created in setupMoneyList during onCreateView; showMoneyList relies on it existing.
	 */
	private MoneyAdapter adapter;
	RechargePresenter presenter;
	/**
	 * Uuid of the chosen amount; it stays null until onMoneySelected, which is also what first
	 * enables the charge button.
	 */
	private String selectedUuid;
	private PayType payType = PayType.WECHAT_PAY;
	private List<MoneyVO> moneyList = new ArrayList<>();

	/**
	 * Builds the wallet-rule address from the base url and opens it in H5Activity, passing
	 * USER_AGREEMENT as the page.
	 */
	private void onAgreementClick(View v) {
		String url = UrlConfig.getBaseUrl() + AgreementPage.WALLET_RULE.getUrl();
		H5Activity.start(getContext(), AgreementPage.USER_AGREEMENT, url);
	}

	public RechargeFragment() {
		// Required empty public constructor
	}

	public static RechargeFragment newInstance() {
		Bundle args = new Bundle();
		RechargeFragment fragment = new RechargeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Undoes the setClickable(false) made when charge is tapped; setEnabled stays as
	 * onMoneySelected left it.
	 */
	@Override
	public void enableCharge() {
		this.btnCharge.setClickable(true);
	}

	@Override
	public void onWechatOrder(WechatEntity wechatEntity) {
		WechatPayHelper.getInstance(getContext()).pay(wechatEntity);
	}

	@Override
	public void onAlipayOrder(String alipayInfo) {
		AlipayHelper.getInstance(getContext()).pay(alipayInfo);
	}

	/**
	 * Needs the presenter injected in onAttach and a pay config in its cache. Channel 1 reveals
	 * the WeChat row and channel 2 the Alipay row, so channels [2] make only Alipay visible.
	 * Neither row is hidden here.
	 */
	private void setupMoneyList() {
		ConfigValueEntity.PayBean payBean = this.presenter.getPayConfig();
		List<Integer> channels = payBean.getRechargeChannel();
		if (channels.contains(1)) {
			llWechat.setVisibility(View.VISIBLE);
		}
		if (channels.contains(2)) {
			llAlipay.setVisibility(View.VISIBLE);
		}
		adapter = new MoneyAdapter(getContext());
		rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
		rvMoney.setAdapter(this.adapter);
		adapter.setOnItemClickListener(this::onMoneySelected);
	}

	/**
	 * Marks only the tapped position as selected. With three amounts and position 1, items 0 and 2
	 * become unselected and item 1 selected. It then stores the chosen uuid and enables charging.
	 */
	private void onMoneySelected(int position, View view, MoneyVO vo) {
		for (int i = 0; i < moneyList.size(); i++) {
			moneyList.get(i).setSelected(i == position);
		}
		selectedUuid = vo.getPassengerRechargeUuid();
		btnCharge.setEnabled(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The component is built and injected before any view exists, so the presenter and account
	 * service are ready for onCreateView. The EventBus registration here is undone in onDestroy.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		RechargeComponentImpl.builder()
				.appComponent(Application.getComponent())
				.module(new RechargeModule(this))
				.build()
				.inject(this);
		EventBus.getDefault().register(this);
	}

	@OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_charge})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_wechat:
			imgWechat.setSelected(true);
			imgAlipay.setSelected(false);
			payType = PayType.WECHAT_PAY;
			break;
		case R.id.ll_alipay:
			imgWechat.setSelected(false);
			imgAlipay.setSelected(true);
			payType = PayType.ALI_PAY;
			break;
		// Made unclickable until enableCharge runs after an order completes or fails, or after a
		// pay event arrives, so repeated taps cannot send extra orders.
		case R.id.btn_charge:
			btnCharge.setClickable(false);
			if (payType == PayType.WECHAT_PAY) {
				presenter.requestWechatOrder(selectedUuid);
			} else if (payType == PayType.ALI_PAY) {
				presenter.requestAlipayOrder(selectedUuid);
			}
			break;
		}
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
		ButterKnife.bind(this, rootView);
		mHeadView.setRightImageVisibility(false);
		mHeadView.findViewById(R.id.img_head_right).setOnClickListener(this::onAgreementClick);
		if (payType == PayType.WECHAT_PAY) {
			imgWechat.setSelected(true);
		} else {
			imgAlipay.setSelected(true);
		}
		// Disabled until an amount is picked in onMoneySelected, so selectedUuid is set before any
		// charge request.
		btnCharge.setEnabled(false);
		setupMoneyList();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Paired with onResume: the presenter is detached on every pause and asked to load amounts
	 * again on each resume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		presenter.detach();
	}

	/**
	 * Delivered on the main thread. PAID finishes the host activity and, by falling through, also
	 * re-enables charging as FAILED and CANCELLED do. Other statuses are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPayEvent(PayEvent event) {
		switch (event.status) {
		case PayEvent.PAID:
			getActivity().finish();
			// fall through
		case PayEvent.FAILED:
		case PayEvent.CANCELLED:
			enableCharge();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onStart();
	}

	/**
	 * Replaces the stored list so that onMoneySelected indexes the same objects the adapter shows.
	 */
	@Override
	public void showMoneyList(List<MoneyVO> moneyList) {
		this.moneyList = moneyList;
		adapter.setData(moneyList);
		adapter.notifyDataSetChanged();
	}
}
