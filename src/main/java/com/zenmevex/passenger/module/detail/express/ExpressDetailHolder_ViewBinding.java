/*
 * Wires ExpressDetailHolder to the ongoing-trip panel: the four buttons, the locate icon and the
 * driver call icon send their clicks to target.onEvent through HolderBinding, and then the
 * holder's view fields are filled.
 */
package com.zenmevex.passenger.module.detail.express;

import android.view.View;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.HolderBinding;

import java.util.Arrays;

public class ExpressDetailHolder_ViewBinding extends HolderBinding {

    public ExpressDetailHolder_ViewBinding(ExpressDetailHolder target, View source) {
        super(source, target::onEvent, R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2,
                R.id.tv_detail_btn3, R.id.iv_detail_locate, R.id.iv_driver_info_call);
        target.mIvDetailLocate = source.findViewById(R.id.iv_detail_locate);
        target.mIvDriverInfoCall = source.findViewById(R.id.iv_driver_info_call);
        // Keeps the buttons in id order 0 to 3, in a fixed-size list from Arrays.asList.
        target.mOnGoingBtns = Arrays.asList(source.findViewById(R.id.tv_detail_btn0), source.findViewById(R.id.tv_detail_btn1),
                source.findViewById(R.id.tv_detail_btn2), source.findViewById(R.id.tv_detail_btn3));
        target.mTvDetailTip = source.findViewById(R.id.tv_detail_tip);
    }
}
