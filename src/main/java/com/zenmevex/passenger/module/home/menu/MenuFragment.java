/*
 * Side menu screen that shows the passenger's avatar, name and phone, ad banners and a share
 * entry, and sends taps on to other screens. onAttach builds the Dagger component that sets
 * presenter, onCreateView reads the sidebar config through it, onResume starts the presenter's
 * loads, and onPause detaches it. The presenter calls back through the MenuView methods, which
 * update the widgets and the loggedIn and invited flags. onClick reads those flags to choose
 * between opening a screen and calling logout, and electronicCouponMode picks the screen behind
 * the wallet entry.
 */
package com.zenmevex.passenger.module.home.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.coupon.CouponActivity;
import com.zenmevex.passenger.module.custom.CustomActivity;
import com.zenmevex.passenger.module.person.PersonActivity;
import com.zenmevex.passenger.module.route.RouteActivity;
import com.zenmevex.passenger.module.security.SecurityActivity;
import com.zenmevex.passenger.module.setting.SettingActivity;
import com.zenmevex.passenger.module.wallet.WalletActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.module.web.ShareActivity;
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.BannerView;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MenuFragment extends AuthFragment implements MenuView {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_menu_head)
    ImageView mIvMenuHead;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    @BindView(R.id.tv_menu_wallet)
    TextView mTvMenuWallet;
    @BindView(R.id.tv_menu_security)
    TextView mTvMenuSecurity;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * Holds the last invitation result and is sent to the share page as isopen; it stays false
     * until showInvitation runs.
     */
    private boolean invited = false;
    /**
     * Set to true only in showUserInfo and to false only in showLoggedOut, so it follows the
     * latest user-info result.
     */
    private boolean loggedIn = false;
    /**
     * Becomes true when the sidebar config exists and turns the wallet off; nothing sets it back
     * to false for this instance.
     */
    private boolean electronicCouponMode = false;

    /**
     * Package-private so that MenuFragmentMembersInjector, in the same package, can assign it. It
     * is null until onAttach has injected.
     */
    MenuPresenter presenter;

    private ConfigValueEntity.SidebarBean sidebarConfig;

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Help and settings open without a login check. The head, trip, wallet, security and share
     * entries open their screen only when loggedIn is true and call the parent's logout otherwise.
     */
    @OnClick({R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_wallet, R.id.tv_menu_security, R.id.tv_menu_share, R.id.tv_menu_help, R.id.tv_menu_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_head:
                if (loggedIn) {
                    PersonActivity.start(getContext());
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_help:
                CustomActivity.start(getContext());
                break;
            case R.id.tv_menu_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.tv_menu_share:
                if (loggedIn) {
                    // The presenter stores its token before calling showUserInfo, which is what
                    // sets loggedIn, so the token is present whenever this branch runs.
                    // Concatenating the boolean gives isopen=true or isopen=false.
                    String url = UrlConfig.getBaseUrl()
                            + "/yue/share_passenger"
                            + "?appid=YOUR_APP_ID"
                            + "&token=" + presenter.getToken()
                            + "&isopen=" + (invited);
                    ShareActivity.start(getContext(), url);
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_trip:
                if (loggedIn) {
                    RouteActivity.start(getContext());
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_wallet:
                if (loggedIn) {
                    if (electronicCouponMode) {
                        // 电子券
                        CouponActivity.start(getContext());
                    } else {
                        // 非电子券
                        WalletActivity.start(getContext());
                    }
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_security:
                if (loggedIn) {
                    SecurityActivity.start(getContext());
                } else {
                    logout();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView field, which ButterKnife then binds against.
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, rootView);

        // default UI
        SpanUtils.Builder loginHint = SpanUtils.from(getString(R.string.not_login));
        loginHint.append(getString(R.string.login_immediately));
        loginHint.setForegroundColor(getResources().getColor(R.color.primary));
        loginHint.into(mTvMenuName);

        // Hide version info
        tvVersion.setVisibility(View.GONE);

        // read sidebar config
        this.sidebarConfig = presenter.getSidebarConfig();
        // wallet disabled: use electronic coupon mode
        if (sidebarConfig != null && !sidebarConfig.isMyWallet()) {
            electronicCouponMode = true;
        }
        // show the share entry only when invite friends is enabled
        if (sidebarConfig != null && sidebarConfig.isInviteFriends()) {
            mTvMenuShare.setVisibility(View.VISIBLE);
        } else {
            mTvMenuShare.setVisibility(View.GONE);
        }
        // in electronic coupon mode the wallet entry shows coupons
        if (electronicCouponMode) {
            mTvMenuWallet.setText(R.string.electronic_coupons);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component, and with it a new presenter, is built on each attach. Injection has to
        // finish here because onCreateView and onResume both use presenter.
        DaggerMenuComponent.builder()
                .appComponent(Application.getComponent())
                .menuModule(new MenuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the presenter's subscriptions each time the screen resumes; onPause pairs this
        // with detach.
        presenter.onStart();
    }

    @Override
    public void showBanners(List<AdFixedVO> list) {
        // An empty list returns before the banner is touched, so it keeps its current visibility
        // and items.
        if (list.isEmpty()) {
            return;
        }
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(list);
        bvBanner.setOnBannerClickListener(this::onBannerClick);
    }

    @Override
    public void showUserInfo(String portrait, String name, String phone) {
        // load portrait
        ImageLoader imageLoader = ImageLoader.create();
        imageLoader.with(this);
        imageLoader.load(portrait);
        imageLoader.transform(new CropCircleTransformation());
        imageLoader.into(mIvMenuHead);

        // show user info
        String nameText = (name == null) ? getString(R.string.not_name) : name;
        String phoneText = PhoneUtils.formatPhone(phone);
        mTvMenuName.setText(nameText + "\n" + phoneText);

        // Set last, so the share entry's login gate only opens after the presenter has stored the
        // token.
        loggedIn = true;
    }

    @Override
    public void showInvitation(InvitationEntity entity) {
        // The same result both sets the share text and becomes the isopen value for the share
        // link.
        invited = entity.isResult();
        if (entity.isResult()) {
            mTvMenuShare.setText(R.string.invitation_friend);
        } else {
            mTvMenuShare.setText(R.string.share_friend);
        }
    }

    @Override
    public void showLoggedOut() {
        // Resource id 0 clears the avatar image.
        mIvMenuHead.setImageResource(0);
        SpanUtils.Builder loginHint = SpanUtils.from(getString(R.string.not_login));
        loginHint.append(getString(R.string.login_immediately));
        loginHint.setForegroundColor(getResources().getColor(R.color.primary));
        loginHint.into(mTvMenuName);
        // The presenter keeps its old token, but the share entry is gated on this flag again.
        loggedIn = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.onStart in onResume.
        presenter.detach();
    }

    private void onBannerClick(View view, AdFixedVO adFixedVO) {
        // Ads with no link are ignored entirely: no click is reported and nothing opens.
        if (TextUtils.isEmpty(adFixedVO.getLink())) {
            return;
        }
        // Reports the click before opening the page; the result is not waited for.
        presenter.markAdRead(adFixedVO.getUuid());
        H5Activity.start(getContext(), AgreementPage.ACTIVITY_CENTER, adFixedVO.getLink(), adFixedVO.getTitle());
    }
}
