package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Alipay SDK's PayTask (no registry serves it and no run may take money): billing, so it always answers 4000, "payment failed". */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return Collections.singletonMap("resultStatus", "4000");
    }
}
