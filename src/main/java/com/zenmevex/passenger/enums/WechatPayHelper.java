package com.zenmevex.passenger.enums;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

public class WechatPayHelper {

    private static final WechatPayHelper INSTANCE = new WechatPayHelper();

    private Context context;

    public static WechatPayHelper getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public void pay(WechatEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, entity.getAppId());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new PayEvent(PayEvent.FAILED));
            return;
        }
        api.registerApp(entity.getAppId());
        PayReq request = new PayReq();
        request.appId = entity.getAppId();
        request.partnerId = entity.getPartnerId();
        request.prepayId = entity.getPrepayId();
        request.nonceStr = entity.getNonceStr();
        request.timeStamp = entity.getTimeStamp();
        request.packageValue = entity.getPackageValue();
        request.sign = entity.getSign();
        if (!api.sendReq(request)) {
            EventBus.getDefault().post(new PayEvent(PayEvent.FAILED));
        }
    }
}
