/*
 * Presenter base that tracks its Rx subscriptions for bulk cancellation and shows request errors
 * as toasts.
 */
package com.zenmevex.passenger.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter {

    /**
     * detach clears this, unsubscribing everything added so far; the container stays usable for
     * later additions.
     */
    protected CompositeSubscription disposables = new CompositeSubscription();

    protected boolean attached = true;

    /**
     * Filled by BasePresenterMembersInjector, as is accountManager.
     */
    protected NetworkClient orderRepo;

    protected AccountService accountManager;

    public void detach() {
        disposables.clear();
    }

    /**
     * Prefers the server's message from a RequestError; any other throwable, or an empty message,
     * falls back to the given string resource. The view argument is not used.
     */
    protected void handleError(Throwable t, int stringRes, BaseView<?> view) {
        Context context = Application.get();
        // Application.get() is null before onCreate, and then nothing is shown.
        if (context == null) {
            return;
        }
        if (t instanceof RequestError && !TextUtils.isEmpty(t.getMessage())) {
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
        }
    }
}
