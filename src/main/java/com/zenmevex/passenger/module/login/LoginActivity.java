/*
 * Sign-in screen where a tap with a non-empty trimmed number disables the button and calls the
 * account manager's login. An emitted token finishes the activity. An error re-enables the button
 * and shows a toast. The one active request is held in a field and unsubscribed in onDestroy.
 */
package com.zenmevex.passenger.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitActivity;
import com.zenmevex.utils.RxSchedulers;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/** Sign-in with the mobile number; closes once the server has given a token. */
public class LoginActivity extends PortraitActivity {

    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe even when login was never
     * tapped.
     */
    private Subscription loginSubscription = Subscriptions.empty();

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // A context that is not an Activity has no task to launch into, so Android requires
        // NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText etMobile = findViewById(R.id.et_login_mobile);
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                Toast.makeText(this, R.string.core_login_mobile_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabling the button blocks a second request while one is running, and only the
            // error path enables it again. A new click therefore never overwrites a live
            // subscription.
            btnLogin.setEnabled(false);
            loginSubscription = Application.getComponent().getAccountManager().login(mobile)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(token -> finish(), error -> {
                        btnLogin.setEnabled(true);
                        // A RequestError with a non-empty message shows that message. Any other
                        // error, or an empty message, falls back to the generic failure string.
                        Toast.makeText(this, error instanceof RequestError && !TextUtils.isEmpty(error.getMessage())
                                ? error.getMessage() : getString(R.string.core_login_failed), Toast.LENGTH_SHORT).show();
                    });
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before destruction stops a late result from calling finish or showing a
        // toast on a destroyed activity.
        loginSubscription.unsubscribe();
        super.onDestroy();
    }
}
