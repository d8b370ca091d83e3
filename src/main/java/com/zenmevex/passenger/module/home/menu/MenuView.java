/*
 * Callbacks that MenuPresenter uses to push the profile, logged-out state, banners and invitation
 * status to the menu screen; MenuFragment implements them.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface MenuView extends BaseView<Object> {
    void showBanners(List<AdFixedVO> list);

    void showUserInfo(String portrait, String name, String phone);

    void showInvitation(InvitationEntity entity);

    void showLoggedOut();
}
