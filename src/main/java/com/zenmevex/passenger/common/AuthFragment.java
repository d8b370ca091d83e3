package com.zenmevex.passenger.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.repository.account.AccountService;

/**
 * Base of the screens that need the account. Shows a modal loading dialog while a request runs.
 */
public class AuthFragment extends Fragment implements BaseView<Object> {

    protected View rootView;

    protected AccountService accountManager;

    private Dialog loadingDialog;

    /**
     * Ends the local session and sends the user to sign in.
     */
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
        if (context == null || isRemoving() || isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog(boolean success) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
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

    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog(false);
        loadingDialog = null;
        super.onDestroyView();
    }

    private static Dialog createLoadingDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.core_loading);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        return dialog;
    }
}
