package com.zenmevex.passenger.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.zenmevex.passenger.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Pays an order string with Alipay off the main thread and posts the outcome as a {@link PayEvent}.
 */
public class AlipayHelper {

    private static final AlipayHelper INSTANCE = new AlipayHelper();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AlipayHelper getInstance(Context context) {
        INSTANCE.activity = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        return INSTANCE;
    }

    public void pay(String orderInfo) {
        Activity payer = activity.get();
        new Thread(() -> {
            Map<String, String> result = new PayTask(payer).payV2(orderInfo, true);
            EventBus.getDefault().post(new PayEvent(statusOf(result.get("resultStatus"))));
        }, "alipay").start();
    }

    /**
     * Alipay's 9000 is paid and 6001 cancelled by the user; any other answer is a failure.
     */
    private static int statusOf(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            return PayEvent.PAID;
        }
        return "6001".equals(resultStatus) ? PayEvent.CANCELLED : PayEvent.FAILED;
    }
}
