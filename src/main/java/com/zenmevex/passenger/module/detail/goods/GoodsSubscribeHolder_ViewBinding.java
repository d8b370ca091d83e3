/*
 * Binds a subscribe holder's views: HolderBinding routes clicks on iv_confirm_locate, lb_back_home
 * and lb_contract to the holder's onClick, and the title, content and locate views are assigned to
 * its fields.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.detail.HolderBinding;

public class GoodsSubscribeHolder_ViewBinding extends HolderBinding {

    public GoodsSubscribeHolder_ViewBinding(GoodsSubscribeHolder target, View source) {
        super(source, target::onClick, R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract);
        target.mTvTitle = source.findViewById(R.id.tv_subscribe_title);
        target.mTvContent = source.findViewById(R.id.tv_subscribe_content);
        target.mIvConfirmLocate = source.findViewById(R.id.iv_confirm_locate);
    }
}
