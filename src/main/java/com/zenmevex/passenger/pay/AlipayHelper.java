package com.zenmevex.passenger.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.zenmevex.passenger.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order string with Alipay off the main thread and posts the outcome as a {@link PayEvent}.
 */
public class AlipayHelper {

    private final Activity activity;

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public static AlipayHelper getInstance(Context context) {
        return new AlipayHelper(context instanceof Activity ? (Activity) context : null);
    }

    public void pay(String orderInfo) {
        new Thread(() -> {
            String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
            // Alipay's 9000 is paid and 6001 cancelled by the user; any other answer is a failure.
            EventBus.getDefault().post(new PayEvent("9000".equals(status) ? PayEvent.PAID
                    : "6001".equals(status) ? PayEvent.CANCELLED : PayEvent.FAILED));
        }, "alipay").start();
    }
}
