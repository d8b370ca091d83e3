/*
 * Shows one billing list whose type comes from the fragment arguments, with pull-to-refresh and
 * load-more forwarded to the presenter. The presenter answers through showBillings for a fresh
 * first page and through appendBillings for later pages. The fragment then ends the matching list
 * state and updates the adapter. The presenter is injected in onAttach, started on resume and
 * detached on pause, so it is already set when onCreateView first uses it.
 */
package com.zenmevex.passenger.module.invoice.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

/**
 * Paged list of trips (type 1) or charges (type 2) that can be invoiced.
 */
public class BillingFragment extends AuthFragment implements BillingView {

    BillingPresenter presenter;

    private XRecyclerView xRecyclerView;
    private BillingAdapter adapter;

    /**
     * The type travels in the arguments Bundle rather than a constructor parameter, so it is still
     * there when the system recreates the fragment.
     */
    public static BillingFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish before onCreateView, which calls presenter.setStatus straight
        // away.
        DaggerBillingComponent.builder()
                .setAppComponent(Application.getComponent())
                .setModule(new BillingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and the adapter get the same type, so the requested rows and the way they
        // are drawn follow the same list kind.
        int type = getArguments().getInt("type");
        presenter.setStatus(type);
        adapter = new BillingAdapter(getContext(), type);
        rootView = xRecyclerView = new XRecyclerView(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
        xRecyclerView.refresh();
        return rootView;
    }

    @Override
    public void showBillings(List<BillingVO> billingVOs) {
        xRecyclerView.refreshComplete();
        adapter.replaceAll(billingVOs);
    }

    @Override
    public void appendBillings(List<BillingVO> billingVOs) {
        // The flag is true only when the page came back empty, the one case taken as the end of
        // the data. Any non-empty page leaves loading open.
        xRecyclerView.setLoadComplete(billingVOs.isEmpty());
        adapter.addAll(billingVOs);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching on pause and starting again in onResume ties the presenter's work to the
        // period the fragment is visible.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
