/*
 * Loads billing records page by page from the invoice repository and hands them to the view.
 * refresh fetches page 1 and replaces the list, while loadNextPage fetches the current page and
 * appends it. Both map each raw record to a BillingVO, collect the page into one list and report
 * failures through handleError with a network error message. The page counter and the status
 * filter are the state both calls share.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.utils.RxSchedulers;

public class BillingPresenter extends BasePresenter implements LifecycleListener {
    private final InvoiceRepository repository;
    private final BillingView view;
    /**
     * Sent with every request. Set it with setStatus before the first refresh; otherwise requests
     * use 0.
     */
    private int status;

    public BillingPresenter(BillingView view, InvoiceRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    private int page = 1;

    /**
     * Refresh has just fetched page 1, so the next loadNextPage should ask for page 2.
     */
    private void resetPage() {
        page = 2;
    }

    private void incrementPage() {
        page++;
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void onStart() {

    }

    /**
     * The page argument is read when this method runs, and page is incremented only once the
     * request is subscribed. After a refresh page is 2, so this requests page 2 and leaves page at
     * 3.
     */
    public void loadNextPage() {
        disposables.add(repository.getBillings(status, page)
                .flatMapIterable(list -> list)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::incrementPage)
                .subscribe(view::appendBillings, this::onLoadFailed));
    }

    public void refresh() {
        disposables.add(repository.getBillings(status, 1)
                .flatMapIterable(list -> list)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::resetPage)
                .subscribe(view::showBillings, this::onRefreshFailed));
    }

    private void onLoadFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onRefreshFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
