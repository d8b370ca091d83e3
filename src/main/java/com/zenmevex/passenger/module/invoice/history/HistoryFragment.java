/*
 * Shows invoice history in a list with refresh and load-more. onAttach injects the presenter
 * through DaggerHistoryComponent. onCreateView then binds the views, sets the adapter and listener
 * and starts a refresh. The presenter answers through showInvoices, which replaces the list or
 * shows the empty view, and through appendInvoices, which adds a page or marks loading as
 * finished. The presenter is detached on pause and told to start on resume.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

/***
 * 用来显示历史发票列表
 */
public class HistoryFragment extends AuthFragment implements HistoryView {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    private InvoiceHistoryAdapter adapter;
    HistoryPresenter presenter;

    /**
     * Refresh goes to the presenter's refresh and load-more goes to loadNextPage. The listener is
     * set before the refresh call at the end.
     */
    private void initRefreshListener() {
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
    }

    private void initRecyclerView() {
        adapter = new InvoiceHistoryAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInvoices(List<InvoiceHistoryVO> invoiceHistoryVOS) {
        // Ends the refresh indicator before either branch, so it stops for an empty result too.
        xRecyclerView.refreshComplete();
        // An empty result hides the list and shows the empty view, and does not change the
        // adapter's items.
        if (invoiceHistoryVOS.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(invoiceHistoryVOS);
        }
    }

    @Override
    public void appendInvoices(List<InvoiceHistoryVO> invoiceHistoryVOS) {
        // An empty page sets load-complete to true; a non-empty page resets it to false and
        // appends the items.
        if (invoiceHistoryVOS.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            adapter.addAll(invoiceHistoryVOS);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because the listener set up there calls the
        // presenter.
        DaggerHistoryComponent.builder()
                .setAppComponent(Application.getComponent())
                .setModule(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter is set before initRefreshListener starts the first refresh, so incoming
        // results have somewhere to go.
        initRecyclerView();
        initRefreshListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
