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

/**
 * Sign-in with the mobile number. Closes itself once the server has given a token.
 */
public class LoginActivity extends PortraitActivity {

    private EditText etMobile;
    private Button btnLogin;
    private Subscription loginSubscription;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_login_mobile);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> login());
    }

    @Override
    protected void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.core_login_mobile_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        btnLogin.setEnabled(false);
        loginSubscription = Application.getComponent().getAccountManager().login(mobile)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(token -> finish(), this::onLoginError);
    }

    private void onLoginError(Throwable error) {
        btnLogin.setEnabled(true);
        if (error instanceof RequestError && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.core_login_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
