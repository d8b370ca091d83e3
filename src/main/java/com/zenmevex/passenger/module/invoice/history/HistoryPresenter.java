/*
 * Loads invoice history one page at a time from the repository, maps each entry to
 * InvoiceHistoryVO and delivers the list on the schedulers RxSchedulers applies. refresh always
 * fetches page 1 and replaces the shown list, while loadNextPage fetches the stored page and
 * appends it. Both keep their subscription in the inherited disposables and send errors to
 * handleError with the network message.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.utils.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HistoryPresenter extends BasePresenter implements LifecycleListener {
    private final HistoryView view;
    private final InvoiceRepository repository;
    /**
     * This is the next page to request, and it is reset to 2 after every refresh because refresh
     * loads page 1. Example: a refresh and then two load-mores request pages 1, 2 and 3, leaving
     * page at 4.
     */
    private int page = 2;

    public HistoryPresenter(HistoryView view, InvoiceRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
    }

    public void refresh() {
        disposables.add(load(1).subscribe(list -> {
            page = 2;
            view.showInvoices(list);
        }, e -> handleError(e, R.string.network_error, view)));
    }

    public void loadNextPage() {
        disposables.add(load(page).subscribe(list -> {
            // The counter advances only after a successful load, so a failed page is requested
            // again on the next load-more.
            page++;
            view.appendInvoices(list);
        }, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * The list is flattened, mapped item by item and collected back, so an empty page still
     * arrives as one empty list.
     */
    private Observable<List<InvoiceHistoryVO>> load(int page) {
        return repository.getInvoiceHistory(page)
                .flatMapIterable(list -> list)
                .map(InvoiceHistoryVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers());
    }
}
