/*
 * Loads what the side menu shows and pushes it to a MenuView: the passenger's profile, ad banners
 * for the current city, and the invitation status for the current location's ad code. onStart
 * starts these Rx chains and adds their subscriptions to the inherited disposables, and detach
 * defers to BasePresenter. The token from the last profile load is kept for the share link, and
 * the sidebar config is read from preferences when asked for. MenuPresenterFactory supplies the
 * constructor arguments, and MenuPresenterMembersInjector sets preferences and the base class
 * fields afterwards.
 */
package com.zenmevex.passenger.module.home.menu;

import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.order.OrderRepository;
import com.zenmevex.passenger.repository.user.UserRepository;
import com.zenmevex.utils.Preferences;
import com.zenmevex.utils.RxSchedulers;
import com.zenmevex.view.admanager.AdFixedVO;

import rx.Observable;

public class MenuPresenter extends BasePresenter implements LifecycleListener {
    /**
     * Package-private and set after construction by MenuPresenterMembersInjector. It is null until
     * then, and getSidebarConfig depends on it.
     */
    Preferences preferences;
    private final MenuView view;
    private final AccountManager accountService;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AdRepository adRepository;
    private final InvoiceRepository invoiceRepository;
    private final LocationRepository locationRepository;
    /**
     * Null until the first successful profile load; an error does not clear it.
     */
    private String token;

    public MenuPresenter(MenuView view,
                         AccountManager accountService,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         AdRepository adRepository,
                         InvoiceRepository invoiceRepository,
                         LocationRepository locationRepository) {
        this.view = view;
        this.accountService = accountService;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.adRepository = adRepository;
        this.invoiceRepository = invoiceRepository;
        this.locationRepository = locationRepository;
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void onStart() {
        // Load and show user info
        disposables.add(accountService.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::saveUserInfo, this::onUserInfoError));

        // Load banner info
        disposables.add(
                userRepository
                        .getFixedAds(orderRepository.getCityCode(), null, 3)
                        .flatMapIterable(FlattenListFunction.INSTANCE)
                        .map(AdFixedVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(view::showBanners, Logger::d)
        );
        // show invitation info if AdCode applied
        if (locationRepository.getLocation() != null && locationRepository.getLocation().getAdCode() != null) {
            disposables.add(invoiceRepository.getInvitation(locationRepository.getLocation().getAdCode())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(view::showInvitation, Logger::d));
        }
    }

    private void onUserInfoError(Throwable t) {
        view.showLoggedOut();
    }

    private void saveUserInfo(PassengerEntity user) {
        token = user.getToken();
        view.showUserInfo(user.getFace(), user.getNickname(), user.getMobile());
    }

    /**
     * Returns whatever Preferences.getObject gives for the key sidebarConfig; MenuFragment treats
     * null as having no config.
     */
    public ConfigValueEntity.SidebarBean getSidebarConfig() {
        return preferences.getObject("sidebarConfig", ConfigValueEntity.SidebarBean.class);
    }

    public String getToken() {
        return token;
    }

    /**
     * The response is discarded and errors are only logged.
     */
    public void markAdRead(String id) {
        adRepository.reportAdClick(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ignored -> {}, Logger::d);
    }
}
