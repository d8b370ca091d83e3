/*
 * Fragment base that implements the view callbacks with one lazily created, non-cancelable dialog
 * holding a spinner. setLoading and onRequestError route to show and hide, and the dialog is
 * dismissed and dropped in onDestroyView so the next view gets a new one. logout clears the
 * session when an account manager has been injected, then opens the login screen.
 */
package com.zenmevex.passenger.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.repository.account.AccountService;

/** Base of the screens that need the account; shows a modal loading dialog while a request runs. */
public class AuthFragment extends Fragment implements BaseView<Object> {

    protected View rootView;

    /**
     * Set by AuthFragmentMembersInjector; null until then, which logout tolerates.
     */
    protected AccountService accountManager;

    private Dialog loadingDialog;

    public void logout() {
        if (accountManager != null) {
            accountManager.clearSession();
        }
        Context context = getContext();
        if (context != null) {
            LoginActivity.start(context);
        }
    }

    public void showToast(int res) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog() {
        Context context = getContext();
        // No dialog is shown without a context or while the fragment is being removed or detached.
        if (context == null || isRemoving() || isDetached()) {
            return;
        }
        // Created once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            loadingDialog.setTitle(R.string.core_loading);
            loadingDialog.setContentView(new ProgressBar(context));
            // Not cancelable by the user; only hideLoadingDialog closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog(boolean success) {
        // The success flag is ignored here; both outcomes just dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            hideLoadingDialog(true);
        }
    }

    @Override
    public void onRequestError() {
        hideLoadingDialog(false);
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog(false);
        // Dropped so the next view builds its dialog with a current context.
        loadingDialog = null;
        super.onDestroyView();
    }
}
